/*
 * Turns pushed order notifications into local state changes, dialogs and spoken alerts. Each
 * public entry point takes a raw message (a JSONObject envelope or a `Msg`) and pulls out its
 * payload string; `getGmsg` does this for envelopes. The entry point then hands off to an
 * `...Action` method. That method parses the payload into a bean, finds the matching order in
 * `OrderListManager`, updates stored orders or messages and shows a `NotifyDialogUtil` dialog.
 * Cancel and reassignment work is deferred through a `Handler` posted on the caller's thread. New
 * orders are stored and announced by `newOrderDialog`, which also records its formatted title in
 * the shared static `titles`.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.HavedGotOrderActivity;
import com.android.bbx.driver.activity.MainActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.KvDelTask;
import com.android.bbx.driver.net.task.OrderCheckTask;
import com.android.bbx.driver.services.Notify;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.gclient.GMsg;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.api.sdk.model.driver.order.OrderPriceChanged;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.model.official.driver.OrderCheckBuild;
import com.dranevo.api.sdk.model.official.driver.returns.NotifyDispatch;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OrderCancel;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单通知处理工具类
 *
 */
public class OrderNotifyUtils implements CommValues {
	/**
	 * Holds the formatted new-order title from the most recent `newOrderDialog` call with
	 * `isNewOrder` true. Each such call overwrites it before the title is spoken.
	 */
	public static String titles;

	/**
	 * 开始出车
	 * 
	 * @param context
	 */
	public static void onOrderStart(Context context) {
		NotifyDialogUtil.create(context, context.getString(R.string.server_tag),
				context.getString(R.string.driver_start),
				R.string.ok, -1, null);
	}

	/**
	 * 待命取消开车
	 * 
	 * @param context
	 */
	public static void cancleStandbyStart(Context context) {
		NotifyDialogUtil.create(context, context.getString(R.string.server_tag),
				context.getString(R.string.cancle_standby),
				R.string.ok, -1, null);
	}

	/**
	 * 开始待命
	 * 
	 * @param context
	 */
	public static void standbyStart(Context context) {
		NotifyDialogUtil.create(context, context.getString(R.string.server_tag),
				context.getString(R.string.success_standby),
				R.string.ok, -1, null);
	}

	/**
	 * 重新登录提示
	 * 
	 * @param context
	 */
	public static void isReLogin(Context context, String tips) {
		LoginUtil.isReLogin(context, tips);
	}

