/*
 * Lists usable coupons: setData POSTs postData to COUPONSABLE_Url, and getData parses the reply
 * into a CouponList, the same model that CouponNet uses for its own endpoint.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.CouponList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//优惠券可用列表
public class CouponUsableNet extends BaseNetwork {


    public CouponUsableNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Defers the request until setData runs.
     */
    public CouponUsableNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = COUPONSABLE_Url;

        InputStream is = getContentWithPOST(postData);
        // Each call re-posts, and this method swaps parser only when the server returns a stream.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(CouponList.class);
    }
}
