/*
 * Groups unrelated helpers: an external-storage path, resource id lookup by name, recent
 * year-month labels, byte-size text, Chinese date and weekday labels, and names for numeric
 * business types. The date-label methods keep their parts in static fields shared between calls,
 * and the two current-date methods use the GMT+8 zone.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.os.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class Util {

	public final static String TAG_STRING = "string";
	public final static String TAG_ID = "id";
	

	public static String getSdcardDir() {
		// Returns null when external storage is not mounted, so callers must check before building
		// paths.
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}

		return null;
	}

	public static int getResId(Context context, String TAG, String name) {
		// getIdentifier returns 0 when no resource of that type and name exists in the app's
		// package.
		return context.getResources().getIdentifier(name, TAG, context.getPackageName()); 
	}

	/**
	 * Shorthand for looking up a string resource by name.
	 */
	public static int getResId(Context context, String name) {
		return getResId(context, TAG_STRING, name);
	}

	/**
	 * Builds size labels in "yyyy-MM", newest first: entry i is the month i months before now, so
	 * size 3 gives this month and the two before it. A size of 0 or less returns an empty list.
	 */
	public static List<String> getMonthWork(int size) {
		List<String> months = new ArrayList<String>();
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM");
		Calendar ca = null;
		for (int i = 0; i < size; i++) {
			ca = Calendar.getInstance();
			ca.add(Calendar.MONTH, -i);
			months.add(dateformat.format(ca.getTime()));
		}
		if (ca != null) {
			ca.clear();
		}
		return months;
	}

	/**
	 * Values under 1 MiB use integer division into whole K, so 1536 gives "1K". Larger values show
	 * one decimal in M, so 1572864 gives "1.5M". The decimal mark follows the default locale.
	 */
	public static String formatDataSize(int data) {
		if (data < 1024 * 1024)
			return String.format("%dK", (data / 1024));
		else
			return String.format("%.1fM", (data / (1024 * 1024.0)));
	}
	
	
	 private static String month;
	 private static String day;
	 private static String weekDay;
	 
	 public static String StringData() {  
	        Calendar c = Calendar.getInstance();  
	        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));  
	        // Calendar months start at 0, hence the +1. The result is month and day digits, each
	        // followed by its unit character.
	        month = String.valueOf(c.get(Calendar.MONTH) + 1);  
	        day = String.valueOf(c.get(Calendar.DATE));  
	        
	        if ("1".equals(weekDay)) {  
	            weekDay = "天";  
	        } else if ("2".equals(weekDay)) {  
	            weekDay = "一";  
	        } else if ("3".equals(weekDay)) {  
	            weekDay = "二"; 
	        } else if ("4".equals(weekDay)) {  
	            weekDay = "三";  
	        } else if ("5".equals(weekDay)) {  
	            weekDay = "四";  
	        } else if ("6".equals(weekDay)) {  
	            weekDay = "五";  
	        } else if ("7".equals(weekDay)) {  
	            weekDay = "六";  
	        } 
	        
	        return month + "月" + day + "日"+ "";  
	    }

	 private static String lastValue;
	 public static String StringWeek() {  
	        Calendar c = Calendar.getInstance();  
	        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));  
	        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain maps each to a
	        // Chinese character, with 天 for Sunday. The returned text starts with a space.
	        weekDay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));  

	        if ("1".equals(weekDay)) {  
	            weekDay = "天";  
	        } else if ("2".equals(weekDay)) {  
	            weekDay = "一";  
	        } else if ("3".equals(weekDay)) {  
	            weekDay = "二"; 
	        } else if ("4".equals(weekDay)) {  
	            weekDay = "三";  
	        } else if ("5".equals(weekDay)) {  
	            weekDay = "四";  
	        } else if ("6".equals(weekDay)) {  
	            weekDay = "五";  
	        } else if ("7".equals(weekDay)) {  
	            weekDay = "六";  
	        } 
	        
	        return " "+ "星期" + weekDay +"";  
	    }
	    
	

	/**
	 * 功能：输入日期，返回是星期几
	 * 
	 * @param inputDate
	 * @param pattern eg:"yyyy-MM-dd-HH-mm-ss"
	 */
	public static String getWeek(String pattern, String inputDate) {
		// The prefix 周 gets a numeral appended, except on Sunday, when it is replaced whole by 周日.
		// An inputDate that does not match the pattern leaves the calendar at the current time, so
		// today's weekday is returned.
		String dayOfWeek = "周";
		SimpleDateFormat df = new SimpleDateFormat(pattern);// 将字符串的时间转换成日期类型
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(df.parse(inputDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 获取是星期几
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			dayOfWeek = "周日";
		} else if (c.get(Calendar.DAY_OF_WEEK) == 2) {
			dayOfWeek = dayOfWeek + "一";
		} else if (c.get(Calendar.DAY_OF_WEEK) == 3) {
			dayOfWeek = dayOfWeek + "二";
		} else if (c.get(Calendar.DAY_OF_WEEK) == 4) {
			dayOfWeek = dayOfWeek + "三";
		} else if (c.get(Calendar.DAY_OF_WEEK) == 5) {
			dayOfWeek = dayOfWeek + "四";
		} else if (c.get(Calendar.DAY_OF_WEEK) == 6) {
			dayOfWeek = dayOfWeek + "五";
		} else if (c.get(Calendar.DAY_OF_WEEK) == 7) {
			dayOfWeek = dayOfWeek + "六";
		}
		return dayOfWeek;
	}

	/**
	 * Codes 0 to 4 map to fixed names; any other code returns an empty string.
	 */
	public static String getBussinessTypeName(int bussinessType) {
		String bussinessTypeStr = "";
		switch (bussinessType) {
		case 0:
			bussinessTypeStr = "单程";
			break;
		case 1:
			bussinessTypeStr = "日租";

			break;
		case 2:
			bussinessTypeStr = "半日租";
			break;
		case 3:
			bussinessTypeStr = "日租（不含司机）";
			break;
		case 4:
			bussinessTypeStr = "半日租（不含司机）";
			break;
		}
		return bussinessTypeStr;
	}
	
	/**
	 * Codes 1 and 3 share one label and 2 and 4 another, both in parentheses; 0 and unknown codes
	 * return an empty string.
	 */
	public static String getBussinessTypeName1(int bussinessType) {
		String bussinessTypeStr = "";
		switch (bussinessType) {
		case 1:
		case 3:
			bussinessTypeStr = "(日租)";
			break;
		case 2:
		case 4:
			bussinessTypeStr = "(半日租)";
			break;
		}
		return bussinessTypeStr;
	}

}
