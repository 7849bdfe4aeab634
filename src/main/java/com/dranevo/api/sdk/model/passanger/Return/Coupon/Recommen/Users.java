package com.dranevo.api.sdk.model.passanger.Return.Coupon.Recommen;

/**
 * A recommended user.
 */
public class Users {
}
