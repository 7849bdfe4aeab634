/*
 * Tag handler for Html.fromHtml that turns text inside a case-insensitive mxgsa tag into a
 * clickable span. The opening tag records the current output length, and the closing tag spans
 * from there to the new end.
 */
package com.android.bbx.driver.interfaces.impl;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

public class MxgsaTagHandler implements Html.TagHandler {
	private final Context context;
	/**
	 * These are shared between calls, so mxgsa tags must not nest: an inner opening tag would
	 * overwrite the outer start.
	 */
	private int startIndex = 0;
	private int endIndex = 0;
	public MxgsaTagHandler(Context context) {
		this.context = context;
	}
	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (tag.toLowerCase().equals("mxgsa")) {
			if (opening) {
				startIndex = output.length();
			} else {
				endIndex = output.length();
				output.setSpan(new MxgsaSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}
	}

	private class MxgsaSpan extends ClickableSpan implements View.OnClickListener {

		@Override
		public void onClick(View view) {
		}
	}
}
