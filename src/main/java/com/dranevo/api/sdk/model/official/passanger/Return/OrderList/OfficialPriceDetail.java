/*
 * A price breakdown of fees, distances, minutes, discount rates and a payment gateway name, held
 * in fields that are all public except metered_fee. Several fee fields have getters but no
 * setters, so they are filled through the public fields. actual_price and total start at -1
 * instead of 0. Combo minutes and miles sit in a nested OfficialComboPriceDetail under detail. The
 * gateway strings WEIXIN, LINE and ALIPAY are mutable statics shared by every instance in the
 * process.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

public class OfficialPriceDetail {
    /**
     * Package-private and without a setter, so code outside this package can only read it through
     * getMetered_fee.
     */
    double metered_fee;
    public long highwey_fee;
    public double miles;
    public String start_price;            //起步价
    public String cancel_fee;
    public long package_fee;               //套餐费
    public long child_fee;             //儿童座椅费
    /**
     * Starts at -1 rather than 0, and getActual_price returns it unchanged, so a caller reading an
     * unset price gets -1.
     */
    public long actual_price = -1; //这个是最终实际支付价格
    public float off_base_price;  //基本费用折扣
    public float off_time_price;  //时长费用折扣
    public float off_distance_price; //距离费用折扣
    public long over_distance;  //超里程费
    public double mileprice;
    public double minuteprice;
    public double minutes;
    public double beyond_miles;  //超里程数
    public double beyond_minutes; //超时间分钟数
    /**
     * Starts at -1 like actual_price, whereas discountAmt starts at 0.
     */
    public long total = -1; //未优惠的原始价格
    public long discountAmt; //优惠价格
    public String pay_gate;
    /**
     * Null until assigned, so callers must check it before reading combo figures.
     */
    public OfficialComboPriceDetail detail;
    public long hotel_fee;
    public long park_fee;
    /**
     * Static and not final, so one value is shared by all instances and setWEIXIN changes it for
     * every later reader. LINE and ALIPAY have no accessors but can be reassigned the same way
     * through their public fields.
     */
    public static String WEIXIN = "weixin";
    public static String LINE = "line";
    public static String ALIPAY = "alipay";

    public long getHotel_fee() {
        return hotel_fee;
    }

    public void setHotel_fee(long hotel_fee) {
        this.hotel_fee = hotel_fee;
    }

    public long getPark_fee() {
        return park_fee;
    }

    public void setPark_fee(long park_fee) {
        this.park_fee = park_fee;
    }

    public OfficialComboPriceDetail getDetail() {
        return detail;
    }

    public void setDetail(OfficialComboPriceDetail detail) {
        this.detail = detail;
    }

    /**
     * total, actual_price, discountAmt and the fee getters below have no matching setters; those
     * values are written through the public fields.
     */
    public long getTotal() {
        return total;
    }

    public long getActual_price() {
        return actual_price;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public long getHighwey_fee() {
        return highwey_fee;
    }

    public long getPackage_fee() {
        return package_fee;
    }

    public long getChild_fee() {
        return child_fee;
    }

    public long getOver_distance() {
        return over_distance;
    }


    public String getPay_gate() {
        return pay_gate;
    }

    public void setPay_gate(String pay_gate) {
        this.pay_gate = pay_gate;
    }

    public double getMetered_fee() {
        return metered_fee;
    }

    public void setOff_base_price(int off_base_price) {
        this.off_base_price = off_base_price;
    }

    public float getOff_base_price() {
        return off_base_price;
    }

    public void setOff_time_price(float off_time_price) {
        this.off_time_price = off_time_price;
    }

    public float getOff_time_price() {
        return off_time_price;
    }

    public void setOff_distance_price(float off_distance_price) {
        this.off_distance_price = off_distance_price;
    }

    public float getOff_distance_price() {
        return off_distance_price;
    }

    /**
     * Writes cancel_fee; the accessor name differs from the field.
     */
    public void setCancelPrice(String cancelPrice) {
        this.cancel_fee = cancelPrice;
    }
    public String getCancelPrice() {
        return cancel_fee;
    }
    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }
    public String getStart_price() {
        return start_price;
    }

    public double getMiles() {
        return miles;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }
    /**
     * Reads the shared static, not a per-instance value.
     */
    public static String getWEIXIN() {
        return WEIXIN;
    }

    public static void setWEIXIN(String WEIXIN) {
        OfficialPriceDetail.WEIXIN = WEIXIN;
    }

    public double getMileprice() {
        return mileprice;
    }

    public void setMileprice(double mileprice) {
        this.mileprice = mileprice;
    }

    public double getMinuteprice() {
        return minuteprice;
    }

    public void setMinuteprice(double minuteprice) {
        this.minuteprice = minuteprice;
    }

    public double getMinutes() {
        return minutes;
    }

    public void setMinutes(double minutes) {
        this.minutes = minutes;
    }

    public double getBeyond_miles() {
        return beyond_miles;
    }

    public void setBeyond_miles(double beyond_miles) {
        this.beyond_miles = beyond_miles;
    }

    public double getBeyond_minutes() {
        return beyond_minutes;
    }

    public void setBeyond_minutes(double beyond_minutes) {
        this.beyond_minutes = beyond_minutes;
    }

}
