/*
 * Aggregates three kinds of summary: two CardSum totals, a Person breakdown and three Income
 * totals. Each kind is a nested static class with direct getters and setters. All amounts and
 * counts in CardSum and Income are Strings, while Person uses ints, so callers must parse the
 * String values before doing arithmetic.
 */
package com.brasatia.entity;

public class MoneyModel {
       //我的卡券
 private    CardSum agencyCoupon  ;     //我的优惠卡
 private    CardSum agencySendCoupon ; //赠卡记录
 /**
  * Breakdown made of int counts that read 0 until set.
  */
 private    Person agencyPealeDetail ;
 //收入记录
 private    Income  incomeLast ;
 private    Income  incomeNow ; //近期收入
 private    Income  incomAll ;  //总收入
 
 	public Person getAgencyPealeDetail() {
	    return agencyPealeDetail;
   }

   public void setAgencyPealeDetail(Person agencyPealeDetail) {
	    this.agencyPealeDetail = agencyPealeDetail;
   }
public CardSum getAgencyCoupon() {
	return agencyCoupon;
}
public void setAgencyCoupon(CardSum agencyCoupon) {
	this.agencyCoupon = agencyCoupon;
}
public CardSum getAgencySendCoupon() {
	return agencySendCoupon;
}
public void setAgencySendCoupon(CardSum agencySendCoupon) {
	this.agencySendCoupon = agencySendCoupon;
}
public Income getIncomeLast() {
	return incomeLast;
}
public void setIncomeLast(Income incomeLast) {
	this.incomeLast = incomeLast;
}
public Income getIncomeNow() {
	return incomeNow;
}
public void setIncomeNow(Income incomeNow) {
	this.incomeNow = incomeNow;
}
public Income getIncomAll() {
	return incomAll;
}
public void setIncomAll(Income incomAll) {
	this.incomAll = incomAll;
}

  /**
   * Holds three int counts. Nothing computes countAll from countAgency and countOther, so countAll
   * equals their sum only if the caller sets it that way; for example, counts of 3 and 4 still
   * need an explicit setCountAll(7).
   */
  public static class Person {
	private   int countAgency;
	private   int countOther;
	private   int countAll;
	 
	public int getCountAll() {
		return countAll;
	}
	public void setCountAll(int countAll) {
		this.countAll = countAll;
	}
	public int getCountAgency() {
		return countAgency;
	}
	public void setCountAgency(int countAgency) {
		this.countAgency = countAgency;
	}
	public int getCountOther() {
		return countOther;
	}
	public void setCountOther(int countOther) {
		this.countOther = countOther;
	}
  }
   
  
//优惠券Model
  public static class CardSum {
	  /**
	   * Count and sum are both Strings, so a value like "12.50" must be parsed before two cards'
	   * sums can be added.
	   */
	  private  String countAgency;
	  private  String sumMoney; 
	public String getSumMoney() {
		return sumMoney;
	}
	public void setSumMoney(String sumMoney) {
		this.sumMoney = sumMoney;
	}
	public String getCountAgency() {
		return countAgency;
	}
	public void setCountAgency(String countAgency) {
		this.countAgency = countAgency;
	}
	  
  }
//收入Model
 public static class Income {
	  private  String sumPrice ;
	  private  String  sumIncome;
	public String getSumIncome() {
		return sumIncome;
	}
	public void setSumIncome(String sumIncome) {
		this.sumIncome = sumIncome;
	}
	public String getSumPrice() {
		return sumPrice;
	}
	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	} 
 }
 
}
