/*
 * Cache write request that carries a whole UserCache object in data rather than a key; its
 * constructor forwards the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.returns.UserCache;

/**
 * 点滴缓存设置
 */
public class UserCacheSetBuild extends BaseRequest {
    public UserCache data;

    public UserCacheSetBuild(Context context) {
        super(context);
    }
}
