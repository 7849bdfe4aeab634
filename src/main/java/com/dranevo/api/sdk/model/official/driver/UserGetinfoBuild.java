/*
 * Request object with no fields of its own; it only wraps BaseRequest construction.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class UserGetinfoBuild extends BaseRequest{

    public UserGetinfoBuild(Context content) {
        super(content);
    }
}
