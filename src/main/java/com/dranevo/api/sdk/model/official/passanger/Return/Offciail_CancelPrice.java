/*
 * Holds one integer price from a response, read and written through the setCancelPrice and
 * getCancelPrice pair.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Offciail_CancelPrice {

	
    /**
	 * 正常放回数据
	 * */
	public int price;
	
	
    public void setCancelPrice(int price) {
        this.price = price;
    }
    
    public int getCancelPrice() {
        return price;
    }
}
