package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side model (NearByDriver).
 */
public class NearByDriver {
}
