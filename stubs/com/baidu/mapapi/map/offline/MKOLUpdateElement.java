/*
 * Stand-in for the Baidu map SDK's MKOLUpdateElement: download state of one city's offline map
 * (ratio is the downloaded percentage, 0..100).
 */
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {

    public int cityID;
    public String cityName;
    public int ratio;
}
