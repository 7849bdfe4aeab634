/*
 * Plain result holder that pairs a message string with a shift id.
 */
package com.dranevo.api.sdk.model.driver;

public class OrderStart {

	public String message;

	public String dispatched_id;
}
