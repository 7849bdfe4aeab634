/*
 * Holds an id and an ArrayList of order ids; getOrderIdList returns the stored reference, so edits
 * to that list change this object.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.ArrayList;

public class OrderId{

    public int id;
    public ArrayList<String> order_id;
    public ArrayList<String> getOrderIdList(){
        return order_id;
    }
    public void setOrderIdList(ArrayList<String> list){
        this.order_id=list;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }


}
