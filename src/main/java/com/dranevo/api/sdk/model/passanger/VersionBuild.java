/*
 * Request carrying a channel, a version string and an integer platform, built from a Context
 * through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class VersionBuild extends BaseRequest {

    public VersionBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String channel;
    public String version;
    public int platform;

}
