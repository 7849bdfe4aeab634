/*
 * Carries a server reply made of a status code, a message, an info string and one nested
 * DetailBean of rental price settings, and lets Android pass it between components as a
 * Parcelable. Both classes write their fields into a Parcel in a fixed order in writeToParcel and
 * read them back in that same order in their Parcel constructors, which the static CREATOR objects
 * call. The outer writeToParcel hands the detail to the nested class through writeParcelable, so
 * the two classes' orders must each stay in step. All values other than status are kept as
 * Strings, so nothing here parses or checks prices, times or counts.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求车型租金
 */
public class Officail_Combo implements Parcelable {

    /**
     * 当前表达此实体对象是否存在错误状态码
     * */
    private int status;
    /**
     * Status is a primitive int, so an instance built with the no-arg constructor and never set
     * reports 0.
     */
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 服务器返回的消息
     * */
    private String message;
    public String getMessage(){
        return message;
    }
    public void setMessage(String message){
        this.message = message;
    }

    /**
     * 其他信息请查看字段 INFO
     * */
    private String info;
    public String getInfo(){
        return info;
    }
    public void setInfo(String info){
        this.info = info;
    }

    /**
     * 其他信息请查看字段 DetailBean
     * */
    private DetailBean detail;
    public DetailBean getDetail(){
        return detail;
    }
    public void setDetail(DetailBean detail){
        this.detail = detail;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors, which is true here because only
     * ints, Strings and a nested Parcelable are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is status, message, info, detail, and the Parcel constructor must read in
     * exactly that order, because a Parcel has no field names and a mismatch would hand each later
     * value to the wrong field. Null Strings are allowed, since writeString records null and
     * readString gives it back. A null detail is also allowed: writeParcelable writes a null
     * marker and readParcelable then returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.info);
        // The flags are passed through unchanged so the nested DetailBean is written under the
        // same conditions as its parent.
        dest.writeParcelable(this.detail, flags);
    }

    /**
     * Leaves status at 0 and the other three fields null until the setters fill them.
     */
    public Officail_Combo() {
    }

    /**
     * Reached through CREATOR when Android rebuilds the object; it consumes the parcel in the same
     * sequence writeToParcel produced.
     */
    protected Officail_Combo(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.info = in.readString();
        // The DetailBean class loader is supplied so readParcelable can locate DetailBean's
        // CREATOR when it rebuilds the nested object.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so renaming or
     * removing it breaks reading this type back; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<Officail_Combo> CREATOR = new Creator<Officail_Combo>() {
        @Override
        public Officail_Combo createFromParcel(Parcel source) {
            return new Officail_Combo(source);
        }

        @Override
        public Officail_Combo[] newArray(int size) {
            return new Officail_Combo[size];
        }
    };

    /**
     * Holds nineteen String settings for one priced vehicle type, each with a getter and setter,
     * and parcels them one by one in declaration order.
     */
    public static class DetailBean implements Parcelable {


        private String id;
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        private String type;
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }

        private String owner_type;
        public String getOwner_type() {
            return owner_type;
        }
        public void setOwner_type(String owner_type) {
            this.owner_type = owner_type;
        }

        /**
         * Prices such as this one stay as raw Strings, so an empty or non-numeric value passes
         * through to callers unchanged and any arithmetic needs its own parsing.
         */
        private String start_price;
        public String getStart_price() {
            return start_price;
        }
        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        private String time_price;
        public String getTime_price() {
            return time_price;
        }
        public void setTime_price(String time_price) {
            this.time_price = time_price;
        }

        private String mileage_price;
        public String getMileage_price() {
            return mileage_price;
        }
        public void setMileage_price(String mileage_price) {
            this.mileage_price = mileage_price;
        }

        private String cancel_price;
        public String getCancel_price() {
            return cancel_price;
        }
        public void setCancel_price(String cancel_price) {
            this.cancel_price = cancel_price;
        }

        private String beyond_mile_price;
        public String getBeyond_mile_price() {
            return beyond_mile_price;
        }
        public void setBeyond_mile_price(String beyond_mile_price) {
            this.beyond_mile_price = beyond_mile_price;
        }

        private String night_price;
        public String getNight_price() {
            return night_price;
        }
        public void setNight_price(String night_price) {
            this.night_price = night_price;
        }

        private String night_time_start;
        public String getNight_time_start() {
            return night_time_start;
        }
        public void setNight_time_start(String night_time_start) {
            this.night_time_start = night_time_start;
        }

        private String night_time_end;
        public String getNight_time_end() {
            return night_time_end;
        }
        public void setNight_time_end(String night_time_end) {
            this.night_time_end = night_time_end;
        }

        private String car_level;
        public String getCar_level() {
            return car_level;
        }
        public void setCar_level(String car_level) {
            this.car_level = car_level;
        }

        private String car_seats;
        public String getCar_seats() {
            return car_seats;
        }
        public void setCar_seats(String car_seats) {
            this.car_seats = car_seats;
        }

        private String default_minutes;
        public String getDefault_minutes() {
            return default_minutes;
        }
        public void setDefault_minutes(String default_minutes) {
            this.default_minutes = default_minutes;
        }

        private String default_miles;
        public String getDefault_miles() {
            return default_miles;
        }
        public void setDefault_miles(String default_miles) {
            this.default_miles = default_miles;
        }

        private String round_miles;
        public String getRound_miles() {
            return round_miles;
        }
        public void setRound_miles(String round_miles) {
            this.round_miles = round_miles;
        }

        private String note;
        public String getNote() {
            return note;
        }
        public void setNote(String note) {
            this.note = note;
        }

        private String tc_id;
        public String getTc_id() {
            return tc_id;
        }
        public void setTc_id(String tc_id) {
            this.tc_id = tc_id;
        }

        private String bussiness_type;
        public String getBussiness_type() {
            return bussiness_type;
        }
        public void setBussiness_type(String bussiness_type) {
            this.bussiness_type = bussiness_type;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves all nineteen fields null until set.
         */
        public DetailBean() {
        }

        /**
         * Exactly one writeString per field, in declaration order from id to bussiness_type;
         * adding a field means adding a write here and a read at the same position in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.owner_type);
            dest.writeString(this.start_price);
            dest.writeString(this.time_price);
            dest.writeString(this.mileage_price);
            dest.writeString(this.cancel_price);
            dest.writeString(this.beyond_mile_price);
            dest.writeString(this.night_price);
            dest.writeString(this.night_time_start);
            dest.writeString(this.night_time_end);
            dest.writeString(this.car_level);
            dest.writeString(this.car_seats);
            dest.writeString(this.default_minutes);
            dest.writeString(this.default_miles);
            dest.writeString(this.round_miles);
            dest.writeString(this.note);
            dest.writeString(this.tc_id);
            dest.writeString(this.bussiness_type);
        }

        /**
         * Reads the nineteen Strings back in the order writeToParcel wrote them; if a write were
         * added after id without a matching read, type would receive that value and each later
         * field would shift by one.
         */
        protected DetailBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.owner_type = in.readString();
            this.start_price = in.readString();
            this.time_price = in.readString();
            this.mileage_price = in.readString();
            this.cancel_price = in.readString();
            this.beyond_mile_price = in.readString();
            this.night_price = in.readString();
            this.night_time_start = in.readString();
            this.night_time_end = in.readString();
            this.car_level = in.readString();
            this.car_seats = in.readString();
            this.default_minutes = in.readString();
            this.default_miles = in.readString();
            this.round_miles = in.readString();
            this.note = in.readString();
            this.tc_id = in.readString();
            this.bussiness_type = in.readString();
        }

        /**
         * Looked up by name as DetailBean.CREATOR when the outer class calls readParcelable with
         * this class's loader.
         */
        public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }
}
