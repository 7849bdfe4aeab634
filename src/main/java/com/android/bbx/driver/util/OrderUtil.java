/*
 * Static helpers for the driver app's order screens. They turn order type and status codes into
 * string resource IDs and display text, and show a message in a TextView with digit runs of four
 * or more appended as separate pieces. Other helpers find orders by id, build maps that create an
 * empty list on lookup, and load cancel reasons from memory or stored JSON. The rest map report
 * periods to start and end times, copy fields between order models and refresh their JSON
 * snapshot, cut an address down to its area, and decode backslash escapes. The methods are
 * independent except where one calls another: getCountType uses getType and getCount, and
 * setClickMessage uses getMatchs and getClickText.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.activity.MainActivity;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.map.OverlayOptions;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.CountOrder;
import com.dranevo.api.sdk.model.driver.returns.CancelReason;
import com.dranevo.api.sdk.model.driver.returns.ReasonList;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder1;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields; all state it touches comes from arguments, the application object or shared
 * preferences.
 */
public class OrderUtil implements CommValues {

	/**
	 * Adds up the count of every entry in co.list and returns the total as a decimal string; an
	 * empty list gives "0".
	 */
	public static String getCount(Context context, CountOrder co) {
		int count = 0;
		for (CountOrder.Count d : co.list) {
			count += d.count;
		}
		return count + "";
	}

	/**
	 * Builds up to two formatted parts: a discount part only when coupon_meta is nonzero, then a
	 * price part only when price is nonzero; both zero gives an empty string.
	 */
	public static String getDisCount(Context context, OfficialOrder o) {
		String str = "";
		if (o.getCoupon_meta() != 0) {
			str = String.format(context.getString(R.string.discount),
					o.getCoupon_meta());
		}
		// The price is divided by 100 before the coupon is taken off, e.g. price 2500 with
		// coupon_meta 5 gives 2500/100 - 5 = 20 as the value formatted into R.string.price.
		if (o.getPrice() != 0)
			str += String
					.format(context.getString(R.string.price),
							(o.getPrice() / 100 - o.getCoupon_meta()) + "");
		return str;
	}

	/**
	 * Returns the type label alone for type 3, otherwise "label/count" using getCount; a null
	 * order gives an empty string, so getType's null result of 0 is never passed to getString
	 * here.
	 */
	public static String getCountType(Context context, OfficialOrder order) {

		if (order == null) {

			return "";
		}

		return (order.getOrder_type() == 3) ? context.getString(getType(order))
				: (context.getString(getType(order)) + "/" + getCount(context,
						order));
	}

	/**
	 * The result always starts with the literal "0", and a unit string is appended for types 0, 1,
	 * 2, 3 and 1000 (people, car or goods); any other type gives just "0".
	 */
	public static String getCount(Context context, OfficialOrder order) {

		if (order == null) {

			return "";
		}

		String count = "0";

		if (order.getOrder_type() == 2) {

			count += context.getString(R.string.unit_goods);
		} else if (order.getOrder_type() == 0) {

			count += context.getString(R.string.unit_peoper);

		} else if (order.getOrder_type() == 1) {

			count += context.getString(R.string.unit_car);
		} else if (order.getOrder_type() == 3) {

			count += context.getString(R.string.unit_peoper);
		} else if (order.getOrder_type() == 1000) {

			count += context.getString(R.string.unit_peoper);
		}

		return count;
	}

	/**
	 * Maps order_type to a label resource: 2 goods, 0 single, 3 taxi, and every other value
	 * (including 1 and 1000) the "all" label; null gives 0, which is not a valid resource ID for
	 * getString.
	 */
	public static int getType(OfficialOrder order) {

		if (order == null) {

			return 0;
		}

		if (order.getOrder_type() == 2) {
			return R.string.type_goods;
		} else if (order.getOrder_type() == 0) {
			return R.string.type_single;

		} else if (order.getOrder_type() == 3) {

			return R.string.type_taxi;
		}

		return R.string.type_all;
	}

	/**
	 * Same mapping as the OfficialOrder overload, but takes the raw type code, so it has no null
	 * case.
	 */
	public static int getType(int order) {

		if (order == 2) {
			return R.string.type_goods;
		} else if (order == 0) {
			return R.string.type_single;

		} else if (order == 3) {

			return R.string.type_taxi;
		}

		return R.string.type_all;
	}

