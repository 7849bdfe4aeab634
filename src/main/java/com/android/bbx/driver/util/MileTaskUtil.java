/*
 * Meters the fare of a running order on a background loop. A thread wakes every delay_time
 * milliseconds and, while an order id is set, posts a message; the handler loads the order, works
 * out a clock from the server time plus local elapsed seconds, and recomputes mileage and waiting
 * seconds. Mileage comes from trace-service distance queries until a query reports failure, and
 * after that from the straight-line distance between consecutive location fixes. Each
 * recomputation asks the server for a price, then stores the order locally, syncs the price and
 * writes a key-value record. All state is static and shared by the constructor, the loop thread,
 * the handler and the SDK callbacks.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.GetPriceInfoTask3;
import com.android.bbx.driver.net.task.KvSetTask;
import com.android.bbx.driver.net.task.SvconfigTask;
import com.android.bbx.driver.net.task.SynPriceTask;
import com.android.bbx.driver.receiver.TrackWakeLockReceiver;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TransportMode;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.official.driver.GetPriceInfoBuild;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.model.official.driver.SynPriceBuild;
import com.dranevo.api.sdk.model.official.driver.returns.GetPriceInfo;
import com.dranevo.api.sdk.model.official.driver.returns.KvValue;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.PriceDetail;
import com.dranevo.api.sdk.model.official.driver.returns.Svconfig;
import com.dranevo.api.sdk.model.official.driver.returns.SynPrice;
import com.dranevo.api.sdk.model.official.driver.returns.Vehicle;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;

public class MileTaskUtil implements CommValues {
    /**
     * Sleep period of the loop thread, in milliseconds. It is reset after every price computation
     * and by the handler when the order is missing or not in progress, so it also sets how far
     * apart mileage samples are taken.
     */
    public static int delay_time;

    /**
     * Only the first construction does anything, because isStart is never cleared in this class.
     * It binds the static context, starts the loop thread, builds the one shared DistanceRequest,
     * creates the trace listener once and starts the trace service. Later instances leave all
     * static state as it is.
     */
    public MileTaskUtil(Context context) {
        if (!isStart) {
            MileTaskUtil.context = context;
            order_id = null;
            isStop = false;
            new TTSThread().start();
            delay_time = MIN_TIME;
            isStart = true;
            // The single request object reused by every distance query. Processed mode together
            // with denoise, vacuate and map-match makes the service return a cleaned driving
            // distance instead of the raw sum of points.
            distanceRequest = new DistanceRequest();
            distanceRequest.setProcessed(true);
            ProcessOption processOption = new ProcessOption();
            //需要去抖
            processOption.setNeedDenoise(true);
            //需要抽稀
            processOption.setNeedVacuate(true);
            //需要绑路
            processOption.setNeedMapMatch(true);
            //交通方式为驾车
            processOption.setTransportMode(TransportMode.driving);
            distanceRequest.setProcessOption(processOption);
            distanceRequest.setSupplementMode(SupplementMode.driving);
            distanceRequest.setServiceId(159576L);
            // The entity is the driver's stored id, read once here. changeDistanceRequestEntity
            // must be called when the account changes, or queries keep targeting the old entity.
            distanceRequest.setEntityName(SharedPreUtil.getStringValue(context, "open_uid_lbb", ""));

            if (traceListener == null) {
                traceListener = new OnTraceListener() {
                    @Override
                    public void onBindServiceCallback(int i, String s) {
                        LogUtils.d(TAG, "pushMessage:" + s);
                    }

                    //开启服务回调
                    @Override
                    public void onStartTraceCallback(int state, String message) {
                        // State 0, or any state of 10003 and above, starts gathering. State 10001
                        // retries startTrace and returns before the receiver setup, so
                        // registration only happens on a non-retry callback.
                        LogUtils.d(TAG, state + "pushMessage:" + message);
                        LogUtils.d(TAG, "pushMessage:" + message);
                        if (state == 0 || (10003 <= state)) {// Have been startTrace or Success start network trace
                            startGather();  //开启采集
                        }
                        if (state == 10001) {// start failed, retry
                            startTrace();  //开启轨迹
                            return;
                        }
                        // The application-wide flag stops a second receiver registration when the
                        // trace service restarts; onStopTraceCallback clears it after
                        // unregistering.
                        if (BaseApplication.mInstance.isRegisterReceiver) {
                            return;
                        }
                        // The wake lock and the receiver are created lazily and then kept in
                        // static fields, so every later registration reuses the same receiver and
                        // lock.
                        if (wakeLock == null) {
                            // 获取唤醒锁，防止锁屏时网络断开
                            if (powerManager == null) {
                                powerManager = (PowerManager) BaseApplication.mInstance.getSystemService(Context.POWER_SERVICE);
                            }
                            if (powerManager != null) {
                                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
                            }
                        }
                        if (wakeLockReceiver == null) {
                            // 注册广播接受者
                            wakeLockReceiver = new TrackWakeLockReceiver(wakeLock);
                        }
                        IntentFilter filter = new IntentFilter();
                        // 屏幕灭屏广播
                        filter.addAction(Intent.ACTION_SCREEN_OFF);
                        // 屏幕亮屏广播
                        filter.addAction(Intent.ACTION_SCREEN_ON);
                        // 屏幕解锁广播
                        filter.addAction(Intent.ACTION_USER_PRESENT);
                        // gps 定位状态广播
                        filter.addAction("com.baidu.trace.action.GPS_STATUS");

                        //注册监听wakeLock和gps
                        BaseApplication.mInstance.registerReceiver(wakeLockReceiver, filter);
                        BaseApplication.mInstance.isRegisterReceiver = true;
                        // From API 23 the user is sent to the system screen that exempts the app
                        // from battery optimization, but only while it is not yet exempt. A
                        // failure to launch the screen is logged and swallowed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String packageName = BaseApplication.mInstance.getPackageName();
                            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // 停止服务回调
                    @Override
                    public void onStopTraceCallback(int state, String message) {
                        // State 11001 re-issues stopTrace and returns, so the receiver is left
                        // registered until a later stop callback with another state.
                        LogUtils.d(TAG, state + "pushMessage:onStopTraceCallback");
                        if (11001 == state) {
                            stopTrace();  // stop trace
                            return;
                        }
                        // Unregisters only when the flag says a registration exists, which keeps
                        // unregisterReceiver from running for a receiver that was never
                        // registered.
                        if (!BaseApplication.mInstance.isRegisterReceiver) {
                            return;
                        }
                        // unregister wakeLockReceiver when service stoped
                        if (wakeLockReceiver != null) {
                            BaseApplication.mInstance.unregisterReceiver(wakeLockReceiver);
                        }
                        BaseApplication.mInstance.isRegisterReceiver = false;
                    }

                    // 开启采集回调
                    @Override
                    public void onStartGatherCallback(int state, String message) {
                        LogUtils.d(TAG, "pushMessage:onStartGatherCallback");
                        // State 12001 calls startGather again, while 11002 or 12002 restart the
                        // whole trace. onStartTraceCallback then starts gathering once the trace
                        // is up.
                        if (state == 12001) {//have started gather
                            startGather();
                        } else if ((state == 11002 || state == 12002)) { // 开启采集失败,则需再一次重启轨迹
                            startTrace();
                        }
                    }

                    // 停止采集回调
                    @Override
                    public void onStopGatherCallback(int state, String message) {
                        LogUtils.d(TAG, "pushMessage:onStopGatherCallback");
                        if (13001 == state) {
                            stopGather();
                        }
                    }

                    // 推送回调
                    @Override
                    public void onPushCallback(byte messageType, PushMessage pushMessage) {
                        LogUtils.d(TAG, "pushMessage:" + pushMessage.getMessage());
                    }

                    @Override
                    public void onInitBOSCallback(int i, String s) {

                    }
                };
            }

            startTrace();
        }
    }


    /**
     * Of the intervals below, MIN_TIME is used after a valid location, MIN_TIME1 after an invalid
     * one, MID_TIME when the order is missing from the local store, and MAX_TIME when its status
     * is not 4.
     */
    private static final String TAG = "MileTaskUtil";
    private static final double SPEED_LIMIT = 22.0;
    private static Context context;
    public static int MIN_TIME1 = 3000;     //没有获取到位置信息
    public static int MIN_TIME = 20000;     //正常
    public static int MID_TIME = 2000;         //订单不存在时
    public static int MAX_TIME = 1000;       //订单不在进行中时
    public static int interval_times = 1;
    /**
     * Stops the loop thread when true. The constructor and fareMeter set it to false before
     * starting a thread.
     */
    public static boolean isStop = true;
    /**
     * Non-empty only while an order is being metered. The loop posts messages only for a non-empty
     * id, and the handler clears it to stop metering.
     */
    public static String order_id = null;
    /**
     * Set by the first constructor call and never reset here, so the constructor's setup runs only
     * once per process.
     */
    public static boolean isStart = false;    //正在运行
    /**
     * Start of billing as a date string. It is taken from the order's on-car detail if present,
     * otherwise from its start time, and is parsed again wherever elapsed or free time is
     * computed.
     */
    public static String oncar_time = "";
    protected static OfficialOrder mCurOrder = null;
    /**
     * Set to true only after a distance has been accepted. It picks the next sleep interval and
     * decides whether the order's stored location is replaced.
     */
    static boolean locationValid = false;// 定位是否有效
    private static OnTrackListener trackListener;
    /**
     * Free waiting allowance in minutes; times 60 gives the seconds of elapsed billing time before
     * waiting may accrue.
     */
    private static double defaultMinutes = 0;// 默认免费的等待时间
    /**
     * serverTime is seconds since the epoch from the server config, and localTimeAtFetch is the
     * local seconds when that reply or failure arrived. A zero serverTime makes the next tick
     * fetch it again.
     */
    private static long serverTime = 0;                // 服务器时间
    private static long localTimeAtFetch = 0;          // 获取时本地时间
    private static long currentTime = 0;               // 当前计费时间
    private static boolean isGpsJump = false;           // 用于标识GPS跳点
    /**
     * Set once a distance response reports status 301, 302, 401 or 402. From then on the handler
     * uses location-based metering, and no code here clears it.
     */
    private static boolean isTraceFailed = false;      // 足迹API失败标识
    /**
     * True while billing spans more than a day. Completed days are then queried as separate
     * history windows and their sum is added to the current day's distance.
     */
    private static boolean isMultiDayQuery = false;    // 多天查询标识: 是否属于多天分段查询
    private static boolean isHistoryTrace = false;
    private static double historyDistance = 0.0;      // 用于累计历史里程, 即用于存储f=0~f=n天的里程
    /**
     * Number of whole days counted on the last multi-day pass. When the count grows, all day
     * windows are queried again from the start.
     */
    private static int historyDays = 0;               // 已查询历史里程的整天数
    private static OnTraceListener traceListener;
    private static DistanceRequest distanceRequest;
    private static TrackWakeLockReceiver wakeLockReceiver;
    private static PowerManager powerManager;
    private static PowerManager.WakeLock wakeLock;
    /**
     * gps跳点期间累计的秒数
     */
    private static long stayedSeconds = 0;

    /**
     * startTrace, startGather, stopGather and stopTrace all pass the shared traceListener, so
     * their outcomes arrive in its callbacks, which may retry these same calls.
     */
    public static void startTrace() {
        BaseApplication.mInstance.getTraceClient().startTrace(BaseApplication.mInstance.getTrace(), traceListener);
    }

    public static void startGather() {
        BaseApplication.mInstance.getTraceClient().startGather(traceListener);
    }

    public static void stopGather() {
        BaseApplication.mInstance.getTraceClient().stopGather(traceListener);
    }

    public static void stopTrace() {
        BaseApplication.mInstance.getTraceClient().stopTrace(BaseApplication.mInstance.getTrace(), traceListener);
    }

    /**
     * Trace-based metering. It computes nothing synchronously: it only sends distance queries, and
     * the price work runs in onDistanceCallback through getPriceDetailTrace or getHistoryTrace.
     * Trace and gathering are restarted on every tick.
     */
    public static void getPriceDetailByTrace(long currentTime) {
        startTrace();
        startGather();
        /***
         * 服务开启，开始计算里程
         *
         */
        //计费过程中等待多久后免费行驶
        if (mCurOrder.getVehicle_detail().getOncar_detail() != null && !TextUtils.isEmpty(mCurOrder.getVehicle_detail().getOncar_detail().oncar_time)) {
            MileTaskUtil.oncar_time = mCurOrder.getVehicle_detail().getOncar_detail().oncar_time;
        } else if (!TextUtils.isEmpty(mCurOrder.start_time)) {
            MileTaskUtil.oncar_time = mCurOrder.start_time;
        }
        if (mCurOrder.getPrice_detail() != null && mCurOrder.getPrice_detail().getDetail() != null) {
            defaultMinutes = mCurOrder.getPrice_detail().getDetail().getDefault_minutes();
        }

        if (trackListener == null) {
            // The listener is created once and reused. Which handler gets a distance is chosen by
            // reading isHistoryTrace when the response arrives, not when the query is sent.
            trackListener = new OnTrackListener() {

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                    super.onDistanceCallback(distanceResponse);
                    int status = distanceResponse.getStatus();
                    // Each response first marks the location invalid and the jump flag set; a
                    // successful current-day result then overwrites both in getPriceDetailTrace.
                    locationValid = false;
                    isGpsJump = true;
                    // 获取里程失败
                    if (status == 301 || status == 302
                            || status == 401 || status == 402) {
                        // 轨迹服务失败时，切换至定位位置方案
                        isTraceFailed = true;
                    } else if (status == 2) {
                        Log.e(TAG, "获取距离+++++-------失败");
                    } else if (distanceResponse.getStatus() == 0) {
                        double distance = distanceResponse.getDistance();
                        if (!isHistoryTrace) {
                            // 获取当天的里程信息
                            getPriceDetailTrace(distance);
                        } else {
                            // 获取历史里程信息
                            getHistoryTrace(distance);
                        }
                    }
                }
            };
        }

        /**
         * 将开始计费时间到服务调用时间的时间差按1天一段分段查询
         */
        long diff = currentTime - FormatUtil.date2TimeStamp(MileTaskUtil.oncar_time);
        final long secondsPerDay = 24 * 60 * 60;
        // Billing shorter than a day queries one window, from the start of billing to now, and its
        // result is treated as the full mileage.
        if (diff <= secondsPerDay) {
            /**
             * f=0
             * 开始计费时间为今天, 直接获取距离请求
             */
            isMultiDayQuery = false;
            isHistoryTrace = false;
            distanceRequest.setStartTime(FormatUtil.date2TimeStamp(MileTaskUtil.oncar_time));
            distanceRequest.setEndTime(currentTime);
            BaseApplication.mInstance.getTraceClient().queryDistance(distanceRequest, trackListener);
        } else {
            /**
             * f=1~n
             * 开始计费时间与当前时间有夸天的, 分段获取距离请求
             */
            int n = (int) (diff / secondsPerDay);
            // 非多天查询或跨过新的一天,则从f=0~f=n一次性查询
            if (!isMultiDayQuery || n != historyDays) {
                isMultiDayQuery = true;
                historyDays = n;
                isHistoryTrace = true;
                // History is reset here, at the start of a multi-day pass.
                historyDistance = 0;
                // For n = 2 this sends [start, start+86400] and [start+86400, start+172800]. The
                // same request object is changed between the two calls.
                for (int i = 0; i < n; i++) {
                    distanceRequest.setStartTime(FormatUtil.date2TimeStamp(MileTaskUtil.oncar_time) + secondsPerDay * i);
                    distanceRequest.setEndTime(FormatUtil.date2TimeStamp(MileTaskUtil.oncar_time) + secondsPerDay * (i + 1));
                    BaseApplication.mInstance.getTraceClient().queryDistance(distanceRequest, trackListener);
                }
            } else {
                //多天查询,只查询f=n天的
                isMultiDayQuery = true;
                //标记当天的轨迹
                isHistoryTrace = false;
                // The current partial day runs from start + 86400·n to now. With n = 1 and diff =
                // 90000, that is the last 3600 seconds.
                distanceRequest.setStartTime(FormatUtil.date2TimeStamp(MileTaskUtil.oncar_time) + secondsPerDay * n);
                distanceRequest.setEndTime(currentTime);
                BaseApplication.mInstance.getTraceClient().queryDistance(distanceRequest, trackListener);
            }
        }
    }

    /**
     * Adds one day window's distance to the running history and stores it as a float.
     * getPriceDetailTrace reads this stored value back while a multi-day query is active.
     */
    public static void getHistoryTrace(double history) {
        historyDistance += history;
        //保存历史轨迹
        SharedPreUtil.putFloatValue(context, "trace_history_distance", (float) historyDistance);
    }

    /**
     * Turns a trace distance, the total metres since billing started, into mileage and waiting
     * seconds for mCurOrder, then requests a price. The elapsed time comes from the static
     * currentTime set by the handler, not from a parameter.
     */
    public static void getPriceDetailTrace(double distance) {
        GpsInfo oldLocation = new GpsInfo(BaseApplication.mInstance.context);
        oldLocation.lat = ForSDk.getLatBD(BaseApplication.mInstance.context);
        oldLocation.lng = ForSDk.getLngBD(BaseApplication.mInstance.context);

        final Vehicle mVehicleInfo = (Vehicle) BaseApplication.mInstance.get("key_VehicleInfo");
        // Without cached vehicle info it returns before remark_time is updated, so the next tick
        // measures its interval from the older sample.
        if (mVehicleInfo == null) return;

        if (isMultiDayQuery) {
            distance += SharedPreUtil.getFloatValue(context, "trace_history_distance", 0.0f);
        }

        // A stored location that is null, non-positive, or within 0.5 degrees of zero is replaced
        // with the current fix, so the sync and key-value record always have a coordinate.
        if (mCurOrder.currentGpsLocation == null || mCurOrder.currentGpsLocation.lat <= 0 || mCurOrder.currentGpsLocation.lng <= 0 ||
                Math.abs(mCurOrder.currentGpsLocation.lat) < 0.5 || Math.abs(mCurOrder.currentGpsLocation.lng) < 0.5) {
            mCurOrder.currentGpsLocation = oldLocation;
        }

        //  获取距离计算默认运费
        if (distance >= 0) {
            locationValid = true;

            // 本地暂时没有这个订单，先记录
            if (mCurOrder.remark_time == 0) {
                mCurOrder.remark_time = TimeUtil.getStringToDate(oncar_time);
            }

            long diffSeconds = currentTime - mCurOrder.remark_time;// 距上次计算的秒数
            long mileTime = diffSeconds;
            // An interval of 8640000 seconds or more is treated as stale and replaced by one loop
            // period. For example, with delay_time at 20000 it becomes 20 seconds.
            if (diffSeconds >= 8640000) {//距离上次更新超过100天
                mileTime = (delay_time / 1000);
            }

            // The trace distance is cumulative, so the distance covered since the last sample is
            // the new total minus the stored miles.
            double delta = distance - mCurOrder.miles;// 两次上报位置的里程差
            // 超过50米/秒,认为是跳点
            if (delta / mileTime > 50) {
                mCurOrder.miles = distance;
                //累计静止时间
                stayedSeconds += mileTime;
                isGpsJump = true;
            } else {
                isGpsJump = false;
                mCurOrder.miles = distance;
                // Below 3 m/s counts as waiting. If the last sample fell inside the free period,
                // only the part past it is added. For example, with 5 free minutes (300 s), a last
                // sample 290 s after start and an interval of 20 s, this adds 20 − (300 − 290) =
                // 10 s.
                if ((delta / mileTime) < 3 && isCanAddMinutes(currentTime, mVehicleInfo.otype)) {
                    long waitTime = mCurOrder.remark_time - TimeUtil.getStringToDate(oncar_time);
                    if (waitTime > 0) {
                        if (waitTime < defaultMinutes * 60) {
                            mCurOrder.wait_minutes += mileTime - ((defaultMinutes * 60) - waitTime);
                        } else {
                            mCurOrder.wait_minutes += mileTime;
                        }
                    } else {
                        mCurOrder.wait_minutes += mileTime;
                    }
                }
            }
        }
        // The sample time is recorded even when nothing was added, so the next interval starts
        // here.
        mCurOrder.remark_time = currentTime;


        final GetPriceInfoBuild build = new GetPriceInfoBuild(BaseApplication.mInstance.context);
        build.car_level = mVehicleInfo.level;
        build.type = mVehicleInfo.vtype;
        build.owner_type = mVehicleInfo.otype;
        build.car_seats = mVehicleInfo.seat_num;
        build.tc_id = mVehicleInfo.tc_id;//司机分成比例(不传、不传站内A车价格不变)
        build.round_trip = 0;
        build.bussiness_type = mCurOrder.getVehicle_detail().bussiness_type;//0客源都有不传
        build.is_estimated = 0;
        build.client_type = 0;
        build.client_version = "1.0";
        build.origin = 1; //不传默认1普通a车，若直接查询b车价格则不传。
        if (!TextUtils.isEmpty(oncar_time)) {
            build.start_time = TimeUtil.getStringToDate(oncar_time);
        }
        if (!TextUtils.isEmpty(mCurOrder.round_trip)) {
            build.round_trip = Integer.parseInt(mCurOrder.round_trip);
        }
        build.miles = (long) mCurOrder.miles;
        build.order_id = mCurOrder.order_id;
        // wait_minutes on the order holds seconds; integer division by 60 sends whole minutes, so
        // 119 s is sent as 1.
        build.wait_minutes = (long) (mCurOrder.wait_minutes / 60);


        if (locationValid) {
            mCurOrder.currentGpsLocation = oldLocation;
        }

        //  准备请求里程、价格
        new GetPriceInfoTask3(BaseApplication.mInstance.context, false, build, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                if (obj != null && obj instanceof GetPriceInfo) {
                    GetPriceInfo price_detail = ((GetPriceInfo) obj);
                    if (price_detail != null) {
                        setPriceDetail(price_detail, mVehicleInfo, build, currentTime);
                    }
                }
            }

            @Override
            public void fail(int code, String message, Object err) {
                setPriceDetail(null, mVehicleInfo, build, currentTime);
            }
        }).start();


        // The next sleep is picked right after the request starts and does not wait for its reply:
        // 20 s after a valid location, 3 s otherwise.
        if (locationValid) {
            delay_time = MIN_TIME;
        } else {
            delay_time = MIN_TIME1;
        }
    }

    public static void changeDistanceRequestEntity() {
        //处理账户变化引发的distanceRequest的 entityName的变化
        distanceRequest.setEntityName(SharedPreUtil.getStringValue(context, "open_uid_lbb", ""));
    }

    /*********
     * 根据定位位置计算一次当前运费
     *
     * @param timeStamp
     */
    public static void getPriceDetail(final long timeStamp) {
        GpsInfo curLocation = new GpsInfo(BaseApplication.mInstance.context);
        curLocation.lat = ForSDk.getLatBD(BaseApplication.mInstance.context);
        curLocation.lng = ForSDk.getLngBD(BaseApplication.mInstance.context);

        boolean locationStatus = ForSDk.getLocationStatus(BaseApplication.mInstance.context);

        //计费过程中等待多久后免费行驶
        if (mCurOrder.getVehicle_detail().getOncar_detail() != null && !TextUtils.isEmpty(mCurOrder.getVehicle_detail().getOncar_detail().oncar_time)) {
            MileTaskUtil.oncar_time = mCurOrder.getVehicle_detail().getOncar_detail().oncar_time;
        } else if (!TextUtils.isEmpty(mCurOrder.start_time)) {
            MileTaskUtil.oncar_time = mCurOrder.start_time;
        }
        if (mCurOrder.getPrice_detail() != null && mCurOrder.getPrice_detail().getDetail() != null) {
            defaultMinutes = mCurOrder.getPrice_detail().getDetail().getDefault_minutes();
        }

        locationValid = false;
        long distance = 0;
        final Vehicle mVehicleInfo = (Vehicle) BaseApplication.mInstance.get("key_VehicleInfo");
        if (mVehicleInfo == null) return;

        //  判断地图
        if ((curLocation.lat <= 0) || (curLocation.lng <= 0) || Math.abs(curLocation.lat) < 0.5 || Math.abs(curLocation.lng) < 0.5 || curLocation.lat == Double.MIN_VALUE || curLocation.lng == Double.MIN_VALUE) {
            locationValid = false;
            if (isCanAddMinutes(timeStamp, mVehicleInfo.otype)) {
                mCurOrder.wait_minutes += delay_time / 1000;
            }
        } else {
            // With no usable previous fix, the current one becomes the baseline and no distance is
            // added this tick.
            if (mCurOrder.currentGpsLocation == null || (mCurOrder.currentGpsLocation.lat <= 0) || (mCurOrder.currentGpsLocation.lng <= 0) || Math.abs(mCurOrder.currentGpsLocation.lat) < 0.5 || Math.abs(mCurOrder.currentGpsLocation.lng) < 0.5) {
                locationValid = false;
                mCurOrder.currentGpsLocation = curLocation;
                if (isCanAddMinutes(timeStamp, mVehicleInfo.otype)) {
                    mCurOrder.wait_minutes += delay_time / 1000;
                }
            } else {
                // Distance is in metres, truncated to a long.
                distance = (long) DistanceUtil.getDistance(PosUtil.get(curLocation.lat, curLocation.lng), PosUtil.get(mCurOrder.currentGpsLocation.lat, mCurOrder.currentGpsLocation.lng));
                locationValid = true;
                long mileTime = timeStamp - mCurOrder.remark_time;
                // Both times must be positive. Otherwise the fallback branch below judges waiting
                // against one loop period.
                if (mCurOrder.remark_time > 0 && timeStamp > 0) {
                    if (!isGpsJump && locationStatus) {
                        // The limit is 41 metres per second of interval: with a 20 s interval,
                        // more than 820 m is a jump. The jump adds nothing and starts a count of
                        // stayed seconds.
                        if (distance > 41L * mileTime) {//大于
                            //累加距离为零
                            isGpsJump = true;
                            stayedSeconds = mileTime;
                            distance = 0;
                        } else {
                            stayedSeconds = 0;
                            if (isCanAddMinutes(timeStamp, mVehicleInfo.otype)) {
                                // The waiting threshold is about 3.33 m per second, so 20 s allows
                                // up to 66.7 m. Free-period handling matches getPriceDetailTrace.
                                if (distance <= mileTime * 1000L * 0.003333) {//0.003333=3/900
                                    long waitTime = mCurOrder.remark_time - TimeUtil.getStringToDate(oncar_time);
                                    if (waitTime > 0) {
                                        if (waitTime < defaultMinutes * 60) {
                                            mCurOrder.wait_minutes += mileTime - ((defaultMinutes * 60) - waitTime);
                                        } else {
                                            mCurOrder.wait_minutes += mileTime;
                                        }
                                    } else {
                                        mCurOrder.wait_minutes += mileTime;
                                    }
                                }
                            }
                        }

                    } else {
                        // During a jump the saved fix is not moved, so the allowed distance grows
                        // with the total stayed time. For example, after 20 s and another 20 s the
                        // allowance is 40 × 41 = 1640 m. A move within it ends the jump and is
                        // counted; a larger move, or a bad location status, counts zero.
                        stayedSeconds += mileTime;
                        // 距离不超过累计时间允许的范围，则恢复正常
                        if (distance > (stayedSeconds * 41L) || !locationStatus) {
                            distance = 0;
                        } else {
                            isGpsJump = false;
                            stayedSeconds = 0;
                        }
                    }

                } else {
                    stayedSeconds = 0;
                    // delay_time is in milliseconds, so 20000 × 0.003333 ≈ 66.7 m. This branch
                    // adds waiting without checking isCanAddMinutes.
                    if (distance <= delay_time * 0.003333) {//0.003333=3/900
                        mCurOrder.wait_minutes += (delay_time / 1000);
                    }
                }
            }
        }

        LogUtils.e(TAG, "-------distance2----移动了:" + distance + "米   gps == " + BaseApplication.mInstance.isOpenGPS1);
        // Unlike the trace path, the distance here is added to the stored miles, because each
        // sample measures only the step since the last saved fix.
        mCurOrder.miles += distance;
        LogUtils.e(TAG, "wait_minutes == " + mCurOrder.wait_minutes + "  remark_time == " + mCurOrder.remark_time + "   mSvconfig.time== " + timeStamp + "  delay_time = " + delay_time);
        mCurOrder.remark_time = timeStamp;

        final GetPriceInfoBuild build = new GetPriceInfoBuild(BaseApplication.mInstance.context);
        build.car_level = mVehicleInfo.level;
        build.type = mVehicleInfo.vtype;
        build.owner_type = mVehicleInfo.otype;
        build.car_seats = mVehicleInfo.seat_num;
        build.tc_id = mVehicleInfo.tc_id;//司机分成比例(不传、不传站内A车价格不变)
        build.round_trip = 0;
        build.bussiness_type = mCurOrder.getVehicle_detail().bussiness_type;//0客源都有不传
        build.is_estimated = 0;
        build.client_type = 0;
        build.client_version = "1.0";
        build.origin = 1; //不传默认1普通a车，若直接查询b车价格则不传。
        if (!TextUtils.isEmpty(oncar_time)) {
            build.start_time = TimeUtil.getStringToDate(oncar_time);
        }
        if (!TextUtils.isEmpty(mCurOrder.round_trip)) {
            build.round_trip = Integer.parseInt(mCurOrder.round_trip);
        }
        build.miles = (long) mCurOrder.miles;
        build.order_id = mCurOrder.order_id;
        build.wait_minutes = (long) (mCurOrder.wait_minutes / 60);

        //  定位有效且不是跳点时保存新位置
        if (locationValid && !isGpsJump) {
            mCurOrder.currentGpsLocation = curLocation;
        }

        //  准备请求里程、价格
        new GetPriceInfoTask3(BaseApplication.mInstance.context, false, build, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                if (obj != null && obj instanceof GetPriceInfo) {
                    GetPriceInfo price_detail = ((GetPriceInfo) obj);
                    if (price_detail != null) {
                        setPriceDetail(price_detail, mVehicleInfo, build, timeStamp);
                    }
                }
            }

            @Override
            public void fail(int code, String message, Object err) {
                setPriceDetail(null, mVehicleInfo, build, timeStamp);
            }
        }).start();

        if (locationValid) {
            delay_time = MIN_TIME;
        } else {
            delay_time = MIN_TIME1;
        }
    }

    /**
     * 等待时间可以累加的条件
     */
    public static boolean isCanAddMinutes(long timeStamp, int otype) {
        return ((VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz))
                && mCurOrder.getVehicle_detail().bussiness_type == 0 && otype == 1
                && timeStamp > 0 && !TextUtils.isEmpty(oncar_time)
                && (timeStamp - TimeUtil.getStringToDate(oncar_time)) > (defaultMinutes * 60));
    }

    /**
     * Applies a price result or, on null, the cached one; persists the order; and pushes the
     * result out twice, once as a price sync and once as a key-value record. The build argument
     * supplies the mileage, minutes and start time sent when no result is available.
     */
    public static void setPriceDetail(final GetPriceInfo price_detail, final Vehicle mVehicleInfo, GetPriceInfoBuild build, final long timeStamp) {
        if (price_detail != null) {
            PriceDetail details;
            // The order's existing detail object is updated in place when present, so fields the
            // server did not return keep their old values.
            if (mCurOrder.getPrice_detail() != null) {
                details = mCurOrder.getPrice_detail();
            } else {
                details = new PriceDetail();
            }
            details.total = price_detail.price;
            details.actual_price = price_detail.price;
            if (price_detail.price_detail != null) {
                details.off_distance_price = price_detail.price_detail.mileprice;
                details.off_time_price = price_detail.price_detail.minuteprice;
                // A null start price counts as 0. A non-numeric one throws out of this method
                // before the order is saved.
                details.off_base_price = (price_detail.price_detail.start_price != null ? Long.parseLong(price_detail.price_detail.start_price) : 0);
                details.beyond_miles = price_detail.price_detail.beyond_miles;
                details.beyond_minutes = price_detail.price_detail.beyond_minutes;
                details.miles = price_detail.price_detail.miles;
                details.minutes = price_detail.price_detail.minutes;
                // 更新备注的等待分钟数,官方自营模式不处理
                if (!(VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz))
                        || (mCurOrder.getVehicle_detail().bussiness_type > 0) || (mVehicleInfo.otype != 1)) {
                    mCurOrder.wait_minutes = price_detail.price_detail.minutes * 60L;
                    build.wait_minutes = price_detail.price_detail.minutes;
                }
            }
            mCurOrder.setPriceDetail(details);
        }

        // 更新本地
        mCurOrder.jsonData = null;
        mCurOrder.jsonData = new JsonBuild().setModel(mCurOrder).getJson2();
        OrderListManager.getInstance(BaseApplication.mInstance.context).updapteOrder(mCurOrder);

        //更新价格给服务器
        if (SharedPreUtil.getIntValue(BaseApplication.mInstance.context, "VehicleInfo_vtype", 0) != 5) {
            SynPriceBuild price_build = new SynPriceBuild(BaseApplication.mInstance.context);
            SynPrice details = new SynPrice();
            details.wait_minutes = build.wait_minutes;
            if (price_detail != null) {//有获取到价格的时候
                if (price_detail.price_detail != null) {// 里程 分价、时间分价
                    details.distance = price_detail.price_detail.miles;
                    details.distanceprice = price_detail.price_detail.mileprice;
                    details.timeprice = price_detail.price_detail.minuteprice;
                }
                details.totalprice = price_detail.price;// 总价
            } else {//获取失败 使用缓存数据
                details.distance = build.miles;
                if (mCurOrder.getPrice_detail() != null) {
                    details.distanceprice = mCurOrder.getPrice_detail().off_distance_price;
                    details.timeprice = mCurOrder.getPrice_detail().off_time_price;
                    details.totalprice = mCurOrder.getPrice_detail().total;
                }
            }
            if (mCurOrder.currentGpsLocation != null) {
                details.lat = mCurOrder.currentGpsLocation.lat;
                details.lon = mCurOrder.currentGpsLocation.lng;
            }
            details.timerStart = build.start_time;
            if ((VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz))) {
                details.owner_type = build.owner_type;
            }
            price_build.order_id = mCurOrder.order_id;
            price_build.passenger_id = mCurOrder.passenger_id;
            price_build.price_detail = details;
            new SynPriceTask(BaseApplication.mInstance.context, price_build).start();
        }

        //更新乘客端装待收款订单
        KvSetBuild kv_build = new KvSetBuild(BaseApplication.mInstance.context);
        kv_build.uid = ForSDk.getUid(BaseApplication.mInstance.context);
        // The record key joins the driver uid and the order id, so each tick overwrites the same
        // record for this order.
        kv_build.field = "" + kv_build.uid + "_" + mCurOrder.order_id;
        KvValue value = new KvValue();
        value.arrive_time = mCurOrder.arrive_time;
        if (!TextUtils.isEmpty(oncar_time)) {
            value.start_time = oncar_time;
        }
        // 里程
        if (price_detail != null) {
            if (price_detail.price_detail != null) {
                value.miles = price_detail.price_detail.miles;
            }
        } else {
            value.miles = build.miles;
        }
        value.wait_minutes = build.wait_minutes;
        value.location = mCurOrder.currentGpsLocation;
        if ((VersionUtils.getVersionType(context).equals(VersionUtils.VersionType.official_driver_qz))) {
            value.location_time = TimeUtil.getTime();
        }
        // timeStamp is in seconds, so it is scaled to milliseconds for formatting.
        value.lastDate = TimeUtil.getDateToString(timeStamp * 1000);
        kv_build.value = new JsonBuild().setModel(value).getJsonString1();
        new KvSetTask(BaseApplication.mInstance.context, kv_build).start();// 保存
    }

    //刷新公里数
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The order is read again from the local store on every tick, so changes saved by
                // setPriceDetail or elsewhere are picked up.
                MileTaskUtil.mCurOrder = OrderListManager.getInstance(BaseApplication.mInstance.context).getOrder(order_id);
                if (MileTaskUtil.mCurOrder == null) {
                    order_id = null;
                    delay_time = MID_TIME;
                    return;
                } else {
                    // Only status 4 is metered. Any other status, or a missing order, clears
                    // order_id, so the loop stops posting until fareMeter sets a new id.
                    if (MileTaskUtil.mCurOrder.getOrder_status() != 4) {
                        order_id = null;
                        delay_time = MAX_TIME;
                        return;
                    }
                }

                // 获取时间服务
                if (serverTime == 0) {
                    SvconfigBuild svconfigBuild = new SvconfigBuild(BaseApplication.mInstance.context);
                    svconfigBuild.version = 1;
                    SvconfigTask svconfigTask = new SvconfigTask(BaseApplication.mInstance.context, svconfigBuild, new BaseBBXTask.Back() {
                        @Override
                        public void success(Object obj) {
                            Svconfig svconfig = (Svconfig) obj;
                            try {
                                serverTime = svconfig.time;
                            } catch (Exception e) {
                                serverTime = 0;
                                e.printStackTrace();
                            }

                            localTimeAtFetch = (System.currentTimeMillis() / 1000);
                            if (serverTime != 0) {
                                currentTime = serverTime;
                                if (!isTraceFailed) {
                                    getPriceDetailByTrace(serverTime);
                                } else {
                                    getPriceDetail(serverTime);
                                }
                            } else {
                                currentTime = localTimeAtFetch;
                                if (!isTraceFailed) {
                                    getPriceDetailByTrace(localTimeAtFetch);
                                } else {
                                    getPriceDetail(localTimeAtFetch);
                                }
                            }
                        }

                        @Override
                        public void fail(int code, String message, Object err) {
                            serverTime = 0;
                            localTimeAtFetch = (System.currentTimeMillis() / 1000);
                            currentTime = localTimeAtFetch;
                            if (!isTraceFailed) {
                                getPriceDetailByTrace(localTimeAtFetch);
                            } else {
                                getPriceDetail(localTimeAtFetch);
                            }
                        }
                    });
                    svconfigTask.start();
                } else {
                    // The clock is the server time plus local seconds elapsed since the fetch. For
                    // example, a server time of 1000 fetched at local 5000 gives 1030 at local
                    // 5030.
                    currentTime = serverTime + ((System.currentTimeMillis() / 1000) - localTimeAtFetch);
                    if (!isTraceFailed) {
                        getPriceDetailByTrace(serverTime + ((System.currentTimeMillis() / 1000) - localTimeAtFetch));
                    } else {
                        getPriceDetail(serverTime + ((System.currentTimeMillis() / 1000) - localTimeAtFetch));
                    }
                }
            }
        }
    };

    /**
     * 计费和刷新公里数的线程
     */
    public static class TTSThread extends Thread {
        /**
         * startGather is called right after the thread is started, from the caller's thread.
         */
        @Override
        public synchronized void start() {
            super.start();
            startGather();  //开启采集
        }

        @Override
        public synchronized void run() {
            try {
                delay_time = MIN_TIME;
                while (!isStop) {//没有订单时也要运行
                    if (!TextUtils.isEmpty(order_id)) {//有订单时发消息
                        handler.sendEmptyMessage(1);
                    }
                    Thread.sleep(delay_time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the class, so two order switches cannot interleave. Changing orders resets
     * the per-order clock, the free allowance, the jump flag and the multi-day history, but not
     * stayedSeconds, historyDays or isTraceFailed.
     */
    public static synchronized void fareMeter(final String order_id) {
        LogUtils.e(TAG, order_id);
        if (TextUtils.isEmpty(order_id)) return;
        try {
            if (!order_id.equals(MileTaskUtil.order_id)) {//任务改变时
                oncar_time = "";
                defaultMinutes = 0;
                localTimeAtFetch = 0;
                serverTime = 0;
                isGpsJump = false;
                isMultiDayQuery = false;
                historyDistance = 0;
            }
            MileTaskUtil.order_id = order_id;

            // A new loop thread is started only when the stop flag is set, which keeps a second
            // loop from running while one is active.
            if (isStop) {
                isStop = false;
                delay_time = MIN_TIME;
                new TTSThread().start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
