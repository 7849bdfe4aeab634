/*
 * Holds order ID strings in order_id; setList stores the given list reference without copying it.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import java.util.List;

/**
 * aa 分摊到账
 * **/
public class Official_AA {
	public List<String> order_id;
	public void setList(List<String> list) {
        this.order_id = list;
    }
	public List<String> getList() {
        return order_id;
    }
}
