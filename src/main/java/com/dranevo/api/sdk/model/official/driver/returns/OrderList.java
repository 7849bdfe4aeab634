/*
 * One batch of OfficialOrder entries, with pos, count, status and idx integers alongside.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.util.List;

public class OrderList {
    public int pos;
    public int count;
    public List<OfficialOrder> list;
    public int status;
    public int idx;
}
