/*
 * Wraps a single CurDispatchDetail under the field infos, null until assigned.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CurDispathInfo {

  public CurDispatchDetail infos;

}
