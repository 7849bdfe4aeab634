/*
 * Looks up nearby pickup points. setData POSTs postData to GetNearbys_Url, and getData maps the
 * reply into LeadStopsGetNearbys, or yields null when no parser exists.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.LeadStopsGetNearbys;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//寻找最近上车点
public class LeadStopsGetNearbysNet extends BaseNetwork {

    public LeadStopsGetNearbysNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Issues no request until setData is called.
     */
    public LeadStopsGetNearbysNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = GetNearbys_Url;

        InputStream is = getContentWithPOST(postData);
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        // Guards against a missing stream, or against getData being called before setData, by
        // returning null instead of parsing.
        if (this.parser == null) {
            return null;
        }
        return this.parser.getData(LeadStopsGetNearbys.class);
    }

}
