/*
 * Carries a status code and a list of CancelReason entries.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.util.List;

public class ReasonList {

  public int status;

  public List<CancelReason> list;

}
