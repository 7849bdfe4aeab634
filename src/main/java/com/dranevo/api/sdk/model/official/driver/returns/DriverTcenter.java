/*
 * Result holding an int status and a list of TcInfo, each carrying only a company id.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.util.List;

/**
 * DriverTcenter Class.
 */
public class DriverTcenter {


    public int status;

    public List<TcInfo> list;

    public class TcInfo{
        public String tc_id;
    }

}
