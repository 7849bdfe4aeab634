/*
 * Request object carrying a single company id String, built with a Context like the other
 * requests.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class TcInfoBuild extends BaseRequest{
    /**
     * 公司ID
     */
    public String tc_id;

    public TcInfoBuild(Context content) {
        super(content);
    }
}
