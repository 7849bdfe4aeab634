/*
 * Login response holding the user id, phone, access token, status code and message.
 */
package com.dranevo.api.sdk.model.driver.port;

public class Login {
	public String uid;
    public String phone;
	public String access_token;
	public int status;
	public String message;
}
