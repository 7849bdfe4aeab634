/*
 * Retrieves configuration information by POSTing postData to LOCATION_INFO_URL in setData, and
 * getData reads the result as LocationInfo. The call runs from the two-argument constructor or
 * from an explicit setData.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.LocationInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//综合信息配置
public class LocationInfoNet extends BaseNetwork {




    public LocationInfoNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Leaves the POST for a later setData call.
     */
    public LocationInfoNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = LOCATION_INFO_URL;

        InputStream is = getContentWithPOST(postData);
        // Only a non-null stream replaces parser, so getData may otherwise see an older reply.
        if (is != null)
            parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return parser.getData(LocationInfo.class);
    }
}
