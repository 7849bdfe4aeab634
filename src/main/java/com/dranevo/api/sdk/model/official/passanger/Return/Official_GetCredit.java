/*
 * Holds two double amounts, monthAmt and yearAmt, each with a setter and getter; both start at 0.0
 * until set.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_GetCredit {
		
		/**
		 *月度消耗
		 * */
		public double monthAmt;
	    public void setMonthAmt(double monthAmt) {
	        this.monthAmt = monthAmt;
	    }
	    public double getMonthAmt() {
	        return monthAmt;
	    }

	    /**
		 *年度消耗
		 * */
	    public double yearAmt;
	    public void setYearAmt(double yearAmt) {
	        this.yearAmt = yearAmt;
	    }
	    public double getYearAmt() {
	        return yearAmt;
	    }
}
