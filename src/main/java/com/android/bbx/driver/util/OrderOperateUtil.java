/*
 * Shows the driver's confirmation dialogs that move an order through its steps: cancel or reassign
 * with a chosen reason, arrive at the pickup point, confirm boarding, and take cash offline. Each
 * dialog closes on confirm and starts a request task with a Back callback. On success it updates
 * the local order store through OrderListManager and broadcasts "action_notify_adapter" or
 * "action_notify_adapter1" so listening lists reload. The arrive and boarding paths also save the
 * vehicle detail into the stored order JSON, start a price sync unless the saved vtype is 5, and
 * push a key-value record. Boarding first fetches the server time and goes on only when that time
 * is positive.
 */
package com.android.bbx.driver.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.adapter.HavedGotOrderAdapter;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask.Back;
import com.android.bbx.driver.net.task.KvSetTask;
import com.android.bbx.driver.net.task.OrderArriveTask;
import com.android.bbx.driver.net.task.OrderCancelTask;
import com.android.bbx.driver.net.task.OrderOncarTsk;
import com.android.bbx.driver.net.task.OrderpayCashTask;
import com.android.bbx.driver.net.task.SvconfigTask;
import com.android.bbx.driver.net.task.SynPriceTask;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.model.official.driver.OrderArriveBuild;
import com.dranevo.api.sdk.model.official.driver.OrderCancelBuild;
import com.dranevo.api.sdk.model.official.driver.OrderOncarBuild;
import com.dranevo.api.sdk.model.official.driver.OrderpayCashBuild;
import com.dranevo.api.sdk.model.official.driver.SynPriceBuild;
import com.dranevo.api.sdk.model.official.driver.returns.ArriveDetail;
import com.dranevo.api.sdk.model.official.driver.returns.KvValue;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OncarDetail;
import com.dranevo.api.sdk.model.official.driver.returns.Svconfig;
import com.dranevo.api.sdk.model.official.driver.returns.SynPrice;
import com.dranevo.api.sdk.model.official.driver.returns.Vehicle;
import com.dranevo.api.sdk.model.official.driver.returns.VehicleDetail;
import com.dranevo.api.sdk.net.base.JsonBuild;

/**
 * 订单改派，到达上车地点，确定上车，完成收款
 */
public class OrderOperateUtil implements CommValues{