	/**
	 * 订单取消
	 * 
	 * @param context
	 * @param object
	 */
	public static void cancelOrder(Context context, Object object) {
		// An empty result means the envelope was not a JSONObject, had no `msg_data` key or failed
		// to parse, so nothing is scheduled.
		String json = getGmsg(object);
		if (!TextUtils.isEmpty(json)) {
			// Flag 0 selects the cancel branch of `onOrderAction`, which runs after a 1000 ms
			// delay.
			onOrderAction(context, object, json, R.string.tag_order_cancel, 0);
		}
	}
	public static void cancelOrder1(Context context, Msg msg) {
		Logs.e();
		// The payload comes straight from `msg.data` rather than through `getGmsg`.
		String json = msg.data.toString();
		if (!TextUtils.isEmpty(json)) {
			try {
				// The whole `Msg` is serialized back into a JSONObject so that `onOrderAction` can
				// read its `id` the same way it does for a raw envelope.
				JSONObject obj = new JSONObject(new JsonBuild().setModel(msg).getJsonString1());
				onOrderAction(context, obj, json, R.string.tag_order_cancel, 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 订单改派
	 * 
	 * @param context
	 * @param object
	 */
	public static void changeByService(Context context, Object object) {
		String json = getGmsg(object);
		if (TextUtils.isEmpty(json)) {
			return;
		}

		// Flag 1 selects the reassignment branch, which runs after 3000 ms and deletes the order's
		// kv entry.
		onOrderAction(context, object, json,
				R.string.tag_order_change_service, 1);
	}
	public static void changeByService1(Context context, Msg msg) {
		String json = msg.data.toString();
		if (TextUtils.isEmpty(json)) {
			return;
		}
		try {
			// Same envelope rebuild as `cancelOrder1`, so the stored message can be found by `id`.
			JSONObject obj = new JSONObject(new JsonBuild().setModel(msg).getJsonString1());
			onOrderAction(context, obj, json,
					R.string.tag_order_change_service, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下车
	 * 
	 * @param context
	 * @param object
	 */
	public static void offcarByService(Context context, Object object) {
		String json = getGmsg(object);
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// The payload is parsed as `OrderCancel` downstream; only its `order_id` is used.
		offCarAction(context, json, R.string.tag_order_offcar_service);
	}

	/**
	 * 上车
	 * 
	 * @param context
	 * @param object
	 */
	public static void oncarByService(Context context, Object object) {
		String json = getGmsg(object);
		if (TextUtils.isEmpty(json)) {
			return;
		}
		onCarAction(context, json, R.string.tag_order_oncar_service);
	}

	/**
	 * 已付款
	 * 
	 * @param context
	 * @param object
	 */
	public static void payOnline(Context context, Object object) {
		String json = getGmsg(object);
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// `payOnlineAction` only shows a dialog and changes no stored order state.
		payOnlineAction(context, json, R.string.payonline);
	}

	/**
	 * 更新订单价格
	 * 
	 * @param context
	 * @param object
	 */
	public static void changePrice(Context context, Object object) {
		String json = getGmsg(object);
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// `changgePriceAction` rewrites the stored price only when the payload carries
		// `price_detail`.
		changgePriceAction(context, json, R.string.order_price_change);
	}

	/**
	 * 显示订单
	 * 
	 * @param context
	 * @param object
	 */
	public static void newOrder(Context context, Object object) {
		Log.e("lbb", "-------object-------:" + object.toString());

		String json = getGmsg(object);
		Log.e("lbb", "-------json-------:" + json);

		if (TextUtils.isEmpty(json)) {
			return;
		}
		// `msg` stays null when the envelope has no readable `id`. `getDispatchList` then receives
		// a null message.
		OfficialMessage msg = null;
		if (object != null && object instanceof JSONObject) {
			try {
				JSONObject obj = (JSONObject) object;
				Log.e("lbb", "-------newOrder---msg.id-------:" + obj.getString("id"));
				// The envelope's `id` keys the `OfficialMessage` previously stored for this
				// notification.
				msg = OrderListManager.getInstance(context)
						.getOfficialMessage(obj.getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		NotifyDispatch bean = (NotifyDispatch) new JsonBuild().getData(
				NotifyDispatch.class, json);
		// A payload without `order_id` is dropped silently; nothing is fetched or shown.
		if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
			BaseApplication.mInstance.getDispatchList(msg, bean.order_id,
					bean.passenger_id, true);
		}
	}

	/**
	 * 显示订单
	 * 
	 * @param context
	 */
	public static void newOrder1(final Context context, Msg object1, Object object) {
		Log.e("lbb", "-------object-------:" + object.toString());

		// Unlike `newOrder`, `object` here is the payload itself, not an envelope. The message id
		// comes from the `Msg` argument instead.
		String json = object.toString();
		Log.e("lbb", "-------json-------:" + json);
		if (TextUtils.isEmpty(json)) {
			return;
		}

		OfficialMessage msg = OrderListManager.getInstance(context).getOfficialMessage(object1.id);
		NotifyDispatch bean = (NotifyDispatch) new JsonBuild().getData(
				NotifyDispatch.class, json);
		if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
			BaseApplication.mInstance.getDispatchList(msg, bean.order_id,
					bean.passenger_id, true);
		}
	}

	/**
	 * 新订单弹出dialog
	 * 
	 * @param context
	 */
	public static void newOrderDialog(final Context context,
			final List<OfficialOrder> orders, final boolean isNewOrder) {
		// With a null or empty list the method returns before `OrderStatusUtil.notifyAction`, so
		// no status refresh happens either.
		if (orders == null || orders.isEmpty()) {
			return;
		}

		if (isNewOrder) {
			// The string resource is a format pattern filled with the order count, e.g. three
			// orders give the pattern with 3 substituted.
			titles = context.getString(R.string.order_new_count);
			titles = String.format(titles, orders.size());
			// Orders are stored before the dialog appears, so they already exist locally whichever
			// button is pressed or if the dialog is never answered.
			OrderListManager.getInstance(context).insert(orders);
			final MyAlertDailog dialog = new MyAlertDailog(context);
			
			String msg = null;
    		String ttsMst = "";
    		// If any order has `order_origin` "1" and `own_expense` "1", the offline-payment note
    		// is set for the whole dialog. Otherwise `msg` stays null and `ttsMst` stays empty.
    		for (final OfficialOrder order : orders) {
    			if (!TextUtils.isEmpty(order.order_origin) && order.order_origin.equals("1") &&
    					!TextUtils.isEmpty(order.own_expense) && order.own_expense.equals("1")) {
    				msg = "订单来源：后台自费出行订单，请线下收款。";
    				ttsMst = "。后台自费出行订单，请线下收款。";
    			}
    		}
			dialog.setContentT(msg);
			dialog.setTitle("新订单通知");
			// The body lists every order in the batch, built by `Notify.OrderDialogBuildUtil`.
			dialog.setContent1("" + Notify.OrderDialogBuildUtil.getOrderNotifys(context, orders));
			dialog.setLeftButtonText("暂不查看");
			dialog.setRightButtonText("查看详情");
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
			// Dismissing with "later" still sends an order check for every order, exactly as "view
			// details" does. Only the navigation differs.
			dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
				@Override
				public void onClickLeft() {
					dialog.dismiss();
					for (final OfficialOrder order : orders) {
						if (order != null) {
							OrderCheckBuild orderCheckBuild = new OrderCheckBuild(
									context);
							orderCheckBuild.order_id = order.order_id;
							orderCheckBuild.passenger_id = order.passenger_id;
							// One `OrderCheckTask` per non-null order. On success the order is
							// marked as checked locally and `action_notify_adapter1` is broadcast
							// so list adapters refresh. A failure is ignored, and the order stays
							// unchecked.
							new OrderCheckTask(context, orderCheckBuild,
									new BaseBBXTask.Back() {
										@Override
										public void success(Object object) {
											OrderListManager.getInstance(
													context).checkCar(
															order.order_id);
											context.sendBroadcast(new Intent(
													"action_notify_adapter1"));
										}

										@Override
										public void fail(int code, String msg,
												Object data) {
										}
									}).start();
						}
					}
				}
			});
			dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
				@Override
				public void onClickRight() {
					dialog.dismiss();
					// Opens the got-order screen through `MainActivity.instance` only if it is not
					// already running, which avoids stacking a second copy.
					if (!SystemUtil.isActRunning(context, HavedGotOrderActivity.class.getName())) {
						MainActivity.instance.toActivity(HavedGotOrderActivity.class);
					}
					for (final OfficialOrder order : orders) {
						if (order != null) {
							OrderCheckBuild orderCheckBuild = new OrderCheckBuild(
									context);
							orderCheckBuild.order_id = order.order_id;
							orderCheckBuild.passenger_id = order.passenger_id;
							new OrderCheckTask(context, orderCheckBuild,
									new BaseBBXTask.Back() {
										@Override
										public void success(Object object) {
											OrderListManager.getInstance(
													context).checkCar(
															order.order_id);
											context.sendBroadcast(new Intent(
													"action_notify_adapter1"));
										}

										@Override
										public void fail(int code, String msg,
												Object data) {
										}
									}).start();
						}
					}
				}
			});
			// Spoken text is the title, a comma, the per-order TTS summary, then the optional
			// offline-payment note. For a single ordinary order it is the one-order title followed
			// by that order's summary.
			BaiduTTSUtil.play(context, titles
					+ ","
					+ Notify.OrderDialogBuildUtil.getOrderNotifysTTSPlayMsg(context,
							orders)+ttsMst);
		}
		// Runs for every non-empty list, including when `isNewOrder` is false, in which case it is
		// the only effect.
		OrderStatusUtil.notifyAction(context);
	}

	/**
	 * 解析json
	 * 
	 * @param object
	 *            数据源
	 * @return String json
	 */
	public static String getGmsg(Object object) {
		// Starts as "" so every failure path returns empty, never null; callers test with
		// `TextUtils.isEmpty`.
		String json = "";
		try {
			if (object != null && object instanceof JSONObject) {
				JSONObject obj = (JSONObject) object;
				if (obj.has(GMsg.msg_data)) {
					// Reads the value under the `GMsg.msg_data` key as a string; the payload is
					// nested JSON text inside the envelope.
					json = obj.getString(GMsg.msg_data).toString();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 订单取消 or 后台改派
	 * 
	 * @param context
	 * @param object
	 *            消息源
	 * @param json
	 * @param titleId
	 * @param flag
	 *            0 订单取消，1 后台改派
	 */
	public static void onOrderAction(final Context context, final Object object,
			final String json, final int titleId, final int flag) {

		// `new Handler()` binds to the calling thread's Looper, so the runnable runs later on that
		// same thread. Flag values other than 0 and 1 schedule nothing.
		if (flag == 0) {// 订单取消状态
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						OfficialMessage msg = null;
						if (object != null && object instanceof JSONObject) {
							JSONObject obj = (JSONObject) object;
							// `getString("id")` throws when the envelope has no `id`. The catch
							// below then skips the whole runnable, including removing the order
							// from `BaseApplication`.
							msg = OrderListManager.getInstance(context)
									.getOfficialMessage(obj.getString("id"));
							// getOfficialMessage can return null when no stored message has this
							// id, so msg is checked before msg_id is read here and again further
							// down.
							Log.e("lbb", "------msg----msg_id：" + (msg == null ? null : msg.msg_id));
						}
						OrderCancel bean = (OrderCancel) new JsonBuild()
								.getData(OrderCancel.class, json);
						Log.e("lbb", "------msg1----：");
						if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
							// The stored order supplies the appointment time and addresses for
							// both the message text and the dialog. Without it, only the removal
							// below happens.
							OfficialOrder order = OrderListManager.getInstance(
									context).getOrder(bean.order_id);
							if (order != null) {
								if (msg != null) {
									// Builds text like "乘客已取消订单：05-12 08:30从A至B。" from
									// `appoint_time` formatted twice, once as MM-dd and once as
									// HH:mm.
									msg.msg_context = "乘客已取消订单："
											+ TimeUtil
													.changeTimeFormat(
															order.appoint_time,
															"MM-dd")
											+ " "
											+ TimeUtil
													.changeTimeFormat(
															order.appoint_time,
															"HH:mm") + "从"
											+ order.getStartAddress() + "至"
											+ order.getEndAddress() + "。";
									// `jsonData` is cleared before re-serializing, so the new
									// string is built from a model whose `jsonData` is null.
									msg.jsonData = null;
									msg.jsonData = new JsonBuild()
											.setModel(msg).getJsonString1();
									// The stored message is replaced with the new text, then
									// listeners are told to refresh.
									OrderListManager.getInstance(context)
											.updapteOfficialMessage(msg);
									OrderStatusUtil.notifyAction(context);
								}

								// 对话
								NotifyDialogUtil.create(
										context,
										titleId,
										Notify.OrderDialogBuildUtil
												.getOrderNotify1(context, order),
										R.string.i_know, -1, new NotifyDialogUtil.OnAction() {
											@Override
											public void onOk() {
											}

											@Override
											public void onCancel() {
											}
										});
							}
						}
						// 乘客原因取消订单
						if (bean != null) {
							// Drops the order from the application's in-memory list once the
							// cancel has been handled.
							BaseApplication.mInstance.remove(bean.order_id);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, 1000);
		} else if (flag == 1) {// 后台改派
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						OfficialMessage msg = null;
						if (object != null && object instanceof JSONObject) {
							JSONObject obj = (JSONObject) object;
							msg = OrderListManager.getInstance(context)
									.getOfficialMessage(obj.getString("id"));
							Log.e("lbb", "------msg2----msg_id：" + (msg == null ? null : msg.msg_id));
						}
						OrderCancel bean = (OrderCancel) new JsonBuild()
								.getData(OrderCancel.class, json);
						Log.e("lbb", "------msg2----：");
						if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
							// 删除该订单的 kv 标识
							KvSetBuild build = new KvSetBuild(context);
							build.uid = ForSDk.getUid(context);
							// The kv field key is the uid and order id joined by an underscore,
							// e.g. uid 42 and order 1001 give "42_1001".
							build.field = build.uid + "_" + bean.order_id;
							// The delete runs before the local order lookup, so it happens even
							// when the order is not stored locally.
							new KvDelTask(context, build).start();
							
							
							// Unlike cancellation, reassignment updates the stored message text
							// but shows no dialog.
							OfficialOrder order = OrderListManager.getInstance(
									context).getOrder(bean.order_id);
							if (order != null) {
								if (msg != null) {
									msg.msg_context = "您已改派订单："
											+ TimeUtil
													.changeTimeFormat(
															order.appoint_time,
															"MM-dd")
											+ " "
											+ TimeUtil
													.changeTimeFormat(
															order.appoint_time,
															"HH:mm") + "从"
											+ order.getStartAddress() + "至"
											+ order.getEndAddress() + "。";
									msg.jsonData = null;
									msg.jsonData = new JsonBuild()
											.setModel(msg).getJsonString1();
									OrderListManager.getInstance(context)
											.updapteOfficialMessage(msg);
									OrderStatusUtil.notifyAction(context);
								}
							}
						}
						// As in the cancel branch, this runs outside the order_id check but is
						// skipped when bean is null.
						if (bean != null) {
							BaseApplication.mInstance.remove(bean.order_id);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, 3000);
		}
	}

	/**
	 * 下车
	 * 
	 * @param context
	 * @param json
	 * @param titleId
	 */
	public static void offCarAction(final Context context, String json,
			final int titleId) {
		// The off-car payload is read as `OrderCancel`, and only its `order_id` field is used.
		OrderCancel bean = (OrderCancel) new JsonBuild().getData(
				OrderCancel.class, json);
		if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
			// Looks the order up in the full stored list via `OrderUtil.getOrderById`, not with
			// `getOrder`, unlike `onOrderAction`.
			OfficialOrder order = OrderUtil.getOrderById(OrderListManager
					.getInstance(context).getOrders(), bean.order_id);
			if (order != null) {
				// The dialog buttons have empty handlers, so it is purely informational.
				NotifyDialogUtil.create(context, titleId,
						Notify.OrderDialogBuildUtil
								.getOrderNotify(context, order),
						R.string.i_know, -1, new NotifyDialogUtil.OnAction() {
							@Override
							public void onOk() {
							}

							@Override
							public void onCancel() {

							}
						});
			}
			// offCar runs only for a parsed bean with an order_id; the reload runs either way.
			OrderListManager.getInstance(context).offCar(bean.order_id);
		}
		// Reloads application order state even when the payload could not be parsed.
		BaseApplication.mInstance.reload();
	}

	/**
	 * 上车
	 * 
	 * @param context
	 * @param json
	 * @param titleId
	 */
	public static void onCarAction(final Context context, String json,
			final int titleId) {
		// Same parsing and lookup as `offCarAction`; only the state change differs.
		OrderCancel bean = (OrderCancel) new JsonBuild().getData(
				OrderCancel.class, json);
		if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
			OfficialOrder order = OrderUtil.getOrderById(OrderListManager
					.getInstance(context).getOrders(), bean.order_id);
			if (order != null) {
				NotifyDialogUtil.create(context, titleId,
						Notify.OrderDialogBuildUtil
								.getOrderNotify(context, order),
						R.string.i_know, -1, new NotifyDialogUtil.OnAction() {
							@Override
							public void onOk() {
							}

							@Override
							public void onCancel() {

							}
						});
			}
		}

		// Unlike the dialog, onCar runs outside the order_id check but is skipped for a null bean.
		if (bean != null) {
			OrderListManager.getInstance(context).onCar(bean.order_id);
		}
		// Reload runs unconditionally, as in `offCarAction`.
		BaseApplication.mInstance.reload();
	}

	/**
	 * 已支付
	 * 
	 * @param context
	 * @param json
	 * @param titleId
	 */
	public static void payOnlineAction(final Context context, String json,
			final int titleId) {
		// The payment payload only identifies the order; no payment fields are stored here.
		OrderPayOnline bean = (OrderPayOnline) new JsonBuild().getData(
				OrderPayOnline.class, json);
		if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
			OfficialOrder order = OrderUtil.getOrderById(OrderListManager
					.getInstance(context).getOrders(), bean.order_id);
			if (order != null) {
				NotifyDialogUtil.create(context, titleId,
						Notify.OrderDialogBuildUtil
								.getOrderNotify(context, order),
						R.string.i_know, -1, new NotifyDialogUtil.OnAction() {
							@Override
							public void onOk() {
							}

							@Override
							public void onCancel() {

							}
						});
			}
		}
	}

	/**
	 * 更新价格
	 * 
	 * @param context
	 * @param json
	 * @param titleId
	 */
	public static void changgePriceAction(final Context context, String json,
			final int titleId) {
		// `price_detail` carries numeric totals; they are copied into the order's string fields
		// below.
		OrderPriceChanged bean = (OrderPriceChanged) new JsonBuild().getData(
				OrderPriceChanged.class, json);
		if (bean != null && !TextUtils.isEmpty(bean.order_id)) {
			OfficialOrder order = OrderUtil.getOrderById(OrderListManager
					.getInstance(context).getOrders(), bean.order_id);
			if (order != null) {
				// 更新一次原始订单
				if (bean.price_detail != null) {
					// Numbers become strings through concatenation, e.g. a total of 35.5 is stored
					// as "35.5".
					order.price = bean.price_detail.total + "";
					order.actual_price = bean.price_detail.actual_price + "";
					// `jsonData` is cleared and rebuilt so the stored serialized copy matches the
					// new prices.
					order.jsonData = null;
					order.jsonData = new JsonBuild().setModel(order)
							.getJsonString1();
					// The order is persisted first, then app state is reloaded and listeners are
					// notified, so refreshed views read the new price.
					OrderListManager.getInstance(context).updapteOrder(order);
					BaseApplication.mInstance.reload();
					OrderStatusUtil.notifyAction(context);
				}
				// The dialog is shown even when `price_detail` is missing. It is built from the
				// in-memory order, which by then already holds any updated prices.
				NotifyDialogUtil.create(context, titleId,
						Notify.OrderDialogBuildUtil
								.getOrderNotify(context, order),
						R.string.i_know, -1, new NotifyDialogUtil.OnAction() {
							@Override
							public void onOk() {
							}

							@Override
							public void onCancel() {

							}
						});
			}
		}
	}

}
