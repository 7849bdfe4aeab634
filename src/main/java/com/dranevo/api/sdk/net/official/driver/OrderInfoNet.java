/*
 * Fetches one order by POSTing to order_info, and getData copies the raw reply's status and info
 * into a DispatchOrder.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder1;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.google.gson.Gson;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoNet extends BaseNetwork {

	public OrderInfoNet(Context context, String data) {
		super(context, false);
		url = order_info;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		try {
			Gson gson = new Gson();
			DispatchOrder order = new DispatchOrder();
			// With no parser or no reply text, an empty DispatchOrder comes back rather than null.
			if (parser != null && parser.data != null) {
				JSONObject json = new JSONObject(parser.data);
				if (json.has("status"))
					order.status = json.getInt("status");
				if (json.has("info")) {
					// A non-object info value makes getJSONObject throw, and the method then
					// returns null.
					OfficialOrder1 info = gson.fromJson(json.getJSONObject("info").toString(), OfficialOrder1.class);
					JsonBuild jsonBuilder = new JsonBuild();
					// Gson parses the model, JsonBuild serialises it again, and that string is
					// stored on the model itself as jsonData.
					String orderDataJson = jsonBuilder.setModel(info).getJsonString1();
					info.jsonData = orderDataJson;
					order.info = info;
				}
			}
			return order;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
