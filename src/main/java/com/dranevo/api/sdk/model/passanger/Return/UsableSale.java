/*
 * Holds a Price.Pricedetail and three int constants that name sale types; the constants are final
 * and shared by all instances.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class UsableSale {

    public static final int sale_type_submit = 1; //1：代金券（最小支付大于0，代金券对应amount）
    public static final int sale_type_online = 2; //2：满减券（满最小支付金额，减amount元）
    public static final int sale_type_no = 0;//0：无优惠，订单原价

    public Price.Pricedetail price_detail;

}
