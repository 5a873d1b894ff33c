/*
 * Groups coupons into three buckets held in mapNoUse, mapUse and mapNoDate. Each bucket is a
 * nested static class that pairs a count string with a list of Coupon objects. Counts and lists
 * are set independently, so nothing keeps a count equal to its list's size.
 */
package com.brasatia.entity;

import java.util.List;

public class CouponEntity {

      private NoUseCouponModel  mapNoUse ;

	  private UserCouponModel mapUse ;
	  
	  private NoDateCouponModel mapNoDate;

	  
   /**
    * Bucket read and written through mapNoUse. countNoUse is a String, so any arithmetic on it
    * needs parsing by the caller.
    */
   public static class NoUseCouponModel {
	   private String countNoUse;
		private List<Coupon> couponNoUse;
		public String getCountNoUse() {
			return countNoUse;
		}
		public void setCountNoUse(String countNoUse) {
			this.countNoUse = countNoUse;
		}
		public List<Coupon> getCouponNoUse() {
			return couponNoUse;
		}
		public void setCouponNoUse(List<Coupon> couponNoUse) {
			this.couponNoUse = couponNoUse;
		}
		
		
     }
   /**
    * Bucket behind mapUse, shaped like NoUseCouponModel but with its own field names, countUse and
    * couponUse.
    */
   public static class UserCouponModel {
	   private String countUse;

 	   private List<Coupon> couponUse;
	public String getCountUse() {
		return countUse;
	}
	public void setCountUse(String countUse) {
		this.countUse = countUse;
	}
	public List<Coupon> getCouponUse() {
		return couponUse;
	}
	public void setCouponUse(List<Coupon> couponUse) {
		this.couponUse = couponUse;
	}
  
     }
   
   /**
    * Bucket behind mapNoDate. Because each nested class is static, it can be created without a
    * CouponEntity instance.
    */
   public static class NoDateCouponModel {
	   private String countNoDate;
	   private List<Coupon> couponNoDate;
	   
		public String getCountNoDate() {
			return countNoDate;
		}
		public void setCountNoDate(String countNoDate) {
			this.countNoDate = countNoDate;
		}
		public List<Coupon> getCouponNoDate() {
			return couponNoDate;
		}
		public void setCouponNoDate(List<Coupon> couponNoDate) {
			this.couponNoDate = couponNoDate;
		}
	     }
	public NoUseCouponModel getMapNoUse() {
		return mapNoUse;
	}
	public void setMapNoUse(NoUseCouponModel mapNoUse) {
		this.mapNoUse = mapNoUse;
	}
	public UserCouponModel getMapUse() {
		return mapUse;
	}
	public void setMapUse(UserCouponModel mapUse) {
		this.mapUse = mapUse;
	}
	public NoDateCouponModel getMapNoDate() {
		return mapNoDate;
	}
	public void setMapNoDate(NoDateCouponModel mapNoDate) {
		this.mapNoDate = mapNoDate;
	}
	  

           
  }
