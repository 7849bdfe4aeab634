/*
 * Feeds a ListView of accepted orders (OfficialOrder) and rebuilds each row's labels, button
 * visibility and click handlers on every getView call. Rows are recycled through a
 * ButterKnife-bound ViewHolder stored as the view tag, so each bind first resets shared fields and
 * then sets them according to order_type and order_status. Tap handlers capture the row's own
 * order and position and hand off to OrderOperateUtil dialogs, the pay activity, the dialer or
 * Baidu navigation. Navigation needs a listener set through setOnSetDialogStatusListener, and a
 * status-5 order with no arrive_time is stamped and written back through OrderListManager during
 * binding.
 */
package com.android.bbx.driver.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.activity.HavedGotOrderActivity;
import com.android.bbx.driver.activity.OffCarPayMoneyActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.listener.OnSetDialogStatusListener;
import com.android.bbx.driver.util.BaiduNaviUtil;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.OrderOperateUtil;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbx.driver.util.PosUtil;
import com.android.bbx.driver.util.Util;
import com.android.bbx.driver.view.widget.MyLinearLayout;
import com.android.bbx.driver.view.widget.TimeView;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.returns.Address;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * 已抢到的订单列表适配器
 */
@TargetApi(16)
public class HavedGotOrderAdapter extends BaseAdapter implements CommValues
{

	/**
	 * Toggled true before navigation starts and false when it cannot start. onStartNavi only calls
	 * BaiduNaviUtil.startPointNavi when this is non-null, so with no listener set a navigation tap
	 * does nothing visible.
	 */
	public OnSetDialogStatusListener listener;

	protected Context mContext;
	/**
	 * Starts as an empty list so getCount is 0 when the constructor receives null. Both the
	 * constructor and setmDatas store the caller's list by reference rather than copying it.
	 */
	protected List<OfficialOrder> mDatas = new ArrayList<OfficialOrder>();
	protected LayoutInflater mInflater;
	/**
	 * Shared across rows, not local to getView. Click handlers do not read it when tapped, since
	 * it then holds whichever row was bound last rather than their own row.
	 */
	ViewHolder viewHolder = null;

	/**
	 * A null list keeps the default empty list. Otherwise the caller's list is shared, so later
	 * edits to it show once notifyDataSetChanged runs.
	 */
	public HavedGotOrderAdapter(final Context mContext,
			final List<OfficialOrder> list)
	{
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		if (list != null)
		{
			this.mDatas = list;
		}
	}

	public List<OfficialOrder> getmDatas()
	{
		return mDatas;
	}

