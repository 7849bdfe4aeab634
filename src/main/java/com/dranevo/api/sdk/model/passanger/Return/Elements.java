package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side model (Elements).
 */
public class Elements {
}
