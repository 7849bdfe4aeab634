package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side model (Sharelink).
 */
public class Sharelink {
}
