/*
 * Fetches the driver's order list: the constructor POSTs data to order_driverorders, and getData
 * walks the raw reply JSON to fill an OrderList with its header fields and one OfficialOrder per
 * list entry.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;
import android.util.Log;

import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OrderList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListNet extends BaseNetwork {

	public OrderListNet(Context context, String data) {
		super(context, false);
		url = order_driverorders;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		try {
			Gson gson = new Gson();
			OrderList orderList = new OrderList();
			// No parser or no reply text yields an empty OrderList, not null, and null comes only
			// from a JSONException.
			if (parser != null && parser.data != null) {
				JSONObject json = new JSONObject(parser.data);
				// Each header field is copied only when its key is present, so missing keys leave
				// whatever OrderList starts with.
				if (json.has("status"))
					orderList.status = json.getInt("status");
				if (json.has("idx"))
					orderList.idx = json.getInt("idx");
				if (json.has("pos"))
					orderList.pos = json.getInt("pos");
				if (json.has("count"))
					orderList.count = json.getInt("count");
				if (json.has("list")) {
					// The list value is rendered to text and reparsed, so a non-array value throws
					// and the method returns null.
					JSONArray array = new JSONArray(json.get("list").toString());
					if (array != null) {
						List<OfficialOrder> listOrderInfo = new ArrayList<OfficialOrder>();
						for (int i = 0; i < array.length(); i++) {
							// An element that is not an object also throws, which discards the
							// entire list.
							String json1 = array.getJSONObject(i).toString();
							OfficialOrder order = gson.fromJson(json1,OfficialOrder.class);
							if (order != null) {
								Log.e("lbb", "---OrderListNet---OfficialOrder-----:" + order.driver_id);
								Log.e("lbb", "---OrderListNet---orderDataJson--+" + i + "+---:" + json1);
								// Keeps each element's exact JSON, so three entries give three
								// orders, each carrying its own source text.
								order.jsonData = json1;
							}
							listOrderInfo.add(order);
						}
						orderList.list = listOrderInfo;
					}
				}
			}
			return orderList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
