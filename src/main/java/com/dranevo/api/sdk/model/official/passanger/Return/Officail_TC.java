/*
 * Wraps one TCInfo record under the public field info, exposed through a getter only.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Officail_TC {
	
	
	/**
	 * 
	 * 请求数据解析文件，info
	 * 
	 * */
	public TCInfo info;
	
	public TCInfo getInfo(){
		return info;
	}
	
	
	
	/**
	 * Non-static inner class; creating it requires an enclosing Officail_TC instance.
	 */
	public class TCInfo{
		
		
		/**
		 * 加盟商ID
		 * */
		public String tc_id;
		
		public String getTc_id(){
			return tc_id;
		}
		
		/**
		 * 加盟商电话
		 * */
		public String service_tel;
		
		public String getService_tel(){
			return service_tel;
		}
		
	}

}
