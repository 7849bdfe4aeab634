/*
 * Holds a price breakdown as plain data: charged amounts and fees as long, travelled distance and
 * time as double, and an optional nested DetailBean with the rate settings. Each getter returns
 * its field unchanged and each setter stores its argument with no check or conversion. The fields
 * are also public, so code may use either direct access or the accessors and will see the same
 * value. Nothing here computes one field from another, so total, discountAmt and actual_price stay
 * exactly as supplied.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class PriceDetail {

    /**
     * The money-like fields in this class are long, so they hold whole numbers only and any
     * fraction is lost if a double is cast in; the unit is whatever the producer of the data uses.
     */
    public long actual_price;
    public long discountAmt;
    /**
     * miles, minutes, beyond_miles and beyond_minutes are double so fractions survive; none of
     * these four has a getter or setter, so code reaches them only as public fields.
     */
    public double miles;                //实际运行公里
    public double minutes;
    public double beyond_miles;
    public double beyond_minutes;
    /**
     * over_distance is a long while miles and beyond_miles are double, so assigning a measured
     * distance here needs a cast that truncates, e.g. (long) 3.9 gives 3.
     */
    public long over_distance;
    public long off_base_price;
    public long startPrice;
    /**
     * total is stored as given; no setter recomputes it when a fee or price field changes, so a
     * caller that edits a component must also set total if the two should agree.
     */
    public long total;
    public long highwey_fee;
    public long off_distance_price;
    public long child_fee;
    public long package_fee;
    public long off_time_price;
    public long hotel_fee;
    public long park_fee;
    /**
     * This note is separate from DetailBean.note; setting one leaves the other untouched.
     */
    public String note;
    /**
     * Null until assigned, so getDetail() on a fresh PriceDetail returns null and callers must
     * check before reading its fields.
     */
    public DetailBean detail;

    public long getActual_price() {
        return actual_price;
    }

    public void setActual_price(long actual_price) {
        this.actual_price = actual_price;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }

    public long getOver_distance() {
        return over_distance;
    }

    public void setOver_distance(long over_distance) {
        this.over_distance = over_distance;
    }

    public long getOff_base_price() {
        return off_base_price;
    }

    public void setOff_base_price(long off_base_price) {
        this.off_base_price = off_base_price;
    }

    public long getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(long startPrice) {
        this.startPrice = startPrice;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getHighwey_fee() {
        return highwey_fee;
    }

    public void setHighwey_fee(long highwey_fee) {
        this.highwey_fee = highwey_fee;
    }

    public long getOff_distance_price() {
        return off_distance_price;
    }

    public void setOff_distance_price(long off_distance_price) {
        this.off_distance_price = off_distance_price;
    }

    public long getChild_fee() {
        return child_fee;
    }

    public void setChild_fee(long child_fee) {
        this.child_fee = child_fee;
    }

    public long getPackage_fee() {
        return package_fee;
    }

    public void setPackage_fee(long package_fee) {
        this.package_fee = package_fee;
    }

    public long getOff_time_price() {
        return off_time_price;
    }

    public void setOff_time_price(long off_time_price) {
        this.off_time_price = off_time_price;
    }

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Stores the passed reference, not a copy, so later changes to that DetailBean show through
     * this PriceDetail, and passing null clears it.
     */
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so a DetailBean is made with new PriceDetail.DetailBean() and needs no
     * PriceDetail instance; like its outer class it is plain data with pass-through accessors and
     * public fields.
     */
    public static class DetailBean {

        public int id;
        public int type;
        public int owner_type;
        public long start_price;
        public long time_price;
        public long mileage_price;
        public long cancel_price;
        public long beyond_mile_price;
        public long night_price;
        /**
         * The night window bounds are kept as Strings with no parsing or ordering check here, so
         * their format is whatever the caller stores.
         */
        public String night_time_start;
        public String night_time_end;
        /**
         * car_level and car_seats are long here but int in Officail_ComboBuild and
         * Officail_PriceBuild, so copying them into those requests needs an explicit (int) cast,
         * which wraps any value outside the int range.
         */
        public long car_level;
        public String note;
        public String tc_id;
        /**
         * Same name and int type as bussiness_type in Officail_PriceBuild and Officail_ComboBuild,
         * so the value copies across without a cast.
         */
        public int bussiness_type;
        /**
         * total_miles, combo_miles, default_miles and round_miles, and the matching minute fields,
         * are independent doubles; nothing here derives one from another.
         */
        public double total_miles;
        public double combo_miles;
        public double total_minutes;
        public double combo_minutes;
        public double default_minutes;
        public double default_miles;
        public double round_miles;

        public double getTotal_minutes() {
            return total_minutes;
        }

        public void setTotal_minutes(double total_minutes) {
            this.total_minutes = total_minutes;
        }

        public double getTotal_miles() {
            return total_miles;
        }

        public void setTotal_miles(double total_miles) {
            this.total_miles = total_miles;
        }

        public double getCombo_minutes() {
            return combo_minutes;
        }

        public void setCombo_minutes(double combo_minutes) {
            this.combo_minutes = combo_minutes;
        }

        public double getCombo_miles() {
            return combo_miles;
        }

        public void setCombo_miles(double combo_miles) {
            this.combo_miles = combo_miles;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOwner_type() {
            return owner_type;
        }

        public void setOwner_type(int owner_type) {
            this.owner_type = owner_type;
        }

        public long getStart_price() {
            return start_price;
        }

        public void setStart_price(long start_price) {
            this.start_price = start_price;
        }

        public long getTime_price() {
            return time_price;
        }

        public void setTime_price(long time_price) {
            this.time_price = time_price;
        }

        public long getMileage_price() {
            return mileage_price;
        }

        public void setMileage_price(long mileage_price) {
            this.mileage_price = mileage_price;
        }

        public long getCancel_price() {
            return cancel_price;
        }

        public void setCancel_price(long cancel_price) {
            this.cancel_price = cancel_price;
        }

        public long getBeyond_mile_price() {
            return beyond_mile_price;
        }

        public void setBeyond_mile_price(long beyond_mile_price) {
            this.beyond_mile_price = beyond_mile_price;
        }

        public long getNight_price() {
            return night_price;
        }

        public void setNight_price(long night_price) {
            this.night_price = night_price;
        }

        public String getNight_time_start() {
            return night_time_start;
        }

        public void setNight_time_start(String night_time_start) {
            this.night_time_start = night_time_start;
        }

        public String getNight_time_end() {
            return night_time_end;
        }

        public void setNight_time_end(String night_time_end) {
            this.night_time_end = night_time_end;
        }

        public long getCar_level() {
            return car_level;
        }

        public void setCar_level(long car_level) {
            this.car_level = car_level;
        }

        /**
         * Reads car_seats, which is declared after these accessors; field order in a class body
         * has no effect on access, so it starts at 0 like the other fields.
         */
        public long getCar_seats() {
            return car_seats;
        }

        public void setCar_seats(long car_seats) {
            this.car_seats = car_seats;
        }

        public long car_seats;

        public double getDefault_minutes() {
            return default_minutes;
        }

        public void setDefault_minutes(double default_minutes) {
            this.default_minutes = default_minutes;
        }

        public double getDefault_miles() {
            return default_miles;
        }

        public void setDefault_miles(double default_miles) {
            this.default_miles = default_miles;
        }

        public double getRound_miles() {
            return round_miles;
        }

        public void setRound_miles(double round_miles) {
            this.round_miles = round_miles;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTc_id() {
            return tc_id;
        }

        public void setTc_id(String tc_id) {
            this.tc_id = tc_id;
        }

        public int getBussiness_type() {
            return bussiness_type;
        }

        public void setBussiness_type(int bussiness_type) {
            this.bussiness_type = bussiness_type;
        }
    }
}
