/*
 * Mutable data holder for a teacher's profile and earnings summary. It keeps name, level, job and
 * picture strings, double money values for totals, months and seasons, and int counts for videos,
 * clicks, fans, chargers and points. Each accessor reads or assigns its field directly, so no
 * figure is derived from another; for example, incomeAll is not computed from the monthly or
 * seasonal values.
 */
package com.brasatia.entity;

public class TeacherIncome {
        
 private          String    level; //等级
 private          String    name; 
 private          String    picSaveUrl;  //头像
 /**
  * Money values are doubles, so repeated addition can drift; summing 0.1 ten times yields
  * 0.9999999999999999 instead of 1.0. Round before display or comparison.
  */
 private          double    fuFeiMoney;
 private          int       videoCountAll ;     // 视频数量
 private          double    appearanceFee;  // 报名费用 
 private          double    incomeAll;   //总收益
 private          double    worth ;  //无忧值
 private          double    beforeSeasonIncome;  //上个季度收益
 private          double    beforeIncomeMonth;  //前月收益
 /**
  * Current and previous month values sit side by side, so a month-over-month change is incomeMonth
  * minus beforeIncomeMonth, for example 120.0 - 80.0 = 40.0, and the caller must compute it.
  */
 private          double    incomeMonth;  //本月收益
 /**
  * Paired with beforeSeasonIncome the same way the month fields are paired, and likewise never
  * compared here.
  */
 private          double     currenSeasonIncome;   //本季度收益
 private          int       points;  //积分
 private          String    job ; //行业
 private          int       fensiCount;  //粉丝数量
 /**
  * Int counters cap at 2147483647. A larger total would have to be narrowed before setting and
  * would wrap to a negative value.
  */
 private          int       videoClickRate; //点击量
 private          int       totalChargeCount; //充值人数
	public double getCurrenSeasonIncome() {
	return currenSeasonIncome;
}
public void setCurrenSeasonIncome(double currenSeasonIncome) {
	this.currenSeasonIncome = currenSeasonIncome;
}
	public int getTotalChargeCount() {
	return totalChargeCount;
}
public void setTotalChargeCount(int totalChargeCount) {
	this.totalChargeCount = totalChargeCount;
}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}

	public int getVideoCountAll() {
		return videoCountAll;
	}
	public void setVideoCountAll(int videoCountAll) {
		this.videoCountAll = videoCountAll;
	}
  
	public double getIncomeAll() {
		return incomeAll;
	}
	public void setIncomeAll(double incomeAll) {
		this.incomeAll = incomeAll;
	}
	public int getVideoClickRate() {
		return videoClickRate;
	}
	public void setVideoClickRate(int videoClickRate) {
		this.videoClickRate = videoClickRate;
	} 
	public double getWorth() {
		return worth;
	}
	public void setWorth(double worth) {
		this.worth = worth;
	} 
	
	public  String getPicSaveUrl() {
		return picSaveUrl;
	}
	public void setPicSaveUrl(String picSaveUrl) {
		this.picSaveUrl = picSaveUrl;
	}
	public double getAppearanceFee() {
		return appearanceFee;
	}
	public void setAppearanceFee(double appearanceFee) {
		this.appearanceFee = appearanceFee;
	}
 
	public double getFuFeiMoney() {
		return fuFeiMoney;
	}
	public void setFuFeiMoney(double fuFeiMoney) {
		this.fuFeiMoney = fuFeiMoney;
	}

	public int getFensiCount() {
		return fensiCount;
	}
	public void setFensiCount(int fensiCount) {
		this.fensiCount = fensiCount;
	}
 
 public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}  
   
   public double getIncomeMonth() {
	return incomeMonth;
   }
   public void setIncomeMonth(double incomeMonth) {
	this.incomeMonth = incomeMonth;
   }
   public double getBeforeIncomeMonth() {
	return beforeIncomeMonth;
   }
   public void setBeforeIncomeMonth(double beforeIncomeMonth) {
	this.beforeIncomeMonth = beforeIncomeMonth;
   }
   public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
  
	public double getBeforeSeasonIncome() {
		return beforeSeasonIncome;
	}
	public void setBeforeSeasonIncome(double beforeSeasonIncome) {
		this.beforeSeasonIncome = beforeSeasonIncome;
	}
	//行业
  public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}

}
