/*
 * Posts postData to OFFICIAL_UTILS_TIME while the object is being constructed, and getData later
 * turns the reply into an OfficialTime through the GeneralParser built over the response stream.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialTime;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_UtilsTimeNet extends BaseNetwork {

    public Official_UtilsTimeNet(Context context, String postData) {
        super(context, false);
        url = OFFICIAL_UTILS_TIME;

        InputStream is = getContentWithPOST(postData);
        // The parser is assigned here only when a stream comes back, so getData depends on a
        // successful request.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(OfficialTime.class);
    }
}
