/*
 * Loads the coupon list by POSTing postData to COUPON_Url in the constructor, and getData maps the
 * reply into a CouponList.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.CouponList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//优惠券列表
public class CouponNet extends BaseNetwork {

    public CouponNet(Context context, String postData) {
        super(context, false);
        url = COUPON_Url;

        InputStream is = getContentWithPOST(postData);
        // A missing stream means no parser is built by this class.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(CouponList.class);
    }
}
