package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 账户信息
 */
public class UserGetinfo {
}
