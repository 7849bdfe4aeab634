/*
 * Request object carrying one key-value entry: uid names the owner, field is the key and value its
 * content, all Strings.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class KvSetBuild extends BaseRequest{
    /**
     * 	订单uuid
     */
    public String uid;
    /**
     * 	消息值
     */
    public String value;
    /**
     * 消息key
     */
    public String field;

    public KvSetBuild(Context content) {
        super(content);
    }
}
