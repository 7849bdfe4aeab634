/*
 * Station booking settings: minimum sum, payment mode, which order kinds may be booked and the
 * wait time.
 */
package com.dranevo.api.sdk.model.driver.order;

public class Metadata {
		
		public int sum_low_limit;
		
		public int paymode;
		
		/**
		 * 中心站约车，0-不允许，1-允许实时单，2-允许预约单，3-允许实时单和预约单
		 */
		public int usabletype;
		/**
		 * 中心站约车，实时单多久可以点击，0-不需等待（单位：秒）
		 */
		public int usabletime;
		
		/**
		 * 中心站站点约车列表
		 */
		public String usableorder;
}
