/*
 * Holds a price breakdown made of totals, individual fees, discount and sale fields, and a pay
 * gate string, with getters for most fields and setters for some. The fields are public, so code
 * can read or write them directly as well as through the accessors.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class PriceDetail  {

    /**
     * total and actual_price start at -1 instead of Java's default 0, so a -1 from getTotal or
     * getActual_price means no value was assigned after construction.
     */
    public int total = -1;
    public int actual_price = -1;
    /**
     * discountAmt is a double while the fee fields below are ints, so fractional amounts are kept
     * only here and in the double fields.
     */
    public double discountAmt;
    public int highwey_fee;
    public int package_fee;
    public int child_fee;
    public int bridge_fee;
    public int other_incity_fee;
    public double formula_price;    //总费用
    public int over_distance;    //超过距离
    public String pay_gate;
    public double schedule_fee;    //钟点费
    public double metered_fee;    //计价费
    public double mile_price;    //里程费
    public double time_price;    //时间费
    public double combo_price;    //套餐费

    public String base_discount;    //基础优惠分类等信息
    public double combo_total;    //套餐总费用

    public double price;
    public double base_price;
    public int discount_type;
    public int discount_paymode;

    public double pay_mode;
    public String price_id;

    public double sale_amount;//优惠金额
    public String sale_id;//优惠券id
    public int sale_type;//优惠种类 1：代金券，2：满减券，0：无优惠


    public static String  WEIXIN="weixin";
    public static String LINE="line";
    public  static String ALIPAY="alipay";
    public static String WEIXIN_JSAPI="wx_JSAPI";
    public static String WEIXIN_NATIVE="wx_NATIVE";



    public static int INT_ONLINE=1;
    public static int INT_LINE=2;
    public static int INT_NOLINE=0;

    /**
     * Fields that have a getter but no setter, such as total and child_fee, can be changed only
     * through direct field access.
     */
    public int getTotal(){
        return total;
    }
    public int getActual_price(){
        return actual_price;
    }

    public double getDiscountAmt(){
        return discountAmt;
    }
    public int getHighwey_fee(){
        return highwey_fee;
    }
    public int getPackage_fee(){
        return package_fee;
    }
    public int getChild_fee(){
        return child_fee;
    }

    public int getOver_distance(){
        return over_distance;
    }
    public String getPay_gate(){
        return pay_gate;
    }

    /**
     * setPay_gate replaces the gate string without comparing it to the static string values.
     */
    public void setPay_gate(String pay_gate) {
        this.pay_gate = pay_gate;
    }

    public double getMetered_fee(){
        return metered_fee;
    }

    public double getSchedule_fee(){
        return schedule_fee;
    }

    /**
     * getBaseDiscount and setBaseDiscount use camel-case names but access base_discount.
     */
    public String getBaseDiscount(){
        return base_discount;
    }
    public void setBaseDiscount(String discount){
        this.base_discount=discount;
    }

    public double getformula_price(){
        return formula_price;
    }
    public void setformula_price(double formula_price){
        this.formula_price=formula_price;
    }

    public double getCombo_price() {
        return combo_price;
    }

    public void setCombo_price(double combo_price) {
        this.combo_price=combo_price;
    }

    public double getTime_price() {
        return time_price;
    }

    public void setTime_price(double time_price) {
        this.time_price=time_price;
    }

    public double getMile_price() {
        return mile_price;
    }

    public void setMile_price(double mile_price) {
        this.mile_price=mile_price;
    }

    /**
     * getComboTotal, getBasePrice and their setters map to combo_total and base_price.
     */
    public double getComboTotal(){
        return combo_total;
    }
    public void setComboTotal(double combo_total){
        this.combo_total=combo_total;
    }

    public double getPrice(){
        return price;
    }
    public void setPrice(double price){
        this.price=price;
    }
    public double getBasePrice(){
        return base_price;
    }
    public void setBasePrice(double basePrice){
        this.base_price=basePrice;
    }

    /**
     * The three sale accessors map to sale_type, sale_amount and sale_id; no check limits
     * sale_type to the listed codes.
     */
    public void setSaleType(int sale_type){
        this.sale_type=sale_type;
    }
    public int getSaleType(){
        return sale_type;
    }

    public void setSaleAmount(double sale_amount){
        this.sale_amount=sale_amount;
    }
    public double getSaleAmount(){
        return sale_amount;
    }

    public void setSaleId(String sale_id){
        this.sale_id=sale_id;
    }
    public String getSaleId(){
        return sale_id;
    }

}
