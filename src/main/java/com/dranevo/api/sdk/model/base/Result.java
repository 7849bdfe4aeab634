/*
 * Response model with status, message, result and state, plus the inherited token.
 */
package com.dranevo.api.sdk.model.base;

/**
 * 
 * @Description: 基类Result
 */
public class Result extends BaseModel {
	public int status;
	public String message;
	public String result;
	public String state;

}