	/**
	 * Replaces the list and redraws. A null list throws at size(). The first item's order_status
	 * must parse as an int, or NumberFormatException is thrown before notifyDataSetChanged.
	 */
	public void setmDatas(List<OfficialOrder> mDatas)
	{
		this.mDatas = mDatas;
		int status = 0;
		if (this.mDatas.size() > 0 && this.mDatas.get(0) != null)
		{
			status = Integer.parseInt(this.mDatas.get(0).order_status);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return mDatas.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Binding order matters. Recycled rows are first reset to defaults, then the header or divider
	 * is chosen, then labels and visibilities are set by order_type and order_status. Finally
	 * every click listener is reattached so it captures this row's order and position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.item_haved_got_order,
					parent, false);

			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder) convertView.getTag();
		// These values are reset because a recycled row still shows the previous order's estimate,
		// arrival time, status badge and hidden type layout.
		viewHolder.estimateMoney.setText("0");
		viewHolder.arriveTime.setText("0");
		viewHolder.arriveCount.setText("0");
		viewHolder.tv_status.setVisibility(View.GONE);
		viewHolder.orderTypeLayout.setVisibility(View.VISIBLE);
		final OfficialOrder order = (OfficialOrder) getItem(position);
		// The first row always shows the date header and hides the divider, since there is no
		// earlier row to group with.
		if (position == 0)
		{
			viewHolder.mLine.setVisibility(View.GONE);
			viewHolder.item_topLayout.setVisibility(View.VISIBLE);
			String date = TimeUtil.changeTimeFormat(order.appoint_time,
					"yyyy-MM-dd HH:mm:ss");
			int todayIns = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", date,
					TimeUtil.getTodayTime());
			int yesIns = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", date,
					TimeUtil.getYestTime());
			if (todayIns >= 0)
			{
				viewHolder.date.setText("今天"
						+ TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
			}
			else if (todayIns < 0 && yesIns >= 0)
			{
				viewHolder.date.setText("昨天"
						+ TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
			}
			else
			{
				viewHolder.date
						.setText(Util.getWeek("yyyy-MM-dd HH:mm:ss", date)
								+ TimeUtil.changeTimeFormat(order.appoint_time,
										"HH:mm"));
			}
			viewHolder.date.setText(TimeUtil.changeTimeFormat(order.appoint_time,
					"yyyy-MM-dd HH:mm"));
		}
		else
		{
			// Rows after the first compare their appointment time with the previous row's. When
			// parserTime returns 0 for the pair, the row joins the previous group: the divider
			// shows and the header hides. Otherwise a new header starts.
			String a = TimeUtil.changeTimeFormat(order.appoint_time,
					"yyyy-MM-dd HH:mm:ss");
			String b = TimeUtil.changeTimeFormat(
					this.mDatas.get(position - 1).appoint_time,
					"yyyy-MM-dd HH:mm:ss");
			String today = TimeUtil.getTodayTime();
			String yest = TimeUtil.getYestTime();
			int ins = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", a, b);
			int todayIns = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", a, today);
			int yesIns = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", a, yest);
			if (ins == 0)
			{
				viewHolder.mLine.setVisibility(View.VISIBLE);
				viewHolder.item_topLayout.setVisibility(View.GONE);
			}
			else if (ins < 0 && todayIns >= 0)
			{
				viewHolder.mLine.setVisibility(View.GONE);
				viewHolder.item_topLayout.setVisibility(View.VISIBLE);
				viewHolder.date.setText("今天"
						+ TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
			}
			else if (todayIns < 0 && yesIns >= 0)
			{
				viewHolder.mLine.setVisibility(View.GONE);
				viewHolder.item_topLayout.setVisibility(View.VISIBLE);
				viewHolder.date.setText("昨天"
						+ TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
			}
			else
			{
				viewHolder.mLine.setVisibility(View.GONE);
				viewHolder.item_topLayout.setVisibility(View.VISIBLE);
				viewHolder.date
						.setText(Util.getWeek("yyyy-MM-dd HH:mm:ss", a)
								+ TimeUtil.changeTimeFormat(order.appoint_time,
										"HH:mm"));
			}
			viewHolder.date.setText(TimeUtil.changeTimeFormat(order.appoint_time,
					"yyyy-MM-dd HH:mm"));
		}
		if (order != null)
		{
			// For business type 0, round_trip "0" or empty shows the one-way label and any other
			// number shows the round-trip label. A non-numeric round_trip throws. Other business
			// types take their label from Util.getBussinessTypeName.
			if (order.getVehicle_detail().bussiness_type == 0)
			{
				if (!TextUtils.isEmpty(order.round_trip))
				{
					if (Integer.parseInt(order.round_trip) == 0)
					{
						viewHolder.tv_count.setText("单程");
					}
					else
						viewHolder.tv_count.setText("往返");
				}
				else
				{
					viewHolder.tv_count.setText("单程");
				}
			}
			else
				viewHolder.tv_count.setText(Util
						.getBussinessTypeName(order.getVehicle_detail().bussiness_type));

			// Cleared first because the later branches fill time only for type 3 or when order
			// details exist. A recycled row would otherwise keep the previous order's area text.
			viewHolder.time.setText("");
			// order_type picks a one-character badge. Types 4 and 1000 split by own_expense, where
			// "1" gives the self-paid badge. Any unlisted type shows the unknown label. A
			// non-numeric order_type throws NumberFormatException.
			if (Integer.parseInt(order.order_type) == 0)
			{
				viewHolder.tv_type.setText("拼");
			}
			else if (Integer.parseInt(order.order_type) == 4
					|| Integer.parseInt(order.order_type) == 1000)
			{
				if (order.own_expense != null
						&& order.own_expense.equals("1"))
				{
					viewHolder.tv_type.setText("自");
				}

				else
				{
					viewHolder.tv_type.setText("公");
				}
			}
			else if (Integer.parseInt(order.order_type) == 1)
			{
				viewHolder.tv_type.setText("包");
			}
			else if (Integer.parseInt(order.order_type) == 2)
			{
				viewHolder.tv_type.setText("货");
			}
			else if (Integer.parseInt(order.order_type) == 3)// 市内包车
			{
				// 市内包车类型后方的区域从SharedPreferences中读取
				viewHolder.tv_type.setText("市");

				// Type 3 shows the last saved city from SharedPreferences followed by the "within"
				// suffix. When the key is absent the call supplies its default city.
				String city_lbb = SharedPreUtil.getStringValue(mContext,
						"last_city_lbb", "厦门市");
				if (city_lbb != null)
				{

					viewHolder.time.setText(city_lbb + "内");
				}
				else
				{
					viewHolder.time.setText("市内");
				}
			}
			else
				viewHolder.tv_type.setText("未知");
			// areaAdd concatenates the start area and then the end area from
			// OrderUtil.getAddressArea, skipping any side whose address is null.
			if (order.getOrder_detail() != null)
			{
				String areaAdd = "";
				// 乘客姓名和电话
				if (order.getOrder_detail().start != null)
				{
					viewHolder.tv_name.setText(order.getStartNameSex());
					viewHolder.tv_phone.setText(order.getStartPhone(true));
					viewHolder.tv_fromaddress.setText(order
							.getOrder_detail().start.address);
					if (order.getOrder_detail().start.address != null)
						areaAdd = areaAdd
								+ OrderUtil.getAddressArea(
										order.getOrder_detail().start.address,
										true);
				}
				if (order.getOrder_detail().end != null)
				{
					viewHolder.tv_toaddress.setText(order.getOrder_detail().end.address);
					if (order.getOrder_detail().end.address != null)
						areaAdd = areaAdd
								+ OrderUtil.getAddressArea(
										order.getOrder_detail().end.address, false);
				}
				// Type 3 is skipped so the city text set above is not overwritten by the area
				// string.
				if (Integer.parseInt(order.order_type) != 3)// 市内出行区域从SharedPreferences中读取
				{
					viewHolder.time.setText(areaAdd + "");
				}
			}

			// tv_coupon is hidden when coupon_id is null and shown otherwise, so a recycled row
			// keeps no state from its previous order.
			if (order.coupon_id == null)
			{
				viewHolder.tv_coupon.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.tv_coupon.setVisibility(View.VISIBLE);
			}

			// Statuses 0, 1, 2 and 6 share one layout: navigate, change-order and estimate are
			// shown, while the arrival, detail and money sections are hidden.
			if (Integer.parseInt(order.order_status) == 0
					|| Integer.parseInt(order.order_status) == 1
					|| Integer.parseInt(order.order_status) == 2
					|| Integer.parseInt(order.order_status) == 6)
			{

				viewHolder.tv_status.setText("已派车");
				viewHolder.tv_status.setVisibility(View.GONE);
				viewHolder.tv_navti.setVisibility(View.VISIBLE);
				// Only the first row offers the passenger-arrived action. Other rows use
				// INVISIBLE, which keeps the button row's spacing.
				if (position == 0)
					viewHolder.tv_passanger_arrive.setVisibility(View.VISIBLE);
				else
					viewHolder.tv_passanger_arrive.setVisibility(View.INVISIBLE);
				viewHolder.tv_passanger_oncar.setVisibility(View.GONE);
				viewHolder.tv_passanger_offcar.setVisibility(View.GONE);
				viewHolder.tv_change_order.setVisibility(View.VISIBLE);
				viewHolder.tv_pay.setVisibility(View.GONE);
				viewHolder.estimate.setVisibility(View.VISIBLE);
				viewHolder.estimateLayout.setVisibility(View.VISIBLE);
				// price is held in fen as an integer string and shown in yuan. For example, "2550"
				// parses to 2550 and 2550 / 100.0 shows 25.5. An empty price shows 0.0.
				if (TextUtils.isEmpty(order.price))
				{
					viewHolder.estimateMoney.setText("0.0");
				}
				else
				{
					viewHolder.estimateMoney.setText(""
							+ (double) Integer.parseInt(order.price)
							/ (double) 100); // 预估费用单位转换 单位：分->元
				}

				viewHolder.arriveLayout.setVisibility(View.GONE);
				viewHolder.details.setVisibility(View.GONE);
				viewHolder.moneyLayout.setVisibility(View.GONE);
			}
			else if (Integer.parseInt(order.order_status) == 5)// 到达乘车地
			{
				viewHolder.tv_status.setText("到达乘车地");
				viewHolder.tv_status.setVisibility(View.GONE);
				viewHolder.tv_navti.setVisibility(View.VISIBLE);
				viewHolder.tv_passanger_arrive.setVisibility(View.GONE);
				viewHolder.tv_passanger_oncar.setVisibility(View.VISIBLE);
				viewHolder.tv_passanger_offcar.setVisibility(View.GONE);
				viewHolder.tv_change_order.setVisibility(View.INVISIBLE);
				viewHolder.tv_pay.setVisibility(View.GONE);
				viewHolder.estimate.setVisibility(View.VISIBLE);
				viewHolder.estimateLayout.setVisibility(View.GONE);
				viewHolder.arriveLayout.setVisibility(View.VISIBLE);
				// On the first bind with no arrival time, the current time is stamped on this
				// in-memory order and on the stored copy from OrderListManager. jsonData is
				// rebuilt from the updated model before saving, so later binds and reloads reuse
				// the same stamp instead of restarting the count.
				if (order.arrive_time == null
						|| order.arrive_time.equals(""))
				{
					order.arrive_time = TimeUtil.getTime();
					OfficialOrder newOrder = OrderListManager
							.getInstance(mContext).getOrder(order.order_id);
					newOrder.arrive_time = TimeUtil.getTime();
					newOrder.jsonData = null;
					newOrder.jsonData = new JsonBuild().setModel(newOrder)
							.getJson2();
					OrderListManager.getInstance(mContext).updapteOrder(
							newOrder);
				}
				// Starts the TimeView counting from arrive_time. The text set just below is the
				// elapsed time computed once at bind.
				viewHolder.arriveCount.setTime(0, order.arrive_time);
				String a = TimeUtil.changeTimeFormat(order.arrive_time,
						"yyyy-MM-dd HH:mm:ss");
				String today = TimeUtil.getTodayTime();
				String yest = TimeUtil.getYestTime();
				int todayIns = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", a, today);
				int yesIns = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", a, yest);
				if (todayIns >= 0)
				{
					viewHolder.arriveTime.setText("今天"
							+ TimeUtil.changeTimeFormat(order.arrive_time, "HH:mm"));
				}
				else if (todayIns < 0 && yesIns >= 0)
				{
					viewHolder.arriveTime.setText("昨天"
							+ TimeUtil.changeTimeFormat(order.arrive_time, "HH:mm"));
				}
				else
				{
					viewHolder.arriveTime.setText(Util.getWeek(
							"yyyy-MM-dd HH:mm:ss", a)
							+ TimeUtil.changeTimeFormat(order.arrive_time, "HH:mm"));
				}
				// getBeforeTime measures from arrive_time to now, so the waiting time reflects the
				// stamp written above.
				viewHolder.arriveCount.setText(""
						+ TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss",
								order.arrive_time, TimeUtil.getTime()));
				viewHolder.details.setVisibility(View.GONE);
				viewHolder.moneyLayout.setVisibility(View.GONE);
			}
			else if (Integer.parseInt(order.order_status) == 4)// 已上车
			{
				// Sets an app-wide flag whenever an onboard order is bound. Nothing here clears
				// it.
				BaseApplication.mInstance.isStartQuest = true;

				viewHolder.tv_status.setText("已上车");
				viewHolder.tv_status.setVisibility(View.VISIBLE);
				viewHolder.tv_navti.setVisibility(View.VISIBLE);
				viewHolder.tv_passanger_arrive.setVisibility(View.GONE);
				viewHolder.tv_passanger_oncar.setVisibility(View.GONE);
				viewHolder.tv_passanger_offcar.setVisibility(View.VISIBLE);
				viewHolder.tv_change_order.setVisibility(View.INVISIBLE);
				viewHolder.tv_pay.setVisibility(View.GONE);
				viewHolder.estimate.setVisibility(View.GONE);
				viewHolder.estimateLayout.setVisibility(View.GONE);
				viewHolder.arriveLayout.setVisibility(View.GONE);
				// The per-order details widget is filled and shown unless the saved vehicle type
				// equals 5.
				int vtype = SharedPreUtil.getIntValue(mContext,
						"VehicleInfo_vtype", 0);
				if (vtype != 5)
				{
					viewHolder.details.setDatas(order.order_id,
							order.getVehicle_detail().bussiness_type);
					viewHolder.details.setVisibility(View.VISIBLE);
				}
				else
					viewHolder.details.setVisibility(View.GONE);
				viewHolder.moneyLayout.setVisibility(View.GONE);
			}
			else if (Integer.parseInt(order.order_status) == 10)// 待付款
			{
				// Defaults to 0 when there is no price detail, so the pay amount never shows the
				// previous row's value.
				double price = 0;
				if (order.getPrice_detail() != null)
				{
					// Converts fen to yuan. For example, 1999 fen shows as 19.99.
					price = order.getPrice_detail().actual_price / 100.0;
				}
				viewHolder.payMoney.setText(price + "");
				viewHolder.tv_status.setText("待付款");
				viewHolder.tv_status.setVisibility(View.VISIBLE);
				viewHolder.tv_navti.setVisibility(View.VISIBLE);
				viewHolder.tv_change_order.setVisibility(View.INVISIBLE);
				viewHolder.tv_passanger_arrive.setVisibility(View.GONE);
				viewHolder.tv_passanger_oncar.setVisibility(View.GONE);
				viewHolder.tv_passanger_offcar.setVisibility(View.GONE);
				// The cash-pay button appears only for self-paid orders (own_expense "1").
				if (order.own_expense != null
						&& order.own_expense.equals("1"))
				{
					viewHolder.tv_pay.setVisibility(View.VISIBLE);
				}
				else
				{
					viewHolder.tv_pay.setVisibility(View.GONE);
				}
				viewHolder.estimate.setVisibility(View.VISIBLE);
				viewHolder.estimateLayout.setVisibility(View.GONE);
				viewHolder.arriveLayout.setVisibility(View.GONE);
				viewHolder.details.setVisibility(View.GONE);
				viewHolder.moneyLayout.setVisibility(View.VISIBLE);
			}
		}

		// Listeners are reattached on every bind so that, on a recycled row, each one closes over
		// the current order and position rather than the row's earlier order.
		viewHolder.tv_change_order.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The adapter is passed along so the dialog can act on it after the change.
				OrderOperateUtil.createChangeOrderDialog(mContext, order,
						position, HavedGotOrderAdapter.this);
			}
		});

		viewHolder.tv_passanger_arrive
				.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						OrderOperateUtil.createArriveDialog(mContext, order,
								HavedGotOrderAdapter.this);
					}
				});

		viewHolder.tv_passanger_oncar.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// Builds the confirmation button text and trip label by order_type. Type 2 gets
				// the goods-loading button text. An unmatched type keeps the default button and an
				// empty label.
				String okBtnContent = "上车确认";
				String callCar = "";
				if (Integer.parseInt(order.order_type) == 0)
				{
					callCar = "拼车";
					okBtnContent = "上车确认";
				}
				else if (Integer.parseInt(order.order_type) == 4
						|| Integer.parseInt(order.order_type) == 1000)
				{
					if (order.own_expense != null
							&& order.own_expense.equals("1"))
					{
						callCar = "自费出行";
					}
					else
						callCar = "公费出行";
					okBtnContent = "上车确认";
				}
				else if (Integer.parseInt(order.order_type) == 1)
				{
					callCar = "包车";
					okBtnContent = "上车确认";
				}
				else if (Integer.parseInt(order.order_type) == 2)
				{
					callCar = "货物";
					okBtnContent = "上货确认";
				}
				else if (Integer.parseInt(order.order_type) == 3)
				{
					callCar = "市内";
					okBtnContent = "上车确认";
				}
				OrderOperateUtil.createOnCarDialog(mContext, order,
						okBtnContent, order.getStartNameSex(), callCar,
						order.getStartAddress(), order.getEndAddress(),
						HavedGotOrderAdapter.this);
			}
		});

		viewHolder.tv_passanger_offcar.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// isFromHavedGot is sent as false. The cast requires mContext to be a
				// BaseActivity, or the tap throws ClassCastException.
				Bundle bundle = new Bundle();
				bundle.putString("order_id", order.order_id);
				bundle.putBoolean("isFromHavedGot", false);

				((BaseActivity) mContext).startActivity(
						OffCarPayMoneyActivity.class, bundle);
			}
		});
		viewHolder.tv_pay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				OrderOperateUtil.createPayCashDialog(mContext, order);
			}
		});

		viewHolder.tv_navti.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Disabled at once so repeated taps cannot start several navigations. Each path
				// that ends here re-enables it, apart from a null location or an exception.
				final TextView navti = (TextView) v;
				navti.setEnabled(false);
				// The order is stored app-wide under this key before navigation starts.
				BaseApplication.mInstance.put(
						"key_notify_new_order", order);
				try
				{
					LatLng latLng = BaseApplication.mInstance
							.getLatLng();
					if (latLng != null)
					{
						// After arrival (status 5), onboard (4) or awaiting payment (10), the
						// route goes to the end point with isFrom false. Every other status routes
						// to the pickup point with isFrom true.
						if ((Integer.parseInt(order.order_status) == 5
								|| Integer.parseInt(order.order_status) == 4 || Integer
								.parseInt(order.order_status) == 10))
						{
							// 已到达乘车地之后导航到下车点
							long walkingDistance = (long) DistanceUtil
									.getDistance(
											PosUtil.get(latLng.latitude,
													latLng.longitude),
											PosUtil.get(
													order.getEndGps().lat,
													order.getEndGps().lng));
							// DistanceUtil returns metres, so a target 50 m away or closer is
							// refused with a spoken and a toast message, and the button is
							// re-enabled.
							if (walkingDistance <= 50L)
							{
								BaiduTTSUtil.play(mContext,
										"上车点距离太近，不能导航!");
								ToastUtil.showToast(mContext,
										"上车点距离太近，不能导航");
								navti
										.setEnabled(true);
							}
							else
							{
								// Raises the dialog status before onStartNavi, which lowers it
								// again if navigation cannot start.
								if (listener != null)
									listener.setDialogStatus(true);
								onStartNavi(mContext, order, false,
										navti);
							}
						}
						else
						{

							long walkingDistance = (long) DistanceUtil
									.getDistance(
											PosUtil.get(latLng.latitude,
													latLng.longitude),
											PosUtil.get(order
													.getStartGps().lat,
													order.getStartGps().lng));
							if (walkingDistance <= 50L)
							{
								BaiduTTSUtil.play(mContext,
										"上车点距离太近，不能导航!");
								ToastUtil.showToast(mContext,
										"上车点距离太近，不能导航");
								navti
										.setEnabled(true);
							}
							else
							{
								if (listener != null)
									listener.setDialogStatus(true);
								onStartNavi(mContext, order, true,
										navti);
							}
						}

					}
				}
				catch (Exception e)
				{
					// Catches failures such as a non-numeric order_status or missing GPS data. The
					// tap then ends with the button still disabled.
					e.printStackTrace();
				}
			}

		});

		viewHolder.tv_call.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// getOrder_detail() and its start are null-checked. A null phone dials "tel:null".
				if (order.getOrder_detail() != null
						&& order.getOrder_detail().start != null)
				{
					String num = order.getOrder_detail().start.phone;
					Intent intent = new Intent(
							Intent.ACTION_DIAL, Uri.parse("tel:" + num));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
				else
				{
					ToastUtil.showToast(mContext,"电话号码不存在！");
				}

			}
		});

		viewHolder.parentLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Tapping the row body switches to the map only when the adapter is hosted by
				// HavedGotOrderActivity. In any other context the tap does nothing.
				if (mContext instanceof HavedGotOrderActivity)
					((HavedGotOrderActivity) mContext).switchToMap();
			}
		});
		return convertView;
	}

	/**
	 * isFrom picks the pickup (true) or the destination (false). A clone of the order carries that
	 * flag to BaiduNaviUtil, leaving the list's order unchanged. When there is no network the
	 * listener is set false, but the method goes on.
	 */
	public void onStartNavi(final Context context, final OfficialOrder order,
			boolean isFrom, TextView view)
	{
		if (!SystemUtil.getNetworkStatus(context))
		{
			if (listener != null)
			{
				listener.setDialogStatus(false);
			}
		}
		Address start = isFrom ? order.getStart() : order.getEnd();
		// Navigation needs both the chosen address and its location. Otherwise control falls
		// through to the failure path.
		if (start != null && start.location != null)
		{
			OfficialOrder enterOrder = order.Clone();
			if (enterOrder != null)
			{
				enterOrder.isFrom = isFrom;
				if (listener != null)
					BaiduNaviUtil.startPointNavi(context, enterOrder,
							listener);
				// Re-enables the button on the success path and returns before the failure
				// handling below.
				view.setEnabled(true);
				return;
			}
		}
		// Reached when the address, its location or the clone is missing. The dialog status is
		// lowered and the no-position prompt is spoken.
		if (listener != null)
		{
			listener.setDialogStatus(false);
		}
		BaiduTTSUtil.play(context, R.string.no_pos);
	}

	public void setOnSetDialogStatusListener(
			final OnSetDialogStatusListener listener)
	{
		this.listener = listener;
	}

	/**
	 * The row's views are bound once through ButterKnife.inject when a row is inflated, then
	 * reused from the view tag. Its fields must match the ids in item_haved_got_order, since
	 * inject fails on any missing one.
	 */
	class ViewHolder
	{
		@InjectView(R.id.tv_type)
		TextView tv_type;
		@InjectView(R.id.tv_name)
		TextView tv_name;
		@InjectView(R.id.tv_phone)
		TextView tv_phone;
		@InjectView(R.id.tv_coupon)
		TextView tv_coupon;
		@InjectView(R.id.tv_status)
		TextView tv_status;
		@InjectView(R.id.tv_fromaddress)
		TextView tv_fromaddress;
		@InjectView(R.id.tv_toaddress)
		TextView tv_toaddress;
		@InjectView(R.id.orderTypeLayout)
		LinearLayout orderTypeLayout;
		@InjectView(R.id.tv_count)
		TextView tv_count;
		@InjectView(R.id.tv_call)
		TextView tv_call;
		@InjectView(R.id.tv_navti)
		TextView tv_navti;
		@InjectView(R.id.tv_passanger_arrive)
		TextView tv_passanger_arrive;
		@InjectView(R.id.tv_passanger_oncar)
		TextView tv_passanger_oncar;
		@InjectView(R.id.tv_passanger_offcar)
		TextView tv_passanger_offcar;
		@InjectView(R.id.tv_change_order)
		TextView tv_change_order;
		@InjectView(R.id.tv_pay)
		TextView tv_pay;

		@InjectView(R.id.item_topLayout)
		LinearLayout item_topLayout;
		@InjectView(R.id.item_date)
		TextView date;
		@InjectView(R.id.item_time)
		TextView time;
		@InjectView(R.id.mLine)
		View mLine;
		@InjectView(R.id.estimate)
		LinearLayout estimate;
		@InjectView(R.id.estimateLayout)
		LinearLayout estimateLayout;
		@InjectView(R.id.estimateMoney)
		TextView estimateMoney;
		@InjectView(R.id.arriveLayout)
		LinearLayout arriveLayout;
		@InjectView(R.id.arriveTime)
		TextView arriveTime;
		@InjectView(R.id.arriveCount)
		TimeView arriveCount;
		@InjectView(R.id.details)
		MyLinearLayout details;
		@InjectView(R.id.moneyLayout)
		LinearLayout moneyLayout;
		@InjectView(R.id.payMoney)
		TextView payMoney;
		@InjectView(R.id.parent_layout)
		LinearLayout parentLayout;

		public ViewHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}

}
