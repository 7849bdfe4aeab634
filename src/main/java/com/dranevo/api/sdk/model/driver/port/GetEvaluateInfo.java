/*
 * Response holding an integer status and a list of EvaluateInfo rating records.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.util.List;

public class GetEvaluateInfo {
    public int status;
    public List<EvaluateInfo> info;
}
