package com.dranevo.api.sdk.model.driver.order;

/**
 * Coupon data attached to an order.
 */
public class CouponMeata {
}
