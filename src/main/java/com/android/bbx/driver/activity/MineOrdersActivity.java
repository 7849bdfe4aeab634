/*
 * Shows a driver's history orders for a chosen time range in a pull-to-refresh, paginated list,
 * with order count and two money totals above it. initData sets up the adapter and header and
 * loads the first page for today; getHistoryList sends a HistoryOrderTask built from the paging
 * fields, and its success callback either replaces the list (loadMode 0) or appends to it
 * (loadMode 1), then recomputes the totals. The fields orders, loadMode, pageOffset, pageIndex,
 * countType, time_start and time_end are shared by all paths. A fresh query must set loadMode,
 * pageOffset and pageIndex to 0 before calling getHistoryList, while load-more only sets loadMode
 * to 1.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.MainActivity.Count;
import com.android.bbx.driver.adapter.MineOrderHistoriesAdapter;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.HistoryOrderTask;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OrderList;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullToRefreshLayout.OnRefreshListener;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.pullListView.PullableListView.OnLoadListener;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 历史订单
 */
@TargetApi(16)
public class MineOrdersActivity extends BaseActivity implements OnRefreshListener, OnLoadListener {

    /**
     * The one list shown by the adapter; it is cleared and refilled in place, never reassigned,
     * and the same instance is passed to the adapter in each setmDatas call.
     */
    private List<OfficialOrder> orders = new ArrayList<OfficialOrder>();

    /**
     * Decides which dialog entry is highlighted and which empty-result toast appears; only the
     * dialog options change it, and its default matches the Count.Today range loaded in initData.
     */
    private Count countType = Count.Today; // 默认查询今日订单

    @InjectView(R.id.top_left)
    TextView tx_mine;

    @InjectView(R.id.top_right)
    TextView tx_more;

    @InjectView(R.id.top_title)
    TextView tx_title;

    @InjectView(R.id.orderhistories_mTextView)
    TextView orderhistories_mTextView;

    @InjectView(R.id.orderNum)
    TextView orderNum;

    @InjectView(R.id.orderMoney)
    TextView orderMoney;

    @InjectView(R.id.unPayMoney)
    TextView unPayMoney;

    @InjectView(R.id.MyListView)
    MyListView mMyListView;

    @InjectView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private MineOrderHistoriesAdapter historyAdapter;

    private Comparator comparator;

    /**
     * Bounds of the current range, set only when OrderUtil.getTimes returns exactly two values,
     * otherwise left as they were; refresh and load-more reuse them, so paging stays within one
     * range.
     */
    public String time_start, time_end;

    @InjectView(R.id.nodata)
    View nodata;

    /**
     * Sent as the request limit; a refresh that returns at least this many orders turns on
     * has-more-data.
     */
    private int pageLimit = 10;

    /**
     * Sent as pos and reset to 0 for each fresh query; a refresh then adds orders.size() and a
     * load-more adds the page length, e.g. a refresh of 10 gives 10 and a following page of 4
     * gives 14.
     */
    private int pageOffset = 0;

    /**
     * 0 makes a response replace the list and 1 makes it append; it also picks the branch in fail.
     */
    private int loadMode = 0;

