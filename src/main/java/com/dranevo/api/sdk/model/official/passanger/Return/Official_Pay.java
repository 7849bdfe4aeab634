/*
 * Wraps payment data in one Detail object made of the data string, a gateway and an Alipay
 * signature with its type, each reached through a getter and setter pair.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_Pay {
	

	
    /**
	 * 正常放回数据
	 * */
	public Detail detail;
	
	public Detail getDetail(){
		return detail;
	}
	public void setDetail(Detail detail){
		this.detail = detail;
	}
	
	/**
	 * A non-static inner class, so creating a Detail needs an enclosing Official_Pay instance.
	 */
	public class Detail{
		
		/**
		 * 产生的数据
		 * */
		public String data;
		public String getData() {
	        return data;
	    }
		public void setData(String data) {
	        this.data = data;
	    }
		
		/**
		 * 支付网关
		 * */
		String gateway;
		/**
		 * Unlike the other fields, gateway is package-private, so code outside this package reads
		 * and writes it only through geteWay and seteWay.
		 */
		public String geteWay(){
			return gateway;
		}
		public void seteWay(String gateway){
			this.gateway = gateway;
		}
		
		/**
		 * 签名
		 * */
		public String alipay_sign;
		public String getSign(){
			return alipay_sign;
		}
		public void setSign(String alipay_sign){
			this.alipay_sign = alipay_sign;
		}
		
		/**
		 * 签名类型
		 * */
		public String alipay_sign_type;
		public String getSign_type(){
			return alipay_sign_type;
		}
		public void setSign_type(String alipay_sign_type){
			this.alipay_sign_type = alipay_sign_type;
		}
	}
}
