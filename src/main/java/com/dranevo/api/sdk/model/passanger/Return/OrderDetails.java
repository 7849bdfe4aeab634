/*
 * Wraps one MyOrderList in the field message; setDetails and getDetails write and read that same
 * field.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.MyOrderList;

@SuppressWarnings("DefaultFileTemplate")
public class OrderDetails {
  public MyOrderList message;

    public void setDetails(MyOrderList details){
        this.message = details;
    }
    public MyOrderList getDetails(){
        return message;
    }
}
