package com.dranevo.api.sdk.model.official.driver;

/**
 * Reply of the official driver login: uid and access_token of the driver.
 */
public class Login extends com.dranevo.api.sdk.model.driver.port.Login {
}
