/*
 * Holds one order's payment fields as public strings. The string constants below give the values
 * used for gateway, from line and monthly through the alipay and weixin variants.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 支付返回的数据
 */
public class Pay {

    public  String order_id;
    public  String passenger_id;
    public  String price;
    public  String appoint_time;
    public String passenger_phone;

    /**
     * 支付方式，见下方常量
     */
    public String gateway;

    public final static String LINE = "line";
    public final static String MONTHLY = "monthly";
    public final static String AAMONTHLY = "aa_monthly";//平摊月结
    public final static String ALIPAY = "alipay";
    public final static String WEIXIN = "weixin";
    public final static String WEIXIN_NATIVE = "wx_NATIVE";
    public final static String WX_JSAPI = "wx_JSAPI";


}
