/*
 * Stand-in for the Baidu map SDK's MKOLSearchRecord: one entry of the offline city list (a
 * province with its child cities, or a city). cityType: 0 country, 1 province, 2 city; size in
 * bytes.
 */
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOLSearchRecord {

    public int cityID;
    public String cityName;
    public int cityType;
    public long size;
    public ArrayList<MKOLSearchRecord> childCities;

    public MKOLSearchRecord() {
    }
}
