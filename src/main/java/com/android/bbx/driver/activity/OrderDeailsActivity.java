/*
 * Shows one order in detail: an order-type icon, trip kind, payment method, time, passenger name,
 * addresses, total price and up to eight fee rows. onCreate sets the layout and injects the views.
 * initView configures the title bar inherited from the base activity. initData reads the order
 * that another screen stored in the application under "key_order_deails" and fills the views from
 * it. A fee row is made visible only when isNotZero accepts its amount. onResume and onPause
 * report the page to Umeng, and the back area finishes the activity.
 */
package com.android.bbx.driver.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.FormatUtil;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.PriceDetail;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单详情：订单类型、行程类型、付款方式、时间、地址及费用明细
 * （行程基础费/套餐价、里程费、时长费、高速过路费、总里程费、停车费、住宿费、儿童座椅费）
 */
@SuppressLint("NewApi")
public class OrderDeailsActivity extends BaseActivity {



    /**
     * Shows the order type as a background drawable rather than as text, despite the tv prefix.
     */
    @InjectView(R.id.tv_type)		      ImageView tv_type;

    @InjectView(R.id.tv_name)	          TextView tv_name;//姓名

    @InjectView(R.id.tv_fromaddress)	  TextView tv_fromaddress;//出发地址
    @InjectView(R.id.tv_toaddress)	      TextView tv_toaddress;//目的地址
    @InjectView(R.id.price)	              TextView price;//价格

    @InjectView(R.id.tv_time)	          TextView tv_time;//时间
    @InjectView(R.id.tv_pay)	          TextView tv_pay;//行程类型
    @InjectView(R.id.m_btnPay)	          TextView m_btnPay;//付款方式

    /**
     * Each fee row below is a label, an amount and a container. Code here only ever sets a
     * container to VISIBLE, so any row initData skips keeps the visibility it has in the layout.
     */
    @InjectView(R.id.tvName1)	          TextView tvName1;//行程基础费
    @InjectView(R.id.tv1)	              TextView tv1;
    @InjectView(R.id.layout1)	          RelativeLayout layout1;

    @InjectView(R.id.tvName2)	          TextView tvName2;//里程费
    @InjectView(R.id.tv2)	              TextView tv2;
    @InjectView(R.id.layout2)	          RelativeLayout layout2;

    @InjectView(R.id.tvName3)	          TextView tvName3;//时长费
    @InjectView(R.id.tv3)	              TextView tv3;
    @InjectView(R.id.layout3)	          RelativeLayout layout3;

    @InjectView(R.id.tvName4)	          TextView tvName4;//高速过路费
    @InjectView(R.id.tv4)	              TextView tv4;
    @InjectView(R.id.layout4)	          RelativeLayout layout4;

    @InjectView(R.id.tvName5)	          TextView tvName5;//总里程费
    @InjectView(R.id.tv5)	              TextView tv5;
    @InjectView(R.id.layout5)	          RelativeLayout layout5;

    @InjectView(R.id.tvName6)	          TextView tvName6;//停车费
    @InjectView(R.id.tv6)	              TextView tv6;
    @InjectView(R.id.layout6)	          RelativeLayout layout6;

    @InjectView(R.id.tvName7)	          TextView tvName7;//住宿费
    @InjectView(R.id.tv7)	              TextView tv7;
    @InjectView(R.id.layout7)	          RelativeLayout layout7;

    @InjectView(R.id.tvName8)	          TextView tvName8;//儿童座椅费
    @InjectView(R.id.tv8)	              TextView tv8;
    @InjectView(R.id.layout8)	          RelativeLayout layout8;


