/*
 * Holds a count and an OrderDetailInfo list. Its implicit constructor calls BaseRequest's
 * no-argument constructor.
 */
package com.dranevo.api.sdk.model.driver_account;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class AccountOrder extends BaseRequest {

  public int count;

  public List<OrderDetailInfo> data;

}
