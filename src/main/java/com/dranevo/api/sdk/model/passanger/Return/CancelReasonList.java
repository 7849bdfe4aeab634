package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger-side model (CancelReasonList).
 */
public class CancelReasonList {
}
