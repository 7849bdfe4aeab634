/*
 * One service line with its id, start and end points, type, service phone and name, plus the list
 * of Area entries it covers.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.util.List;

public class Cities {
    public String line_id;
    public String start_line;
    public String end_line;
    public String auto_standby;
    public int type;
    public String service_phone;
    public String line_name;
    public List<Area> areas;
}
