/*
 * Holds a list of UnPay entries, null until assigned.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.util.List;

public class UnPayList {


  public List<UnPay> list;


}
