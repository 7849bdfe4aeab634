package com.dranevo.api.sdk.model.passanger;

/**
 * Reply model of the passenger CancelOrder call.
 */
public class CancelOrder {
}
