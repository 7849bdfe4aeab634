/*
 * Wraps a status code, a message and a list of GetNearbysPoints entries.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.List;

public class LeadStopsGetNearbys{

    public String message;
    public int status;
    public List<GetNearbysPoints> points;



}
