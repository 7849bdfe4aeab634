/*
 * Retrieves car types by POSTing postData to CAR_TYPE_URL inside setData. getData then maps the
 * response into CarType, and the work starts either from the two-argument constructor or from an
 * explicit setData call.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.CarType.CarType;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class CarTypeNet extends BaseNetwork {

    public CarTypeNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Builds the object without contacting the server.
     */
    public CarTypeNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = CAR_TYPE_URL;

        InputStream is = getContentWithPOST(postData);
        // Each successful response replaces the previous parser.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(CarType.class);
    }
}
