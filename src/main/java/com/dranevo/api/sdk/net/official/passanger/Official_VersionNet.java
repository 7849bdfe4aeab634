/*
 * Requests version data: the constructor POSTs postData to OFFICIAL_VERSION_Url, and getData
 * converts the parsed reply into a Version from the passenger model package.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_VersionNet extends BaseNetwork {
    public Official_VersionNet(Context context, String postData) {
        super(context, false);
        url = OFFICIAL_VERSION_Url;

        InputStream is = getContentWithPOST(postData);
        // A parser exists only if a response stream arrived.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(Version.class);
    }
}