	/**
	 *	取消订单
	 */
	public static void createChangeOrderDialog(final Context context, final OfficialOrder order, int position, final HavedGotOrderAdapter adapter) {
		// The layout is inflated with a null parent because the Dialog becomes its container
		// through setContentView below.
		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDl.inflate(R.layout.dialog_orderchange_layout, null);
		final TextView reason1 = (TextView) layout.findViewById(R.id.tv_reason1);
		final TextView reason2 = (TextView) layout.findViewById(R.id.tv_reason2);
		final TextView reason3 = (TextView) layout.findViewById(R.id.tv_reason3);
		final TextView reason6 = (TextView) layout.findViewById(R.id.tv_reason6);
		final TextView reason7 = (TextView) layout.findViewById(R.id.tv_reason7);
		ImageView close = (ImageView) layout.findViewById(R.id.closeDialog);
		TextView ok = (TextView) layout.findViewById(R.id.btn_ok);
		// reason1 starts selected and highlighted, so the confirm handler always finds a selected
		// reason even if the driver taps nothing.
		reason1.setTextColor(context.getResources().getColor(R.color.maincolor));
		reason1.setSelected(true);
		reason2.setSelected(false);
		reason3.setSelected(false);
		reason6.setSelected(false);
		reason7.setSelected(false);
		final Dialog dialogD = new Dialog(context,R.style.alert_dialog);
		dialogD.setContentView(layout);
		dialogD.setCanceledOnTouchOutside(false);
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the reason that is already selected does nothing. Each of the five
				// listeners selects only its own view and clears the other four, so exactly one
				// reason stays selected.
				if(!v.isSelected()) {
					reason1.setTextColor(context.getResources().getColor(R.color.maincolor));
					reason2.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason3.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason6.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason7.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason1.setSelected(true);
					reason2.setSelected(false);
					reason3.setSelected(false);
					reason6.setSelected(false);
					reason7.setSelected(false);
				}
			}
		};
		reason1.setOnClickListener(listener);
		// Same pattern as the listener above, applied to reason2. Selection state and text colour
		// must change together, because the confirm handler reads only isSelected while the driver
		// sees only the colour.
		OnClickListener listener1 = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!v.isSelected()) {
					reason1.setSelected(false);
					reason2.setTextColor(context.getResources().getColor(R.color.maincolor));
					reason1.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason3.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason6.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason7.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason2.setSelected(true);
					reason3.setSelected(false);
					reason6.setSelected(false);
					reason7.setSelected(false);
				}
			}
		};
		reason2.setOnClickListener(listener1);
		OnClickListener listener2 = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!v.isSelected()) {
					reason1.setSelected(false);
					reason2.setSelected(false);
					reason3.setTextColor(context.getResources().getColor(R.color.maincolor));
					reason1.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason2.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason6.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason7.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason3.setSelected(true);
					reason6.setSelected(false);
					reason7.setSelected(false);
				}
			}
		};
		reason3.setOnClickListener(listener2);
		// The variable names do not line up with the views: listener3 serves reason6 and listener6
		// serves reason7. Check the setOnClickListener calls, not the names.
		OnClickListener listener3 = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!v.isSelected()) {
					reason1.setSelected(false);
					reason2.setSelected(false);
					reason3.setSelected(false);
					reason6.setTextColor(context.getResources().getColor(R.color.maincolor));
					reason1.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason2.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason3.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason7.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason6.setSelected(true);
					reason7.setSelected(false);
				}
			}
		};
		reason6.setOnClickListener(listener3);
		OnClickListener listener6 = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!v.isSelected()) {
					reason1.setSelected(false);
					reason2.setSelected(false);
					reason3.setSelected(false);
					reason6.setSelected(false);
					reason7.setSelected(true);
					reason7.setTextColor(context.getResources().getColor(R.color.maincolor));
					reason1.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason2.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason3.setTextColor(context.getResources().getColor(R.color.contentcolor));
					reason6.setTextColor(context.getResources().getColor(R.color.contentcolor));
				}
			}
		};
		reason7.setOnClickListener(listener6);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The local store marks the order cancelled before the server replies. The fail
				// branch undoes this, so a rejected request leaves the order as it was.
				dialogD.dismiss();
				OrderListManager.getInstance(context).cancelCar(order.order_id);
				String content = "";
				int type=0;
				// Each reason maps to a fixed reason_type code sent to the server: reason1 gives
				// 102, reason2 gives 12, reason3 gives 13, reason6 gives 14 and reason7 gives 104.
				// The displayed text goes as cancel_reason. The empty string and 0 remain only if
				// no reason were selected.
				if(reason1.isSelected()){
					content = reason1.getText().toString();
					type=102;
				}else if(reason2.isSelected()){
					content = reason2.getText().toString();
					type=12;
				}else if(reason3.isSelected()){
					content = reason3.getText().toString();
					type=13;
				}else if(reason6.isSelected()){
					content = reason6.getText().toString();
					type=14;
				}else if(reason7.isSelected()){
					content = reason7.getText().toString();
					type=104;
				}
				OrderCancelBuild build = new OrderCancelBuild(context);
				build.order_id = order.order_id;
				build.passenger_id = order.passenger_id;
				build.cancel_reason = content;
				build.reason_type = type;
				new OrderCancelTask(context, build, new Back() {
					@Override
					public void success(Object result) {
						// On success the local store already holds the cancelled state, so the
						// broadcast only has to make listening lists reload from it.
						ToastUtil.showToast(context, "改派成功");
						context.sendBroadcast(new Intent("action_notify_adapter"));
					}
					@Override
					public void fail(int code, String errorMsg, Object result) {
						Logs.e("order_status : "+order.order_status);
						// The previous status passed back below comes from order_status, which
						// must be a decimal integer string or parseInt throws inside this
						// callback.
						ToastUtil.showToast(context, errorMsg);
						// The status the order had before the local cancel is restored.
						OrderListManager.getInstance(context).reBackCar(order.order_id,Integer.parseInt(order.order_status));
					}
				}).start();
			}
		});
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
			}
		});
		dialogD.show();
	}
	
	/**
	 * Builds a summary dialog showing the passenger's name and trip kind. Its close icon dials the
	 * saved service phone number, and OK only dismisses.
	 */
	private static void showChangeOrderSuccessDialog(final Context context, OfficialOrder order) {
		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDl.inflate(R.layout.dialog_changeorder_success, null);
		TextView titletxt = (TextView) layout.findViewById(R.id.name);
		TextView content = (TextView) layout.findViewById(R.id.peoplenum);
		ImageView close = (ImageView) layout.findViewById(R.id.btnCall);
		TextView ok = (TextView) layout.findViewById(R.id.btnOK);
		
		// Without an order detail, both labels keep whatever text the layout supplies.
		if(order.getOrder_detail()!=null){
			titletxt.setText(order.getStartNameSex());
			// Trip kind comes from order_type. Types 0, 1, 2 and 3 each get a fixed label. Types 4
			// and 1000 are split by own_expense, which shows the self-paid label only when it
			// equals "1". A null value falls through to the public-expense label. Any other type
			// hides the label.
			if(order.getOrder_type() == 0){
				content.setText("拼车");
			}else if(order.getOrder_type() == 4 || order.getOrder_type() == 1000){
				if(order.own_expense != null && order.own_expense.equals("1")){
					content.setText("自费出行");
				}
				else{
					content.setText("公费出行");
				}
			}else if(order.getOrder_type() == 1){
				content.setText("包车");
			}else if(order.getOrder_type() == 2){
				content.setText("货物");
			}else if(order.getOrder_type() == 3){
				content.setText("市内");
			}else{
				content.setText("0人");
				content.setVisibility(View.GONE);
			}
		}
		
		final Dialog dialogD = new Dialog(context,R.style.alert_dialog);
		dialogD.setContentView(layout);
		dialogD.setCanceledOnTouchOutside(false);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
			}
		});
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no line_service_phone saved, the tap does nothing.
				String number = SharedPreUtil.getStringValue(context, "line_service_phone", null);
					if(number!=null){
						Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
						// FLAG_ACTIVITY_NEW_TASK is needed because the Context passed in may not
						// be an Activity, and starting an activity from a non-Activity context
						// without it throws.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
			}
		});
		dialogD.show();
	}
	/**
	 * 上车
	 */
	public static void createOnCarDialog(final Context context, final OfficialOrder order, String title,String name,String content,String start,String end,final HavedGotOrderAdapter adapter){
		// The caller supplies all displayed text. The dialog itself reads only order for the
		// requests.
		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDl.inflate(R.layout.dialog_oncar_layout, null);
		TextView titletxt = (TextView) layout.findViewById(R.id.title);
		TextView nametxt = (TextView) layout.findViewById(R.id.name);
		TextView peoplenumtxt = (TextView) layout.findViewById(R.id.peoplenum);
		TextView addressStarttxt = (TextView) layout.findViewById(R.id.addressStart);
		TextView addressEndtxt = (TextView) layout.findViewById(R.id.addressEnd);
		
		titletxt.setText(title);
		nametxt.setText(name);
		peoplenumtxt.setText(content);
		addressStarttxt.setText(start);
		addressEndtxt.setText(end);
		TextView ok = (TextView) layout.findViewById(R.id.btnOK);
		TextView cancel = (TextView) layout.findViewById(R.id.btnCancle);
		
		final Dialog dialogD = new Dialog(context,R.style.alert_dialog);
		dialogD.setContentView(layout);
		dialogD.setCanceledOnTouchOutside(false);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
				// The progress dialog stays up across two chained requests: the server config
				// fetch, then the boarding call. Each exit path dismisses it: boarding success,
				// boarding failure, a bad config, and config failure.
				final ProgressDialog pDialog = new ProgressDialog(context);
				pDialog.setMessage("正在确认上车");
				pDialog.show();
				// The config request uses the application-wide context with version 1. Its time
				// field provides the boarding timestamp, so the device clock is not used for this
				// step.
				SvconfigBuild build = new SvconfigBuild(BaseApplication.mInstance.context);
				build.version=1;
				new SvconfigTask(BaseApplication.mInstance.context, build, new Back() {
					@Override
					public void success(Object result) {
						final Svconfig config = (Svconfig) result;
						// A null config or a non-positive time stops the flow with an alert. The
						// 1000L literal keeps the seconds-to-milliseconds product in long
						// arithmetic, so a seconds value such as 1,700,000,000 becomes
						// 1,700,000,000,000 ms without int overflow.
						if(config!=null&&config.time>0){
					OrderOncarBuild build = new OrderOncarBuild(context);
					build.passenger_id=order.passenger_id;
					build.order_id=order.order_id;
					final OncarDetail detail = new OncarDetail();
					final String time = TimeUtil.getDateToString(config.time*1000L);
					detail.oncar_time=time;
					final GpsInfo info = new GpsInfo();
					// The position is read once and reused for the boarding request, the price
					// sync and the key-value record, so all three carry the same point.
					info.lat=ForSDk.getLatBD(context);
					info.lng=ForSDk.getLngBD(context);
					detail.location=info;
					build.oncar_detail=detail;
					new OrderOncarTsk(context, build, new Back() {
						@Override
						public void success(Object result) {
							BaiduTTSUtil.play(context, "已上车");
							if(order.getOrder_type()!=2)
								ToastUtil.showToast(context, "已确定乘客上车");
							else
								ToastUtil.showToast(context, "已确定货物上车");
							// The local status is set to on-car first, then the order is read
							// back. A null result means the order is not stored locally, and then
							// none of the syncs below run.
							OrderListManager.getInstance(context).onCar(order.order_id);
							OfficialOrder od = OrderListManager.getInstance(context).getOrder(order.order_id);
							if(od!=null){
								VehicleDetail has = null;
								if (od!=null&&od.getVehicle_detail()!=null) {
									has = od.getVehicle_detail();
								}else{
									has = new VehicleDetail();
								}
								// The boarding detail is merged into any existing vehicle detail,
								// so earlier entries such as the arrival detail stay in place.
								has.setOncar_detail(detail);
								
								od.setVehicle_detail(new JsonBuild().setModel(has).getJson2());
								od.start_time=time;
								// jsonData is cleared before the order is serialized again, so the
								// stale JSON string is not embedded in its own replacement.
								od.jsonData=null;
								od.jsonData=new JsonBuild().setModel(od).getJson2();
								
								Logs.e("-------mOrder.jsonData---:"+od.jsonData);
								
								OrderListManager.getInstance(context).updapteOrder(od);
								//更新价格速率
								if(SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0)!=5){
									SynPriceBuild build2=new SynPriceBuild(context);
									SynPrice price=new SynPrice();
									price.distance=0;
									price.distanceprice=0;
									price.timeprice=0;
									price.totalprice=0;
									price.wait_minutes=0;
									price.lat=info.lat;
									price.lon=info.lng;
									
									// owner_type is set only for the official_driver_qz build, and
									// only when a Vehicle is cached under key_VehicleInfo.
									// Otherwise it keeps the model's default.
									if(VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz)){
										Vehicle vehicle_info = (Vehicle) BaseApplication.mInstance.get("key_VehicleInfo");
										if(vehicle_info!=null)
											price.owner_type=vehicle_info.otype;
									}
									
									price.timerStart=TimeUtil.getStringToDate(od.arrive_time);
									build2.order_id=od.order_id;
									build2.passenger_id=od.passenger_id;
									build2.price_detail=price;
									new SynPriceTask(context, build2).start();
								}
								//同步基础数据
								KvSetBuild sbuild=new KvSetBuild(context);
								// The record key joins uid and order id with an underscore. For
								// example, uid "42" and order "A7" give "42_A7", so each
								// driver-order pair has one record.
								sbuild.uid=ForSDk.getUid(context);
								sbuild.field=ForSDk.getUid(context)+"_"+od.order_id;
								KvValue kvValue=new KvValue();
								kvValue.arrive_time=od.arrive_time;
								kvValue.start_time=od.start_time;
								kvValue.miles=od.miles;
								kvValue.location=info;
								
								// Only the official_driver_qz build stamps location_time, and it
								// uses the device clock.
								if(VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz)){
									kvValue.location_time=TimeUtil.getTime();
								}
								
								sbuild.value=new JsonBuild().setModel(kvValue).getJsonString1();
								new KvSetTask(context, sbuild).start();
								// The broadcast goes out before the fare meter starts.
								// isStartQuest is set just before MileTaskUtil.fareMeter runs for
								// this order.
								context.sendBroadcast(new Intent("action_notify_adapter"));
								
								BaseApplication.mInstance.isStartQuest=true;
								MileTaskUtil.fareMeter(order.order_id);
							}
							pDialog.dismiss();
						}
						@Override
						public void fail(int code, String errorMsg, Object result) {
							ToastUtil.showToast(context, errorMsg);
							pDialog.dismiss();
						}
					}).start();
					}else {
						// The alert's button has an empty handler. Pressing it only closes the
						// alert, and no boarding request is sent.
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage("同步订单信息失败，请稍后重试");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {}
						});
						builder.show();
						pDialog.dismiss();
					}
					}
					
					@Override
					public void fail(int code, String errorMsg, Object result) {
						// A config failure only closes the progress dialog, with no toast.
						pDialog.dismiss();
					}
				}).start();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
			}
		});
		dialogD.show();
	}

	/**
	 * 到达
	 */
	public static void createArriveDialog(final Context context, final OfficialOrder order,final HavedGotOrderAdapter adapter){
		// Arrival confirmation reuses the pay layout but overwrites its title and message.
		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDl.inflate(R.layout.dialog_pay_layout, null);
		TextView titletxt = (TextView) layout.findViewById(R.id.title);
		TextView contenttxt = (TextView) layout.findViewById(R.id.tvcontent);
		titletxt.setText("到达乘车地确认");
		contenttxt.setText("是否确定到达乘车地？");
		TextView ok = (TextView) layout.findViewById(R.id.btnOK);
		TextView cancel = (TextView) layout.findViewById(R.id.btnCancle);
		
		final Dialog dialogD = new Dialog(context,R.style.alert_dialog);
		dialogD.setContentView(layout);
		dialogD.setCanceledOnTouchOutside(false);
		
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
			}
		});
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
				OrderArriveBuild build = new OrderArriveBuild(context);
				build.passenger_id=order.passenger_id;
				build.order_id=order.order_id;
				final ArriveDetail detail = new ArriveDetail();
				// Unlike boarding, the arrival time comes from TimeUtil.getTime rather than the
				// server config.
				final String time = TimeUtil.getTime();
				detail.arrive_time=time;
				final GpsInfo info = new GpsInfo();
				info.lat=ForSDk.getLatBD(context);
				info.lng=ForSDk.getLngBD(context);
				detail.location=info;
				build.arrive_detail=detail;
				new OrderArriveTask(context, build, new Back() {
					@Override
					public void success(Object result) {
						BaiduTTSUtil.play(context, "已到达上车地点");
						// The local status is set to arrived, then the stored order is read back
						// and changed.
						OrderListManager.getInstance(context).arriveCar(order.order_id);
						OfficialOrder od = OrderListManager.getInstance(context).getOrder(order.order_id);
						
						VehicleDetail has = null;
						if (od.getVehicle_detail()!=null) {
							has = od.getVehicle_detail();
						}else{
							has = new VehicleDetail();
						}
						has.arrived_detail=detail;
						
						od.setVehicle_detail(new JsonBuild().setModel(has).getJson2());
						// start_time is cleared and arrive_time set, so a later boarding step
						// starts from a clean start time. The stored arrive_time later becomes the
						// price timer start.
						od.start_time=null;
						od.arrive_time=time;
						od.jsonData=null;
						od.jsonData=new JsonBuild().setModel(od).getJson2();
						OrderListManager.getInstance(context).updapteOrder(od);
						// The order is read again after the update, so the price sync and
						// key-value record use the values as stored rather than the in-memory
						// copy.
						OfficialOrder latest = OrderListManager.getInstance(context).getOrder(order.order_id);
						
						// Same rule as the boarding path: a saved vtype of 5 skips the zeroed
						// price sync.
						if(SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0)!=5){
							SynPriceBuild build=new SynPriceBuild(context);
							SynPrice price=new SynPrice();
							price.distance=0;
							price.distanceprice=0;
							price.timeprice=0;
							price.totalprice=0;
							price.wait_minutes=0;
							price.lat=info.lat;
							price.lon=info.lng;

							if(VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz)){
								Vehicle vehicle_info = (Vehicle) BaseApplication.mInstance.get("key_VehicleInfo");
								if(vehicle_info!=null)
									price.owner_type=vehicle_info.otype;
							}
							
							price.timerStart=TimeUtil.getStringToDate(latest.arrive_time);
							build.order_id=latest.order_id;
							build.passenger_id=latest.passenger_id;
							build.price_detail=price;
							new SynPriceTask(context, build).start();
						}
						//同步基础数据
						KvSetBuild sbuild=new KvSetBuild(context);
						sbuild.uid=ForSDk.getUid(context);
						// Uses the same uid_orderid key as the boarding step, so boarding
						// overwrites this record with the added start_time.
						sbuild.field=ForSDk.getUid(context)+"_"+latest.order_id;
						KvValue kvValue=new KvValue();
						kvValue.arrive_time=latest.arrive_time;
						kvValue.start_time=latest.start_time;
						kvValue.miles=latest.miles;
						kvValue.location=info;
						sbuild.value=new JsonBuild().setModel(kvValue).getJsonString1();
						new KvSetTask(context, sbuild).start();
						// This step broadcasts "action_notify_adapter1", not the
						// "action_notify_adapter" action used by cancel and boarding, so only
						// receivers registered for this action reload.
						context.sendBroadcast(new Intent("action_notify_adapter1"));
					}
					@Override
					public void fail(int code, String errorMsg, Object result) {
						ToastUtil.showToast(context, errorMsg);
					}
				}).start();
			}
		});
		dialogD.show();
	}

	/**
	 * 线下收款
	 */
	public static void createPayCashDialog(final Context context, final OfficialOrder order){
		// Cash collection reuses the pay layout with the layout's own title and message left
		// unchanged.
		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDl.inflate(R.layout.dialog_pay_layout, null);
		TextView ok = (TextView) layout.findViewById(R.id.btnOK);
		TextView cancel = (TextView) layout.findViewById(R.id.btnCancle);
		
		final Dialog dialogD = new Dialog(context,R.style.alert_dialog);
		dialogD.setContentView(layout);
		dialogD.setCanceledOnTouchOutside(false);
		
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
			}
		});
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogD.dismiss();
				OrderpayCashBuild build = new OrderpayCashBuild(context);
				build.passenger_id=order.passenger_id;
				build.order_id=order.order_id;
				// The local order is marked finished only after the server accepts the cash
				// payment. A failure just shows the server's message and leaves local state
				// untouched.
				new OrderpayCashTask(context, build, new Back() {
					@Override
					public void success(Object result) {
					BaiduTTSUtil.play(context, "线下收款成功！");
					OrderListManager.getInstance(context).finishCar(order.order_id);
					context.sendBroadcast(new Intent("action_notify_adapter1"));
					}
					@Override
					public void fail(int code, String errorMsg, Object result) {
						ToastUtil.showToast(context, errorMsg);
					}
				}).start();
			}
		});
		dialogD.show();
	}
}
