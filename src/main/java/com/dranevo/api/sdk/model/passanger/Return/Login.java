package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Reply of the passenger login; same fields as the driver one.
 */
public class Login extends com.dranevo.api.sdk.model.driver.port.Login {
}
