/*
 * Withdrawal limit result with an integer stauts code, and amtLimit and success kept as strings.
 */
package com.dranevo.api.sdk.model.driver.port;

public class GetDrawLimit {
	public int stauts;
	public String amtLimit;
	public String success;
}
