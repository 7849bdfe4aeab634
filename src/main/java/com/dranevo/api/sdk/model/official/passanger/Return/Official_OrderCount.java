/*
 * Holds one integer count in cnt, read and written through getCount and setCount.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_OrderCount {

		
		/**
		 * 正常放回数据
		 * */
		public int cnt;
	    public void setCount(int cnt) {
	        this.cnt = cnt;
	    }
	    public int getCount() {
	        return cnt;
	    }
}
