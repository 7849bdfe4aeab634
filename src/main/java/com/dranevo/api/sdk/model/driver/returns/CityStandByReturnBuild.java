/*
 * Request object built with an Android Context, which goes straight to BaseRequest. It carries two
 * line id strings and a ChannelsetBuild status, all null until assigned.
 */
package com.dranevo.api.sdk.model.driver.returns;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.ChannelsetBuild;

public class CityStandByReturnBuild extends BaseRequest {
  public String line_id;
  public String city_line_id;
  public ChannelsetBuild channel_status;

  public CityStandByReturnBuild(Context context) {
    super(context);
  }
}
