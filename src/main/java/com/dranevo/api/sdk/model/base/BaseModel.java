/*
 * Base model carrying an access token exposed through getToken and setToken.
 */
package com.dranevo.api.sdk.model.base;

public class BaseModel {
	public String access_token;// 请求账户接口使用,基类

	public String getToken() {
		return access_token;
	}

	public void setToken(String token) {
		this.access_token = token;
	}
}
