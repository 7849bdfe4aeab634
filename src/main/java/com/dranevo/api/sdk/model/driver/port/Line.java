/*
 * Service-line list response holding an integer status and the Cities entries in list.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.util.List;

public class Line {

    public int status;
    public List<Cities> list;
}
