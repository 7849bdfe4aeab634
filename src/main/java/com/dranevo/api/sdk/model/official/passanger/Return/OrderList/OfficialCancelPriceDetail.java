/*
 * Holds two public ints: a total that starts at -1 and a cancel fee.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

public class OfficialCancelPriceDetail {
    public int total = -1;
    public int cancel_fee;
}
