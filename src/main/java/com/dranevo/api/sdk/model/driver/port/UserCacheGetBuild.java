/*
 * Cache lookup request that names one key; its constructor forwards the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 点滴缓存获取
 */
public class UserCacheGetBuild extends BaseRequest {
    public String key;

    public UserCacheGetBuild(Context context) {
        super(context);
    }
}
