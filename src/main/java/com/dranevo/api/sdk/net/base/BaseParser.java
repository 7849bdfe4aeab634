package com.dranevo.api.sdk.net.base;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a reply stream into data (the reply text) and maps it onto models with Gson.
 */
public abstract class BaseParser {
	public String data;
	protected Context context;

	public BaseParser(Context context, InputStream source) {
		this.context = context;
		// Reads the whole stream, then closes it. A read failure, or a null source, leaves data
		// null, and parseData still runs.
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = source.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			source.close();
			data = buf.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Called from the constructor before subclass field initializers run, so parseData must
		// not rely on the subclass's own fields.
		parseData();
	}

	protected abstract Object parseData();

	/**
	 * The whole reply object as a T; null when the reply is missing or does not fit T.
	 */
	public <T> T getData(Class<T> cls) {
		try {
			// A null data gives null here.
			return JsonBuild.GSON.fromJson(data, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
