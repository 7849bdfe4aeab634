package com.dranevo.api.sdk.model.passanger;

/**
 * Reply model of the passenger UserBuild call.
 */
public class UserBuild {
}
