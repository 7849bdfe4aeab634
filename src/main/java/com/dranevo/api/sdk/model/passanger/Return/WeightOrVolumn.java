package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side model (WeightOrVolumn).
 */
public class WeightOrVolumn {
}