    /**
     * Filled once in initData; stays null if no order was stored under the key.
     */
    private OfficialOrder currentOrder = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.inject because the injector searches the activity's
        // content for each id. Injection then runs before super.onCreate, so the injected fields
        // are already set when the base class's onCreate runs.
        StatusBar.setTranslucentStatus(this, true, com.dranevo.api.R.color.white);
        setContentView(R.layout.activity_order_deails);
        ButterKnife.inject(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        // The view fields used here come from the base activity; this shows only the back control
        // and a title with the text 订单详情.
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.dranevo.api.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText("订单详情");
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor( R.color.contentcolor));


    }

    @Override
    protected void initData() {

        // If nothing is stored under the key, the method returns at once and every view keeps its
        // layout defaults.
        currentOrder = (OfficialOrder) BaseApplication.mInstance.get("key_order_deails");
        if (currentOrder == null) {
            return;
        }
        // order_type must hold an integer string; Integer.parseInt throws on null or non-numeric
        // text. Mapping: 0 gives icon_p; 4 or 1000 give icon_z when own_expense is "1" and icon_g
        // otherwise; 1 gives icon_b; 2 gives icon_h; 3 gives icon_s; any other value gives icon_g.
        if (Integer.parseInt(currentOrder.order_type)==0){
            tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_p));
        }else if(Integer.parseInt(currentOrder.order_type)==4||
                Integer.parseInt(currentOrder.order_type)==1000){
            if(currentOrder.own_expense!=null && currentOrder.own_expense.equals("1"))
            {
                tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_z));
            }else{
                tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_g));
            }
        }else if (Integer.parseInt(currentOrder.order_type)==1){
            tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_b));
        }else if (Integer.parseInt(currentOrder.order_type)==2){
            tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_h));
        }else if (Integer.parseInt(currentOrder.order_type)==3){
            tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_s));
        }else{
            tv_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_g));
        }

        // getVehicle_detail() is dereferenced without a null check, so the order must carry
        // vehicle details. Types 1 and 3 show 日租 and types 2 and 4 show 半日租. For type 0, a null
        // round_trip or "0" shows 单程 and "1" shows 往返. Any other round_trip, or any other business
        // type, leaves the text as the layout set it.
        switch (currentOrder.getVehicle_detail().bussiness_type){
            case 0:
                if(currentOrder.round_trip!=null){
                    if(currentOrder.round_trip.equals("0"))
                        tv_pay.setText("（单程）");
                    else if(currentOrder.round_trip.equals("1"))
                        tv_pay.setText("（往返）");
                }else{
                    tv_pay.setText("（单程）");
                }
                break;
            case 1:
                tv_pay.setText("（日租）");
                break;
            case 2:
                tv_pay.setText("（半日租）");
                break;
            case 3:
                tv_pay.setText("（日租）");
                break;
            case 4:
                tv_pay.setText("（半日租）");
                break;

        }

        // A missing pay detail or gateway hides the payment label. A gateway that matches none of
        // the listed strings, for example "card", leaves the label visible with its layout text.
        if (currentOrder.getPay_detail()!=null) {
            if(currentOrder.getPay_detail().gateway!=null){
                if(currentOrder.getPay_detail().gateway.equals("weixin")
                        || currentOrder.getPay_detail().gateway.equals("wx_JSAPI"))
                    m_btnPay.setText("微信支付");
                else if(currentOrder.getPay_detail().gateway.equals("alipay"))
                    m_btnPay.setText("支付宝支付");
                else if (currentOrder.getPay_detail().gateway.equals("line"))
                    m_btnPay.setText("线下支付");
                else if(currentOrder.getPay_detail().gateway.equals("monthly") ||
                        currentOrder.getPay_detail().gateway.equals("aa_monthly") )
                    m_btnPay.setText("公务月结");
            }
            else
                m_btnPay.setVisibility(View.GONE);

        }
        else
            m_btnPay.setVisibility(View.GONE);


        // Unlike the checks below, appoint_time is passed to the formatter without a null check.
        tv_time.setText(TimeUtil.changeTimeFormat(currentOrder.appoint_time, "yyyy-MM-dd HH:mm"));
        if(currentOrder.getOrder_detail()!=null){

            if(currentOrder.getOrder_detail().start!=null){
                tv_name.setText(currentOrder.getStartNameSex());
                tv_fromaddress.setText(currentOrder.getOrder_detail().start.address);
            }

            if(currentOrder.getOrder_detail().end!=null) {
                tv_toaddress.setText(currentOrder.getOrder_detail().end.address);
            }

        }

        if(currentOrder.getPrice_detail()!=null){
            // The total shown is price_detail.total divided by 100; if total is an integral type
            // the fraction is dropped, so 1250 shows 12.
            price.setText(String.valueOf(currentOrder.getPrice_detail().total/100));
            PriceDetail price_detail = currentOrder.getPrice_detail();
            // Type 0 labels its time and distance rows with the trip totals. Every other type
            // shows a package row and only the amounts that go past the package.
            if(currentOrder.getVehicle_detail().bussiness_type==0){
                //行程基础费

                if(isNotZero(String.valueOf(price_detail.getOff_base_price()))){
                    layout1.setVisibility(View.VISIBLE);
                    tv1.setText(FormatUtil.onFormatPrice(price_detail.getOff_base_price())+"元");
                }

                //里程费
                if(price_detail.getDetail()!=null){
                    if(isNotZero(String.valueOf(price_detail.off_distance_price))){
                        layout2.setVisibility(View.VISIBLE);
                        tv2.setText(FormatUtil.onFormatPrice(price_detail.off_distance_price) + "元");
                        tvName2.setText("里程费（"+FormatUtil.onFormatDistance(String.valueOf(price_detail.getDetail().total_miles))+"公里）");
                    }
                }

                //时长费
                if(price_detail.getDetail()!=null){
                    if(isNotZero(String.valueOf(price_detail.off_time_price))){
                        layout3.setVisibility(View.VISIBLE);
                        // The minutes value is cast to int, so 12.9 shows as 12分钟.
                        tvName3.setText("时长费（" + (int)price_detail.getDetail().total_minutes +"分钟）");
                        tv3.setText(FormatUtil.onFormatPrice(price_detail.off_time_price) + "元");
                    }
                }
            }else{
                if (price_detail.getDetail() != null) {
                    if (isNotZero(String.valueOf(price_detail.getOff_base_price()))) {
                        layout1.setVisibility(View.VISIBLE);
                        // The package label shows the package minutes converted by
                        // onFormatMinuteToHour and the package miles formatted by
                        // onFormatDistance.
                        tvName1.setText("套餐价（含" + FormatUtil.onFormatMinuteToHour(Double.valueOf(price_detail.getDetail().getCombo_minutes())) + "小时" + FormatUtil.onFormatDistance(price_detail.getDetail().getCombo_miles() + "") + "公里）");
                        tv1.setText(FormatUtil.onFormatPrice(price_detail.getOff_base_price()) + "元");
                    }
                }
                if (price_detail.getDetail() != null) {
                    double over_miles;
                    try {
                        // Excess miles are the trip total minus the package miles: 120 total and
                        // 100 in the package gives 20. Any exception thrown by the getters sets
                        // the excess to 0, which hides the row.
                        over_miles = price_detail.getDetail().getTotal_miles() - price_detail.getDetail().getCombo_miles();
                    } catch (Exception e) {
                        e.printStackTrace();
                        over_miles = 0;
                    }
                    // The row needs both a positive excess and a non-zero fee; an excess with a
                    // zero fee stays hidden.
                    if (over_miles > 0 && isNotZero(String.valueOf(price_detail.off_distance_price))) {
                        layout2.setVisibility(View.VISIBLE);
                        tvName2.setText("超里程（" + FormatUtil.onFormatDistance(String.valueOf(over_miles)) + "公里）");
                        tv2.setText(FormatUtil.onFormatPrice(price_detail.off_distance_price) + "元");
                    }
                }
                if (price_detail.getDetail() != null) {
                    int over_minutes;
                    try {
                        // The difference is cast to int, so 30.9 extra minutes shows as 30. An
                        // exception while reading the values gives 0, which keeps the row hidden.
                        over_minutes = (int) (price_detail.getDetail().getTotal_minutes() - price_detail.getDetail().getCombo_minutes());
                    } catch (Exception e) {
                        e.printStackTrace();
                        over_minutes = 0;
                    }
                    if (over_minutes > 0 && isNotZero(String.valueOf(price_detail.off_time_price))) {
                        layout3.setVisibility(View.VISIBLE);
                        tvName3.setText("超时长（" + over_minutes + "）分钟");
                        tv3.setText(FormatUtil.onFormatPrice(price_detail.off_time_price) + "元");
                    }
                }
            }
            //高速过路费
            if(isNotZero(String.valueOf(price_detail.highwey_fee))){
                layout4.setVisibility(View.VISIBLE);
                tv4.setText(FormatUtil.onFormatPrice(price_detail.highwey_fee)+"元");
            }

            //总里程费
            if(isNotZero(String.valueOf(price_detail.over_distance))){
                layout5.setVisibility(View.VISIBLE);
                tv5.setText(FormatUtil.onFormatPrice(price_detail.over_distance)+"元");
            }
            //停车费
            if(isNotZero(String.valueOf(price_detail.park_fee))){
                layout6.setVisibility(View.VISIBLE);
                tv6.setText(FormatUtil.onFormatPrice(price_detail.park_fee) + "元");
            }
            //住宿费
            if(isNotZero(String.valueOf(price_detail.hotel_fee))){
                layout7.setVisibility(View.VISIBLE);
                tv7.setText(FormatUtil.onFormatPrice(price_detail.hotel_fee) + "元");
            }
            //儿童座椅费
            if(isNotZero(String.valueOf(price_detail.child_fee))){
                layout8.setVisibility(View.VISIBLE);
                tv8.setText(FormatUtil.onFormatPrice(price_detail.child_fee) + "元");
            }

        }

    }

    @Override
    @OnClick(value = { R.id.top_left_layout })
    public void onClick(View v) {
        // Only the back area has its own case; any other id is handed to the base activity's
        // onClick.
        switch (v.getId()) {
            case R.id.top_left_layout: {
                finish();
            }
            break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onPause() {
        // The same page name is used in onResume so Umeng can pair the start and end events.
        MobclickAgent.onPageEnd("OrderDeailsActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("OrderDeailsActivity");
        super.onResume();
    }

    /**
     * Returns false for null, "", "0", "0.0" and "0.00", and true for any other text. Matching is
     * exact text comparison, not numeric, so "0.000" or "-0.0" count as non-zero. For example,
     * String.valueOf(0) gives "0" and is rejected, while "0.5" is accepted.
     */
    public boolean isNotZero(String str){

        if (null == str)
        {
            return false;
        }

        if(str.equals("")|| str.equals( "0") ||str.equals( "0.0") ||str.equals("0.00")){
            return false;
        }else{
            return true;
        }
    }

}
