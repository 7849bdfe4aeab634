package com.dranevo.api.sdk.net.base;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP call: a subclass sets url, POSTs its body with getContentWithPOST and builds a parser on
 * the returned stream. The reply is a JSON object {"status":int,"message":String,...}; status 0 is
 * success. A failed POST reports code -10000.
 */
public abstract class BaseNetwork implements HttpComm {
	public static final int CODE_NET_FAIL = -10000;

	public Context context;
	public String url;
	public BaseParser parser;

	private String reply;

	public BaseNetwork(Context context, boolean isShow) {
		this.context = context;
	}

	/**
	 * Synchronous POST of body (UTF-8) to url. Returns the reply as a stream, or null when the call
	 * fails.
	 */
	public InputStream getContentWithPOST(String body) {
		// Cleared first so that after a failed call getCode and getMsg report a failure, not an
		// earlier reply.
		reply = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 20 s to connect and 20 s per read. The call blocks its thread, and Android rejects
			// network access on the main thread.
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			// A null body sends an empty body.
			out.write((body == null ? "" : body).getBytes("UTF-8"));
			out.close();
			// From 400 up the error stream is read, so the server's JSON status and message are
			// still captured. It can be null when there is no body.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			// The same bytes serve twice: as text for getCode, getMsg and getString, and as a
			// fresh stream for the parser.
			reply = buf.toString("UTF-8");
			return new ByteArrayInputStream(buf.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Subclasses that send through setData set url and POST here after calling super.
	 */
	public void setData(String data) {
	}

	public abstract Object getData();

	private JSONObject replyJson() {
		try {
			return reply == null ? null : new JSONObject(reply);
		} catch (Exception e) {
			return null;
		}
	}

	public boolean getSuccess() {
		return getCode() == 0;
	}

	public int getCode() {
		JSONObject json = replyJson();
		// The reply is parsed again on each call. No reply, text that is not JSON, or no status
		// all give CODE_NET_FAIL, so getSuccess is false.
		return json == null ? CODE_NET_FAIL : json.optInt("status", CODE_NET_FAIL);
	}

	public String getMsg() {
		JSONObject json = replyJson();
		// "network error" only when there is no JSON reply. A JSON reply without message gives "".
		return json == null ? "network error" : json.optString("message", "");
	}

	/**
	 * The reply text as received.
	 */
	public String getString() {
		return reply;
	}
}
