/*
 * Fills each row of an order history list from an OfficialOrder, using the inflater, context and
 * list of the project's own BaseAdapter. Rows are grouped by appointment time. A row shows a date
 * header when it starts a new group, and a thin divider when parserTime reports the same time as
 * the row above, so each row's look depends on its neighbour. The order type picks the icon and
 * the area text, and the order detail gives the passenger and addresses. The status picks a label
 * that, for completed orders, becomes the amount paid.
 */
package com.android.bbx.driver.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bbx.driver.BaseAdapter;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbx.driver.util.Util;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 历史订单 Listview 适配类
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MineOrderHistoriesAdapter extends BaseAdapter implements CommValues {
    /**
     * datas is handed to the base class; getView reads it back as mDatas to compare each row with
     * the one before it.
     */
    public MineOrderHistoriesAdapter(Context context,
                                     List<? extends OfficialOrder> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        OrderHistoryViewHolder holder = null;
        // Layout lookups happen once per inflated row, and a recycled row gets its holder from the
        // tag. Every field below must therefore be set again for each position, or the earlier
        // row's value stays on screen.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_listview_orderhistories, null);
            holder = new OrderHistoryViewHolder();
            holder.typeIcon = (ImageView) convertView
                    .findViewById(R.id.tv_type);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.peopleNumText = (TextView) convertView
                    .findViewById(R.id.order_peoplenum);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.tv_status);
            holder.fromAddressText = (TextView) convertView
                    .findViewById(R.id.tv_fromaddress);
            holder.couponText = (TextView) convertView
                    .findViewById(R.id.tv_coupon);
            holder.toAddressText = (TextView) convertView
                    .findViewById(R.id.tv_toaddress);
            holder.lineView = convertView.findViewById(R.id.mLine);
            holder.topLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_topLayout);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.item_date);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.item_time);
            convertView.setTag(holder);
        } else {
            holder = (OrderHistoryViewHolder) convertView.getTag();
        }
        // getItem comes from the base class; the result is cast to OfficialOrder and read for
        // every field below.
        OfficialOrder order = (OfficialOrder) getItem(i);


        // The first row has no row above it, so it always shows the header and hides the divider.
        if (i == 0) {
            holder.lineView.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.VISIBLE);
            // appoint_time is brought to the pattern parserTime expects. A result of zero or more
            // against getTodayTime gives 今天 plus HH:mm, and against getYestTime gives 昨天 plus
            // HH:mm. Older orders show month-day, the Util.getWeek text and HH:mm, separated by
            // spaces.
            String orderTimeStr = TimeUtil.changeTimeFormat(order.appoint_time,
                    "yyyy-MM-dd HH:mm:ss");
            int isToday = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", orderTimeStr,TimeUtil.getTodayTime());
            int isYest = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", orderTimeStr,TimeUtil.getYestTime());

            if (isToday >= 0) {// 过了今天
                holder.dateText.setText("今天"
                        + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            }else if (isToday<0&&isYest>=0){ //过了昨天还没过今天
                holder.dateText.setText("昨天"
                        + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            }else{ //过了昨天
                holder.dateText.setText(
                        TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd")
                                + " "
                                + Util.getWeek("yyyy-MM-dd HH:mm:ss",orderTimeStr)
                                + " "
                                + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            }


        } else {
            String startOrderTimeStr = TimeUtil.changeTimeFormat(order.appoint_time,
                    "yyyy-MM-dd HH:mm:ss");

            // isT compares this row with the previous row's appoint_time after both are brought to
            // the same pattern; only a result of 0 marks the row as part of the group above.
            int isT = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss",startOrderTimeStr , TimeUtil.changeTimeFormat(mDatas.get(i-1).appoint_time, "yyyy-MM-dd HH:mm:ss"));
            int isToday = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", startOrderTimeStr,TimeUtil.getTodayTime());
            int isYest=TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", startOrderTimeStr,TimeUtil.getYestTime());

            // Same group: the divider shows and the header stays hidden, so dateText is left as it
            // was.
            if (isT==0){//相同
                holder.lineView.setVisibility(View.VISIBLE);
                holder.topLayout.setVisibility(View.GONE);
            }else if (isT < 0 && isToday >= 0) {// 过了今天
                holder.lineView.setVisibility(View.GONE);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.dateText.setText("今天"
                        + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            }else if(isToday<0&&isYest>=0){
                holder.lineView.setVisibility(View.GONE);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.dateText.setText("昨天"
                        + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            }else {
                holder.lineView.setVisibility(View.GONE);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.dateText.setText(
                        TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd")
                                + " "
                                + Util.getWeek("yyyy-MM-dd HH:mm:ss", startOrderTimeStr)
                                + " "
                                + TimeUtil.changeTimeFormat(order.appoint_time,
                                "HH:mm"));
            }

        }

        // timeText is cleared first, so a recycled row only shows the area text set below for this
        // order.
        if (order != null) {
            holder.timeText.setText("");
            // order_type is parsed again in each test, so a null or non-numeric value throws
            // NumberFormatException. Types 0 and any unlisted value use icon_p, 1 uses icon_b, 2
            // uses icon_h and 3 uses icon_s. Types 4 and 1000 use icon_z when own_expense is "1",
            // else icon_g.
            if (Integer.parseInt(order.order_type) == 0) {
                // setBackground exists only from API 16; older devices get the same drawable
                // through setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.typeIcon
                            .setBackground(mContext.getResources().getDrawable(
                                    R.drawable.icon_p));
                } else {
                    holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_p));
                }

            } else if (Integer.parseInt(order.order_type) == 4||Integer.parseInt(order.order_type) == 1000) {
                if (Build.VERSION.SDK_INT >= 16) {
                    if (order.own_expense!=null&&order.own_expense.equals("1")) {
                        holder.typeIcon
                                .setBackground(mContext.getResources().getDrawable(
                                        R.drawable.icon_z));
                    } else {
                        holder.typeIcon
                                .setBackground(mContext.getResources().getDrawable(
                                        R.drawable.icon_g));
                    }
                } else {
                    if (order.own_expense!=null&&order.own_expense.equals("1")) {
                        holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                                .getDrawable(R.drawable.icon_z));
                    } else {
                        holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                                .getDrawable(R.drawable.icon_g));
                    }
                }
            } else if (Integer.parseInt(order.order_type) == 1) {
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.typeIcon
                            .setBackground(mContext.getResources().getDrawable(
                                    R.drawable.icon_b));
                } else {
                    holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_b));
                }
            } else if (Integer.parseInt(order.order_type) == 2) {
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.typeIcon
                            .setBackground(mContext.getResources().getDrawable(
                                    R.drawable.icon_h));
                } else {
                    holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_h));
                }
            } else if (Integer.parseInt(order.order_type) == 3) {// 市内
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.typeIcon
                            .setBackground(mContext.getResources().getDrawable(
                                    R.drawable.icon_s));
                } else {
                    holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_s));
                }
                // Type 3 orders show the stored last_city_lbb value with 内 appended, and 厦门市 is
                // passed as the default. The 市内 branch runs only when getStringValue returns null.
                String lbb = SharedPreUtil.getStringValue(mContext,
                        "last_city_lbb", "厦门市");
                if (lbb != null) {// 定位城市
                    holder.timeText.setText(lbb + "内");
                } else {
                    holder.timeText.setText("市内");
                }
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.typeIcon
                            .setBackground(mContext.getResources().getDrawable(
                                    R.drawable.icon_p));
                } else {
                    holder.typeIcon.setBackgroundDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_p));
                }
            }
            // string collects the area text of the start address and then the end address, each
            // taken by OrderUtil.getAddressArea, with true for the start and false for the end.
            String string = "";
            if (order.getOrder_detail() != null) {
                // 总人数
                holder.peopleNumText.setText("0人");
                if (order.getOrder_detail().start != null) {
                    // 乘客信息
                    holder.nameText.setText(order.getStartNameSex());

                    holder.fromAddressText.setText(order.getOrder_detail().start.address);
                    if (order.getOrder_detail().start.address != null) {
                        string = string
                                + OrderUtil.getAddressArea(order.getOrder_detail().start.address,true);
                    }
                }

                if (order.getOrder_detail().end != null) {
                    holder.toAddressText.setText(order.getOrder_detail().end.address);
                    if (order.getOrder_detail().end.address != null) {
                        string = string
                                + OrderUtil.getAddressArea(order.getOrder_detail().end.address,false);
                    }
                }
                // Type 3 orders keep the city text set above. Every other type shows the joined
                // start and end areas, which stay empty when start, end or their addresses are
                // missing.
                if (Integer.parseInt(order.order_type) != 3){
                    holder.timeText.setText("" + string);
                }
            }

            // couponText is hidden for every order here; only a completed order with a non-zero
            // discountAmt shows it again below.
            if (order.coupon_id != null) {
                // 优惠券
                holder.couponText.setVisibility(View.GONE);

            } else {
                holder.couponText.setVisibility(View.GONE);
            }
            // order_status 10 is awaiting payment and 100 is completed; other statuses hide
            // statusText, so a recycled view does not keep the previous row's status.
            if (Integer.parseInt(order.order_status) == 10) {// 待支付
                holder.statusText.setText("待付款");
                holder.statusText.setTextColor(mContext.getResources().getColor(
                        R.color.maincolor));
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (Integer.parseInt(order.order_status) == 100) {
                // 已完成
                holder.statusText.setText("已完成");
                // Completed orders start with 已完成 in notecolor1; the payment checks below may
                // replace that text with the amount paid.
                holder.statusText.setTextColor(mContext.getResources().getColor(
                        R.color.notecolor1));
                holder.statusText.setVisibility(View.VISIBLE);
                // The coupon line reads 优惠券, then discountAmt as string concatenation writes it,
                // then 元. It appears only when price_detail exists and discountAmt is not 0.
                if (order.getPrice_detail()!=null){
                    if (order.getPrice_detail().discountAmt!=0){
                        holder.couponText.setVisibility(View.VISIBLE);
                        holder.couponText.setText("优惠券"
                                + order.getPrice_detail().discountAmt+"元");
                    }
                }else{
                    holder.couponText.setVisibility(View.GONE);
                }


                // Prices are in fen, shown in yuan rounded to one decimal, so 1999 shows as "20.0元".
                if (order.own_expense!=null&&order.own_expense.equals("1")){
                    if (order.actual_price != null
                            && !order.actual_price.equals("")) {
                        BigDecimal b = new BigDecimal(""
                                + Integer.parseInt(order.actual_price) / 100.0);
                        b = b.setScale(1, BigDecimal.ROUND_HALF_UP);
                        holder.statusText.setText("已支付"
                                + b + "元");
                    } else {
                        holder.statusText.setText("已支付"
                                + "0元");
                    }
                } else{
                    //判断支付方式
                    if (order.getPay_detail()!=null&&order.getPay_detail().gateway!=null){

                        // Monthly-settled orders show actual_price; other gateways show the sum of
                        // all aa_info split payments, e.g. 500 + 750 = 1250 fen shown as "12.5元".
                        if (order.getPay_detail().gateway.equals("monthly")){
                            //月结

                            if (order.actual_price != null
                                    && !order.actual_price.equals("")) {

                                // This amount is not rounded: the double is concatenated as Java
                                // prints it, so 1999 shows as 已支付19.99元 and 1250 as 已支付12.5元.
                                holder.statusText.setText("已支付"
                                        + Integer.parseInt(order.actual_price) / 100.0 + "元");
                            } else {
                                holder.statusText.setText("已支付"
                                        + "0元");
                            }

                        }else {
                            // 支付总金额
                            int sumPrice = 0;
                            // A missing aa_info or info list leaves sumPrice at 0, which shows as
                            // 已支付0.0元.
                            if (order.getPay_detail()!=null&&order.getPay_detail().aa_info != null && order.getPay_detail().aa_info.info!=null) {
                                for (int km = 0; km < order.getPay_detail().aa_info.info.size(); km++) {
                                    sumPrice += order.getPay_detail().aa_info.info.get(km).price;
                                }
                            }
                            // sumPrice / 100.0 is turned into text and then parsed by BigDecimal
                            // and rounded half up to one place, so 1255 fen becomes 12.55 and
                            // shows as 12.6.
                            BigDecimal b = new BigDecimal("" + sumPrice / 100.0);
                            b = b.setScale(1, BigDecimal.ROUND_HALF_UP);
                            holder.statusText.setText("已支付" + b + "元");

                        }

                    }
                }


            } else {
                holder.statusText.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * References found once when a row is inflated, kept as that row's tag so getView can refill
     * the row without new lookups.
     */
    class OrderHistoryViewHolder {
        View lineView;
        LinearLayout topLayout;
        TextView dateText;
        TextView timeText;
        TextView nameText;

        TextView peopleNumText;

        TextView statusText;

        TextView fromAddressText;

        TextView couponText;
        TextView toAddressText;
        ImageView typeIcon;
    }
}
