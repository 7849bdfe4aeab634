/*
 * Drives the drop-off billing screen for one stored order. initData loads the order named by the
 * "order_id" extra, fills the passenger, trip-type and address views, and seeds the fare fields. A
 * Handler loop then re-reads the stored order about every 200 ms and redraws the base, distance
 * and time fares, except when the saved VehicleInfo_vtype is 5, where the driver types the base
 * fare into data0. setCountData sums the seven numeric fields into dataMoney. Confirming stops
 * metering and polling, fetches a final price, syncs it, and then offCar submits the drop-off;
 * every failure path restarts metering and polling under a fresh token.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.GetPriceInfoTask3;
import com.android.bbx.driver.net.task.KvSetTask;
import com.android.bbx.driver.net.task.OrderOffcarTask;
import com.android.bbx.driver.net.task.OrderSettripTask;
import com.android.bbx.driver.net.task.SynPriceTask;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.MileTaskUtil;
import com.android.bbx.driver.util.VersionUtils;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.official.driver.GetPriceInfoBuild;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.model.official.driver.OrderOffcarBuild;
import com.dranevo.api.sdk.model.official.driver.OrderSettripBuild;
import com.dranevo.api.sdk.model.official.driver.SynPriceBuild;
import com.dranevo.api.sdk.model.official.driver.returns.GetPriceInfo;
import com.dranevo.api.sdk.model.official.driver.returns.KvValue;
import com.dranevo.api.sdk.model.official.driver.returns.OffcarDetail;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.PriceDetail;
import com.dranevo.api.sdk.model.official.driver.returns.SynPrice;
import com.dranevo.api.sdk.model.official.driver.returns.Vehicle;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下车确认金额界面
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class OffCarPayMoneyActivity extends BaseActivity {

    @InjectView(R.id.pname)
    TextView pname;
    /**
     * Trip-type label. initData picks it from order_type, and for types 4 and 1000 also from
     * own_expense.
     */
    @InjectView(R.id.pnum)
    TextView pnum;
    /**
     * The two trip buttons work as a pair. The selected one gets white text and oncar_btn_shape;
     * the other gets maincolor text and round_trip_btn_shape. A click sends an OrderSettripTask,
     * and the styles swap only after the server accepts.
     */
    @InjectView(R.id.m_btnRoundTrip)
    TextView m_btnRoundTrip;
    @InjectView(R.id.m_btnOneWay)
    TextView m_btnOneWay;
    @InjectView(R.id.addressStart)
    TextView addressStart;
    @InjectView(R.id.addressEnd)
    TextView addressEnd;
    /**
     * Displayed grand total. offCar reads this text, multiplies it by 100 and truncates to int, so
     * it is the amount actually submitted: "35" becomes 3500.
     */
    @InjectView(R.id.dataMoney)
    TextView dataMoney;

    /**
     * Base fare field. With vtype 5 the driver edits it directly. Otherwise it is made unfocusable
     * and holds the sum of the three fare labels, which every poll rewrites.
     */
    @InjectView(R.id.data0)
    EditText data0;
    /**
     * Fee fields data1 to data6 map in offCar to the highway, over-distance, package, child,
     * parking and hotel fees, each multiplied by 100. setCountData and offCar read them with
     * Integer.valueOf, and empty text counts as 0.
     */
    @InjectView(R.id.data1)
    EditText data1;
    @InjectView(R.id.data2)
    EditText data2;
    @InjectView(R.id.data3)
    EditText data3;
    @InjectView(R.id.data4)
    EditText data4;
    @InjectView(R.id.data5)
    EditText data5;
    @InjectView(R.id.data6)
    EditText data6;
    /**
     * Free-text note. It is trimmed and sent as priceDetail.note, and it is never added to the
     * total.
     */
    @InjectView(R.id.data7)
    EditText data7;

    /**
     * Confirm button. Its case in onClick starts the price fetch that leads to offCar.
     */
    @InjectView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * Minus buttons red0 to red6 lower the matching field by one, never below zero. red0 gets a
     * listener only when vtype is 5; otherwise initData gives it the greyed btn_money_red_not
     * image.
     */
    @InjectView(R.id.red0)
    ImageView red0;
    @InjectView(R.id.red1)
    ImageView red1;
    @InjectView(R.id.red2)
    ImageView red2;
    @InjectView(R.id.red3)
    ImageView red3;
    @InjectView(R.id.red4)
    ImageView red4;
    @InjectView(R.id.red5)
    ImageView red5;
    @InjectView(R.id.red6)
    ImageView red6;

    /**
     * Plus buttons add0 to add6 raise the matching field by one. Like red0, add0 is wired only for
     * vtype 5.
     */
    @InjectView(R.id.add0)
    ImageView add0;
    @InjectView(R.id.add1)
    ImageView add1;
    @InjectView(R.id.add2)
    ImageView add2;
    @InjectView(R.id.add3)
    ImageView add3;
    @InjectView(R.id.add4)
    ImageView add4;
    @InjectView(R.id.add5)
    ImageView add5;
    @InjectView(R.id.add6)
    ImageView add6;
    /**
     * Captions for the three fare rows. The poll handler relabels them as package price,
     * over-mileage fee and over-duration fee when the order's vehicle detail has a nonzero
     * bussiness_type.
     */
    @InjectView(R.id.tv1)
    TextView tv1;
    @InjectView(R.id.tv2)
    TextView tv2;
    @InjectView(R.id.tv3)
    TextView tv3;
    /**
     * The fare labels hold whole units: each is the stored hundredths value divided by 100, so
     * 2500 shows as 25. offCar multiplies them back by 100, and for non-5 vehicles data0 is their
     * sum.
     */
    @InjectView(R.id.off_base_price)
    TextView off_base_price;
    @InjectView(R.id.off_distance_price)
    TextView off_distance_price;
    @InjectView(R.id.off_time_price)
    TextView off_time_price;

    /**
     * Order loaded in initData. The trip buttons and offCar's success callback change it and write
     * it back through OrderListManager, while the confirm flow and polling work on freshly read
     * copies fetched by order_id.
     */
    private OfficialOrder offcarOrder = null;

    /**
     * Running total in whole units. initData seeds it from the stored total divided by 100;
     * setCountData then overwrites it with the field sum.
     */
    private long totalAmount = 0;

    Timer priceTimer;
    /**
     * Shown in initData and dismissed by the poll handler when it processes a message while
     * polling is on, for every vtype.
     */
    private ProgressDialog m_progressDialog;

    /**
     * The layout is set before super.onCreate, so anything the base class does in its own onCreate
     * already finds these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBar.setTranslucentStatus(this, false, R.color.shenlan);
        setContentView(R.layout.activity_offcar_paymoney);
        super.onCreate(savedInstanceState);

    }

    /**
     * Prepares the title bar and a connectivity receiver. It also draws the first polling token,
     * which initData later activates.
     */
    @Override
    protected void initView() {
        // A random token marks the current polling run. The task keeps spawning fetches only while
        // activeRequestToken equals this value.
        sequenceToken = new Random().nextLong();
        dataMoney.requestFocus();
        // The title bar shows only the back control and the bill title; the logo, mine and more
        // entries are hidden.
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.shenlan));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText("账单");
        tx_title.setVisibility(View.VISIBLE);

        // 注册广播接收者
        receiver = new BaseBroadcast(this) {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // Only connectivity broadcasts are handled, and only a lost connection produces a
                // toast; a restored connection stays silent.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, "网络已断开");
                    }

                }
            }
        };
        // The filter lists only CONNECTIVITY_ACTION, which is the single action the receiver
        // checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * Teardown hook. The flag and token are cleared before the pending task is removed. If a
     * GetOrderTask already running still reposts the task, that task then finds the token
     * mismatched and starts nothing.
     */
    @Override
    protected void desotryItems() {
        pollingEnabled = false;
        activeRequestToken = -1;
        orderHandler.removeCallbacks(task);
        super.desotryItems();
    }

    /**
     * Builds the first screen from the stored order and then starts polling. It needs an
     * "order_id" extra naming an order that OrderListManager holds, with an order detail that
     * carries start and end addresses.
     */
    @Override
    protected void initData() {
        // The "syncing" dialog stays up until the poll handler processes its first message with
        // polling on.
        m_progressDialog = new ProgressDialog(context);
        m_progressDialog.setMessage("正在同步信息");
        m_progressDialog.show();
        // Every later step in this method reads the object loaded here.
        offcarOrder = OrderListManager.getInstance(context).getOrder(getIntent().getStringExtra("order_id"));

        // Example: a stored total of 4500 gives 45. Without a price detail the total starts at 0.
        totalAmount = offcarOrder.getPrice_detail() != null ? offcarOrder.getPrice_detail().total / 100 : 0;

        pname.setText(offcarOrder.getStartNameSex());
        // order_type is parsed as an int in each test: 0 carpool, 1 charter, 2 goods, 3 in-city.
        // Types 4 and 1000 show self-paid when own_expense is "1" and public-paid otherwise. Any
        // other value shows the fallback label.
        if (Integer.parseInt(offcarOrder.order_type) == 0) {
            pnum.setText("拼车");
        } else if (Integer.parseInt(offcarOrder.order_type) == 4 || Integer.parseInt(offcarOrder.order_type) == 1000) {
            if (offcarOrder.own_expense != null && offcarOrder.own_expense.equals("1")) {
                pnum.setText("自费出行");
            } else {
                pnum.setText("公费出行");
            }
        } else if (Integer.parseInt(offcarOrder.order_type) == 1) {
            pnum.setText("包车");
        } else if (Integer.parseInt(offcarOrder.order_type) == 2) {
            pnum.setText("货物");
        } else if (Integer.parseInt(offcarOrder.order_type) == 3) {
            pnum.setText("市内");
        } else {
            pnum.setText("人");
        }
        // With bussiness_type 0 the highlight follows round_trip. Any other business type hides
        // both buttons, and an order without vehicle detail shows one-way selected.
        if (offcarOrder.getVehicle_detail() != null) {
            if (offcarOrder.getVehicle_detail().bussiness_type == 0) {
                if (offcarOrder.round_trip != null && !offcarOrder.round_trip.equals("")) {
                    // round_trip 0 highlights one-way; any other number highlights round trip. An
                    // empty or null value falls to the else branch below, which also selects
                    // one-way.
                    if (Integer.parseInt(offcarOrder.round_trip) == 0) {
                        m_btnOneWay.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                        m_btnRoundTrip.setTextColor(context.getResources().getColor(R.color.maincolor));
                        m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.oncar_btn_shape));
                        m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.round_trip_btn_shape));
                    } else {
                        m_btnRoundTrip.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                        m_btnOneWay.setTextColor(context.getResources().getColor(R.color.maincolor));
                        m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.oncar_btn_shape));
                        m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.round_trip_btn_shape));
                    }
                } else {
                    m_btnOneWay.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                    m_btnRoundTrip.setTextColor(context.getResources().getColor(R.color.maincolor));
                    m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable
                            (R.drawable.oncar_btn_shape));
                    m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable
                            (R.drawable.round_trip_btn_shape));
                }

                // For own_expense "1" the highlight is still set from round_trip, but both buttons
                // are then hidden, so such orders cannot change direction on this screen.
                if (!TextUtils.isEmpty(offcarOrder.own_expense) && offcarOrder.own_expense.equals("1")) {
                    if (!TextUtils.isEmpty(offcarOrder.round_trip) && offcarOrder.round_trip.equals("1")) {
                        m_btnOneWay.setTextColor(context.getResources().getColor(R.color.maincolor));
                        m_btnRoundTrip.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                        m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.round_trip_btn_shape));
                        m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.oncar_btn_shape));
                        m_btnOneWay.setVisibility(View.GONE);
                        m_btnRoundTrip.setVisibility(View.GONE);
                    } else {
                        m_btnOneWay.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                        m_btnRoundTrip.setTextColor(context.getResources().getColor(R.color.maincolor));
                        m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.oncar_btn_shape));
                        m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable
                                (R.drawable.round_trip_btn_shape));
                        m_btnOneWay.setVisibility(View.GONE);
                        m_btnRoundTrip.setVisibility(View.GONE);
                    }
                }

            } else {
                m_btnOneWay.setVisibility(View.GONE);
                m_btnRoundTrip.setVisibility(View.GONE);
            }
        } else {
            m_btnOneWay.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
            m_btnRoundTrip.setTextColor(context.getResources().getColor(R.color.maincolor));
            m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable
                    (R.drawable.oncar_btn_shape));
            m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable
                    (R.drawable.round_trip_btn_shape));
        }

        // The start and end addresses come from the order detail and are not refreshed later.
        addressStart.setText(offcarOrder.getOrder_detail().start.address);
        addressEnd.setText(offcarOrder.getOrder_detail().end.address);

        // Moves each cursor past any preset text in the base and fee fields.
        data0.setSelection(data0.getText().length());
        data1.setSelection(data1.getText().length());
        data2.setSelection(data2.getText().length());
        data3.setSelection(data3.getText().length());
        data4.setSelection(data4.getText().length());
        data5.setSelection(data5.getText().length());
        data6.setSelection(data6.getText().length());

        // setListener attaches touch handlers and text watchers. data0's touch handler and watcher
        // exist only for vtype 5, matching the branch below.
        setListener();

        // vtype 5 branch: the driver types the base fare, so data0's minus and plus get their own
        // listeners here rather than going through onClick's switch.
        if (SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0) == 5) {
            red0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as 0. The decrement stops at 0, so 0 stays 0 while 3
                    // becomes 2, and setCountData then refreshes dataMoney.
                    int money0 = 0;
                    if (!data0.getText().toString().equals("")) {
                        money0 = Integer.valueOf(data0.getText().toString());
                    }
                    if (money0 >= 1) {
                        data0.setText((money0 - 1) + "");
                    }
                    data0.setSelection(data0.getText().length());
                    setCountData();
                }
            });
            add0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int money0 = 0;
                    if (!data0.getText().toString().equals("")) {
                        money0 = Integer.valueOf(data0.getText().toString());
                    }
                    // The increment has no upper bound: 9 becomes 10, and the total follows
                    // through setCountData.
                    data0.setText((money0 + 1) + "");
                    data0.setSelection(data0.getText().length());
                    setCountData();
                }
            });
        } else {
            // Non-5 branch. The stored total is shown with a decimal, for example 45 as "45.0".
            // offCar parses it as a Double, so this form and the plain integer that setCountData
            // writes later both work.
            dataMoney.setText((totalAmount + 0.0) + "");
            // Each fare label is its stored hundredths value divided by 100, or 0 when there is no
            // price detail.
            off_base_price.setText((offcarOrder.getPrice_detail() != null ? offcarOrder.getPrice_detail().off_base_price / 100 : 0) + "");
            off_time_price.setText((offcarOrder.getPrice_detail() != null ? offcarOrder.getPrice_detail().off_time_price / 100 : 0) + "");
            off_distance_price.setText((offcarOrder.getPrice_detail() != null ? offcarOrder.getPrice_detail().off_distance_price / 100 : 0) + "");

            // data0 is locked because its value is computed rather than typed.
            data0.setFocusable(false);
            data0.setFocusableInTouchMode(false);
            data0.setFocusable(false);
            // data0 = base + distance + time read back from the labels just set; for example 20 +
            // 15 + 10 gives "45".
            data0.setText((Integer.valueOf(off_base_price.getText().toString()) + Integer.valueOf(off_distance_price.getText().toString()) + Integer.valueOf(off_time_price.getText().toString())) + "");
            // Both data0 buttons get the greyed image, and no click listener is attached to them
            // in this branch.
            red0.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_money_red_not));
            add0.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_money_red_not));

        }

        // Starts polling: enable the flag, make the active token equal the one drawn in initView,
        // and post the task so it runs on a later pass of the main looper.
        pollingEnabled = true;
        activeRequestToken = sequenceToken;
        orderHandler.post(task);
    }

    @Override
    @OnClick({2131165399, 2131165369, 2131165370, 2131165371, 2131165372, 2131165373, 2131165374, 2131165190,
            2131165191, 2131165192, 2131165193, 2131165194, 2131165195, 2131165235, 2131165236, 2131165237, 2131165238,
            2131165208, 2131165318, 2131165321})
    public void onClick(final View v) {

        // Dispatch compares the view id against the generated R.id constants.
        switch (v.getId()) {
            // Top-left back closes the screen and broadcasts action_notify_adapter, the same pair
            // onKeyDown uses for the hardware back key.
            case R.id.top_left_layout:
                finish();
                sendBroadcast(new Intent("action_notify_adapter"));
                break;
            // Minus on data1, the highway fee. Empty counts as 0, and values below 1 are left
            // unchanged. The cursor then moves to the end and setCountData recomputes the total,
            // so 4 becomes 3 and the total drops by 1.
            case R.id.red1:// 减
                int money1 = 0;
                if (!data1.getText().toString().equals("")) {
                    money1 = Integer.valueOf(data1.getText().toString());
                }
                if (money1 >= 1) {
                    data1.setText((money1 - 1) + "");
                }
                data1.setSelection(data1.getText().length());
                setCountData();
                break;
            // data2 feeds over_distance in offCar and uses the same floor-at-zero decrement.
            case R.id.red2:// 减
                int money2 = 0;
                if (!data2.getText().toString().equals("")) {
                    money2 = Integer.valueOf(data2.getText().toString());
                }
                if (money2 >= 1) {
                    data2.setText((money2 - 1) + "");
                }
                data2.setSelection(data2.getText().length());
                setCountData();
                break;
            // data3 feeds package_fee.
            case R.id.red3:// 减
                int money3 = 0;
                if (!data3.getText().toString().equals("")) {
                    money3 = Integer.valueOf(data3.getText().toString());
                }
                if (money3 >= 1) {
                    data3.setText((money3 - 1) + "");
                }
                data3.setSelection(data3.getText().length());
                setCountData();
                break;
            // data4 feeds child_fee.
            case R.id.red4:// 减
                int money4 = 0;
                if (!data4.getText().toString().equals("")) {
                    money4 = Integer.valueOf(data4.getText().toString());
                }
                if (money4 >= 1) {
                    data4.setText((money4 - 1) + "");
                }
                data4.setSelection(data4.getText().length());
                setCountData();
                break;
            // data5 feeds park_fee.
            case R.id.red5:// 减
                int money5 = 0;
                if (!data5.getText().toString().equals("")) {
                    money5 = Integer.valueOf(data5.getText().toString());
                }
                if (money5 >= 1) {
                    data5.setText((money5 - 1) + "");
                }
                data5.setSelection(data5.getText().length());
                setCountData();
                break;
            // data6 feeds hotel_fee. Like the others, a change here reaches dataMoney only through
            // setCountData.
            case R.id.red6:// 减
                int money6 = 0;
                if (!data6.getText().toString().equals("")) {
                    money6 = Integer.valueOf(data6.getText().toString());
                }
                if (money6 >= 1) {
                    data6.setText((money6 - 1) + "");
                }
                data6.setSelection(data6.getText().length());
                setCountData();
                break;


            // Plus on data1. Empty counts as 0, so a blank field becomes 1, and there is no upper
            // limit.
            case R.id.add1:// 加
                int add_money1 = 0;
                if (!data1.getText().toString().equals("")) {
                    add_money1 = Integer.valueOf(data1.getText().toString());
                }
                data1.setText((add_money1 + 1) + "");
                data1.setSelection(data1.getText().length());
                setCountData();
                break;
            // Plus on data2, with the same blank-becomes-1 rule.
            case R.id.add2:// 加
                int add_money2 = 0;
                if (!data2.getText().toString().equals("")) {
                    add_money2 = Integer.valueOf(data2.getText().toString());
                }
                data2.setText((add_money2 + 1) + "");
                data2.setSelection(data2.getText().length());
                setCountData();
                break;
            // Plus on data3.
            case R.id.add3:// 加
                int add_money3 = 0;
                if (!data3.getText().toString().equals("")) {
                    add_money3 = Integer.valueOf(data3.getText().toString());
                }
                data3.setText((add_money3 + 1) + "");
                data3.setSelection(data3.getText().length());
                setCountData();
                break;
            // Plus on data4.
            case R.id.add4:// 加
                int add_money4 = 0;
                if (!data4.getText().toString().equals("")) {
                    add_money4 = Integer.valueOf(data4.getText().toString());
                }
                data4.setText((add_money4 + 1) + "");
                data4.setSelection(data4.getText().length());
                setCountData();
                break;
            // Plus on data5.
            case R.id.add5:// 加
                int add_money5 = 0;
                if (!data5.getText().toString().equals("")) {
                    add_money5 = Integer.valueOf(data5.getText().toString());
                }
                data5.setText((add_money5 + 1) + "");
                data5.setSelection(data5.getText().length());
                setCountData();
                break;
            // Plus on data6, the last fee field; data7 is a note and has no buttons.
            case R.id.add6:// 加
                int add_money6 = 0;
                if (!data6.getText().toString().equals("")) {
                    add_money6 = Integer.valueOf(data6.getText().toString());
                }
                data6.setText((add_money6 + 1) + "");
                data6.setSelection(data6.getText().length());
                setCountData();
                break;
            // Confirm runs in two asynchronous steps: fetch a final price, then submit the
            // drop-off from offCar inside the success callback. Polling and metering stop first so
            // the poll loop cannot rewrite the fare fields while the request is out. Every failure
            // path restarts both.
            case R.id.btnConfirm:
                //创建下车请求
                pollingEnabled = false;
                // Setting the token to -1 makes a task that is already queued skip its fetch, even
                // if it runs before the cleared flag is checked.
                activeRequestToken = -1;
                // Clearing MileTaskUtil.order_id and stopping gathering halts mileage collection
                // for this trip. MileTaskUtil.fareMeter restarts it on the failure paths.
                MileTaskUtil.order_id = null;
                MileTaskUtil.stopGather();
                // 获取价格
                final OfficialOrder currentOrder = OrderListManager.getInstance(context).getOrder(offcarOrder.order_id);
                // The request takes the current location from ForSDk. It is attached to the order
                // below so that both callbacks can copy it into the sync payloads.
                GpsInfo gpsLocation = new GpsInfo(BaseApplication.mInstance.context);
                gpsLocation.lat = ForSDk.getLatBD(BaseApplication.mInstance.context);
                gpsLocation.lng = ForSDk.getLngBD(BaseApplication.mInstance.context);
                final GetPriceInfoBuild getPriceInfoBuild = new GetPriceInfoBuild(BaseApplication.mInstance.context);
                // Vehicle fields come from the application cache under key_VehicleInfo. If that
                // entry is absent, the request goes without car level, type, owner type, seats and
                // tc_id.
                Vehicle vehicle = (Vehicle) BaseApplication.mInstance.get("key_VehicleInfo");
                if (vehicle != null) {
                    getPriceInfoBuild.car_level = vehicle.level;
                    getPriceInfoBuild.type = vehicle.vtype;
                    getPriceInfoBuild.owner_type = vehicle.otype;
                    getPriceInfoBuild.car_seats = vehicle.seat_num;
                    getPriceInfoBuild.tc_id = vehicle.tc_id;
                }
                // round_trip is parsed only when it is non-empty, here and again a few lines below.
                if (!TextUtils.isEmpty(currentOrder.round_trip)) {
                    getPriceInfoBuild.round_trip = Integer.valueOf(currentOrder.round_trip);
                }
                if (currentOrder.getVehicle_detail() != null) {
                    getPriceInfoBuild.bussiness_type = currentOrder.getVehicle_detail().bussiness_type;
                }
                getPriceInfoBuild.is_estimated = 0;
                getPriceInfoBuild.client_type = 0;
                getPriceInfoBuild.client_version = "1.0";
                getPriceInfoBuild.origin = 1;
                // TimeUtil converts start_time from the order's time string. The same value later
                // becomes timerStart in the price sync.
                getPriceInfoBuild.start_time = TimeUtil.getStringToDate(currentOrder.start_time);
                if (!TextUtils.isEmpty(currentOrder.round_trip)) {
                    getPriceInfoBuild.round_trip = Integer.parseInt(currentOrder.round_trip);
                }
                // The cast to long drops any fraction of the order's miles.
                getPriceInfoBuild.miles = (long) currentOrder.miles;
                getPriceInfoBuild.order_id = currentOrder.order_id;
                // wait_minutes is divided by 60 and truncated: 150 gives 2, and 59 gives 0. Both
                // sync payloads reuse this value.
                getPriceInfoBuild.wait_minutes = (long) (currentOrder.wait_minutes / 60.0);
                // Stored on the order object so that success and fail can read it back as
                // currentGpsLocation.
                currentOrder.currentGpsLocation = gpsLocation;

                // The callbacks capture currentOrder and getPriceInfoBuild, so both are final
                // locals.
                GetPriceInfoTask3 getPriceInfoTask2 = new GetPriceInfoTask3(BaseApplication.mInstance.context, true, getPriceInfoBuild, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object t) {
                        // Only a GetPriceInfo result continues to the syncs and offCar.
                        if (t != null && t instanceof GetPriceInfo) {
                            // 更新订单的金额
                            GetPriceInfo getPriceInfo = (GetPriceInfo) t;
                            if (getPriceInfo != null) {
                                PriceDetail price_detail = null;
                                // The order's existing price detail is reused when present, so
                                // fields the response does not set keep their old values.
                                if (currentOrder.getPrice_detail() != null) {
                                    price_detail = currentOrder.getPrice_detail();
                                } else {
                                    price_detail = new PriceDetail();
                                }
                                // total and actual_price both take the returned price. The three
                                // component prices are copied only when the response has a
                                // breakdown, and start_price arrives as text, so it is parsed to a
                                // long, or set to 0 when missing.
                                price_detail.total = getPriceInfo.price;
                                price_detail.actual_price = getPriceInfo.price;
                                if (getPriceInfo.price_detail != null) {
                                    price_detail.off_distance_price = getPriceInfo.price_detail.mileprice;
                                    price_detail.off_time_price = getPriceInfo.price_detail.minuteprice;
                                    price_detail.off_base_price = getPriceInfo.price_detail.start_price != null ? Long.parseLong(getPriceInfo.price_detail.start_price) : 0;
                                }
                                currentOrder.setPriceDetail(price_detail);

                                // jsonData is nulled and then rebuilt from the modified order, and
                                // only after that is the order passed to updapteOrder.
                                currentOrder.jsonData = null;
                                currentOrder.jsonData = new JsonBuild().setModel(currentOrder).getJson2();
                                OrderListManager.getInstance(BaseApplication.mInstance.context).updapteOrder(currentOrder);
                                // 同步价格
                                int type = SharedPreUtil.getIntValue(BaseApplication.mInstance.context, "VehicleInfo_vtype", 0);
                                if (type != 5) {
                                    SynPriceBuild synPriceBuild = new SynPriceBuild(BaseApplication.mInstance.context);
                                    SynPrice priceDetail = new SynPrice();
                                    // The SynPrice payload mixes request values (wait_minutes,
                                    // timerStart) with response values (distance, component prices
                                    // and total).
                                    priceDetail.wait_minutes = getPriceInfoBuild.wait_minutes;
                                    if (getPriceInfo.price_detail != null) {
                                        priceDetail.distance = getPriceInfo.price_detail.miles;
                                        priceDetail.distanceprice = getPriceInfo.price_detail.mileprice;
                                        priceDetail.timeprice = getPriceInfo.price_detail.minuteprice;
                                    }
                                    priceDetail.totalprice = getPriceInfo.price;
                                    if (currentOrder.currentGpsLocation != null) {
                                        priceDetail.lat = currentOrder.currentGpsLocation.lat;
                                        priceDetail.lon = currentOrder.currentGpsLocation.lng;
                                    }
                                    priceDetail.timerStart = getPriceInfoBuild.start_time;
                                    // owner_type goes into the price sync only for the
                                    // official_driver_qz version type.
                                    if (VersionUtils.getVersionType(context).equals(
                                            VersionUtils.VersionType.official_driver_qz)) {
                                        priceDetail.owner_type = getPriceInfoBuild.owner_type;
                                    }
                                    synPriceBuild.order_id = currentOrder.order_id;
                                    synPriceBuild.passenger_id = currentOrder.passenger_id;
                                    synPriceBuild.price_detail = priceDetail;

                                    // 同步价格
                                    SynPriceTask synPriceTask = new SynPriceTask(BaseApplication.mInstance.context, synPriceBuild);
                                    synPriceTask.start();
                                }
                                // 同步订单信息
                                KvSetBuild kvSetBuild = new KvSetBuild(BaseApplication.mInstance.context);
                                // The key-value field joins the uid and the order id with an
                                // underscore; for example uid 7 and order 42 give "7_42".
                                kvSetBuild.uid = ForSDk.getUid(BaseApplication.mInstance.context);
                                kvSetBuild.field = kvSetBuild.uid + "_" + currentOrder.order_id;
                                KvValue kvValue = new KvValue();
                                kvValue.arrive_time = currentOrder.arrive_time;
                                kvValue.start_time = currentOrder.start_time;
                                // miles comes from the response breakdown here, while the fail
                                // path uses the request's truncated miles instead.
                                if (getPriceInfo.price_detail != null)
                                    kvValue.miles = getPriceInfo.price_detail.miles;
                                kvValue.wait_minutes = getPriceInfoBuild.wait_minutes;
                                kvValue.location = currentOrder.currentGpsLocation;
                                // On success location_time is stamped only for official_driver_qz;
                                // the fail path stamps it always.
                                if (VersionUtils.getVersionType(context).equals(
                                        VersionUtils.VersionType.official_driver_qz))
                                    kvValue.location_time = TimeUtil.getTime();

                                // The KvValue model is serialized with getJsonString1 and stored
                                // as the value.
                                kvSetBuild.value = new JsonBuild().setModel(kvValue).getJsonString1();
                                KvSetTask kvSetTask = new KvSetTask(BaseApplication.mInstance.context, kvSetBuild);
                                kvSetTask.start();

                                // For non-5 vehicles the fare labels and data0 are redrawn from
                                // the order just saved, and setCountData updates dataMoney. This
                                // must happen before offCar, because offCar takes its total from
                                // dataMoney, not from the response price.
                                if (type != 5) {
                                    OfficialOrder order = OrderListManager.getInstance(context).getOrder(
                                            offcarOrder.order_id);
                                    if (order != null) {
                                        off_base_price.setText((order.getPrice_detail() != null ? order.getPrice_detail().off_base_price / 100 : 0) + "");
                                        off_time_price.setText((order.getPrice_detail() != null ? order.getPrice_detail().off_time_price / 100 : 0) + "");
                                        off_distance_price.setText((order.getPrice_detail() != null ? order.getPrice_detail().off_distance_price / 100 : 0) + "");

                                        // Example: stored start 2000, distance 1500 and time 500
                                        // give labels 20, 15 and 5, so data0 is 40. With empty
                                        // fees dataMoney becomes "40", and offCar submits 4000.
                                        data0.setText((Integer.valueOf(off_base_price.getText().toString()) + Integer.valueOf(off_distance_price.getText().toString()) + Integer.valueOf(off_time_price.getText().toString())) + "");
                                        setCountData();
                                    }
                                }
                                //创建下车请求
                                offCar(currentOrder);
                            }

                        }
                    }

                    // On failure the order is saved with its prices unchanged and the last stored
                    // prices are synced. The driver is told by toast and speech to retry, and
                    // metering and polling restart under a new token.
                    @Override
                    public void fail(int errorCode, String errorMsg, Object t) {
                        // The same jsonData rebuild and save as the success path, but with no
                        // price fields changed.
                        currentOrder.jsonData = null;
                        currentOrder.jsonData = new JsonBuild().setModel(currentOrder).getJson2();
                        OrderListManager.getInstance(BaseApplication.mInstance.context).updapteOrder(currentOrder);
                        // 同步价格
                        int type = SharedPreUtil.getIntValue(BaseApplication.mInstance.context, "VehicleInfo_vtype", 0);
                        if (type != 5) {
                            SynPriceBuild synPriceBuild = new SynPriceBuild(BaseApplication.mInstance.context);
                            SynPrice priceDetail = new SynPrice();
                            priceDetail.wait_minutes = getPriceInfoBuild.wait_minutes;
                            // distance here is the request's whole miles, since no breakdown came
                            // back. The prices come from the order's stored detail when one
                            // exists.
                            priceDetail.distance = getPriceInfoBuild.miles;
                            if (currentOrder.getPrice_detail() != null) {
                                priceDetail.distanceprice = currentOrder.getPrice_detail().off_distance_price;
                                priceDetail.timeprice = currentOrder.getPrice_detail().off_time_price;
                                priceDetail.totalprice = currentOrder.getPrice_detail().total;
                            }
                            if (currentOrder.currentGpsLocation != null) {
                                priceDetail.lat = currentOrder.currentGpsLocation.lat;
                                priceDetail.lon = currentOrder.currentGpsLocation.lng;
                            }
                            priceDetail.timerStart = getPriceInfoBuild.start_time;
                            // Unlike the success path, owner_type is sent whatever the version
                            // type.
                            priceDetail.owner_type = getPriceInfoBuild.owner_type;
                            synPriceBuild.order_id = currentOrder.order_id;
                            synPriceBuild.passenger_id = currentOrder.passenger_id;
                            synPriceBuild.price_detail = priceDetail;

                            // 同步价格
                            SynPriceTask synPriceTask = new SynPriceTask(BaseApplication.mInstance.context, synPriceBuild);
                            synPriceTask.start();

                        }

                        // 同步订单信息
                        KvSetBuild kvSetBuild = new KvSetBuild(BaseApplication.mInstance.context);
                        kvSetBuild.uid = ForSDk.getUid(BaseApplication.mInstance.context);
                        kvSetBuild.field = kvSetBuild.uid + "_" + currentOrder.order_id;
                        KvValue kvValue = new KvValue();
                        kvValue.arrive_time = currentOrder.arrive_time;
                        kvValue.start_time = currentOrder.start_time;
                        kvValue.miles = getPriceInfoBuild.miles;
                        kvValue.wait_minutes = getPriceInfoBuild.wait_minutes;
                        kvValue.location = currentOrder.currentGpsLocation;
                        // location_time is stamped on every failure.
                        kvValue.location_time = TimeUtil.getTime();

                        kvSetBuild.value = new JsonBuild().setModel(kvValue).getJsonString1();
                        KvSetTask kvSetTask = new KvSetTask(BaseApplication.mInstance.context, kvSetBuild);
                        kvSetTask.start();

                        // The failure is both shown as a toast and spoken aloud.
                        ToastUtil.showToast(BaseApplication.mInstance.context, "同步获取价格失败，请重试！");
                        BaiduTTSUtil.play(BaseApplication.mInstance.context, "同步获取价格失败，请重试！");
                        // fareMeter resumes metering for this order. A new random token is then
                        // drawn and activated before the task is posted again, which restarts the
                        // poll loop.
                        MileTaskUtil.fareMeter(offcarOrder.order_id);
                        sequenceToken = new Random().nextLong();
                        pollingEnabled = true;
                        activeRequestToken = sequenceToken;
                        orderHandler.post(task);
                    }
                });
                getPriceInfoTask2.start();
                break;
            // Round trip. This does nothing when round_trip is empty, returns when it is already
            // 1, and otherwise asks the server to set 1.
            case R.id.m_btnRoundTrip:
                if (offcarOrder.round_trip != null && !offcarOrder.round_trip.equals("")) {

                    // Already round trip: returning here sends no request and leaves the styles as
                    // they are.
                    if (Integer.parseInt(offcarOrder.round_trip) == 1) {
                        return;
                    }
                    OrderSettripBuild orderSettripBuild = new OrderSettripBuild(context);
                    orderSettripBuild.order_id = offcarOrder.order_id;
                    orderSettripBuild.passenger_id = offcarOrder.passenger_id;
                    // The request sends only order id, passenger id and the new direction.
                    orderSettripBuild.round_trip = 1;
                    OrderSettripTask orderSettripTask = new OrderSettripTask(context, orderSettripBuild, new BaseBBXTask.Back() {

                        @Override
                        public void success(Object t) {
                            ToastUtil.showToast(context, "修改成功");
                            // Local state changes only after success: round_trip becomes "1", the
                            // order is saved, and the application's isStartQuest flag is set
                            // before the styles swap.
                            offcarOrder.round_trip = "1";
                            offcarOrder.jsonData = null;
                            offcarOrder.jsonData = new JsonBuild().setModel(offcarOrder).getJson2();
                            OrderListManager.getInstance(context).updapteOrder(offcarOrder);
                            BaseApplication.mInstance.isStartQuest = true;
                            m_btnOneWay.setTextColor(context.getResources().getColor(R.color.maincolor));
                            m_btnRoundTrip.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                            m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_trip_btn_shape));
                            m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oncar_btn_shape));

                        }

                        // A failed change leaves the buttons and the order untouched, with no
                        // message.
                        @Override
                        public void fail(int errorCode, String errorMsg, Object t) {

                        }
                    });
                    orderSettripTask.start();
                }
                break;

            // One-way mirrors the round-trip case with 0: an empty value does nothing, and an
            // existing 0 returns early.
            case R.id.m_btnOneWay:

                if (offcarOrder.round_trip != null && !offcarOrder.round_trip.equals("")) {


                    // Already one-way: no request is sent.
                    if (Integer.parseInt(offcarOrder.round_trip) == 0) {
                        return;
                    }
                    OrderSettripBuild orderSettripBuild = new OrderSettripBuild(context);
                    orderSettripBuild.order_id = offcarOrder.order_id;
                    orderSettripBuild.passenger_id = offcarOrder.passenger_id;
                    orderSettripBuild.round_trip = 0;
                    OrderSettripTask orderSettripTask = new OrderSettripTask(context, orderSettripBuild, new BaseBBXTask.Back() {

                        @Override
                        public void success(Object t) {
                            ToastUtil.showToast(context, "修改成功");
                            // After success the local order and its saved copy switch to "0", and
                            // the one-way button takes the selected style.
                            offcarOrder.round_trip = "0";
                            offcarOrder.jsonData = null;
                            offcarOrder.jsonData = new JsonBuild().setModel(offcarOrder).getJson2();
                            OrderListManager.getInstance(context).updapteOrder(offcarOrder);
                            BaseApplication.mInstance.isStartQuest = true;
                            m_btnOneWay.setTextColor(context.getResources().getColor(com.dranevo.api.R.color.white));
                            m_btnRoundTrip.setTextColor(context.getResources().getColor(R.color.maincolor));
                            m_btnOneWay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oncar_btn_shape));
                            m_btnRoundTrip.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_trip_btn_shape));

                        }

                        // As with round trip, failure is silent and changes nothing.
                        @Override
                        public void fail(int errorCode, String errorMsg, Object t) {

                        }
                    });
                    orderSettripTask.start();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Submits the drop-off. The total comes from dataMoney, and the itemized fees and fare parts
     * come from the fields and labels, all in hundredths. Ids come from offcarOrder, and miles and
     * time come from the passed order and a fresh read. Success closes the screen; failure or a
     * zero total restarts metering and polling.
     */
    public void offCar(final OfficialOrder order) {
        //创建下车请求
        final OrderOffcarBuild orderOffcarBuild = new OrderOffcarBuild(context);
        // The passenger and order ids come from the field offcarOrder, not from the order passed
        // in.
        orderOffcarBuild.passenger_id = offcarOrder.passenger_id;
        orderOffcarBuild.order_id = offcarOrder.order_id;

        final PriceDetail priceDetail = new PriceDetail();
        // Example: dataMoney "45.0" parses to 45.0; times 100 gives 4500.0, which the cast turns
        // into 4500.
        priceDetail.total = (int) (Double.valueOf(dataMoney.getText().toString()) * 100);
        // actual_price takes the same value as total, and discountAmt is fixed at 0.
        priceDetail.actual_price = (int) (Double.valueOf(dataMoney.getText().toString()) * 100);
        priceDetail.discountAmt = 0;
        // A zero total returns before any request. Metering and polling, which the confirm click
        // switched off, are restarted on this path.
        if (priceDetail.total == 0) {
            ToastUtil.showToast(context, "价格为0，不能下车");
            MileTaskUtil.fareMeter(offcarOrder.order_id);
            sequenceToken = new Random().nextLong();
            pollingEnabled = true;
            activeRequestToken = sequenceToken;
            orderHandler.post(task);
            return;
        }
        // Each numeric field is read again here; empty text counts as 0.
        int money0 = 0;
        if (!data0.getText().toString().equals("")) {
            money0 = Integer.valueOf(data0.getText().toString());
        }
        int money1 = 0;
        if (!data1.getText().toString().equals("")) {
            money1 = Integer.valueOf(data1.getText().toString());
        }
        int money2 = 0;
        if (!data2.getText().toString().equals("")) {
            money2 = Integer.valueOf(data2.getText().toString());
        }
        int money3 = 0;
        if (!data3.getText().toString().equals("")) {
            money3 = Integer.valueOf(data3.getText().toString());
        }
        int money4 = 0;
        if (!data4.getText().toString().equals("")) {
            money4 = Integer.valueOf(data4.getText().toString());
        }
        int money5 = 0;
        if (!data5.getText().toString().equals("")) {
            money5 = Integer.valueOf(data5.getText().toString());
        }
        int money6 = 0;
        if (!data6.getText().toString().equals("")) {
            money6 = Integer.valueOf(data6.getText().toString());
        }
        // The note is kept as text, trimmed, and stays empty when the field is blank.
        String money7 = "";
        if (!data7.getText().toString().equals("")) {
            money7 = data7.getText().toString().trim();
        }

        // Each fee is sent in hundredths: 12 in data1 becomes highwey_fee 1200, and 0 stays 0.
        priceDetail.highwey_fee = money1 * 100;
        priceDetail.over_distance = money2 * 100;
        priceDetail.package_fee = money3 * 100;
        priceDetail.child_fee = money4 * 100;
        priceDetail.park_fee = money5 * 100;
        priceDetail.hotel_fee = money6 * 100;
        priceDetail.note = money7;
        // vtype 5 sends the typed base fare from data0. Other vehicles send the base label, which
        // the poll loop and the price callback keep current.
        if (SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0) == 5) {
            priceDetail.off_base_price = money0 * 100;
        } else
            priceDetail.off_base_price = Integer.valueOf(off_base_price.getText().toString()) * 100;
        // Time and distance prices are read from their labels for every vtype.
        priceDetail.off_time_price = Integer.valueOf(off_time_price.getText().toString()) * 100;
        priceDetail.off_distance_price = Integer.valueOf(off_distance_price.getText().toString()) * 100;

        PriceDetail.DetailBean detailBean = new PriceDetail.DetailBean();
        // total_miles drops any fraction, while total_minutes keeps it: wait_minutes 150 gives 2.5
        // here but 2 in the price request.
        detailBean.total_miles = (long) order.miles;
        detailBean.total_minutes = (double) order.wait_minutes / 60;
        // Combo allowances are filled only for a nonzero bussiness_type whose price detail carries
        // a detail object.
        if (order.getVehicle_detail() != null && order.getVehicle_detail().bussiness_type > 0) {
            if (order.getPrice_detail().getDetail() != null) {
                // Default miles are multiplied by 1000, so 30 becomes 30000; default minutes pass
                // through unchanged.
                detailBean.combo_miles = order.getPrice_detail().getDetail().getDefault_miles() * 1000;
                detailBean.combo_minutes = order.getPrice_detail().getDetail().getDefault_minutes();
            }
        }
        priceDetail.setDetail(detailBean);

        orderOffcarBuild.price_detail = priceDetail;

        // The drop-off detail pairs the current location with the latest stored mileage.
        OffcarDetail offcarDetail = new OffcarDetail();
        // 当前的GPS位置及里程
        OfficialOrder latestOrder = OrderListManager.getInstance(context).getOrder(
                this.offcarOrder.order_id);
        // The location is read from ForSDk.getGps at submit time, not from the location attached
        // during the price fetch.
        offcarDetail.location = ForSDk.getGps(context);
        // The order is read again so that mileage stored since confirm was pressed is included,
        // truncated to a whole number.
        offcarDetail.miles = (long) latestOrder.miles;
        orderOffcarBuild.offcar_detail = offcarDetail;

        // The success and fail callbacks below decide whether the screen closes or polling
        // resumes.
        OrderOffcarTask offCarTask = new OrderOffcarTask(context, orderOffcarBuild, new BaseBBXTask.Back() {

            @Override
            public void success(Object t) {
                // The driver hears the drop-off spoken, and the application's isOffCar flag is
                // set.
                BaiduTTSUtil.play(context, "已下车");
                BaseApplication.mInstance.isOffCar = true;
                // The submitted priceDetail replaces the order's prices before the order is saved
                // and then marked off-car.
                offcarOrder.setPriceDetail(priceDetail);
                offcarOrder.jsonData = null;
                offcarOrder.jsonData = new JsonBuild().setModel(offcarOrder).getJson2();
                OrderListManager.getInstance(context).updapteOrder(offcarOrder);
                // OrderListManager.offCar is called only after updapteOrder has stored the final
                // prices.
                OrderListManager.getInstance(context).offCar(offcarOrder.order_id);
                // order_type 2 gets the goods message; every other type gets the passenger
                // message.
                if (offcarOrder.getOrder_type() != 2) {
                    ToastUtil.showToast(context, "已确定乘客下车");
                } else {
                    ToastUtil.showToast(context, "已确定货物下车");
                }
                // own_expense "1" closes with action_back_from_map1. Other orders may also close
                // MapListOrderActivity when opened with isFromHavedGot, then broadcast
                // action_back_from_map. Both branches clear isStartQuest.
                if (offcarOrder.own_expense != null && offcarOrder.own_expense.equals("1")) {
                    finish();
                    BaseApplication.mInstance.isStartQuest = false;
                    sendBroadcast(new Intent("action_back_from_map1"));
                } else {

                    // isFromHavedGot defaults to false, so MapListOrderActivity is closed only
                    // when the caller set the extra.
                    if (getIntent().getBooleanExtra("isFromHavedGot", false)) {
                        BaseActivity.finishSingleActivityByClass(MapListOrderActivity.class, null);
                    }
                    finish();
                    BaseApplication.mInstance.isStartQuest = false;
                    sendBroadcast(new Intent("action_back_from_map"));
                }
                // action_notify_adapter1 is sent on every successful drop-off, after either
                // branch.
                sendBroadcast(new Intent("action_notify_adapter1"));
            }

            // The server's message is spoken and shown, and metering and polling restart as after
            // a failed price fetch.
            @Override
            public void fail(int errorCode, String errorMsg, Object t) {
                BaiduTTSUtil.play(context, errorMsg);
                ToastUtil.showToast(context, errorMsg);
                // Restart order: metering first, then a new token, the enabled flag, the active
                // token, and finally the post.
                MileTaskUtil.fareMeter(offcarOrder.order_id);
                sequenceToken = new Random().nextLong();
                pollingEnabled = true;
                activeRequestToken = sequenceToken;
                orderHandler.post(task);
            }
        });
        offCarTask.start();
    }

    /**
     * Back key on press-down closes the screen and broadcasts action_notify_adapter. Returning
     * true skips the base handling; any other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {// 是否触发按键为back键
            finish();
            sendBroadcast(new Intent("action_notify_adapter"));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Touch handlers turn zeros into hints. Touching a field clears its own hint if it is empty or
     * "0", and every other field holding "" or "0" is emptied and shows hint "0". Text watchers
     * limit input to one decimal place and trigger setCountData. data0 gets both only for vtype 5.
     */
    public void setListener() {
        int vtype = SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0);
        if (vtype == 5) {
            // data0's touch handler is attached only for vtype 5, because only then is data0
            // editable.
            data0.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The vtype is read again at touch time, so a saved value that changes after
                    // setup turns this handler's effect off.
                    if (SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0) == 5) {
                        // The touched field only loses its hint; its own text is left for the
                        // user.
                        if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                            data0.setHint("");
                        }
                        if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                            data1.setHint("0");
                            data1.setText("");
                        }
                        if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                            data2.setHint("0");
                            data2.setText("");
                        }
                        if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                            data3.setHint("0");
                            data3.setText("");
                        }
                        if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                            data4.setHint("0");
                            data4.setText("");
                        }
                        if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                            data5.setHint("0");
                            data5.setText("");
                        }
                        if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                            data6.setHint("0");
                            data6.setText("");
                        }

                    }
                    // Returning false leaves the event unconsumed, so the EditText still takes
                    // focus and places the cursor.
                    return false;
                }
            });
        }
        // data1's handler also resets data0. For non-5 vehicles a computed sum of 0 is emptied
        // too; setCountData reads empty as 0, so the total does not change.
        data1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                    data1.setHint("");
                }
                // data0 is emptied only when it holds "" or "0"; a nonzero base fare stays.
                if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                    data0.setHint("0");
                    data0.setText("");
                }
                if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                    data2.setHint("0");
                    data2.setText("");
                }
                if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                    data3.setHint("0");
                    data3.setText("");
                }
                if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                    data4.setHint("0");
                    data4.setText("");
                }
                if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                    data5.setHint("0");
                    data5.setText("");
                }
                if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                    data6.setHint("0");
                    data6.setText("");
                }
                return false;
            }
        });

        // data2's handler follows the same pattern: its own hint cleared, and the other six fields
        // reset when zero.
        data2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                    data2.setHint("");
                }
                if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                    data0.setHint("0");
                    data0.setText("");
                }
                if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                    data1.setHint("0");
                    data1.setText("");
                }
                if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                    data3.setHint("0");
                    data3.setText("");
                }
                if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                    data4.setHint("0");
                    data4.setText("");
                }
                if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                    data5.setHint("0");
                    data5.setText("");
                }
                if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                    data6.setHint("0");
                    data6.setText("");
                }
                return false;
            }
        });

        // data3's handler does the same, leaving data3's own text untouched.
        data3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                    data3.setHint("");
                }
                if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                    data0.setHint("0");
                    data0.setText("");
                }
                if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                    data1.setHint("0");
                    data1.setText("");
                }
                if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                    data2.setHint("0");
                    data2.setText("");
                }
                if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                    data4.setHint("0");
                    data4.setText("");
                }
                if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                    data5.setHint("0");
                    data5.setText("");
                }
                if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                    data6.setHint("0");
                    data6.setText("");
                }
                return false;
            }
        });

        // data4's handler does the same.
        data4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                    data4.setHint("");
                }
                if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                    data0.setHint("0");
                    data0.setText("");
                }
                if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                    data1.setHint("0");
                    data1.setText("");
                }
                if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                    data2.setHint("0");
                    data2.setText("");
                }
                if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                    data3.setHint("0");
                    data3.setText("");
                }
                if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                    data5.setHint("0");
                    data5.setText("");
                }
                if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                    data6.setHint("0");
                    data6.setText("");
                }
                return false;
            }
        });

        // data5's handler does the same.
        data5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                    data5.setHint("");
                }
                if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                    data0.setHint("0");
                    data0.setText("");
                }
                if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                    data1.setHint("0");
                    data1.setText("");
                }
                if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                    data2.setHint("0");
                    data2.setText("");
                }
                if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                    data3.setHint("0");
                    data3.setText("");
                }
                if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                    data4.setHint("0");
                    data4.setText("");
                }
                if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                    data6.setHint("0");
                    data6.setText("");
                }
                return false;
            }
        });

        // data6's handler does the same. No handler resets data7, the note.
        data6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (data6.getText().toString().equals("") || data6.getText().toString().equals("0")) {
                    data6.setHint("");
                }
                if (data0.getText().toString().equals("") || data0.getText().toString().equals("0")) {
                    data0.setHint("0");
                    data0.setText("");
                }
                if (data1.getText().toString().equals("") || data1.getText().toString().equals("0")) {
                    data1.setHint("0");
                    data1.setText("");
                }
                if (data2.getText().toString().equals("") || data2.getText().toString().equals("0")) {
                    data2.setHint("0");
                    data2.setText("");
                }
                if (data3.getText().toString().equals("") || data3.getText().toString().equals("0")) {
                    data3.setHint("0");
                    data3.setText("");
                }
                if (data4.getText().toString().equals("") || data4.getText().toString().equals("0")) {
                    data4.setHint("0");
                    data4.setText("");
                }
                if (data5.getText().toString().equals("") || data5.getText().toString().equals("0")) {
                    data5.setHint("0");
                    data5.setText("");
                }

                return false;
            }
        });

        // Only for vtype 5 is data0 made focusable and given a watcher; initData's other branch
        // turns its focus off.
        if (vtype == 5) {

            data0.setFocusable(true);
            data0.setFocusableInTouchMode(true);

            // data0's watcher applies the same input rules as the fee watchers below.
            data0.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // At most one decimal place: "12.34" has 2 digits after the point, so it is
                    // cut to "12.3".
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                            // Calling setText inside the watcher fires it again with the shortened
                            // text, which then passes every check and stops the chain.
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                            data0.setText(s);
                            data0.setSelection(s.length());
                        }
                    }
                    // A text that is exactly "." becomes "0." with the cursor after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        data0.setText(s);
                        data0.setSelection(2);
                    }

                    // A leading 0 followed by anything but a point is cut back to "0": typing 5
                    // after 0 gives "05", which becomes "0".
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        // "0.5" is kept, because its second character is the point.
                        if (!s.toString().substring(1, 2).equals(".")) {
                            data0.setText(s.subSequence(0, 1));
                            data0.setSelection(1);
                            return;
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // split takes a regex and "." matches every character. Any non-empty text
                    // therefore splits into an empty array and triggers a recalculation, while
                    // empty text gives one empty piece and does not.
                    if (!(s.toString().split(".").length == 1)) {
                        setCountData();
                    }

                }
            });
        }
        // data1's watcher. Example: ".25" first has its digits after the point cut to ".2". Only a
        // text that is exactly "." gets the 0 prefix.
        data1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The limit counts characters after the first point: "3.45" has 2, so it
                    // becomes "3.4".
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        data1.setText(s);
                        data1.setSelection(s.length());
                    }
                }
                // trim and substring(0) leave the text whole, so only a single point matches.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    data1.setText(s);
                    data1.setSelection(2);
                }

                // "00" is cut to "0", so a zero can be followed only by a point.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data1.setText(s.subSequence(0, 1));
                        data1.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every non-empty change in data1 recomputes dataMoney through setCountData.
                if (!(s.toString().split(".").length == 1)) {
                    setCountData();
                }

            }
        });
        // data2's watcher uses the same rules; for example "7.89" becomes "7.8".
        data2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The substring keeps the point and exactly one digit after it.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        data2.setText(s);
                        data2.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    data2.setText(s);
                    data2.setSelection(2);
                }

                // "07" becomes "0" and the cursor sits after it.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data2.setText(s.subSequence(0, 1));
                        data2.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty data2 text recomputes the total.
                if (!(s.toString().split(".").length == 1)) {
                    setCountData();
                }

            }
        });
        // data3's watcher uses the same rules for the package fee.
        data3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        data3.setText(s);
                        data3.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    data3.setText(s);
                    data3.setSelection(2);
                }

                // The early return skips nothing further, because it is the last check.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data3.setText(s.subSequence(0, 1));
                        data3.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!(s.toString().split(".").length == 1)) {
                    setCountData();
                }

            }
        });
        // data4's watcher uses the same rules for the child fee.
        data4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        data4.setText(s);
                        data4.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    data4.setText(s);
                    data4.setSelection(2);
                }

                // A leading zero is kept only when a point follows it.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data4.setText(s.subSequence(0, 1));
                        data4.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!(s.toString().split(".").length == 1)) {
                    setCountData();
                }

            }
        });
        // data5's watcher uses the same rules for the parking fee.
        data5.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        data5.setText(s);
                        data5.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    data5.setText(s);
                    data5.setSelection(2);
                }

                // "09" becomes "0"; "0.9" stays.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data5.setText(s.subSequence(0, 1));
                        data5.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!(s.toString().split(".").length == 1)) {
                    setCountData();
                }

            }
        });
        // data6's watcher uses the same rules for the hotel fee, the last field summed by
        // setCountData.
        data6.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        data6.setText(s);
                        data6.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    data6.setText(s);
                    data6.setSelection(2);
                }
                // Same leading-zero rule as the other fields.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data6.setText(s.subSequence(0, 1));
                        data6.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!(s.toString().split(".").length == 1)) {
                    setCountData();
                }

            }
        });
    }

    /**
     * Sums data0 to data6 as integers into totalAmount and dataMoney, with empty text counting as
     * 0. Example: base 40, highway 12, parking 5 and the rest empty give 57, shown as "57". data7
     * is excluded.
     */
    public void setCountData() {
        int money0 = 0;
        if (!data0.getText().toString().equals("")) {
            money0 = Integer.valueOf(data0.getText().toString());
        }
        int money1 = 0;
        if (!data1.getText().toString().equals("")) {
            money1 = Integer.valueOf(data1.getText().toString());
        }
        int money2 = 0;
        if (!data2.getText().toString().equals("")) {
            money2 = Integer.valueOf(data2.getText().toString());
        }
        int money3 = 0;
        if (!data3.getText().toString().equals("")) {
            money3 = Integer.valueOf(data3.getText().toString());
        }
        int money4 = 0;
        if (!data4.getText().toString().equals("")) {
            money4 = Integer.valueOf(data4.getText().toString());
        }

        int money5 = 0;
        if (!data5.getText().toString().equals("")) {
            money5 = Integer.valueOf(data5.getText().toString());
        }

        int money6 = 0;
        if (!data6.getText().toString().equals("")) {
            money6 = Integer.valueOf(data6.getText().toString());
        }

        // The seven values are added as int and only then widened to long.
        totalAmount = (long) (money0 + money1 + money2 + money3 + money4 + money5 + money6);
        new BigDecimal(totalAmount + "").setScale(1, BigDecimal.ROUND_HALF_UP);
        // dataMoney gets a plain integer here, unlike initData's "45.0" form; offCar parses
        // either.
        dataMoney.setText(totalAmount + "");
    }

    /**
     * Master switch for the poll loop. GetOrderTask and handleMessage both check it, and clearing
     * it ends the loop after at most one more pass.
     */
    private boolean pollingEnabled = false;
    // 轮询令牌：两者相等时才继续刷新订单价格
    private long activeRequestToken = -1;
    /**
     * The task fetches only while activeRequestToken equals this value. Stopping sets
     * activeRequestToken to -1, and restarting draws a new value and copies it over.
     */
    private long sequenceToken = 1;
    /**
     * Milliseconds between polls. GetOrderTask reposts the task with this delay, so the stored
     * order is re-read about five times a second.
     */
    private long delay = 200;
    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main looper and handleMessage may touch views.
     */
    final android.os.Handler orderHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only kind sent, and GetOrderTask is what sends it.
            if (msg.what == 1) {
                // A message arriving after polling was switched off resets the token and returns
                // before the progress dialog is dismissed.
                if (!pollingEnabled) {
                    activeRequestToken = -1;
                    return;
                }
                // For vtype 5 the fare views are not refreshed; the message only dismisses the
                // dialog.
                if (SharedPreUtil.getIntValue(context, "VehicleInfo_vtype", 0) != 5) {

                    // 获取最新订单
                    OfficialOrder order = OrderListManager.getInstance(context).getOrder(offcarOrder.order_id);

                    if (order != null) {
                        // A nonzero bussiness_type relabels the three rows for package pricing.
                        if (order.getVehicle_detail() != null && order.getVehicle_detail().bussiness_type != 0) {
                            tv1.setText("套餐价格：");
                            tv2.setText("超里程费：");
                            tv3.setText("超时长费：");
                        }
                        // Each label is the stored hundredths value divided by 100, or 0 without a
                        // price detail; 2000, 1500 and 500 show as 20, 15 and 5.
                        off_base_price.setText((order.getPrice_detail() != null ? order.getPrice_detail().off_base_price / 100 : 0) + "");
                        off_time_price.setText((order.getPrice_detail() != null ? order.getPrice_detail().off_time_price / 100 : 0) + "");
                        off_distance_price.setText((order.getPrice_detail() != null ? order.getPrice_detail().off_distance_price / 100 : 0) + "");

                        // data0 becomes the label sum, 40 in that example, and setCountData adds
                        // the fee fields into dataMoney.
                        data0.setText((Integer.valueOf(off_base_price.getText().toString()) + Integer.valueOf(off_distance_price.getText().toString())
                                + Integer.valueOf(off_time_price.getText().toString())) + "");
                        setCountData();
                    }

                }
                // Dismiss is called on every processed poll; after the first it has no visible
                // effect.
                m_progressDialog.dismiss();
            }

        }
    };

    /**
     * A Runnable posted to orderHandler, so run executes on the main thread. It starts a
     * GetOrderTask only while the tokens match; without one no repost happens and the loop stops.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // -1 never equals a token that was drawn and activated, so a stopped loop stays
            // stopped until a restart copies the new token over.
            if (activeRequestToken == sequenceToken) {
                new GetOrderTask().start();
            }
        }
    };

    /**
     * A background thread for one poll pass: if polling is on, it sends message 1 and then reposts
     * the task after the delay.
     */
    public class GetOrderTask extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Returning here skips the repost at the end, which is what ends the chain when
                // polling is off.
                if (!pollingEnabled) {
                    return;
                }
                Message msg = new Message();
                msg.what = 1;
                orderHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The repost sits outside the try, so it still runs if sending the message throws.
            orderHandler.postDelayed(task, delay);
        }
    }

    /**
     * Page end for the analytics agent, paired with onResume's onPageStart under the same page
     * name.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("OffCarPayMoneyActivity");
        super.onPause();
    }

    /**
     * Page start for the analytics agent before the base onResume runs.
     */
    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("OffCarPayMoneyActivity");
        super.onResume();
    }

}
