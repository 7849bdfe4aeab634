/*
 * Holds one vehicle class's fare settings as two parallel sets, day and night, each with a mile
 * price, time price, included miles and minutes, schedule price and package price. Each getX(long)
 * takes an epoch-millisecond moment, asks getCartTypeNight whether it falls inside the night
 * window, and returns the night field if so and the day field otherwise. The window is stored as
 * seconds after local midnight and is read in the JVM's default time zone, so the same instant can
 * land on either side of it depending on that zone. onDate_Long converts a "yyyy-MM-dd HH:mm"
 * string into the millisecond value those getters take.
 */
package com.dranevo.api.sdk.model.passanger.Return.CarType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CarData {
	public static final String CAR_CLASS_ID = "allcarclass";// 所有车型类型标识
	public String car_class_id; // 车型类ID
	public String car_name;
	public int car_level; // 车型显示级别,1,2,3...级别递增
	public int car_type; // 车类型,0出租车，1预约车
	public int car_seats; // 车座位数
	public String line_id; // 线路ID
	public String price_id;
	public String class_name; // 类别名称 空时默认为car_name
	public String class_url; // 车类型显示图片url
	public int calc_type;//计价类型 0:专车  1:各类车型可选  2:上下班定价计算计费 3:远程计费 4:租车	
	public int business_type;//业务类型 业务类型 0 市内  1跨城市

	public double mile_price; // 单价（元/公里）
	public double time_price; // 单价（元/分钟）
	public double default_miles; // 公里数(若达不到发整数)
	public double default_minutes; // 等候时间(若达不到发整数)
	public double schedule_price; // 视调价系数为准
	public double combo_price; // 打包价
	public int night_enable; // 夜间开关,0关,1开
	/**
	 * Seconds after midnight, from 0 to 86399; for example, 22:00 is 79200. A start later than the
	 * end marks a window that crosses midnight.
	 */
	public long night_time_start; // 00:00:00~当天秒数
	public long night_time_end;   // 00:00:00~当天秒数
	public double night_mile_price; // 单价（元/公里）
	public double night_time_price; // 单价（元/分钟）
	public double night_default_miles; // 公里数(若达不到发整数)
	public double night_default_minutes; // 等候时间(若达不到发整数)
	public double night_schedule_price; // 视调价系数为准
	public double night_combo_price; // 打包价

	/**
	 * Every time-based getter below follows the same pattern: one getCartTypeNight call picks the
	 * night or the day field.
	 */
	public double getComboPrice(long time){
		if(getCartTypeNight(time)){
			return night_combo_price;
		}else{
			return combo_price;
		}
	}

	public double getDefaultMiles(long time){
		if(getCartTypeNight(time)){
			return night_default_miles;
		}else{
			return default_miles;
		}
	}

	public double getDefaultMinutes(long time){
		if(getCartTypeNight(time)){
			return night_default_minutes;
		}else{
			return default_minutes;
		}
	}

	public double getMilePrice(long time){
		if(getCartTypeNight(time)){
			return night_mile_price;
		}else{
			return mile_price;
		}
	}

	public double getTimePrice(long time){
		if(getCartTypeNight(time)){
			return night_time_price;
		}else{
			return time_price;
		}
	}

	public double getSchedulePrice(long time){
		if(getCartTypeNight(time)){
			return night_schedule_price;
		}else{
			return schedule_price;
		}
	}

	public long getNightStartTime() {
		return night_time_start;
	}

	public long getNightEndTime() {
		return night_time_end;
	}
    /**
     * Parses in the default time zone at minute precision, so the seconds are 0; for example,
     * "2020-01-01 22:30" gives the millis of 22:30:00 local.
     */
    public static long onDate_Long(String date){
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d1 = null;
		try {
			d1 = format.parse(date);
		} catch (ParseException e) {
			
		}
		return d1.getTime();
    }
	/**
	 * Worked case with start 79200 (22:00) and end 21600 (06:00): 23:30 gives 84600 and is true
	 * through the wrap branch, 03:00 gives 10800 and is true, and 12:00 gives 43200 and is false.
	 * With night_enable not equal to 1, the result is always false.
	 */
	public boolean getCartTypeNight(long date) {
		long date_st;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date);

		int hour = c.get(Calendar.HOUR_OF_DAY);
		int mint = c.get(Calendar.MINUTE);
		int secd = c.get(Calendar.SECOND);

		// Only the local time of day counts, so the date part of the moment is ignored; the result
		// runs from 0 to 86399.
		date_st = hour * 3600 + mint * 60 + secd;

		if (night_enable == 1) {
			// Both ends are inclusive. When start is greater than end this test can never pass, so
			// control falls through to the wrap branch.
			if (date_st >= night_time_start && date_st <= night_time_end) {
				return true;
			} 
			
			// 夜间时段跨越午夜
			if (night_time_start > night_time_end) {
				// date_st never exceeds 86399, so this upper bound always holds and only the start
				// comparison decides.
				if (date_st >= night_time_start && date_st <= 86400L) {
					return true;
				} else if (date_st >= 0 && date_st <= night_time_end) {
					return true;
				}
			}

		}
		return false;
	}

}