    /**
     * 上次请求返回的 idx，用于请求下一页
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBar.setTranslucentStatus(this, false, R.color.contentcolor_third_p);
        // The layout is set before super.onCreate, so its views exist by the time the base class's
        // onCreate runs.
        setContentView(R.layout.activity_order_histories);
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({
            R.id.top_left_layout, R.id.orderhistories_mTextView
    })
    public void onClick(View v) {
        // Only the two ids wired by the injector reach here from this class; the back area
        // finishes the activity, the range label opens the dialog, and any other id goes to
        // BaseActivity.onClick.
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.orderhistories_mTextView:
                createSelectDialog(context);
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void initView() {
        // top_left_back and top_logo come from BaseActivity; the back arrow is shown and this
        // layout's own left and right items are hidden.
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText("历史订单");
        tx_title.setVisibility(View.VISIBLE);

        pullToRefreshLayout.setOnRefreshListener(this);
        mMyListView.setDividerHeight(0);
        mMyListView.setOnLoadListener(this);
        mMyListView.hideStateTextView(true);
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        // Pulling is blocked while a row is being swiped so the gesture isn't read as a
        // pull-to-refresh, and allowed again when the swipe ends.
        mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int pos) {
                pullToRefreshLayout.setIsProhibitPull(true);
            }

            @Override
            public void onSwipeEnd(int pos) {
                pullToRefreshLayout.setIsProhibitPull(false);
            }
        });

        mMyListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // 减去 headerView 的数量，得到数据中的位置
                int pos = arg2 - mMyListView.getHeaderViewsCount();
                // With one header, a tap on list position 1 maps to orders index 0. The order is
                // handed over through BaseApplication under "key_order_deails", so the details
                // screen must read that same key.
                BaseApplication.mInstance.put("key_order_deails", orders.get(pos));
                startActivity(OrderDeailsActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // 按预约时间比较订单
        comparator = new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                OfficialOrder first = (OfficialOrder) lhs;
                OfficialOrder second = (OfficialOrder) rhs;
                // A result of 2 from TimeUtil.parserTime is mapped to 0 (equal); any other result
                // is returned unchanged.
                int result = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", first.appoint_time, second.appoint_time);
                if (result != 2) {
                    return result;
                }
                return 0;
            }
        };
        // The first load uses today's range, matching the default countType.
        String arr[] = OrderUtil.getTimes(context, Count.Today);
        if (arr != null && arr.length == 2) {
            time_start = arr[0];
            time_end = arr[1];
        }
        historyAdapter = new MineOrderHistoriesAdapter(this, orders);
        // headerView
        LayoutInflater lif = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = lif.inflate(R.layout.headerview, null);
        // The header is added before setAdapter, which older ListView versions require, and
        // isSelectable false keeps taps on it from reaching onItemClick.
        mMyListView.addHeaderView(headerView, null, false);
        mMyListView.setAdapter(historyAdapter);
        // The first request runs with loadMode, pageOffset and pageIndex still at their initial 0.
        getHistoryList(time_start, time_end);
    }

    /**
     * Builds the request from the current paging fields, so callers must set loadMode, pageOffset
     * and pageIndex first; the range comes from the arguments.
     */
    public void getHistoryList(String order_time_start, String order_time_end) {
        OrderListBuild orderListBuild = new OrderListBuild(context);
        orderListBuild.order_time_start = order_time_start;
        orderListBuild.order_time_end = order_time_end;
        orderListBuild.pos = pageOffset;
        orderListBuild.index = pageIndex;
        orderListBuild.driver_id = ForSDk.getUid(context);
        orderListBuild.limit = pageLimit;
        orderListBuild.flag = 2;// 历史订单
        new HistoryOrderTask(true, this, orderListBuild, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                // A result that is null or not an OrderList changes nothing.
                if (obj != null && obj instanceof OrderList) {
                    // 请求成功
                    OrderList orderList = (OrderList) obj;
                    if (loadMode == 0) { // 下拉刷新
                        // An empty refresh leaves the list and the has-more flag as they were.
                        if (orderList.list == null || orderList.list.size() == 0) {

                        } else {
                            orders.clear();
                            orders.addAll(orderList.list);
                            // With pageLimit 10, a page of 10 enables loading more, while a page
                            // of 7 disables it.
                            if ((orderList.list).size() >= pageLimit) {
                                mMyListView.setHasMoreData(true);
                            } else {
                                mMyListView.setHasMoreData(false);
                            }
                        }
                        // pageOffset was reset to 0 before a refresh, so this sets it to the
                        // number of orders now held.
                        pageOffset += orders.size();
                        // The order count comes from the server, but both money totals are summed
                        // only over the orders loaded so far, so they grow as pages are appended.
                        orderNum.setText("订单： " + orderList.count);
                        orderMoney.setText("总金额： " + GetMoney(orders));
                        unPayMoney.setText(GetUnPayMoney(orders));
                        // 刷新成功后
                        historyAdapter.setmDatas(orders);
                        historyAdapter.notifyDataSetChanged();
                        // The success path passes 0 here and the fail path passes 1.
                        pullToRefreshLayout.refreshFinish(0);
                    } else { // 上拉加载更多
                        // Load-more stops at the first empty page. A non-empty page turns on
                        // has-more whatever its length, so only an empty page ends paging.
                        if (orderList.list == null || orderList.list.size() == 0) {
                            mMyListView.setHasMoreData(false);
                            ToastUtil.showToast(context, "已经到底了");
                        } else {
                            orders.addAll(orderList.list);
                            mMyListView.setHasMoreData(true);
                            pageOffset += (orderList.list).size();
                        }
                        orderNum.setText("订单： " + orderList.count);
                        orderMoney.setText("总金额： " + GetMoney(orders));
                        unPayMoney.setText(GetUnPayMoney(orders));
                        // 刷新成功后
                        historyAdapter.setmDatas(orders);
                        historyAdapter.notifyDataSetChanged();
                    }
                    // The idx from this response is sent as index in the next request.
                    pageIndex = orderList.idx;
                    // With no orders, a toast names the selected range and the list's state text
                    // and background are hidden; otherwise they are shown with a gray background.
                    if (orders.size() == 0) {
                        if (countType == Count.Today) {
                            ToastUtil.showToast(context, "今日暂无订单~");
                        } else if (countType == Count.Yesterday) {
                            ToastUtil.showToast(context, "昨日暂无订单~");
                        } else if (countType == Count.Week) {
                            ToastUtil.showToast(context, "本周暂无订单~");
                        } else if (countType == Count.Month) {
                            ToastUtil.showToast(context, "本月暂无订单~");
                        } else if (countType == Count.LastMonth) {
                            ToastUtil.showToast(context, "上月暂无订单~");
                        } else if (countType == Count.LastWeek) {
                            ToastUtil.showToast(context, "上周暂无订单~");
                        }

                        mMyListView.hideStateTextView(true);
                        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
                    } else {
                        mMyListView.hideStateTextView(false);
                        mMyListView.setBackgroundLoadingRelative(com.dranevo.api.R.color.gray);
                    }
                }
            }

            @Override
            public void fail(int errorNo, String errorMessage, Object error) {
                // On failure the paging fields stay unchanged, so a retry sends the same request;
                // only a refresh also ends the pull animation.
                if (loadMode == 0) { // 下拉刷新
                    pullToRefreshLayout.refreshFinish(1);
                    ToastUtil.showToast(context, R.string.no_network);
                } else if (loadMode == 1) { // 上拉加载更多
                    ToastUtil.showToast(context, "获取历史订单失败~");
                }

            }
        }).start();
    }

    /**
     * 弹出时间段选择对话框
     */
    public void createSelectDialog(final Context context) {
        // Builds a bottom dialog with six range options and a cancel button.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select, null);
        final TextView tvTime1 = (TextView) view.findViewById(R.id.tv_time1);
        final TextView tvTime2 = (TextView) view.findViewById(R.id.tv_time2);
        final TextView tvTime3 = (TextView) view.findViewById(R.id.tv_time3);
        final TextView tvTime4 = (TextView) view.findViewById(R.id.tv_time4);
        final TextView tvTime5 = (TextView) view.findViewById(R.id.tv_time5);
        final TextView tvTime6 = (TextView) view.findViewById(R.id.tv_time6);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);

        // 设置当前选中项
        if (countType == Count.Today) {
            tvTime1.setSelected(true);
            tvTime2.setSelected(false);
            tvTime3.setSelected(false);
            tvTime4.setSelected(false);
            tvTime5.setSelected(false);
            tvTime6.setSelected(false);
        } else if (countType == Count.Yesterday) {
            tvTime1.setSelected(false);
            tvTime2.setSelected(true);
            tvTime3.setSelected(false);
            tvTime4.setSelected(false);
            tvTime5.setSelected(false);
            tvTime6.setSelected(false);
        } else if (countType == Count.Week) {
            tvTime1.setSelected(false);
            tvTime2.setSelected(false);
            tvTime3.setSelected(true);
            tvTime4.setSelected(false);
            tvTime5.setSelected(false);
            tvTime6.setSelected(false);
        } else if (countType == Count.Month) {
            tvTime1.setSelected(false);
            tvTime2.setSelected(false);
            tvTime3.setSelected(false);
            tvTime4.setSelected(false);
            tvTime5.setSelected(true);
            tvTime6.setSelected(false);
        } else if (countType == Count.LastMonth) {
            tvTime1.setSelected(false);
            tvTime2.setSelected(false);
            tvTime3.setSelected(false);
            tvTime4.setSelected(false);
            tvTime5.setSelected(false);
            tvTime6.setSelected(true);
        } else if (countType == Count.LastWeek) {
            tvTime1.setSelected(false);
            tvTime2.setSelected(false);
            tvTime3.setSelected(false);
            tvTime4.setSelected(true);
            tvTime5.setSelected(false);
            tvTime6.setSelected(false);
        }

        // The dialog spans the full display width at the bottom of the screen; since touches
        // outside don't close it, only an option or cancel dismisses it.
        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        // Each option sets countType and the label, then clears the list and refreshes the adapter
        // so the old range disappears at once. It then resets paging and requests the new range,
        // but only if getTimes returns two values; otherwise the list stays empty.
        tvTime1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                countType = Count.Today;
                tvTime1.setSelected(true);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                tvTime4.setSelected(false);
                tvTime5.setSelected(false);
                tvTime6.setSelected(false);
                dialog.dismiss();
                orderhistories_mTextView.setText("今天");
                orders.clear();
                historyAdapter.setmDatas(orders);
                historyAdapter.notifyDataSetChanged();
                String arr[] = OrderUtil.getTimes(context, Count.Today);
                if (arr != null && arr.length == 2) {
                    time_start = arr[0];
                    time_end = arr[1];
                    loadMode = 0;
                    pageOffset = 0;
                    pageIndex = 0;
                    getHistoryList(time_start, time_end);
                }
            }
        });

        // Same steps as the Today option, for Count.Yesterday.
        tvTime2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                countType = Count.Yesterday;
                tvTime1.setSelected(false);
                tvTime2.setSelected(true);
                tvTime3.setSelected(false);
                tvTime4.setSelected(false);
                tvTime5.setSelected(false);
                tvTime6.setSelected(false);
                dialog.dismiss();
                orderhistories_mTextView.setText("昨天");
                orders.clear();
                historyAdapter.setmDatas(orders);
                historyAdapter.notifyDataSetChanged();
                String arr[] = OrderUtil.getTimes(context, Count.Yesterday);
                if (arr != null && arr.length == 2) {
                    time_start = arr[0];
                    time_end = arr[1];
                    loadMode = 0;
                    pageOffset = 0;
                    pageIndex = 0;
                    getHistoryList(time_start, time_end);
                }
            }
        });

        // Same steps, for Count.Week.
        tvTime3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                countType = Count.Week;
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(true);
                tvTime4.setSelected(false);
                tvTime5.setSelected(false);
                tvTime6.setSelected(false);
                dialog.dismiss();
                orderhistories_mTextView.setText("本周");
                orders.clear();
                historyAdapter.setmDatas(orders);
                historyAdapter.notifyDataSetChanged();

                String arr[] = OrderUtil.getTimes(context, Count.Week);
                if (arr != null && arr.length == 2) {
                    time_start = arr[0];
                    time_end = arr[1];
                    loadMode = 0;
                    pageOffset = 0;
                    pageIndex = 0;
                    getHistoryList(time_start, time_end);
                }
            }
        });

        // Same steps, for Count.LastWeek.
        tvTime4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                countType = Count.LastWeek;
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                tvTime4.setSelected(true);
                tvTime5.setSelected(false);
                tvTime6.setSelected(false);
                dialog.dismiss();
                orderhistories_mTextView.setText("上周");
                orders.clear();
                historyAdapter.setmDatas(orders);
                historyAdapter.notifyDataSetChanged();

                String arr[] = OrderUtil.getTimes(context, Count.LastWeek);
                if (arr != null && arr.length == 2) {
                    time_start = arr[0];
                    time_end = arr[1];
                    loadMode = 0;
                    pageOffset = 0;
                    pageIndex = 0;
                    getHistoryList(time_start, time_end);
                }
            }
        });

        // Same steps, for Count.Month.
        tvTime5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                countType = Count.Month;
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                tvTime4.setSelected(false);
                tvTime5.setSelected(true);
                tvTime6.setSelected(false);
                dialog.dismiss();
                orderhistories_mTextView.setText("本月");
                orders.clear();
                historyAdapter.setmDatas(orders);
                historyAdapter.notifyDataSetChanged();

                String arr[] = OrderUtil.getTimes(context, Count.Month);
                if (arr != null && arr.length == 2) {
                    time_start = arr[0];
                    time_end = arr[1];
                    loadMode = 0;
                    pageOffset = 0;
                    pageIndex = 0;
                    getHistoryList(time_start, time_end);
                }
            }
        });

        // Same steps, for Count.LastMonth.
        tvTime6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                countType = Count.LastMonth;
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                tvTime4.setSelected(false);
                tvTime5.setSelected(false);
                tvTime6.setSelected(true);
                dialog.dismiss();
                orderhistories_mTextView.setText("上月");
                orders.clear();
                historyAdapter.setmDatas(orders);
                historyAdapter.notifyDataSetChanged();

                String arr[] = OrderUtil.getTimes(context, Count.LastMonth);
                if (arr != null && arr.length == 2) {
                    time_start = arr[0];
                    time_end = arr[1];
                    loadMode = 0;
                    pageOffset = 0;
                    pageIndex = 0;
                    getHistoryList(time_start, time_end);
                }
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; countType, range and list are unchanged.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    // 计算应收总金额
    public String GetMoney(List<OfficialOrder> datas) {
        // Sums getPrice_detail().actual_price over all orders, skipping those without price
        // detail, then divides by 100 and rounds half-up to one decimal. E.g. 1234 + 566 = 1800
        // gives "18.0", 1255 gives "12.6", and an empty list gives "0.0". The BigDecimal is built
        // from the double's decimal string, so the printed value is what gets rounded.
        long aFloat = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getPrice_detail() != null)
                aFloat = aFloat + datas.get(i).getPrice_detail().actual_price;
        }
        BigDecimal bigDecimal = new BigDecimal(aFloat / 100.0 + "");
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal + "";
    }

    // 计算未支付总金额
    public String GetUnPayMoney(List<OfficialOrder> datas) {
        // Sums, per order, price_detail.actual_price minus an amount y, floored at 0. y is the
        // order's string actual_price when own_expense is "1" or the pay gateway is "monthly" (0
        // if that string is null or empty), otherwise the sum of the aa_info entry prices. E.g.
        // price 3000 with entries 1000 and 500 adds 1500, giving "15.0"; price 3000 with string
        // actual_price "3500" adds 0. Orders without price detail add nothing, and a non-numeric
        // actual_price string makes Integer.parseInt throw.
        long aFloat = 0;
        for (int i = 0; i < datas.size(); i++) {
            long y = 0;
            if (datas.get(i).own_expense != null && datas.get(i).own_expense.equals("1")) {
                if (datas.get(i).actual_price == null || datas.get(i).actual_price.equals("")) {

                } else {
                    y = Integer.parseInt(datas.get(i).actual_price);
                }
            } else {
                if (datas.get(i).getPay_detail() != null) {
                    if (datas.get(i).getPay_detail().gateway.equals("monthly")) {
                        if (datas.get(i).actual_price == null || datas.get(i).actual_price.equals("")) {

                        } else {
                            y = Integer.parseInt(datas.get(i).actual_price);
                        }
                    } else {
                        if (datas.get(i).getPay_detail().aa_info != null && datas.get(i).getPay_detail().aa_info.info != null) {
                            for (int j = 0; j < datas.get(i).getPay_detail().aa_info.info.size(); j++) {
                                y = (long) (y + datas.get(i).getPay_detail().aa_info.info.get(j).price);
                            }
                        }
                    }
                }
            }
            if (datas.get(i).getPrice_detail() != null) {
                Log.e("lbb", "-----------actual_price-------:  " + datas.get(i).getPrice_detail().actual_price);
                long x = datas.get(i).getPrice_detail().actual_price - y;
                if (x < 0) {
                    x = 0;
                }
                aFloat = aFloat + x;
            }
        }
        BigDecimal bigDecimal = new BigDecimal(aFloat / 100.0 + "");
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal + "";
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initLoadingDialog();
    }

    /**
     * 下拉刷新
     */
    private void initLoadingDialog() {
        loadMode = 0;
        pageOffset = 0;
        pageIndex = 0;
        getHistoryList(time_start, time_end);
    }

    @Override
    public void onLoad(PullableListView pullableListView) {
        loadMoreData();
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreData() {
        loadMode = 1;
        getHistoryList(time_start, time_end);
    }

    @Override
    protected void onPause() {
        // Page tracking ends in onPause and starts in onResume under the same page name, so each
        // visible period is counted once.
        MobclickAgent.onPageEnd("MineOrdersActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineOrdersActivity");
        super.onResume();
    }

}
