/*
 * Submits an order by POSTing the caller's values to ORDER_SUBMIT_Url and parsing the reply into
 * an OrderId. The constructor that takes values sends the request at once. The context-only
 * constructor waits until the caller runs setData, and getData reads what that request returned.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.OrderId;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 类名：OrderSubmitNet
 * 功能：提交订单
 */
public class OrderSubmitNet extends BaseNetwork {
	 /**
	  * Sends the request during construction by delegating to setData.
	  */
	 public OrderSubmitNet(Context context,String valuesString) {
			super(context, false);
			setData(valuesString);
		}

		 /**
		  * No request is made here, so setData has to run before getData.
		  */
		 public OrderSubmitNet(Context context) {
				super(context, false);
			}
		
		public void setData(String valuesString){
			super.setData(valuesString);
			url=ORDER_SUBMIT_Url;
			// url is assigned first because getContentWithPOST takes only the body.
			InputStream in = getContentWithPOST(valuesString);
			// parser is created only when a response stream came back.
			if (in != null) {
				parser = new GeneralParser(context, in);
			}
		} 

		@Override
		public Object getData() {
			return parser.getData(OrderId.class);
		
		}

}
