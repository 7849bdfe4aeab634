/*
 * Shows the driver's accepted orders as markers on a Baidu map and takes the selected order
 * through its trip steps from a bottom panel. showOrders loads and sorts the stored orders, draws
 * start and end markers for up to seven of them and selects the first one as currentOrder.
 * setDatas and updataOrder1 render that order and pick the visible action button from its
 * order_status. onClick opens dialogs, navigation or other screens for currentOrder, and a
 * receiver registered in initView reloads the list or the current order when a broadcast arrives.
 */
package com.android.bbx.driver.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.interfaces.listener.MyOverlyManager;
import com.android.bbx.driver.interfaces.listener.OnSetDialogStatusListener;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.BaiduNaviUtil;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.MileTaskUtil;
import com.android.bbx.driver.util.OrderOperateUtil;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbx.driver.util.PosUtil;
import com.android.bbx.driver.util.Util;
import com.android.bbx.driver.view.marker.MarkerUtil;
import com.android.bbx.driver.view.widget.MyLinearLayout;
import com.android.bbx.driver.view.widget.TimeView;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.returns.Address;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 地图模式显示已接订单
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("ResourceAsColor")
public class MapListOrderActivity extends BaseActivity implements
        OnSetDialogStatusListener {

    @InjectView(R.id.bmapView)
    MapView mMapView;
    @InjectView(R.id.m_btnNavi)
    TextView m_btnNavi;
    @InjectView(R.id.m_btnPays)
    TextView m_btnPay;
    @InjectView(R.id.m_btnArriver)
    TextView m_btnArriver;
    @InjectView(R.id.m_btnOncar)
    TextView m_btnOncar;
    @InjectView(R.id.m_btnOffcar)
    TextView m_btnOffcar;
    @InjectView(R.id.btn_location)
    ImageView btn_location;

    @InjectView(R.id.order_type)
    TextView order_type;
    @InjectView(R.id.order_address)
    TextView order_address;
    @InjectView(R.id.order_name)
    TextView order_name;
    @InjectView(R.id.order_peoplenum1)
    TextView order_peoplenum;

    @InjectView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @InjectView(R.id.priceLayout)
    LinearLayout priceLayout;
    @InjectView(R.id.arriverLayout)
    LinearLayout arriverLayout;

    @InjectView(R.id.arriverTime)
    TextView arriverTime;
    @InjectView(R.id.waitTime)
    TimeView waitTime;

    @InjectView(R.id.oncarLayout)
    MyLinearLayout oncarLayout;

    private BaiduMap baiduMap;                     // 百度地图的对象

    /**
     * While false, the next moveToLocation call animates the camera to the driver's position and
     * then sets it to true. btn_location and the reload broadcasts clear it, so the map recentres
     * once per request rather than on every new fix.
     */
    private boolean locationCentered = false;
    private MyOverlyManager overlyManager;

    /**
     * Marker options for the orders drawn by the last showOrders call. That call clears and
     * refills them, then hands them to overlyManager to draw as one set.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();

    /**
     * Holds the same marker options grouped under their start or end address string; showOrders
     * clears it on each reload before adding to it.
     */
    Map<String, List<OverlayOptions>> addressOverlayMap = OrderUtil.getMapOver();
    /**
     * Set to 1 the first time more than seven orders are loaded, so the spoken limit message plays
     * once per activity instance.
     */
    private int maxOrderTipShown = 0;

    /**
     * The order shown in the bottom panel and acted on by the buttons. While it is null, most
     * order buttons stop after an "order is empty" toast; the pay button stops silently.
     */
    private OfficialOrder currentOrder = null;
    /**
     * The full sorted list from the latest showOrders call, not limited to the seven orders drawn
     * on the map. Its first entry becomes currentOrder, and onStartNavi() plans its route over all
     * of it.
     */
    private List<OfficialOrder> orders = new ArrayList<OfficialOrder>();

    @Override
    protected void onCreate(Bundle arg0) {
        // Status bar styling and the layout are applied before super.onCreate, so the layout is
        // already set when the base onCreate runs.
        StatusBar.setTranslucentStatus(this, true, com.dranevo.api.R.color.white);
        setContentView(R.layout.activity_map_takeorder);
        super.onCreate(arg0);
    }

    /**
     * Registers the receiver that keeps this screen in step with broadcasts from elsewhere and
     * styles the shared header with a position title and a list link. It then prepares the map and
     * draws the stored orders. initLoadingDialog has to run before showOrders, because showOrders
     * draws through baiduMap.
     */
    @Override
    protected void initView() {
        receiver = new BaseBroadcast(this) {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // 网络连接的变化
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // Only a lost connection is reported; regaining it shows nothing.
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, "网络已断开");
                    }
                }

                // A full reload rebuilds the markers and reselects the first sorted order.
                // Clearing locationCentered and requesting a fix then lets updataLocation recentre
                // the camera, if a fix is already stored.
                if ("action_notify_adapter".equals(intent.getAction())
                        || "action_back_from_map".equals(intent
                        .getAction())) {
                    updataOrder();
                    locationCentered = false;
                    BaseApplication.mInstance.startLocation();
                    updataLocation();

                }
                // Unlike the branch above, this keeps the current selection and only refreshes it
                // from the database; it falls back to a full reload when that order is gone.
                if ("action_back_from_map1".equals(intent.getAction())) {
                    updataOrder1();
                    locationCentered = false;
                    BaseApplication.mInstance.startLocation();
                    updataLocation();
                }
                // The chosen point arrives through the application store under key_poisearch
                // rather than in the intent; if that entry is missing, the broadcast is ignored.
                if ("action_poisearch_data".equals(action)) {
                    PoiInfo info = (PoiInfo) BaseApplication.mInstance.get("key_poisearch");
                    if (info != null) {
                        BaiduNaviUtil.startPointNavi(context, info);
                    }
                }
                // If the order has left the database, getOrder makes currentOrder null and
                // setDatas then hides the panel.
                if ("action_notify_adapter1".equals(action)) {                    //刷新当前订单
                    if (currentOrder == null) {
                        return;
                    }
                    currentOrder = OrderListManager.getInstance(context).getOrder(currentOrder.order_id);
                    setDatas();
                }
            }

        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("action_notify_adapter");
        filter.addAction("action_back_from_map");
        filter.addAction("action_back_from_map1");
        filter.addAction("action_poisearch_data");
        filter.addAction("action_notify_adapter1");
        registerReceiver(receiver, filter);
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(
                com.dranevo.api.R.color.white));
        // 设置头部的界面
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_more.setText("列表");
        tx_title.setText("位置");
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        initLoadingDialog();
        showOrders(OrderListManager.getInstance(context).getOrders());
    }

    @Override
    protected void initData() {
        if (!locationCentered) {
            updataLocation();
            locationCentered = true;
        }
    }

    @Override
    protected void desotryItems() {
        // Stops the oncarLayout widget, which setDatas feeds with order data in status 4, before
        // the base class tears the screen down.
        oncarLayout.stop();
        super.desotryItems();
    }

    // 这里是按钮的事件
    @Override
    @OnClick({R.id.m_btnNavi, R.id.m_btnPays, R.id.m_btnOncar, R.id.btn_location, R.id.telImg,
            R.id.m_btnArriver, R.id.m_btnOffcar, R.id.top_right,
            R.id.top_left_layout})
    public void onClick(View v) {
        // Every view wired up in the view injector lands here and is told apart by view id; any
        // other id falls through to the base class handler.
        switch (v.getId()) {
            case R.id.top_right:
                Bundle bundle = new Bundle();
                // When this screen was opened from the accepted-orders list, the list button just
                // closes the map and asks listeners to refresh the current order. Otherwise it
                // opens that list, flagged as coming from the map.
                boolean isFromHavedGot = getIntent().getBooleanExtra(
                        "isFromHavedGot", false);
                if (!isFromHavedGot) {
                    bundle.putBoolean("isFromMap", true);
                    startActivity(HavedGotOrderActivity.class, bundle);
                } else {
                    finish();
                    sendBroadcast(new Intent("action_notify_adapter1"));
                }
                break;
            case R.id.m_btnNavi:                                    //导航
                if (currentOrder == null) {
                    ToastUtil.showToast(context, "订单为空");
                    return;
                }
                // The order is reloaded from the database before navigating, so the status test
                // below sees the latest step. The fresh copy is also stored in the application
                // under key_notify_new_order.
                currentOrder = OrderListManager.getInstance(context).getOrder(currentOrder.order_id);
                BaseApplication.mInstance.put("key_notify_new_order", currentOrder);
                try {
                    LatLng myLatLng = BaseApplication.mInstance.getLatLng();
                    // Without a current fix the tap does nothing and shows no message.
                    if (myLatLng != null) {
                        // Statuses 5, 4 and 10 navigate to the end point and every other status to
                        // the start point. In both cases a target within 50 metres is refused with
                        // speech and a toast. The distance is truncated to a whole number, so 50.9
                        // m becomes 50 and is refused, while 51.2 m becomes 51 and navigation
                        // starts.
                        if (Integer.parseInt(currentOrder.order_status) == 5 || Integer.parseInt(currentOrder.order_status) == 4 || Integer.parseInt(currentOrder
                                .order_status) == 10) {                                 //状态为5、4、10时导航到目的地
                            long distance = (long) DistanceUtil.getDistance(PosUtil.get(myLatLng
                                    .latitude, myLatLng.longitude), PosUtil.get(currentOrder.getEndGps().lat, currentOrder.getEndGps().lng));
                            if (distance <= 50) {        //小于50米就不导航
                                BaiduTTSUtil.play(context, "上车点距离太近，不能导航!");
                                ToastUtil.showToast(context, "上车点距离太近，不能导航");
                                return;
                            }
                            // The loading dialog shown here is closed later through
                            // setDialogStatus(false) or onResume.
                            showLoadingDialog();
                            onStartNavi(currentOrder, false);
                        } else {
                            long distance = (long) DistanceUtil.getDistance(PosUtil.get(myLatLng
                                    .latitude, myLatLng.longitude), PosUtil.get(currentOrder.getStartGps().lat, currentOrder.getStartGps().lng));
                            if (distance <= 50) {        //小于50米就不导航
                                BaiduTTSUtil.play(context, "上车点距离太近，不能导航!");
                                ToastUtil.showToast(context, "上车点距离太近，不能导航");
                                return;
                            }
                            showLoadingDialog();
                            onStartNavi(currentOrder, true);
                        }
                    }
                } catch (Exception e) {
                    // A status that is not a number, or any other exception in this branch, is
                    // printed, and the tap ends without a message.
                    e.printStackTrace();
                }

                break;
            case R.id.m_btnPays:                                    //支付
                if (currentOrder == null) {
                    return;
                }
                // Cash payment is offered only at status 10; in any other status the tap does
                // nothing.
                if (Integer.parseInt(currentOrder.order_status) == 10) {
                    OrderOperateUtil.createPayCashDialog(context, currentOrder);
                }
                break;
            case R.id.m_btnArriver:                                 //到达
                if (currentOrder == null) {
                    ToastUtil.showToast(context, "订单为空");
                    return;
                }
                // No status check happens here; setDatas shows this button only for statuses below
                // 4 or equal to 6.
                OrderOperateUtil.createArriveDialog(context, currentOrder, null);
                break;
            case R.id.m_btnOncar:                                   //上车
                // keyname names the kind of order in the boarding dialog and keyAddress labels its
                // confirm button. Order types other than 0 to 4 and 1000 keep an empty kind and
                // the default boarding label.
                String btnText;
                String keyname = "";
                String keyAddress = "上车确认";

                if (currentOrder == null) {
                    ToastUtil.showToast(context, "订单为空");
                    return;
                }
                // 0.拼车 1.包车 2.货运 3.市内 4/1000.自费或公费出行
                if (Integer.parseInt(currentOrder.order_type) == 0) {
                    keyname = "拼车";
                } else if (Integer.parseInt(currentOrder.order_type) == 4
                        || Integer.parseInt(currentOrder.order_type) == 1000) {
                    // Types 4 and 1000 are split by own_expense, where only the string "1" counts
                    // as self-paid.
                    if (currentOrder.own_expense != null && currentOrder.own_expense.equals("1")) {
                        keyname = "自费出行";
                    } else {
                        keyname = "公费出行";
                    }
                } else {
                    if (Integer.parseInt(currentOrder.order_type) == 1) {
                        keyname = "包车";
                        keyAddress = "上车确认";
                    } else if (Integer.parseInt(currentOrder.order_type) == 2) {
                        // Freight orders put a loading label on the confirm button instead of the
                        // boarding label.
                        keyname = "货物";
                        keyAddress = "上货确认";
                    } else if (Integer.parseInt(currentOrder.order_type) == 3) {
                        keyname = "市内";
                        keyAddress = "上车确认";
                    }
                }
                btnText = keyAddress;
                OrderOperateUtil.createOnCarDialog(context, currentOrder, btnText, currentOrder
                        .getStartNameSex(), keyname, currentOrder.getStartAddress(), currentOrder
                        .getEndAddress(), null);
                break;
            case R.id.m_btnOffcar:                                                          //下车
                if (currentOrder == null) {
                    ToastUtil.showToast(context, "订单为空");
                    return;
                }
                // Drop-off passes only the order id to the payment screen and marks that screen as
                // opened from the accepted-orders flow.
                Bundle bundle1 = new Bundle();
                bundle1.putString("order_id", currentOrder.order_id);
                bundle1.putBoolean("isFromHavedGot", true);
                startActivity(OffCarPayMoneyActivity.class, bundle1);
                break;
            case R.id.telImg:                                          //拨打上车人电话
                if (currentOrder == null) {
                    ToastUtil.showToast(context, "订单为空");
                    return;
                }
                String phone = currentOrder.getOrder_detail().start.phone;
                // ACTION_DIAL only opens the dialler with the start contact's number filled in;
                // the driver still has to place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            case R.id.btn_location:                                   //重新定位
                // Clearing locationCentered before asking for a fix makes updataLocation animate
                // to the driver again, even when the camera was centred before.
                locationCentered = false;
                BaseApplication.mInstance.startLocation();
                updataLocation();
                break;
            case R.id.top_left_layout:                                 //返回
                // Same exit as the back key in onKeyDown: the screen closes and broadcasts
                // action_notify_adapter1.
                finish();
                sendBroadcast(new Intent("action_notify_adapter1"));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Prepares the map. It hides the built-in zoom buttons, turns on the location layer and
     * requests a fix whenever the user stops moving the map. It then zooms to level 18, animates
     * to a first centre and sets the icon for the driver's position.
     */
    private void initLoadingDialog() {
        // The zoom controls are found among the MapView's children by type and made invisible, not
        // removed.
        for (int i = 0; i < mMapView.getChildCount(); i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            // Each time the map stops moving, a new fix is requested; the camera stays where it
            // is, and only btn_location or a reload recentres it.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                BaseApplication.mInstance.startLocation();
                updataLocation();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
        });
        //设置地图的缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18);
        baiduMap.setMapStatus(msu);

        // A position stored under key_neW_order_latlng takes priority over the driver's last known
        // position as the first centre.
        LatLng latLng = (LatLng) BaseApplication.mInstance.get("key_neW_order_latlng");
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng == null ?
                BaseApplication.mInstance.getLatLng() : latLng);
        baiduMap.animateMapStatus(update, 1000);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_map_current)));
    }


    /**
     * 定位完成后更新地图上的地理位置
     */
    public void updataLocation() {
        MyLocationData locationData = BaseApplication.mInstance.getLocationData();
        // Nothing moves while there is no fix or once the activity is finishing; otherwise
        // moveToLocation decides whether to recentre.
        if (locationData == null || isFinishing()) {
            return;
        }
        moveToLocation(locationData);
    }

    /**
     * 刷新当前订单状态
     */
    public synchronized void updataOrder1() {
        // With no selection, or when the selected order has left the database, this falls back to
        // a full reload that selects the first sorted order.
        if (currentOrder == null) {
            updataOrder();
            return;
        }
        //去查询数据，将当前订单更新
        currentOrder = OrderListManager.getInstance(context).getOrder(currentOrder.order_id);
        if (currentOrder == null) {
            updataOrder();
            return;
        }
        // From here on the rendering matches setDatas for the same order, so any change to the
        // panel or to the status rules has to be made in both methods.
        MileTaskUtil.fareMeter(currentOrder.order_id);
        if (Integer.parseInt(currentOrder.order_type) == 0) {
            order_type.setText("拼");
        } else if (Integer.parseInt(currentOrder.order_type) == 4
                || Integer.parseInt(currentOrder.order_type) == 1000) {
            if (currentOrder.own_expense != null && currentOrder.own_expense.equals("1")) {
                order_type.setText("自");
            } else {
                order_type.setText("公");
            }
        } else {
            if (Integer.parseInt(currentOrder.order_type) == 1) {
                order_type.setText("包");
            } else if (Integer.parseInt(currentOrder.order_type) == 2) {
                order_type.setText("货");
            } else if (Integer.parseInt(currentOrder.order_type) == 3) {
                order_type.setText("市");
            }
        }
        order_address.setText(currentOrder.getOrder_detail().start.address);
        order_name.setText(currentOrder.getStartNameSex() + getCarMethoad(currentOrder));
        order_peoplenum.setText("0人");
        bottomLayout.setVisibility(View.VISIBLE);
        // Uses the same status split as setDatas: statuses 4, 5 and 10 get their own layouts, and
        // statuses below 4 or equal to 6 count as a newly taken order.
        if (Integer.parseInt(currentOrder.order_status) >= 4
                && Integer.parseInt(currentOrder.order_status) != 6) {

            if (Integer.parseInt(currentOrder.order_status) == 5) {                 //已到达
                m_btnArriver.setVisibility(View.GONE);
                m_btnOncar.setVisibility(View.VISIBLE);
                m_btnOffcar.setVisibility(View.GONE);
                m_btnPay.setVisibility(View.GONE);

                priceLayout.setVisibility(View.VISIBLE);
                arriverLayout.setVisibility(View.VISIBLE);
                oncarLayout.setVisibility(View.GONE);

                // An arrived order without a stored arrival time is stamped with the current time.
                // The time goes into this object and into a fresh database copy whose JSON is
                // rebuilt before saving, and currentOrder is then replaced by that saved copy.
                if (currentOrder.arrive_time == null
                        || currentOrder.arrive_time.equals("")) {
                    //到达时间为空
                    String curTime = TimeUtil.getTime();
                    currentOrder.arrive_time = curTime;
                    OfficialOrder localOrder = OrderListManager.getInstance(context)
                            .getOrder(currentOrder.order_id);
                    localOrder.arrive_time = TimeUtil.getTime();
                    localOrder.jsonData = null;
                    localOrder.jsonData = new JsonBuild().setModel(localOrder).getJson2();
                    OrderListManager.getInstance(context).updapteOrder(localOrder);
                    currentOrder = localOrder;
                }
                String arrivalTime = TimeUtil.changeTimeFormat(
                        currentOrder.arrive_time, "yyyy-MM-dd HH:mm:ss");
                int today = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss",
                        arrivalTime, TimeUtil.getTodayTime());
                int yes = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss",
                        arrivalTime, TimeUtil.getYestTime());
                // The same today, yesterday or weekday prefix rule as in setDatas decides the
                // arrival label.
                if (today >= 0) {
                    arriverTime.setText("今天"
                            + TimeUtil.changeTimeFormat(currentOrder.arrive_time,
                            "HH:mm"));
                } else if (today < 0 && yes >= 0) {
                    arriverTime.setText("昨天"
                            + TimeUtil.changeTimeFormat(currentOrder.arrive_time,
                            "HH:mm"));
                } else {
                    arriverTime
                            .setText(Util.getWeek("yyyy-MM-dd HH:mm:ss", arrivalTime)
                                    + TimeUtil.changeTimeFormat(currentOrder.arrive_time,
                                    "HH:mm"));
                }

                // waitTime shows the time elapsed since arrival as text and also receives the
                // arrival time through setTime.
                String waitDate = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss",
                        currentOrder.arrive_time, TimeUtil.getTime());
                waitTime.setText(waitDate + "");
                waitTime.setTime(0, currentOrder.arrive_time);

            } else if (Integer.parseInt(currentOrder.order_status) == 4) {
                order_address.setText(currentOrder.getOrder_detail().end.address);
                BaseApplication.mInstance.isStartQuest = true;           //开始连续请求价格接口
                m_btnArriver.setVisibility(View.GONE);
                m_btnOncar.setVisibility(View.GONE);
                m_btnOffcar.setVisibility(View.VISIBLE);
                m_btnPay.setVisibility(View.GONE);

                priceLayout.setVisibility(View.VISIBLE);
                arriverLayout.setVisibility(View.GONE);
                // The vehicle type is read from SharedPreferences with a default of 0, so an unset
                // value shows the layout.
                if (SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0) != 5) {     //车型为5时不显示
                    oncarLayout.setVisibility(View.VISIBLE);
                }
                oncarLayout.setTextColor(R.color.contentcolor);
                oncarLayout.setDatas(currentOrder.order_id, currentOrder.getVehicle_detail().bussiness_type);
            } else if (Integer.parseInt(currentOrder.order_status) == 10) {                     //到达目的地
                order_address.setText(currentOrder.getOrder_detail().end.address);
                BaseApplication.mInstance.isStartQuest = false;           //切换非连续请求价格接口
                m_btnArriver.setVisibility(View.GONE);
                m_btnOncar.setVisibility(View.GONE);
                m_btnOffcar.setVisibility(View.GONE);
                // At the destination, only a self-paid order keeps the bottom panel, with its pay
                // button; for every other order the whole panel is hidden.
                if (currentOrder.own_expense != null && currentOrder.own_expense.equals("1")) { //自费的可付款
                    m_btnPay.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    m_btnPay.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }
                priceLayout.setVisibility(View.GONE);
                arriverLayout.setVisibility(View.GONE);
                oncarLayout.setVisibility(View.GONE);
            }
        } else {
            // 刚接的订单
            m_btnArriver.setVisibility(View.VISIBLE);
            m_btnOncar.setVisibility(View.GONE);
            m_btnOffcar.setVisibility(View.GONE);
            m_btnPay.setVisibility(View.GONE);

            priceLayout.setVisibility(View.GONE);
            arriverLayout.setVisibility(View.GONE);
            oncarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the markers and the selection from all stored orders. Like updataOrder1, it is
     * synchronized, and both replace currentOrder.
     */
    public synchronized void updataOrder() {
        showOrders(OrderListManager.getInstance(context).getOrders());
    }

    /**
     * 将地图移到当前位置
     * @param point
     */
    private void moveToLocation(MyLocationData point) {
        try {
            new LatLng(point.latitude, point.longitude);
            // The camera centres on the application's stored LatLng, not on the coordinates inside
            // point, and only while locationCentered is false. After one animation the flag stays
            // true until a caller clears it.
            if (!locationCentered) {
                MapStatusUpdate status = MapStatusUpdateFactory
                        .newLatLng(BaseApplication.mInstance.getLatLng());
                baiduMap.animateMapStatus(status, 1000);
                locationCentered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the previous markers, address groups and selection, and sorts the given orders. It
     * then draws start and end markers for the first seven and reselects from a list that is
     * loaded and sorted again.
     */
    private void showOrders(List<OfficialOrder> orders1) {
        orders.clear();
        currentOrder = null;
        if (overlyManager != null) {
            overlyManager.removeFromMap();
            overlyManager.clear();
        }
        if (addressOverlayMap != null) {
            addressOverlayMap.clear();
        }
        if (overlayOptions != null) {
            overlayOptions.clear();
        }

        // 比较订单状态
        Comparator<OfficialOrder> comparator3 = new Comparator<OfficialOrder>() {

            // Ranks orders by status: 4 and 5 first, then other statuses below 10, then status 10,
            // with self-paid orders ahead of the rest. Orders in the same rank compare equal, and
            // a status above 10 compares equal to every status other than 4 and 5.
            @Override
            public int compare(OfficialOrder lhs, OfficialOrder rhs) {
                if ((Integer.parseInt(lhs.order_status) == 4 || Integer
                        .parseInt(lhs.order_status) == 5)
                        && (Integer.parseInt(rhs.order_status) == 4 || Integer
                        .parseInt(rhs.order_status) == 5)) {
                    return 0;
                }
                // If lhs is outside 4 and 5 while rhs is 4 or 5, rhs goes first.
                if (!(Integer.parseInt(lhs.order_status) == 4 || Integer
                        .parseInt(lhs.order_status) == 5)
                        && (Integer.parseInt(rhs.order_status) == 4 || Integer
                        .parseInt(rhs.order_status) == 5)) {
                    return 1;
                }

                // The first test has already returned when both are 4 or 5, so lhs being 4 or 5
                // here means rhs is neither, and lhs goes first.
                if ((Integer.parseInt(lhs.order_status) == 4 || Integer
                        .parseInt(lhs.order_status) == 5)
                        && !((Integer.parseInt(rhs.order_status) != 4
                        && Integer.parseInt(rhs.order_status) == 5) || Integer
                        .parseInt(rhs.order_status) == 5)) {
                    return -1;
                }
                if (Integer.parseInt(lhs.order_status) < 10
                        && Integer.parseInt(rhs.order_status) == 10) {
                    return -1;
                }
                if (Integer.parseInt(rhs.order_status) < 10
                        && Integer.parseInt(lhs.order_status) == 10) {
                    return 1;
                }
                if (Integer.parseInt(rhs.order_status) == 10
                        && Integer.parseInt(lhs.order_status) == 10) {
                    if (lhs.own_expense != null
                            && lhs.own_expense.equals("1")
                            && rhs.own_expense != null
                            && rhs.own_expense.equals("1")) {
                        return 0;
                    } else {
                        if (lhs.own_expense != null
                                && lhs.own_expense.equals("1")) {
                            return -1;
                        }
                        if (rhs.own_expense != null
                                && rhs.own_expense.equals("1")) {
                            return 1;
                        }
                    }
                }
                return 0;
            }

        };
        // 比较订单时间
        Comparator<OfficialOrder> comparator2 = new Comparator<OfficialOrder>() {

            // Orders by appoint_time through TimeUtil.parserTime. A result of 2 becomes 0, -1 and
            // 1 pass through, and any other value is returned unchanged.
            @Override
            public int compare(OfficialOrder lhs, OfficialOrder rhs) {
                int result = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss",
                        lhs.appoint_time, rhs.appoint_time);
                if (result == 2) {
                    result = 0;
                } else if (result == -1) {
                    result = -1;
                } else if (result == 1) {
                    result = 1;
                }
                return result;
            }

        };

        // Collections.sort is stable, so sorting by time first and by status second makes status
        // the main key and appointment time the tie-breaker within a status group. For example,
        // two status 4 orders keep their time order, and both still come before a status 10 order.
        if (orders1 != null && !orders1.isEmpty()) {
            Collections.sort(orders1, comparator2);
            Collections.sort(orders1, comparator3);
        }

        for (int i = 0; i < orders1.size(); i++) {
            OfficialOrder order = orders1.get(i);
            // Indexes 0 to 6 are drawn, so at most seven orders get markers. The eighth order ends
            // the loop and triggers the spoken limit message once.
            if (i > 6) {
                if (maxOrderTipShown == 0) {
                    BaiduTTSUtil.play(context, "地图模式最多显示七笔订单！");
                    maxOrderTipShown = 1;
                }
                break;
            } else {
                // Each order is visited twice, first for its start point and then for its end
                // point.
                for (boolean isStart : new boolean[]{true, false}) {

                    //过滤一些不必要的数据
                    if (order == null) break;
                    // A break ends both passes for the order, so an order with a status above 10
                    // gets no markers at all. A missing start or end position skips only that one
                    // marker.
                    if (Integer.parseInt(order.order_status) > 10) break;   // 状态大于10的订单不显示
                    if ((isStart ? order.getStartGps() : order.getEndGps()) == null) {
                        continue;
                    }

                    // MarkerUtil.get receives the order, the side and the order's position in the
                    // sorted list.
                    OverlayOptions option = MarkerUtil.get(order,
                            isStart, i);
                    overlayOptions.add(option);
                    if (isStart) {
                        addressOverlayMap.get(order.getStartAddress()).add(
                                option);
                    } else {
                        addressOverlayMap.get(order.getEndAddress()).add(
                                option);
                    }
                }
            }
        }

        // All collected options go to a new overlay manager, which draws them and then calls
        // zoomToSpan; when no order qualifies, this runs on an empty list.
        overlyManager = new MyOverlyManager(baiduMap, overlayOptions);
        overlyManager.addToMap();
        overlyManager.zoomToSpan();
        // Returning false leaves marker taps to the map's default handling.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker arg0) {
                return false;
            }
        });

        // 重新取订单列表并排序
        List<OfficialOrder> otherOrders = OrderListManager.getInstance(context).getOrders();
        // The selection list is loaded again from OrderListManager instead of reusing orders1, so
        // it holds every stored order, not only the seven with markers.
        if (otherOrders != null && !otherOrders.isEmpty()) {
            Collections.sort(otherOrders, comparator2);
            Collections.sort(otherOrders, comparator3);
            List<OfficialOrder> temp = new ArrayList<OfficialOrder>();
            temp.addAll(otherOrders);
            orders.addAll(temp);
        }

        // The top of the sorted list becomes the current order; an empty list leaves it null.
        if (orders != null && orders.size() > 0) {
            currentOrder = orders.get(0);
        }
        setDatas();
    }

    /**
     * Renders currentOrder into the bottom panel. It shows the type letter, the start address and
     * the passenger name with the trip style from getCarMethoad, plus the buttons and sub-layouts
     * that fit its order_status.
     */
    public void setDatas() {
        // With no order, the panel is made invisible and keeps its space, while the three
        // sub-layouts are removed from the layout.
        if (currentOrder == null) {
            bottomLayout.setVisibility(View.INVISIBLE);
            priceLayout.setVisibility(View.GONE);
            arriverLayout.setVisibility(View.GONE);
            oncarLayout.setVisibility(View.GONE);
        } else {
            MileTaskUtil.fareMeter(currentOrder.order_id);
            // The type letter follows the same type codes as the boarding dialog in onClick: 0, 1,
            // 2, 3, and 4 or 1000 split by own_expense. Any other type leaves the previous letter.
            if (Integer.parseInt(currentOrder.order_type) == 0) {
                order_type.setText("拼");
            } else if (Integer.parseInt(currentOrder.order_type) == 4
                    || Integer.parseInt(currentOrder.order_type) == 1000) {
                if (currentOrder.own_expense != null && currentOrder.own_expense.equals("1")) {
                    order_type.setText("自");
                } else {
                    order_type.setText("公");
                }
            } else {
                if (Integer.parseInt(currentOrder.order_type) == 1) {
                    order_type.setText("包");
                } else if (Integer.parseInt(currentOrder.order_type) == 2) {
                    order_type.setText("货");
                } else if (Integer.parseInt(currentOrder.order_type) == 3) {
                    order_type.setText("市");
                }
            }
            order_address
                    .setText(currentOrder.getOrder_detail().start.address);
            order_name
                    .setText(currentOrder.getStartNameSex() + getCarMethoad(currentOrder));
            // The people count is set to zero in every case.
            order_peoplenum.setText("0人");
            bottomLayout.setVisibility(View.VISIBLE);
            // Statuses 4, 5 and 10 each get their own layout. Other statuses from 4 upward, such
            // as 7, match none of the inner branches and leave the buttons as they were. Statuses
            // below 4, and status 6, count as a newly taken order that shows only the arrive
            // button.
            if (Integer.parseInt(currentOrder.order_status) >= 4
                    && Integer.parseInt(currentOrder.order_status) != 6) {

                if (Integer.parseInt(currentOrder.order_status) == 5) {                 //已到达
                    m_btnArriver.setVisibility(View.GONE);
                    m_btnOncar.setVisibility(View.VISIBLE);
                    m_btnOffcar.setVisibility(View.GONE);
                    m_btnPay.setVisibility(View.GONE);

                    priceLayout.setVisibility(View.VISIBLE);
                    arriverLayout.setVisibility(View.VISIBLE);
                    oncarLayout.setVisibility(View.GONE);

                    if (currentOrder.arrive_time == null
                            || currentOrder.arrive_time.equals("")) {

                        //到达时间为空
                        String curTime = TimeUtil.getTime();
                        currentOrder.arrive_time = curTime;
                        OfficialOrder localOrder = OrderListManager.getInstance(context)
                                .getOrder(currentOrder.order_id);
                        localOrder.arrive_time = TimeUtil.getTime();
                        localOrder.jsonData = null;
                        localOrder.jsonData = new JsonBuild().setModel(localOrder).getJson2();
                        OrderListManager.getInstance(context).updapteOrder(localOrder);
                        currentOrder = localOrder;
                    }
                    // The arrival label starts with today when parserTime against the today
                    // reference gives zero or more. Otherwise it starts with yesterday when the
                    // yesterday check does, and otherwise with a weekday from Util.getWeek. The
                    // HH:mm time follows the prefix.
                    String arrivalTime = TimeUtil.changeTimeFormat(
                            currentOrder.arrive_time, "yyyy-MM-dd HH:mm:ss");
                    int today = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss",
                            arrivalTime, TimeUtil.getTodayTime());
                    int yes = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss",
                            arrivalTime, TimeUtil.getYestTime());
                    if (today >= 0) {
                        arriverTime.setText("今天"
                                + TimeUtil.changeTimeFormat(currentOrder.arrive_time,
                                "HH:mm"));
                    } else if (today < 0 && yes >= 0) {
                        arriverTime.setText("昨天"
                                + TimeUtil.changeTimeFormat(currentOrder.arrive_time,
                                "HH:mm"));
                    } else {
                        arriverTime
                                .setText(Util.getWeek("yyyy-MM-dd HH:mm:ss", arrivalTime)
                                        + TimeUtil.changeTimeFormat(currentOrder.arrive_time,
                                        "HH:mm"));
                    }

                    String waitDate = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss",
                            currentOrder.arrive_time, TimeUtil.getTime());
                    waitTime.setText(waitDate + "");
                    waitTime.setTime(0, currentOrder.arrive_time);
                } else if (Integer.parseInt(currentOrder.order_status) == 4) {
                    // Once the passenger is on board, the address line switches from the start
                    // address to the end address, and it stays so at status 10.
                    order_address.setText(currentOrder.getOrder_detail().end.address);
                    BaseApplication.mInstance.isStartQuest = true;           //开始连续请求价格接口
                    m_btnArriver.setVisibility(View.GONE);
                    m_btnOncar.setVisibility(View.GONE);
                    m_btnOffcar.setVisibility(View.VISIBLE);
                    m_btnPay.setVisibility(View.GONE);

                    priceLayout.setVisibility(View.VISIBLE);
                    arriverLayout.setVisibility(View.GONE);
                    if (SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0) != 5) {     //车型为5时不显示
                        oncarLayout.setVisibility(View.VISIBLE);
                    }
                    oncarLayout.setTextColor(R.color.contentcolor);
                    // oncarLayout gets the order id and business type even when the vehicle type
                    // check above keeps it hidden.
                    oncarLayout.setDatas(currentOrder.order_id, currentOrder.getVehicle_detail().bussiness_type);
                } else if (Integer.parseInt(currentOrder.order_status) == 10) {
                    order_address.setText(currentOrder.getOrder_detail().end.address);
                    BaseApplication.mInstance.isStartQuest = false;           //切换非连续请求价格接口
                    m_btnArriver.setVisibility(View.GONE);
                    m_btnOncar.setVisibility(View.GONE);
                    m_btnOffcar.setVisibility(View.GONE);

                    if (currentOrder.own_expense != null && currentOrder.own_expense.equals("1")) {           //要付钱
                        m_btnPay.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        m_btnPay.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    }
                    priceLayout.setVisibility(View.GONE);
                    arriverLayout.setVisibility(View.GONE);
                    oncarLayout.setVisibility(View.GONE);
                }
            } else {
                // 刚接的订单
                m_btnArriver.setVisibility(View.VISIBLE);
                m_btnOncar.setVisibility(View.GONE);
                m_btnOffcar.setVisibility(View.GONE);
                m_btnPay.setVisibility(View.GONE);

                priceLayout.setVisibility(View.GONE);
                arriverLayout.setVisibility(View.GONE);
                oncarLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts navigation to the order's start point when isFrom is true and to its end point
     * otherwise. This activity is passed as the dialog status listener, so the navigation helper
     * can report back through setDialogStatus.
     */
    public void onStartNavi(OfficialOrder order, boolean isFrom) {
        // Without a network connection the loading dialog is closed, but navigation is still
        // attempted.
        if (!SystemUtil.getNetworkStatus(context)) {
            setDialogStatus(false);
        }
        Address address = null;
        if (isFrom) {
            address = order.getStart();
        } else {
            address = order.getEnd();
        }
        // If the address has no location, that is announced by voice and navigation is not
        // started.
        if (address == null || address.location == null) {
            BaiduTTSUtil.play(context, R.string.no_pos);
            return;
        }
        // isFrom is set on the object returned by Clone, not on the order that was passed in.
        OfficialOrder order1 = order.Clone();
        order1.isFrom = isFrom;
        BaiduNaviUtil.startPointNavi(context, order1, this);
    }

    /**
     * Plans one route over the whole orders list, with an empty string as the third argument.
     */
    public void onStartNavi() {
        if (orders != null) {
            BaiduNaviUtil.startRountPlan2(context, orders, "");
        } else {
            BaiduTTSUtil.play(context, R.string.no_pos);
        }
    }

    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down only. It closes the screen and broadcasts
        // action_notify_adapter1 like the header back button, and returning true stops the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            sendBroadcast(new Intent("action_notify_adapter1"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the bracketed trip style shown after the passenger name. Business type 0 gives
     * one-way or round trip from round_trip, and types 1 to 4 give the rental kinds. Any other
     * type, or a missing vehicle detail, falls back to one-way.
     */
    public String getCarMethoad(OfficialOrder order) {                                      //设置用车方式
        String useCarMethoad = "（单程）";
        if (order.getVehicle_detail() != null) {
            switch (order.getVehicle_detail().bussiness_type) {                                  // 用车方式
                case 0:                                                                     //单程或往返
                    // A round_trip that is null, empty or "0" means one-way; any other value, such
                    // as "1", means round trip.
                    if (order.round_trip == null || order.round_trip.equals("")) {
                        useCarMethoad = "（单程）";
                    } else {
                        if (order.round_trip.equals("0")) {
                            useCarMethoad = "（单程）";
                        } else {
                            useCarMethoad = "（往返）";
                        }
                    }
                    break;
                case 1:
                    useCarMethoad = "（日租）";
                    break;
                case 2:
                    useCarMethoad = "（半日租）";
                    break;
                case 3:
                    useCarMethoad = "（日租/不含司机）";
                    break;
                case 4:
                    useCarMethoad = "（半日租/不含司机）";
                    break;
                default:
                    break;
            }
        }
        return useCarMethoad;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is closed whenever the screen resumes, so it does not outlast a visit
        // to another screen.
        disLoadingDialog();
    }

    @Override
    public void setDialogStatus(boolean isFinish) {
        // Only a false value closes the loading dialog; true leaves it as it is.
        if (!isFinish) {
            disLoadingDialog();
        }
    }
}
