/*
 * Wrapper holding one DriverDetail under the field name info.
 */
package com.dranevo.api.sdk.model.driver.order;

public class DriverInfo {
	
	public DriverDetail info;
}
