/*
 * Stores driver orders and platform messages in a per-user SQLite database through one
 * process-wide instance whose helper is built from the uid of the first context passed in. Callers
 * open the shared handle through getWritableDatabase or getReadableDatabase and release it through
 * closeDatabase; a shared counter closes the handle only when the last opener releases it. Each
 * row keeps an id, a status and the full JSON. Reads decode that JSON and then overwrite id,
 * status and message flags with the column values. Orders with status 4 or 5 first fetch saved
 * trip data with up to three KvGetTask attempts before being upserted, followed by
 * MileTaskUtil.fareMeter and a broadcast.
 */
package com.android.bbx.driver.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.db.DBComm;
import com.android.bbx.driver.db.helper.DBHelper;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.KvGetTask;
import com.android.bbx.driver.util.MileTaskUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.model.official.driver.returns.KvGet;
import com.dranevo.api.sdk.model.official.driver.returns.KvValue;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderListManager implements DBComm, CommValues {

	/**
	 * The single handle shared by every caller; it is assigned when openCount goes from 0 to 1 and
	 * closed when the count returns to 0.
	 */
	private SQLiteDatabase database;
	/**
	 * Number of opens not yet released; each get*Database call adds one and each closeDatabase
	 * call removes one.
	 */
	private AtomicInteger openCount = new AtomicInteger();
	protected Context context;
	public static OrderListManager instance;
	/**
	 * Created in the constructor, so it is bound to the uid read when the singleton was built.
	 */
	public static SQLiteOpenHelper mDatabaseHelper;

	private OrderListManager(Context mContext) {
		Log.e("instance", "---------OrderListManager---getInstance-----1:" + ForSDk.getUid(mContext));
		this.context = mContext;
		mDatabaseHelper = new DBHelper(context, ForSDk.getUid(mContext));
	}

	/**
	 * Builds the instance only while it is null, so later calls keep the first context and its
	 * uid.
	 */
	public static synchronized void initializeInstance(Context context) {
		if (instance == null) {
			instance = new OrderListManager(context);
		}
	}

	public static synchronized OrderListManager getInstance(Context context) {
		if (instance == null) {
			initializeInstance(context);
		}
		return instance;
	}

	/**
	 * Only the opener that raises the count to 1 asks the helper for a handle; later callers get
	 * that same handle. For example, getReadableDatabase at count 0 opens a readable handle, and a
	 * nested getWritableDatabase raises the count to 2 and returns that same handle.
	 */
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (openCount.incrementAndGet() == 1) {
			database = mDatabaseHelper.getWritableDatabase();
		}
		return database;
	}

	public synchronized SQLiteDatabase getReadableDatabase() {
		if (openCount.incrementAndGet() == 1) {
			database = mDatabaseHelper.getReadableDatabase();
		}
		return database;
	}

	/**
	 * Pairs with either getter; the handle is closed only when the count reaches zero, so nested
	 * users keep it open.
	 */
	public synchronized void closeDatabase() {
		if (openCount.decrementAndGet() == 0) {
			database.close();
		}
	}

	/**
	 * Sends each list through insert(List), which takes and releases its own count. The result is
	 * 0 whatever was stored.
	 */
	public synchronized int insert(final Map<String, List<OfficialOrder>> orders) {
		Set<String> set = orders.keySet();
		for (String string : set) {
			final List<OfficialOrder> datas = orders.get(string);
			insert(datas);
		}
		return 0;
	}

	/**
	 * Upserts by order_id on the caller's handle without touching the open count. Errors are
	 * logged and swallowed, so the caller's loop goes on.
	 */
	public synchronized void insert(final SQLiteDatabase database, OfficialOrder order) {
		try {
			if (hasExit(database, order.order_id)) {
				updataOrder(database, order);
			} else {
				insertOrder(database, order);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores jsonData as given, so the caller must fill it before this runs.
	 */
	private synchronized void insertOrder(SQLiteDatabase database, OfficialOrder order) throws IllegalAccessException {
		Log.e("xxx", "-----------insertOrder---------");
		ContentValues cv = new ContentValues();
		cv.put("order_id", order.order_id);
		cv.put("order_status", order.order_status);
		cv.put("order_json", order.jsonData);
		database.insert("order_list", null, cv);
	}


	/**
	 * 插入订单数据
	 */
	public synchronized void insert(final List<OfficialOrder> datas) {
		// The count is taken before the null check so that the early return can release it.
		final SQLiteDatabase database = getWritableDatabase();
		if (datas == null) {
			closeDatabase();
			return;
		}
		try {
			for (int i = 0; i < datas.size(); i++) {
				final OfficialOrder order = datas.get(i);
				// Orders without an id are skipped because the upsert keys on order_id.
				if (order == null || TextUtils.isEmpty(order.order_id)) {
					continue;
				}


				// A non-numeric status throws NumberFormatException here; the outer catch then
				// ends the loop, and the remaining orders in the list are not stored.
				if (Integer.parseInt(order.order_status) == 4
						|| Integer.parseInt(order.order_status) == 5) {

					// 到达/上车的订单先取回服务端保存的计程数据，失败时最多重试两次
					final KvSetBuild build = new KvSetBuild(context);
					build.uid = ForSDk.getUid(context);
					// The KV key joins uid and order id, for example uid 42 and order 1001 give
					// "42_1001"; each retry below rebuilds the same key.
					build.field = build.uid + "_" + order.order_id;
					KvGetTask getTask = new KvGetTask(context, build,
							new BaseBBXTask.Back() {
								@Override
								public void success(Object obj) {
									// The callbacks take their own count on the handle when they
									// write, because the finally block below may already have
									// released the one taken here when a callback runs.
									getKvSuccess(obj, order, database);
								}

								@Override
								public void fail(int errCode, String errMsg, Object obj) {

									// First retry: a fresh request for the same key, with the same
									// success handling.
									KvSetBuild build1 = new KvSetBuild(context);
									build1.uid = ForSDk.getUid(context);
									build1.field = build1.uid + "_" + order.order_id;
									KvGetTask getTask = new KvGetTask(context, build1,
											new BaseBBXTask.Back() {
												@Override
												public void success(Object obj) {
													getKvSuccess(obj, order, database);
												}

												@Override
												public void fail(int errCode1, String errMsg1, Object obj1) {
													// Second retry; its failure handler is the last one
													// in the chain.
													KvSetBuild build2 = new KvSetBuild(context);
													build2.uid = ForSDk.getUid(context);
													build2.field = build2.uid + "_" + order.order_id;
													KvGetTask getTask1 = new KvGetTask(context, build2,
															new BaseBBXTask.Back() {
																@Override
																public void success(Object obj) {
																	getKvSuccess(obj, order, database);
																}

																@Override
																public void fail(int errCode, String errMsg, Object obj) {
																	// After the third failure the order is stored
																	// without KV data, taking arrive_time only from the
																	// vehicle details when present.
																	if (order.getVehicle_detail() != null && order.getVehicle_detail().arrived_detail != null
																			&& !TextUtils.isEmpty(order.getVehicle_detail().arrived_detail.arrive_time)) {
																		order.arrive_time = order.getVehicle_detail().arrived_detail.arrive_time;
																	}
																	// The stale JSON is cleared before the order is
																	// serialized and is then replaced with the freshly
																	// built string.
																	order.jsonData = null;
																	JsonBuild jsonBuild = new JsonBuild().setModel(order);
																	order.jsonData = jsonBuild.getJsonString1();
																	insert(getWritableDatabase(), order);
																	closeDatabase();
																	MileTaskUtil.fareMeter(order.order_id);
																	context.sendBroadcast(new Intent("action_notify_adapter1"));
																}
															});
													getTask1.start();
												}
											});
									getTask.start();
								}
							});
					getTask.start();
				} else {
					// Orders with any other status are upserted straight away on the handle opened
					// above.
					insert(database, order);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Releases the count taken at the top of the method, including after the early loop
			// exit caused by an exception.
			closeDatabase();
		}
	}


	/**
	 * Merges the fetched KvValue into the order, then serializes and upserts it. arrive_time comes
	 * from the vehicle details first, then from the KV value, and then from the current time only
	 * for status 5. start_time follows the same order, with status 4. If obj is not a KvGet or its
	 * value decodes to null, only the JSON is rebuilt.
	 */
	public void getKvSuccess(Object obj, OfficialOrder order, SQLiteDatabase database) {
		if (obj != null && obj instanceof KvGet) {
			KvGet kvGet = (KvGet) obj;
			if (kvGet.value != null) {
				JsonBuild jsonBuild1 = new JsonBuild();
				KvValue kvValues = (KvValue) jsonBuild1.getData(KvValue.class, kvGet.value);
				if (kvValues != null) {
					if (order.getVehicle_detail() != null && order.getVehicle_detail().arrived_detail != null
							&& !TextUtils.isEmpty(order.getVehicle_detail().arrived_detail.arrive_time)) {
						order.arrive_time = order.getVehicle_detail().arrived_detail.arrive_time;
					} else if (!TextUtils.isEmpty(kvValues.arrive_time)) {
						order.arrive_time = kvValues.arrive_time;
					} else if (Integer.parseInt(order.order_status) == 5) {
						order.arrive_time = TimeUtil.getTime();
					}

					if (order.getVehicle_detail() != null && order.getVehicle_detail().oncar_detail != null
							&& !TextUtils.isEmpty(order.getVehicle_detail().oncar_detail.oncar_time)) {
						order.start_time = order.getVehicle_detail().oncar_detail.oncar_time;
					} else if (!TextUtils.isEmpty(kvValues.start_time)) {
						order.start_time = kvValues.start_time;
					} else if (Integer.parseInt(order.order_status) == 4) {
						order.start_time = TimeUtil.getTime();
					}

					if (!TextUtils.isEmpty(kvValues.lastDate)) {
						// The stored lastDate string is converted through TimeUtil into
						// remark_time.
						order.remark_time = TimeUtil.getStringToDate(kvValues.lastDate);
					}
					order.miles = kvValues.miles;
					// The KV value is multiplied by 60, so 2.5 becomes 150.0.
					order.wait_minutes = kvValues.wait_minutes * 60.0;
					if (kvValues.location != null) {
						order.currentGpsLocation = kvValues.location;
					}
				}
			}
		}
		// jsonData is cleared first and then set to the JSON built from the merged order, so the
		// stored row reflects the merged fields.
		order.jsonData = null;
		JsonBuild jsonBuild = new JsonBuild().setModel(order);
		order.jsonData = jsonBuild.getJsonString1();

		// Stores the order under its own open and close, then starts the fare meter for the order
		// and sends the action_notify_adapter1 broadcast.
		insert(getWritableDatabase(), order);
		closeDatabase();
		MileTaskUtil.fareMeter(order.order_id);
		context.sendBroadcast(new Intent("action_notify_adapter1"));
	}


	/**
	 * 获取订单内容
	 */
	public synchronized OfficialOrder getOrder(final String order_id) {
		// Returns null when no row matches. When the stored JSON is empty, the result is a blank
		// order carrying only id, status and the empty JSON.
		final String sql = "select  * from order_list where  order_id = ?";
		final SQLiteDatabase database = getReadableDatabase();
		final Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(order_id)});
		OfficialOrder order = null;
		if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
			try {
				order = new OfficialOrder();
				String jsonData = cursor.getString(cursor.getColumnIndex("order_json"));
				if (!TextUtils.isEmpty(jsonData)) {
					JsonBuild jsonBuild = new JsonBuild();
					OfficialOrder order1 = (OfficialOrder) jsonBuild.getData(OfficialOrder.class, jsonData);
					order = order1;
				}
				// The column values override whatever the JSON held, so status changes made by
				// onOrderStatue are reflected here.
				order.order_status = cursor.getString(cursor.getColumnIndex("order_status"));
				order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
				order.jsonData = jsonData;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		closeDatabase();
		closeCursor(cursor);
		return order;
	}

	/**
	 * 获取订单列表
	 */
	public synchronized List<OfficialOrder> getOrders() {
		final List<OfficialOrder> results = new ArrayList<OfficialOrder>();
		// Keeps rows whose status is at most 10, whose JSON is not empty and whose driver_id
		// equals the current uid. A status that fails to parse ends the loop through the catch,
		// and the orders collected so far are returned.
		final String sql = "select * from order_list order by order_id desc ";
		final Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					if (cursor.getCount() == 0) {
						// Returning inside the try still runs the finally block, so the cursor and
						// the count are released.
						return results;
					}
					do {
						OfficialOrder officialOrder = new OfficialOrder();
						officialOrder.order_status = (cursor.getString(cursor.getColumnIndex("order_status")));
						if (Integer.parseInt(officialOrder.order_status) <= 10) {
							final String jsonData = cursor.getString(cursor.getColumnIndex("order_json"));
							if (!TextUtils.isEmpty(jsonData)) {
								JsonBuild jsonBuild = new JsonBuild();
								OfficialOrder order = (OfficialOrder) jsonBuild.getData(OfficialOrder.class, jsonData);
								order.order_status = cursor.getString(cursor.getColumnIndex("order_status"));
								order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
								order.jsonData = jsonData;
								if (order.driver_id != null && order.driver_id.equals(ForSDk.getUid(context))) {
									results.add(order);
								}
							}
						}
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeCursor(cursor);
				closeDatabase();
			}
		} else {
			// When the cursor is null, the count taken by getReadableDatabase is still released.
			closeDatabase();
		}
		return results;
	}


	/**
	 * Uses the caller's handle and leaves the open count alone; it is used inside upserts that
	 * already hold a count.
	 */
	public boolean hasExit(final SQLiteDatabase database, String order_id) {
		final String sql = "select  * from order_list where  order_id = ?";
		final Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(order_id)});
		boolean has = cursor.getCount() > 0;
		closeCursor(cursor);
		return has;
	}

	public boolean hasExit(String order_id) {
		// Returns false for an empty id without opening the database.
		if (TextUtils.isEmpty(order_id)) {
			return false;
		}
		final String sql = "select  * from order_list where  order_id = ?";
		final Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{order_id});
		boolean has = cursor.getCount() > 0;
		closeCursor(cursor);
		closeDatabase();
		return has;
	}

	/**
	 * 更新订单
	 */
	public synchronized void updataOrder(SQLiteDatabase database, OfficialOrder order) {
		try {
			Log.e("lbb", "-----updataOrder----");
			ContentValues cv = new ContentValues();
			cv.put("order_id", order.order_id);
			cv.put("order_status", order.order_status);
			cv.put("order_json", order.jsonData);
			int i = database.update("order_list", cv, "order_id=?", new String[]{String.valueOf(order.order_id)});
			Log.e("lbb", "insert resut=" + i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改订单
	 */
	public synchronized void updapteOrder(OfficialOrder order) {
		// Wraps the update in its own open and close, for callers that hold no handle.
		updataOrder(getWritableDatabase(), order);
		closeDatabase();
	}

	/**
	 * Changes only the status column and leaves the JSON as it was; readers take status from the
	 * column. The wrappers below write 6, 5, 4, 10 and 21, and since getOrders keeps statuses up
	 * to 10, a cancelled order with status 21 drops out of that list.
	 */
	public void onOrderStatue(String order_id, int statue) {
		final SQLiteDatabase database = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("order_status", statue);
		database.update("order_list", cv, "order_id = ?", new String[]{order_id});
		closeDatabase();
	}

	public void checkCar(String order_id) {
		onOrderStatue(order_id, 6);
	}

	/**
	 * 到达订单处理
	 */
	public void arriveCar(String order_id) {
		onOrderStatue(order_id, 5);
	}

	/**
	 * 起程订单处理
	 */
	public void onCar(String order_id) {
		onOrderStatue(order_id, 4);
	}

	/**
	 * 下车订单处理
	 */
	public void offCar(String order_id) {
		onOrderStatue(order_id, 10);
	}

	/**
	 * 完成订单处理
	 */
	public void finishCar(String order_id) {
		// Removes the row instead of changing its status, then asks the application to reload.
		delete(order_id);
		BaseApplication.mInstance.reload();
	}

	/**
	 * 订单取消处理
	 */
	public void cancelCar(String order_id) {
		onOrderStatue(order_id, 21);
	}

	/**
	 * 返回订单处理
	 */
	public void reBackCar(String order_id, int statue) {
		onOrderStatue(order_id, statue);
	}

	/**
	 * 删除全部订单
	 */
	public void deletedAll() {
		// Clears every row of order_list; msg_list is not affected.
		final SQLiteDatabase database = getWritableDatabase();
		database.execSQL("delete from order_list");
	}

	/**
	 * Can be called on a null or already closed cursor without effect.
	 */
	private void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed())
			cursor.close();
	}

	public void delete(String order_id) {
		Log.e("lbb", "----------delete----");
		getWritableDatabase().delete("order_list", "order_id= ?", new String[]{order_id});
		closeDatabase();
	}

	public void delete() {
		// Clears order_list in the same way as deletedAll.
		getWritableDatabase().execSQL("delete from order_list");
	}

	/********************************************平台消息**********************************************/
	/**
	 * 插入平台消息数据
	 */
	public synchronized void inserts(final List<OfficialMessage> datas) {
		// Same open and release pattern as insert(List): messages with an empty msg_id are skipped
		// and the rest are upserted by msg_id.
		final SQLiteDatabase database = getWritableDatabase();
		if (datas == null) {
			closeDatabase();
			return;
		}
		try {
			for (int i = 0; i < datas.size(); i++) {
				final OfficialMessage order = datas.get(i);
				if (order == null || TextUtils.isEmpty(order.msg_id)) {
					continue;
				}

				{
					// The OfficialMessage argument selects the message overload of insert.
					insert(database, order);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Upserts by msg_id on the caller's handle. Errors are logged and swallowed.
	 */
	public void insert(final SQLiteDatabase database, OfficialMessage order) {
		try {
			if (hasExitOfficialMessage(database, order.msg_id)) {
				updataOfficialMessage(database, order);
			} else {
				insertMessage(database, order);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the flag columns alongside msg_json, so readers can take these values from the
	 * columns instead of the JSON.
	 */
	private synchronized void insertMessage(SQLiteDatabase database, OfficialMessage order) throws IllegalAccessException {
		Log.e("xxx", "-----------insertOfficialMessage---------");
		ContentValues cv = new ContentValues();
		cv.put("msg_createtime", order.msg_createtime);
		cv.put("msg_isshow", order.msg_isshow);
		cv.put("msg_isread", order.msg_isread);
		cv.put("msg_id", order.msg_id);
		cv.put("msg_type", order.msg_type);
		cv.put("msg_json", order.jsonData);
		database.insert("msg_list", null, cv);
	}

	/**
	 * Overwrites all six columns, including msg_isread, so the read flag becomes whatever the
	 * passed object holds.
	 */
	public synchronized void updataOfficialMessage(SQLiteDatabase database, OfficialMessage order) {
		try {
			Log.e("lbb", "-----updataOfficialMessage----");
			ContentValues cv = new ContentValues();
			cv.put("msg_createtime", order.msg_createtime);
			cv.put("msg_isshow", order.msg_isshow);
			cv.put("msg_isread", order.msg_isread);
			cv.put("msg_id", order.msg_id);
			cv.put("msg_type", order.msg_type);
			cv.put("msg_json", order.jsonData);
			int i = database.update("msg_list", cv, "msg_id=?", new String[]{String.valueOf(order.msg_id)});
			Log.e("lbb", "insert OfficialMessage resut=" + i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改平台消息
	 */
	public synchronized void updapteOfficialMessage(OfficialMessage order) {
		updataOfficialMessage(getWritableDatabase(), order);
		closeDatabase();
	}


	/**
	 * Runs on the caller's handle without changing the open count.
	 */
	public boolean hasExitOfficialMessage(final SQLiteDatabase database, String order_id) {
		final String sql = "select  * from msg_list where  msg_id = ?";
		final Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(order_id)});
		boolean has = cursor.getCount() > 0;
		closeCursor(cursor);
		return has;
	}

	public boolean hasExitOfficialMessage(String order_id) {
		final String sql = "select  * from msg_list where  msg_id = ?";
		// String.valueOf turns a null id into the text "null", which is then matched literally.
		final Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(order_id)});
		boolean has = cursor.getCount() > 0;
		closeCursor(cursor);
		closeDatabase();
		return has;
	}

	/**
	 * 获取列表
	 */
	public List<OfficialMessage> getOfficialMessages() {
		final List<OfficialMessage> results = new ArrayList<OfficialMessage>();
		// Rows are sorted by db_id descending. Column values override the decoded JSON, and only
		// messages whose msg_to equals the current uid are kept; rows with empty JSON are skipped.
		final String sql = "select * from msg_list order by db_id desc ";
		final Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					if (cursor.getCount() == 0) {
						return results;
					}
					do {
						OfficialMessage msg = new OfficialMessage();
						final String jsonData = cursor.getString(cursor.getColumnIndex("msg_json"));
						if (!TextUtils.isEmpty(jsonData)) {
							msg = (OfficialMessage) new JsonBuild().getData(OfficialMessage.class, jsonData);
							msg.msg_id = (cursor.getString(cursor.getColumnIndex("msg_id")));
							msg.msg_type = (cursor.getString(cursor.getColumnIndex("msg_type")));
							msg.msg_isread = (cursor.getString(cursor.getColumnIndex("msg_isread")));
							msg.msg_isshow = cursor.getString(cursor.getColumnIndex("msg_isshow"));
							msg.msg_createtime = cursor.getString(cursor.getColumnIndex("msg_createtime"));
							msg.jsonData = jsonData;
							if (msg.msg_to != null && msg.msg_to.equals(ForSDk.getUid(context))) {
								results.add(msg);
							}
						}

					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeCursor(cursor);
				closeDatabase();
			}
		} else {
			closeDatabase();
		}

		return results;
	}

	/**
	 * 获取平台消息内容
	 */
	public OfficialMessage getOfficialMessage(final String msg_id) {
		// Returns null when no row matches; otherwise the column values override those decoded
		// from msg_json.
		final String sql = "select  * from msg_list where  msg_id = ?";
		final SQLiteDatabase database = getReadableDatabase();
		final Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(msg_id)});
		OfficialMessage order = null;
		if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
			order = new OfficialMessage();
			final String jsonData = cursor.getString(cursor.getColumnIndex("msg_json"));
			if (!TextUtils.isEmpty(jsonData)) {
				JsonBuild jsonBuild = new JsonBuild();
				OfficialMessage order1 = (OfficialMessage) jsonBuild.getData(OfficialMessage.class, jsonData);
				order = order1;
			}
			order.msg_type = (cursor.getString(cursor.getColumnIndex("msg_type")));
			order.msg_id = (cursor.getString(cursor.getColumnIndex("msg_id")));
			order.msg_isread = (cursor.getString(cursor.getColumnIndex("msg_isread")));
			order.msg_isshow = (cursor.getString(cursor.getColumnIndex("msg_isshow")));
			order.msg_createtime = cursor.getString(cursor.getColumnIndex("msg_createtime"));
			order.jsonData = jsonData;
		}
		closeDatabase();
		closeCursor(cursor);
		return order;
	}

}
