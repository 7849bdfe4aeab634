/*
 * Result holding an int status and a list of Comment records.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.util.List;

public class DevaluateList {
    public int status;
    public List<Comment> list;
}
