/*
 * Holds a line id and name plus two integer maximums, one for users and one for packages.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class NotifyLine {

  public int max_user_go;
  public int max_package_go;
  public String line_id;
  public String line_name;

}
