/*
 * Holds a total integer price together with an OfficialPriceDetail breakdown.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialPriceDetail;

public class Officail_Price {
	
	/**
	 * 总金额
	 * */
	public int price;
	
	/**
	 * 价格明细
	 * */
	private OfficialPriceDetail price_detail;
	
	
    public int getPrice() {
        return price;
    }
    
    public void setPrice(int price) {
        this.price = price;
    }

    public OfficialPriceDetail getPriceDetail() {
        return this.price_detail;
    }
    
	/**
	 * Despite its name this setter stores into price_detail, the same field getPriceDetail
	 * returns.
	 */
	public void setMinuteprice(OfficialPriceDetail minuteprice) {
        this.price_detail = minuteprice;
    }
	
}
