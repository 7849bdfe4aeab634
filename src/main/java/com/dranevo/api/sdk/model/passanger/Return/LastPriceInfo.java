package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side last price; same fields as the driver one.
 */
public class LastPriceInfo extends com.dranevo.api.sdk.model.driver.port.LastPriceInfo {
}
