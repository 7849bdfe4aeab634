/*
 * Finds nearby driver coordinates. The endpoint is chosen once in the constructor, true giving
 * NEARBYDRIVER_Url and false giving NEARBYDRIVER2_Url, and setData never changes it. So every
 * repeated setData call on one instance POSTs to that same URL, and getData parses the reply as
 * NearByDriver.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.NearByDriver;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//寻找附近司机坐标
public class NearByDriverNet extends BaseNetwork{


    public NearByDriverNet(Context context, String postData, boolean useNearbyUrl) {
        super(context, false);
        // The URL must be set before setData, because setData does not assign one.
        url = (useNearbyUrl ? NEARBYDRIVER_Url : NEARBYDRIVER2_Url);
        setData(postData);
    }

    /**
     * Chooses the endpoint but defers the POST to setData.
     */
    public NearByDriverNet(Context context, boolean useNearbyUrl) {
        super(context, false);
        url = (useNearbyUrl ? NEARBYDRIVER_Url : NEARBYDRIVER2_Url);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);

        InputStream is = getContentWithPOST(postData);
        // parser is replaced only when a stream comes back.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return parser.getData(NearByDriver.class);
    }
}
