/*
 * Posts postData to ADD_THANKS_URL either from the constructor or from a later setData call, and
 * reads the reply as an AddThanks.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.AddThanks;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/*
* 点赞好评
* */
public class AddThanksNet extends BaseNetwork{

    public AddThanksNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Leaves the request for a later setData call.
     */
    public AddThanksNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = ADD_THANKS_URL;

        // Each setData call repeats the POST, and this method replaces parser only when a stream
        // arrives.
        InputStream is = getContentWithPOST(postData);
        if (is != null)
            parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
       return parser.getData(AddThanks.class);
    }
}
