/*
 * Posts the JSON to the order-info endpoint during construction. getData then turns the reply's
 * "info" object into an Order wrapped in a RefreshOrder, stamps it with the caller's dispatch id,
 * and stores a JSON rendering of it on the order.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.RefreshOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.base.JsonSerializer.DoubleDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.FloatDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.IntegerDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.LongDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据dispatchId获取订单信息
 */
public class RefreshOrderNet extends BaseNetwork {
    /**
     * Kept from the constructor because the parsed order's dispatched_id is overwritten with this
     * value, whatever the reply carried.
     */
    private String dispatchId;

    public RefreshOrderNet(Context context, String json, String dispatchId) {
        super(context, false);
        this.dispatchId = dispatchId;
        url = API_ACTION_ORDER_INFO;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null) {
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        RefreshOrder refreshOrder = null;
        try {
            // Registers the Default0 adapters for boxed and primitive int, double, long and float,
            // so Order's number fields are read through them.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter()).
                            registerTypeAdapter(int.class, new IntegerDefault0Adapter()).
                            registerTypeAdapter(Double.class, new DoubleDefault0Adapter()).
                            registerTypeAdapter(double.class, new DoubleDefault0Adapter()).
                            registerTypeAdapter(Long.class, new LongDefault0Adapter()).
                            registerTypeAdapter(long.class, new LongDefault0Adapter()).
                            registerTypeAdapter(Float.class, new FloatDefault0Adapter()).
                            registerTypeAdapter(float.class, new FloatDefault0Adapter()).create();
            // If there is no stream or no body, null is returned before any parsing happens.
            if (parser == null || parser.data == null)
                return null;
            JSONObject jCode = new JSONObject(parser.data);
            // Without an "info" key, refreshOrder stays null and the method returns null.
            if (jCode.has("info")) {
                refreshOrder = new RefreshOrder();
                JSONObject jobj = jCode.getJSONObject("info");
                refreshOrder.info = gson.fromJson(jobj.toString(), Order.class);
                refreshOrder.info.dispatched_id = this.dispatchId;
                JsonBuild build= new JsonBuild().setModel(refreshOrder.info);
                // jsonData is built from the order only after dispatched_id has been assigned.
                String key=build.getJsonString1();
                refreshOrder.info.jsonData=key;
            }
        } catch (JSONException e) {
            // A malformed body lands here. If "info" exists but is not an object, the returned
            // RefreshOrder is non-null with a null info. Gson parse errors are not JSONException
            // and propagate to the caller.
            e.printStackTrace();
        }
        return refreshOrder;
    }
}
