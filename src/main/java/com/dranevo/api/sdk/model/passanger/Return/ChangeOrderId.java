/*
 * Holds a numeric id and a single order_id string, with a getter and setter for each field.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class ChangeOrderId{

    public int id;
    public String order_id;
    public String getOrderId(){
        return order_id;
    }
    public void setOrderIdList(String str){
        this.order_id=str;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }


}
