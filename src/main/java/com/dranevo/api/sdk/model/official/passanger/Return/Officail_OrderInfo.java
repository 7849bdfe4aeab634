/*
 * Wraps one OfficialOrderList under info, reachable through the public field or the getInfo and
 * setInfo pair.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrderList;

public class Officail_OrderInfo {
	
	public OfficialOrderList info;
	
	public void setInfo(OfficialOrderList info) {
        this.info = info;
    }
	public OfficialOrderList getInfo() {
        return info;
    }
    
}
