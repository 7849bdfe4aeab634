/*
 * Subclasses BaseParser, handing the context and input stream straight to its constructor, with
 * parseData returning null.
 */
package com.dranevo.api.sdk.net.base;

import android.content.Context;

import java.io.InputStream;

public class GeneralParser extends BaseParser {
    public GeneralParser(Context context, InputStream source) {
        super(context, source);
    }

    // Produces no parsed result.
    @Override
    protected Object parseData() {
        return null;
    }
}
