/*
 * Sends postData by POST to COUPON_RECOMMEND_Url when constructed, and getData reads the reply as
 * RecommenUsers.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.Recommen.RecommenUsers;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 优惠券推荐
 */
public class CouponRecommendNet extends BaseNetwork {


    public CouponRecommendNet(Context context, String postData) {
        super(context, false);
        url = COUPON_RECOMMEND_Url;

        InputStream is = getContentWithPOST(postData);
        // parser is set only for a non-null stream, which getData assumes.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(RecommenUsers.class);
    }
}
