/*
 * Displays a live fare breakdown for one order, covering the combo price, mileage fee, duration
 * fee and total, read from the order that OrderListManager holds. setDatas picks the order, fills
 * the views at once and sets state to 1. A Timer then fires every 7 seconds and hands a message to
 * the Handler, so setData re-reads the order on the handler's thread. Refreshes happen only while
 * state is 1, which the setVisibility override ties to VISIBLE, and while the application-wide
 * isStartQuest flag is set. The timer is cancelled on detach and rebuilt on reattach; stop and
 * setStartDatas reset every figure to zero.
 */
package com.android.bbx.driver.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyLinearLayout extends LinearLayout implements CommValues {

    private Context context;

    LinearLayout comboLayout;

    LinearLayout mileageLayout;

    LinearLayout durationLayout;

    TextView comboPriceView;// 套餐价格

    /**
     * 里程费
     */
    TextView mileageTimeView;

    TextView mileageMoneyView;


    /**
     * 时长费
     */
    TextView durationTimeView;

    TextView durationMoneyView;


    TextView totalMoneyView;//总费用

    TextView label1View;

    TextView label2View;

    TextView label3View;

    TextView comboFareView;

    TextView allLabelView;

    TextView allMoneyView;

    private View dividerView;

    private String orderId;

    /**
     * Read only by setStartDatas, to decide whether the combo row is shown when the figures are
     * reset.
     */
    private int comboQuantity;

    private OfficialOrder order;

    /**
     * 1 means timer ticks refresh the figures and 0 means they are ignored; written by setDatas,
     * stop and setVisibility.
     */
    private int state = 0;

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates my_layout with this view as parent, so the rows become direct children of this
        // LinearLayout.
        mInflater.inflate(R.layout.my_layout, this);
        mileageTimeView = (TextView) this.findViewById(R.id.mileageTime);
        comboLayout = (LinearLayout) findViewById(R.id.linear_combo);
        mileageLayout = (LinearLayout) findViewById(R.id.linear_mileage);
        durationLayout = (LinearLayout) findViewById(R.id.linear_duration);
        comboPriceView = (TextView) findViewById(R.id.mComboPrice);

        mileageMoneyView = (TextView) findViewById(R.id.mileageMoney);
        durationTimeView = (TextView) findViewById(R.id.durationTime);
        durationMoneyView = (TextView)findViewById(R.id.durationMoney);

        totalMoneyView = (TextView) findViewById(R.id.totalMoney);


        label1View = (TextView) findViewById(R.id.tv1);
        label2View = (TextView) findViewById(R.id.tv2);
        label3View = (TextView) findViewById(R.id.tv3);
        comboFareView = (TextView) findViewById(R.id.comboFare);
        allLabelView = (TextView) findViewById(R.id.tv_all);
        allMoneyView = (TextView) findViewById(R.id.tv_all_money);
        dividerView = findViewById(R.id.line);

        // Field initializers run before the constructor body, so timer and refreshTask already
        // exist here; the first tick fires at once and later ones follow every 7000 ms.
        timer.schedule(refreshTask, 0, 1000 * 7);
    }


    public void setData() {
        // Re-reads the order on each call, so changes stored in OrderListManager since the last
        // tick show up; an unknown orderId leaves the views as they are.
        order = OrderListManager.getInstance(context).getOrder(orderId);
        if (order != null) {
            BigDecimal decimal = null;


            // Type 0 is metered mode: the combo row is hidden and the labels use the beyond_miles
            // and beyond_minutes values.
            if (order.getVehicle_detail().bussiness_type == 0) {
                comboLayout.setVisibility(View.GONE);
                if (order.getPrice_detail() != null) {


                    // Distance is divided by 1000 and shown in 公里 with one decimal, rounded half
                    // up: 12345 gives 12.3 and 12350 gives 12.4.
                    decimal = new BigDecimal("" + order.getPrice_detail().beyond_miles)
                            .divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
                    mileageTimeView.setText("里程费(" + decimal.toString() + "公里) : ");
                    durationTimeView.setText("时长费(" + (int) order.getPrice_detail().beyond_minutes + "分钟) : ");
                    // Money fields are divided by 100 before display, here and in every other
                    // amount below.
                    mileageMoneyView.setText(String.valueOf(order.getPrice_detail().off_distance_price / 100));
                    durationMoneyView.setText(String.valueOf(order.getPrice_detail().off_time_price / 100));

                } else {
                    mileageMoneyView.setText("0");
                    durationMoneyView.setText("0");
                }
            } else {//套餐模式
                // Combo mode shows the base price and uses the full miles and minutes instead of
                // the beyond_* values.
                comboLayout.setVisibility(View.VISIBLE);
                if (order.getPrice_detail() != null) {
                    comboPriceView.setText(String.valueOf(order.getPrice_detail().off_base_price / 100));


                    decimal = new BigDecimal("" + order.getPrice_detail().miles)
                            .divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
                    mileageTimeView.setText("里程费(" + decimal.toString() + "公里) : ");
                    mileageMoneyView.setText(String.valueOf(order.getPrice_detail().off_distance_price / 100));

                    durationTimeView.setText("时长费(" + (int) order.getPrice_detail().minutes + "分钟) : ");
                    durationMoneyView.setText(String.valueOf(order.getPrice_detail().off_time_price / 100));


                } else {
                    comboPriceView.setText("0");
                    mileageMoneyView.setText("0");
                    durationMoneyView.setText("0");
                }
            }
            // The total falls back to 0 when the order has no price detail, in either mode.
            totalMoneyView.setText(String.valueOf(order.getPrice_detail() != null ? order.getPrice_detail().total / 100 : 0));

        }
    }


    public void setDatas(String orderId, int comboQuantity) {

        // When the application flags isOffCar, the figures are zeroed first and the flag is
        // cleared, so this reset happens only once per flag.
        if (BaseApplication.mInstance != null && BaseApplication.mInstance.isOffCar) {
            setStartDatas();
            if (BaseApplication.mInstance != null)
                BaseApplication.mInstance.isOffCar = false;
        }
        // Turns on refreshing for the whole application and for this view before the first
        // immediate setData.
        BaseApplication.mInstance.isStartQuest = true;
        state = 1;
        this.orderId = orderId;
        this.comboQuantity = comboQuantity;

        setData();
    }

    /**
     * setVisibility(GONE) already sets state to 0; the figures are then zeroed so the next display
     * starts blank.
     */
    public void stop() {
        setVisibility(View.GONE);
        setStartDatas();
        state = 0;
    }

    /**
     * color is a color resource id, resolved for each label and the divider; the amount views
     * mileageMoney, durationMoney, mComboPrice and totalMoney keep their colour.
     */
    public void setTextColor(int color) {
        mileageTimeView.setTextColor(context.getResources().getColor(color));

        durationTimeView.setTextColor(context.getResources().getColor(color));


        label1View.setTextColor(context.getResources().getColor(color));
        label2View.setTextColor(context.getResources().getColor(color));
        label3View.setTextColor(context.getResources().getColor(color));
        comboFareView.setTextColor(context.getResources().getColor(color));
        allLabelView.setTextColor(context.getResources().getColor(color));
        allMoneyView.setTextColor(context.getResources().getColor(color));
        dividerView.setBackgroundColor(context.getResources().getColor(color));
    }


    public void setStartDatas() {
        try {
            // A positive comboQuantity from the last setDatas call shows the combo row; zero or
            // below hides it.
            if (comboQuantity > 0) {

                comboLayout.setVisibility(View.VISIBLE);
            } else {
                comboLayout.setVisibility(View.GONE);
            }

            mileageTimeView.setText("里程费(0公里) : ");
            durationTimeView.setText("时长费(0分钟) : ");

            durationMoneyView.setText("0");
            mileageMoneyView.setText("0");
            comboPriceView.setText("0");
            totalMoneyView.setText("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A lighter update than setData: for the given id it refreshes only the mileage, duration and
     * total amounts, leaving the labels and the combo price alone.
     */
    public void notifys(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        order = OrderListManager.getInstance(context).getOrder(orderId);
        if (order == null) {
            // Falls back to a linear scan of all stored orders for an exact order_id match; a null
            // or empty list ends the update.
            List<OfficialOrder> mallOrderList = OrderListManager.getInstance(context).getOrders();
            if (mallOrderList == null || mallOrderList.isEmpty()) {
                return;
            }
            for (OfficialOrder order1 : mallOrderList) {
                if (order1 != null && order1.order_id != null && order1.order_id.equals(orderId)) {
                    order = order1;
                    break;
                }
            }
        }
        if (order != null) {
            mileageMoneyView.setText(String.valueOf(order.getPrice_detail() != null ? order.getPrice_detail().off_distance_price / 100 : 0));
        }

        if (order != null) {
            durationMoneyView.setText(String.valueOf(order.getPrice_detail() != null ? order.getPrice_detail().off_time_price / 100 : 0));
        }

        if (order != null) {
            totalMoneyView.setText(String.valueOf(order.getPrice_detail() != null ? order.getPrice_detail().total / 100 : 0));
        }

    }


    private Timer timer = new Timer();

    private TimerTask refreshTask = new TimerTask() {

        @Override
        public void run() {
            // This runs on the Timer's background thread, so it only posts message 1, and the view
            // work happens in the handler.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the view, which
     * is where setData then runs.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // A tick is ignored unless this view is active and the application flag allows
                    // refreshing.
                    if (state == 1) {
                        if (BaseApplication.mInstance.isStartQuest) {
                            setData();
                        }
                    }

                    break;

            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE turns refreshing on; GONE and INVISIBLE both turn it off.
        if (visibility == VISIBLE) {
            state = 1;
        } else if (visibility == GONE) {
            state = 0;
        } else
            state = 0;
        super.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null timer means onDetachedFromWindow ran, and a cancelled Timer cannot be scheduled
        // again, so a new Timer and task are built.
        if (timer == null) {
            timer = new Timer();
            refreshTask = new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            timer.schedule(refreshTask, 0, 1000 * 7);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops any tick already queued, so setData does not run after detach.
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
}
