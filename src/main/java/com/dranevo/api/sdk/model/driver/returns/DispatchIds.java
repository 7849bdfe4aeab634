/*
 * Holds a list of string ids; the list is null until assigned.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.util.List;

public class DispatchIds {

  public List<String> list;

}
