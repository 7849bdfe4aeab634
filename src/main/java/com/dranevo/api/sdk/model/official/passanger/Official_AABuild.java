/*
 * Request pairing order and passenger ids with a list of OrginFos entries, each holding an org id,
 * name and int count.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

/**
 * 差旅费AA制分配
 */
public class Official_AABuild extends BaseRequest {

    public Official_AABuild(Context context) {
        super(context);
    }

    public String order_id;
    public String passenger_id;
    /**
     * orginfos is null until assigned; no list is created here, so callers must set one before
     * adding entries.
     */
    public List<OrginFos> orginfos;

    public static class OrginFos {
        public String org_id;
        public String org_name;
        public int count;
    }
}
