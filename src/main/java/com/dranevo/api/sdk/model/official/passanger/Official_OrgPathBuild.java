/*
 * Request carrying org_id, an int direct that is 0 unless set, and opuid; built from a Context.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 获取完整的组织路径
 */
public class Official_OrgPathBuild extends BaseRequest {

    public Official_OrgPathBuild(Context context) {
        super(context);
    }

    public String org_id;
    public int direct;
    public String opuid;
}
