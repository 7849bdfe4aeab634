/*
 * Plain holder for a driver's car number, certificate, validity, name, phone and car company.
 */
package com.dranevo.api.sdk.model.driver;

public class RmDriverInfo {
	public String carNum;
	public String certificateNum;
	public String validity_time;
	public String driverName;
	public String control_phone;
	public String car_company;
}