	/**
	 * Wraps the text in a SpannableString with no spans attached, so appending it shows the text
	 * plainly.
	 */
	public static SpannableString getClickText(Context context, String text) {
		SpannableString sText = new SpannableString(text);
		return sText;
	}

	/**
	 * Collects every match of regEx in string, in order of appearance, keeping only non-empty
	 * matches of at least iLenth characters; e.g. "\\d+" with 4 on "call 12345 or 678" gives
	 * ["12345"].
	 */
	public static List<String> getMatchs(String regEx, int iLenth, String string) {

		try {
			List<String> list = new ArrayList<String>();
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(string);

			while (m.find()) {
				String d = m.group();

				if (!TextUtils.isEmpty(d) && d.length() >= iLenth) {
					list.add(d);
				}
			}

			return list;
		} catch (Exception e) {

			// Any failure, such as a bad pattern or a null string, is printed and turns into an
			// empty list rather than an exception.
			e.printStackTrace();
		}
		return new ArrayList<String>();
	}

	/**
	 * Rebuilds the TextView content piece by piece: text before each long digit run, the run
	 * itself via getClickText, then whatever is left after the last run.
	 */
	public static void setClickMessage(Context context, TextView tv, String text) {
		List<String> list = getMatchs("\\d+", 4, text);

		if (list.isEmpty()) {
			tv.setText(text);
		} else {
			tv.setText("");
			for (String string : list) {
				// text is cut down to the part after the previous match at the end of each pass,
				// so indexOf searches only the unprocessed remainder and the prefix appended is
				// the gap between two matches.
				int index = text.indexOf(string);
				if (index != -1) {
					tv.append(text.subSequence(0, index));
				} else {
					tv.setText(text);
					break;
				}
				tv.append(getClickText(context, string));
				// e.g. "Tel 12345 ok": index 4, j = 9, so "Tel " and "12345" are appended and text
				// becomes " ok"; if the match ends the string, text becomes empty instead.
				int j = index + string.length();
				if (j == text.length()) {
					text = "";
				} else if (j < text.length()) {
					text = text.substring(j);
				}
			}

			// Appends the tail after the last digit run; skipped when the run ended the string.
			if (!TextUtils.isEmpty(text)) {
				tv.append(text);
			}
			// Needed for any clickable spans in the appended text to receive touch events.
			tv.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	/**
	 * Chooses a status label resource: status 2 gives the pick-up label and 4 the drop-off label,
	 * each in a goods form for order_type 2 and a car form otherwise.
	 */
	public static int getStatusText(OfficialOrder order) {

		if (order == null) {

			return 0;
		}

		switch (order.getOrder_status()) {
		case 2:

			return order.getOrder_type() == 2 ? R.string.status_up_goods
					: R.string.status_up_car;

		case 4:

			return order.getOrder_type() == 2 ? R.string.status_off_goods
					: R.string.status_off_car;

		// Statuses 10 and 100, and any status not listed, all fall through to the finished label;
		// only a null order returns 0.
		case 10:
		case 100:

			return R.string.status_finish;
		}

		return R.string.status_finish;
	}

	/**
	 * Returns a HashMap whose get never returns null for a missing key: it stores a new empty list
	 * under that key and returns it, so callers can add straight into map.get(key).
	 */
	public static Map<String, List<OverlayOptions>> getMapOver() {

		return new HashMap<String, List<OverlayOptions>>() {

			@Override
			public List<OverlayOptions> get(Object object) {

				// Because get inserts, a lookup of a new key changes size() and later containsKey
				// results.
				return getOrCreate(object);
			}

			public List<OverlayOptions> getOrCreate(Object object) {
				if (super.containsKey(object)) {

					return super.get(object);
				} else {
					List<OverlayOptions> list = new ArrayList<OverlayOptions>();
					// Keys are cast to String, so a get with a non-String key throws
					// ClassCastException.
					super.put((String) object, list);
					return super.get(object);
				}
			}
		};
	}

	/**
	 * Same auto-creating get as getMapOver, holding lists of orders.
	 */
	public static Map<String, List<OfficialOrder>> getAllOrder() {

		return new HashMap<String, List<OfficialOrder>>() {

			@Override
			public List<OfficialOrder> get(Object object) {

				return getOrCreate(object);
			}

			public List<OfficialOrder> getOrCreate(Object object) {
				if (super.containsKey(object)) {

					return super.get(object);
				} else {
					List<OfficialOrder> list = new ArrayList<OfficialOrder>();
					super.put((String) object, list);
					return super.get(object);
				}
			}
		};
	}

	/**
	 * Identical behaviour to getAllOrder; each call returns a new, empty map.
	 */
	public static Map<String, List<OfficialOrder>> newMap() {

		return new HashMap<String, List<OfficialOrder>>() {

			@Override
			public List<OfficialOrder> get(Object object) {

				return getOrCreate(object);
			}

			public List<OfficialOrder> getOrCreate(Object object) {
				if (super.containsKey(object)) {

					return super.get(object);
				} else {
					List<OfficialOrder> list = new ArrayList<OfficialOrder>();
					super.put((String) object, list);
					return super.get(object);
				}
			}
		};
	}

	/**
	 * Returns the same list instance it was given, with its order unchanged.
	 */
	public static List<OfficialOrder> getOrderBy(List<OfficialOrder> list) {

		for (int i = 0; i < list.size(); i++) {

			for (int j = 0; j < list.size(); j++) {
			}
		}

		return list;
	}

	/**
	 * Linear search comparing each element's order_id to the given id with equals; the first match
	 * is returned and, when isRemove is true, taken out of the list.
	 */
	public static OfficialOrder getOrderById(List<OfficialOrder> list,
			String order, boolean isRemove) {

		try {
			for (OfficialOrder o : list) {

				if (o.order_id.equals(order)) {

					if (isRemove) {

						// Removing inside the for-each is followed at once by a return, so the
						// iterator is never advanced after the change and no
						// ConcurrentModificationException is raised.
						list.remove(o);
					}

					return o;
				}
			}

		} catch (Exception e) {

			// A null list or an element whose order_id is null throws here, which ends the search
			// and makes the method return null.
			e.printStackTrace();
		}

		return null;
	}

	/***
	 * 根据Id获得相应的订单
	 * 
	 * @param order
	 * @return
	 */
	public static OfficialOrder getOrderById(List<OfficialOrder> list,
			String order) {

		return getOrderById(list, order, false);
	}

	/***
	 * 取消原因
	 * 
	 * @param context
	 * @return
	 */
	public static List<CancelReason> getCanceleason(Context context) {

		// First source is the application's in-memory value under "key_reason"; a non-empty list
		// there is returned as is.
		@SuppressWarnings("unchecked")
		List<CancelReason> list = (List<CancelReason>) BaseApplication.mInstance
				.get("key_reason");

		if (list != null && !list.isEmpty()) {

			return list;
		}

		// Second source is the JSON stored in preferences under "reason", parsed into a
		// ReasonList.
		String json = SharedPreUtil.getStringValue(context, "reason", "");

		if (json != null && !TextUtils.isEmpty(json)) {

			ReasonList reasons = (ReasonList) new JsonBuild().getData(ReasonList.class, json);
			// 判断是否为空
			if (reasons != null && reasons.list != null
					&& !reasons.list.isEmpty()) {

				// The parsed reasons are added to the list obtained from the application when one
				// was returned (empty), otherwise to a new list.
				if (list == null) {
					list = new ArrayList<CancelReason>();
				}
				list.addAll(reasons.list);

				return list;
			}
		}

		// When neither source has reasons, the stored value is reset to an empty string and null
		// is returned, so callers must handle null.
		SharedPreUtil.putStringValue(context, "reason", "");

		return null;
	}

	/**
	 * 获得时间
	 * 
	 * @param count
	 * @return
	 */
	public static String[] getTimes(Context context, MainActivity.Count count) {

		// Returns a two-element array of start and end time strings from TimeUtil for the chosen
		// period.
		if (count == MainActivity.Count.Today) {

			return new String[] { TimeUtil.getTodayTime(),
					TimeUtil.getTodayEndTime() };
		} else if (count == MainActivity.Count.Yesterday) {// 昨天

			return new String[] { TimeUtil.getYestTime(),
					TimeUtil.yesterdayLastTime() };
		} else if (count == MainActivity.Count.Week) { // 本周

			// This week and this month run from their start up to the end of today, not to the end
			// of the period.
			return new String[] { TimeUtil.getWeekTime(),
					TimeUtil.getTodayEndTime() };
		} else if (count == MainActivity.Count.Month) { // 本月

			return new String[] { TimeUtil.getMonthTime(),
					TimeUtil.getTodayEndTime() };
		} else if (count == MainActivity.Count.LastMonth) { // 上月

			return new String[] { TimeUtil.getLastMonthStartDay(),
					TimeUtil.getLastMonthEndDay() };
		} else if (count == MainActivity.Count.LastWeek) { // 上周

			return new String[] { TimeUtil.getLastWeekFirstDay(),
					TimeUtil.getLastWeekEndDay() };
		}

		// A null or unlisted period gives null rather than an array.
		return null;
	}

	/**
	 * Builds a new OfficialOrder by copying each field from the OfficialOrder1 and then storing a
	 * JSON snapshot of the result in jsonData.
	 */
	public static OfficialOrder changeToOfficialOrder(OfficialOrder1 o) {

		OfficialOrder order = new OfficialOrder();

		order.actual_price = o.actual_price;
		order.appoint_time = o.appoint_time;
		order.appoint_type = o.appoint_type;
		order.audit_status = o.audit_status;
		order.back_telphone = o.back_telphone;
		order.cancel_reason = o.cancel_reason;
		order.car_NO = o.car_NO;
		order.car_seats = o.car_seats;
		order.coupon_id = o.coupon_id;
		order.coupon_meta = o.coupon_meta;
		order.depart_id = o.depart_id;
		order.depart_name = o.depart_name;
		order.driver_id = o.driver_id;
		order.driver_name = o.driver_name;
		order.driver_phone = o.driver_phone;
		order.id = o.id;
		order.is_package = o.is_package;
		order.isFrom = o.isFrom;
		order.appoint_duration = o.appoint_duration;
		order.line_id = o.line_id;
		order.order_id = o.order_id;
		order.order_message = o.order_message;
		order.order_name = o.order_name;
		order.order_origin = o.order_origin;
		order.order_status = o.order_status;
		order.order_time = o.order_time;
		order.order_type = o.order_type;
		order.passenger_id = o.passenger_id;
		order.phone = o.phone;
		order.price = o.price;
		order.reason_type = o.reason_type;
		order.round_trip = o.round_trip;
		order.status = o.status;
		order.tc_id = o.tc_id;
		order.tc_name = o.tc_name;
		order.travel_type = o.travel_type;
		order.type = o.type;
		order.urge_times = o.urge_times;
		order.urgen = o.urgen;
		order.valuate_status = o.valuate_status;
		order.vehicle_type_id = o.vehicle_type_id;
		order.dispatch_time = o.dispatch_time;
		order.own_expense = o.own_expense;
		order.root_org_id = o.root_org_id;
		order.pay_status = o.pay_status;
		order.pay_detail = o.pay_detail;

		order.porder_id = o.porder_id;

		order.optime = o.optime;

		// Detail collections move across by pairing OfficialOrder1's plural getters with
		// OfficialOrder's singular setters.
		order.setVehicle_detail(o.getVehicle_details());
		order.setPrice_detail(o.getPrice_details());
		order.setEnd_location(o.getEnd_locations());
		order.setOrder_detail(o.getOrder_detail());

		// jsonData is cleared before serializing so any earlier snapshot held in that field is not
		// part of the model being turned into JSON.
		order.jsonData = null;
		order.jsonData = new JsonBuild().setModel(order).getJsonString1();

		return order;
	}

	/**
	 * Copies fields from o into order, changing and returning the second argument; price detail,
	 * root_org_id, pay_status, pay_detail, porder_id and optime are not copied and keep order's
	 * existing values.
	 */
	public static OfficialOrder updateOfficialOrder(OfficialOrder o,
			OfficialOrder order) {

		order.appoint_duration = o.appoint_duration;
		order.id = o.id;
		order.order_id = o.order_id;
		order.driver_id = o.driver_id;
		order.driver_phone = o.driver_phone;
		order.driver_name = o.driver_name;
		order.passenger_id = o.passenger_id;
		order.phone = o.phone;
		order.order_name = o.order_name;
		order.order_type = o.order_type;
		order.order_time = o.order_time;
		order.line_id = o.line_id;
		order.appoint_type = o.appoint_type;
		order.travel_type = o.travel_type;
		order.appoint_time = o.appoint_time;
		order.coupon_id = o.coupon_id;
		order.urge_times = o.urge_times;
		order.urgen = o.urgen;
		order.order_status = o.order_status;
		order.order_origin = o.order_origin;
		order.order_message = o.order_message;
		order.cancel_reason = o.cancel_reason;
		order.reason_type = o.reason_type;
		order.is_package = o.is_package;
		order.valuate_status = o.valuate_status;
		order.price = o.price;
		order.actual_price = o.actual_price;
		order.car_NO = o.car_NO;
		order.coupon_meta = o.coupon_meta;
		order.back_telphone = o.back_telphone;
		order.status = o.status;
		order.tc_id = o.tc_id;
		order.tc_name = o.tc_name;
		order.depart_id = o.depart_id;
		order.depart_name = o.depart_name;
		order.audit_status = o.audit_status;
		order.vehicle_type_id = o.vehicle_type_id;
		order.car_seats = o.car_seats;
		order.round_trip = o.round_trip;
		order.type = o.type;
		order.dispatch_time = o.dispatch_time;
		order.own_expense = o.own_expense;
		order.isFrom = o.isFrom;

		// Vehicle, end-location and order details are replaced from o before the JSON snapshot is
		// rebuilt the same way as in changeToOfficialOrder.
		order.setVehicle_detail(o.getVehicle_details());
		order.setEnd_location(o.getEnd_locations());
		order.setOrder_detail(o.getOrder_detail());

		order.jsonData = null;
		order.jsonData = new JsonBuild().setModel(order).getJsonString1();

		return order;
	}

	/**
	 * 返回区域模板，如：南山区-|南山区，临海市-|临海市，海宁市-|海宁市
	 * 
	 * @param text
	 * @param isLine
	 *            --(从右边起)
	 * 
	 * @return
	 */
	public static String getAddressArea(String text, boolean isLine) {

		// Checks unit markers in a fixed order and uses the first one present: 市, 地区, 自治州, 自治县, 县,
		// 盟, then 自治区, 行政区, 省, 示范区, 开发区, 林区 and finally 区; 自治县 must come before 县, and the longer
		// 区 markers before plain 区, because each contains the shorter one.
		try {
			String str = "";
			// 设置-的
			String str1 = "", str2 = "";
			// When isLine is true, "-" is appended to whatever area is returned.
			if (isLine) {
				str2 = "-";
			}

			// e.g. "广东省深圳市南山区" with isLine: split at 市 gives ["广东省深圳", "南山区"]; the prefix holds 省,
			// so splitting it gives ["广东", "深圳"] and the result is "深圳市-".
			if (text.indexOf("市") != -1) {

				String[] msg = text.split("市", 2);

				if (msg[0].indexOf("省") != -1) {

					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "市" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}
				} else if (msg[0].indexOf("行政区") != -1) {
					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "市" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}
				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "市" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "市" + str2;
				}
			} else if (text.indexOf("地区") != -1) {

				String[] msg = text.split("地区", 2);

				if (msg[0].indexOf("省") != -1) {

					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "地区" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}
				} else if (msg[0].indexOf("行政区") != -1) {
					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "地区" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}
				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "地区" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "地区" + str2;
				}
			} else if (text.indexOf("自治州") != -1) {
				String[] msg = text.split("自治州", 2);

				if (msg[0].indexOf("省") != -1) {

					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "自治州" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}
				} else if (msg[0].indexOf("行政区") != -1) {
					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "自治州" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}
				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "自治州" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "自治州" + str2;
				}
			} else if (text.indexOf("自治县") != -1) {
				String[] msg = text.split("自治县", 2);

				if (msg[0].indexOf("省") != -1) {

					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "自治县" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}
				} else if (msg[0].indexOf("行政区") != -1) {

					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "自治县" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}
				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "自治县" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "自治县" + str2;
				}
			} else if (text.indexOf("县") != -1) {

				String[] msg = text.split("县", 2);

				if (msg[0].indexOf("省") != -1) {

					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "县" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}

				} else if (msg[0].indexOf("行政区") != -1) {

					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "县" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}

				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "县" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "县" + str2;
				}
			} else if (text.indexOf("盟") != -1) {// 蒙

				String[] msg = text.split("盟", 2);

				if (msg[0].indexOf("省") != -1) {

					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "盟" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}
				} else if (msg[0].indexOf("行政区") != -1) {
					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "盟" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}
				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "盟" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "盟" + str2;
				}
			} else if (text.indexOf("自治区") != -1) {
				// Here no lower unit was found, so the text up to and including the first 自治区 is
				// kept.
				str1 = text.split("自治区", 2)[0] + "自治区" + str2;
			} else if (text.indexOf("行政区") != -1) {
				str1 = text.split("行政区", 2)[0] + "行政区" + str2;
			} else if (text.indexOf("省") != -1) {
				str1 = text.split("省", 2)[0] + "省" + str2;
			} else if (text.indexOf("示范区") != -1) {
				str1 = text.split("示范区", 2)[0] + "示范区" + str2;
			} else if (text.indexOf("开发区") != -1) {
				str1 = text.split("开发区", 2)[0] + "开发区" + str2;
			} else if (text.indexOf("林区") != -1) {
				str1 = text.split("林区", 2)[0] + "林区" + str2;
			} else if (text.indexOf("区") != -1) {
				// e.g. "南山区" with isLine matches none of the earlier markers; splitting at 区 gives
				// ["南山", ""], no province marker is in the prefix, so the result is "南山区-".
				String[] msg = text.split("区", 2);

				if (msg[0].indexOf("省") != -1) {
					String[] msgs = msg[0].split("省", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "区" + str2;
					} else {

						str1 = msgs[0] + "省" + str2;
					}
				} else if (msg[0].indexOf("行政区") != -1) {
					String[] msgs = msg[0].split("行政区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "区" + str2;
					} else {

						str1 = msgs[0] + "行政区" + str2;
					}
				} else if (msg[0].indexOf("自治区") != -1) {
					String[] msgs = msg[0].split("自治区", 2);

					if (msgs.length > 1) {

						str1 = msgs[1] + "区" + str2;
					} else {

						str1 = msgs[0] + "自治区" + str2;
					}
				} else {

					str1 = msg[0] + "区" + str2;
				}
			} else {

				// With no known marker the whole text is returned, plus "-" when isLine is true.
				str1 = text + str2;
			}

			str = str1;

			return str;
		} catch (Exception e) {

			// Any exception, such as a null text, is printed and the method returns an empty
			// string.
			e.printStackTrace();

		}

		return "";
	}

	/**
	 * Walks the string once, copying plain characters, turning backslash-u plus four hex digits
	 * into one char and \t, \r, \n, \f into their control characters; any other escaped character
	 * is kept as is, so a doubled backslash yields one backslash.
	 */
	public static String decodeUnicode(String theString) {
		char aChar;
		int len = theString.length();
		StringBuffer outBuffer = new StringBuffer(len);
		for (int x = 0; x < len;) {
			aChar = theString.charAt(x++);
			if (aChar == '\\') {
				aChar = theString.charAt(x++);
				if (aChar == 'u') {
					// Read the xxxx
					int value = 0;
					// Each hex digit shifts the value four bits left and adds the digit, e.g.
					// "0041" gives 0, 0, 4, then 4*16 + 1 = 65, which is appended as 'A'.
					for (int i = 0; i < 4; i++) {
						aChar = theString.charAt(x++);
						switch (aChar) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							value = (value << 4) + aChar - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + aChar - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + aChar - 'A';
							break;
						default:
							// A non-hex digit throws IllegalArgumentException; a backslash or a
							// short escape at the end of the string throws
							// StringIndexOutOfBoundsException from charAt instead.
							throw new IllegalArgumentException(
									"Malformed   \\uxxxx   encoding.");
						}

					}
					// The four digits give at most 0xFFFF, so the cast to char keeps the value
					// exactly.
					outBuffer.append((char) value);
				} else {
					if (aChar == 't')
						aChar = '\t';
					else if (aChar == 'r')
						aChar = '\r';
					else if (aChar == 'n')
						aChar = '\n';
					else if (aChar == 'f')
						aChar = '\f';
					outBuffer.append(aChar);
				}
			} else
				outBuffer.append(aChar);
		}
		return outBuffer.toString();
	}

}
