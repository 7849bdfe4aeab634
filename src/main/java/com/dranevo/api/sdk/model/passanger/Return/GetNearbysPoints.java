/*
 * One nearby point with a wrapped id, a distance dis, names, an address, flags and a da_point list
 * of Doubles.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.List;

public class GetNearbysPoints {

    public Mid _id;
    public double dis;
    public String location_id;
    public String area_id;
    public String da_name;
    public String create_time;
    public String da_address;
    public int exclusive;
    public List<Double> da_point;

    public class Mid{
        String $id;
    }
}
