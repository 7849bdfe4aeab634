/*
 * Sends the given JSON by POST to the mini-balance endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to MiniBalanceBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.MiniBalanceBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class MiniBalanceNet extends BaseNetwork {

    public MiniBalanceNet(Context context, String json) {
        super(context, false);
        url = API_MINIBALANCE;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream!= null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // If the POST returned no stream, parser was never set, so null is returned instead of a
        // MiniBalanceBuild.
        if (parser == null) return null;
        return parser.getData(MiniBalanceBuild.class);
    }
}
