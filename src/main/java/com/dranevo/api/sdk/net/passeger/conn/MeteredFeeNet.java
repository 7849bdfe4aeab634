/*
 * Fetches waiting information for distance- and time-based fees. setData POSTs postData to
 * METERED_FEE, and getData maps the reply into MeteredFee; setData runs from the constructor or is
 * called by the user of the class.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.MeteredFee;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/*
*
* 距离时间累计计费取候车信息
* */
public class MeteredFeeNet extends BaseNetwork{

    public MeteredFeeNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Does not contact the server; setData must come first.
     */
    public MeteredFeeNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = METERED_FEE;

        InputStream is = getContentWithPOST(postData);
        // A repeat call replaces parser only when a stream arrives.
        if (is != null)
            parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return parser.getData(MeteredFee.class);
    }
}
