/*
 * Sends postData by POST to OFFICIAL_VCLASS_INFO_Url as soon as the object is built, and getData
 * reads the stored reply as an Official_VclassInfo.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_VclassInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_VclassInfoNet extends BaseNetwork {

    public Official_VclassInfoNet(Context context, String postData) {
        super(context, false);
        url = OFFICIAL_VCLASS_INFO_Url;

        InputStream is = getContentWithPOST(postData);
        // A null stream leaves parser unassigned by this class, and getData dereferences it
        // without a check.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(Official_VclassInfo.class);
    }
}
