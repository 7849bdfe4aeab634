package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side model (User).
 */
public class User {
}
