/*
 * Lists orders the driver has accepted, read from the local OrderListManager store and shown a
 * page at a time. initData builds the adapter over the orders list, registers a broadcast receiver
 * and loads the first page. Pull-to-refresh empties the store and starts an OrderListTak download,
 * while reaching the list end appends the next slice. pageOffset counts the orders already shown
 * and loadMoreFlag chooses between replacing (0) and appending (1); callers set both before each
 * call to initLoadingDialog. The adapter's dialog requests and the back and map header buttons are
 * handled here too.
 */
package com.android.bbx.driver.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.adapter.HavedGotOrderAdapter;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.interfaces.listener.OnSetDialogStatusListener;
import com.android.bbx.driver.net.task.OrderListTak;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 已接单订单
 */
public class HavedGotOrderActivity  extends BaseActivity implements
        OnSetDialogStatusListener, PullToRefreshLayout.OnRefreshListener,PullableListView.OnLoadListener {

    private HavedGotOrderAdapter adapter;
    private List<OfficialOrder> orders = new ArrayList<OfficialOrder>();
    /**
     * Orders added per page: each refresh shows at most 2, and each load-more appends at most 2.
     */
    private int pageSize = 2;
    /**
     * Index in the sorted stored list of the next order to show, which equals the number already
     * displayed.
     */
    private int pageOffset = 0;
    /**
     * 0 makes the next load replace the list from the start; 1 makes it append the next slice.
     */
    private int loadMoreFlag = 0;
    @InjectView(R.id.MyListView)
    MyListView mMyListView;
    @InjectView(R.id.nodata)
    LinearLayout nodata;
    @InjectView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBar.setTranslucentStatus(this ,false , R.color.contentcolor_third_p);
        setContentView(R.layout.activity_havedgotorder);
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this list is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @SuppressLint("ResourceAsColor")
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
        tx_mine.setText("＜返回");
        tx_more.setText("地图");
        tx_title.setText("已派订单");
        pullToRefreshLayout.setOnRefreshListener(this);
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        mMyListView.setCacheColorHint(0);
        mMyListView.setTextColorStateTextView(com.dranevo.api.R.color.white);
        mMyListView.setOnLoadListener(this);

        // While a row is being swiped, pulling is blocked so the same gesture cannot also start a
        // refresh.
        mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // swiping
                pullToRefreshLayout.setIsProhibitPull(true);
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
                pullToRefreshLayout.setIsProhibitPull(false);
            }
        });
    }

    protected void initData() {
        orders.clear();
        adapter = new HavedGotOrderAdapter(HavedGotOrderActivity.this, orders);
        mMyListView.setAdapter(adapter);
        adapter.setOnSetDialogStatusListener(this);
        // The receiver reloads the first page from the store on the pay, back-from-map and notify
        // actions, shows a toast when connectivity is lost, and shows or hides the GPS dialog.
        receiver = new BaseBroadcast(HavedGotOrderActivity.this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if ("action_open_gps".equals(action)) {
                    if(BaseApplication.mInstance.isOpenGPS == false){
                        // The dialog is shown only when GPS is off, the dialog exists and it is
                        // not already showing; it is dismissed in the opposite case.
                        if(HavedGotOrderActivity.this.dialog != null && HavedGotOrderActivity.this.dialog.isShowing() == false){
                            HavedGotOrderActivity.this.dialog.show();
                        }
                    }else{
                        if(HavedGotOrderActivity.this.dialog != null && HavedGotOrderActivity.this.dialog.isShowing()){
                            HavedGotOrderActivity.this.dialog.dismiss();
                        }
                    }
                }else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
                    if(SystemUtil.getNetworkStatus(context) == false){
                        ToastUtil.showToast(context, "网络已断开");
                    }
                }else if("action_pay_online".equals(action)){
                    // Every reload broadcast resets to the first page, so the list is rebuilt from
                    // the start instead of appended to.
                    pageOffset = 0;
                    loadMoreFlag = 0;
                    initLoadingDialog();
                }else if ("action_back_from_map".equals(action)|| "action_notify_adapter".equals(action)) {
                    pageOffset = 0;
                    loadMoreFlag = 0;
                    initLoadingDialog();
                }else if ("action_notify_adapter1".equals(action)) {
                    pageOffset = 0;
                    loadMoreFlag = 0;
                    initLoadingDialog();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_pay_online");
        filter.addAction("action_back_from_map");
        filter.addAction("action_notify_adapter");
        filter.addAction("action_notify_adapter1");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
        pageOffset = 0;
        loadMoreFlag = 0;
        initLoadingDialog();
    }

    private void initLoadingDialog(){
        mMyListView.hideStateTextView(false);
        // Each load reads the whole stored list again; paging is done in memory, not by the store.
        List<OfficialOrder> items = OrderListManager.getInstance(context).getOrders();
        if (items != null && !items.isEmpty()) {
            // Collections.sort is stable, so sorting by appoint time first and then by status
            // leaves orders of equal status rank in appoint-time order.
            Collections.sort(items, comp1);
            Collections.sort(items, comp);
            List<OfficialOrder> item = new ArrayList<>();
            item.addAll(items);
            if (loadMoreFlag == 0) {// 刷新操作
                orders.clear();
                // Refresh case. For example, with 5 stored orders the first 2 are shown, more data
                // is flagged and pageOffset becomes 2. With exactly 2 stored orders more data is
                // still flagged, and the next load-more ends with the bottom toast.
                if (item.size() >= pageSize) {
                    List<OfficialOrder> subOrders = new ArrayList<OfficialOrder>();
                    for (int i = 0; i < pageSize; i++) {
                        subOrders.add(item.get(i));
                    }
                    orders.addAll(subOrders);
                    mMyListView.setHasMoreData(true);
                } else {
                    orders.addAll(item);
                    mMyListView.setHasMoreData(false);
                    mMyListView.hideStateTextView(true);
                }
                // Callers reset pageOffset to 0 before a refresh, so here it becomes the number of
                // orders now shown.
                pageOffset += orders.size();
                adapter.setmDatas(orders);
            }else{
                // Append case, with 5 stored orders: from offset 2 the slice is indexes 2 and 3
                // (offset 4); then index 4 only (offset 5); then an empty slice, which hides
                // further loading and shows the bottom toast.
                List<OfficialOrder> sliceData = sliceOrders(item);
                if(sliceData.size() > 0){
                    orders.addAll(sliceData);
                    mMyListView.setHasMoreData(true);
                    pageOffset += sliceData.size();
                }else{
                    mMyListView.setHasMoreData(false);
                    mMyListView.hideStateTextView(true);
                    ToastUtil.showToast(context, "已经到底了");
                }
                adapter.setmDatas(orders);
            }
            if(orders.size() > 0){
                nodata.setVisibility(View.GONE);
            }else{
                nodata.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or missing store clears the list and shows the no-data view whichever mode
            // was requested.
            orders.clear();
            mMyListView.setHasMoreData(false);
            mMyListView.hideStateTextView(true);
            nodata.setVisibility(View.VISIBLE);
            adapter.setmDatas(orders);
        }
    }
    //切片和底层没有关系
    private List<OfficialOrder> sliceOrders(List<OfficialOrder> allItems){
        List<OfficialOrder> sliceData = new ArrayList<OfficialOrder>();
        // A full page is taken when enough orders remain. Otherwise the rest up to the end is
        // taken; an exact fit meets both conditions and takes the first branch. When pageOffset
        // has reached the size, the slice is empty.
        if(allItems.size() > pageOffset && allItems.size() >= pageOffset + pageSize){
            for(int i = pageOffset; i < (pageOffset + pageSize) ; i++){
                sliceData.add(allItems.get(i));
            }
        }else if(allItems.size() > pageOffset && allItems.size() <= pageOffset + pageSize){
            for(int i = pageOffset; i < (allItems.size()) ; i++){
                sliceData.add(allItems.get(i));
            }
        }
        return sliceData;
    }

    /**
     * Empties the local store and the shown list, then starts a download from position 0. The list
     * stays empty here until a later load reads the store.
     */
    private void reloadOrders() {
        OrderListManager.getInstance(context).delete();
        orders.clear();
        adapter.setmDatas(orders);
        OrderListBuild orderListBuild = new OrderListBuild(context);
        orderListBuild.pos = 0;
        orderListBuild.index = 0;
        new OrderListTak(context, orderListBuild, true , 0).start();
    }


    /**
     * Orders by status rank: 4 or 5 first, then other statuses below 10 ahead of 10, and among two
     * status-10 orders the one whose own_expense is "1" comes first. All other pairs compare
     * equal. Each order_status must parse as an integer, or parseInt throws NumberFormatException.
     */
    public Comparator comp = new Comparator() {
        @Override
        public int compare(final Object o1, final Object o2) {
            final OfficialOrder order1 = (OfficialOrder) o1;
            final OfficialOrder order2 = (OfficialOrder) o2;
            if ((Integer.parseInt(order1.order_status) == 4 || Integer.parseInt(order1.order_status) == 5)
                    && (Integer.parseInt(order2.order_status) == 4 || Integer.parseInt(order2.order_status) == 5)) {
                // 如果都是4或者5正常排序
                return 0;
            } else if (Integer.parseInt(order1.order_status) == 4 || Integer.parseInt(order1.order_status) == 5) {
                // 如果只有toorder1 是4 或者5
                return -1;
            } else if (Integer.parseInt(order2.order_status) == 4 || Integer.parseInt(order2.order_status) == 5) {
                // 如果只有order2 是4 或者5
                return 1;
            } else {
                if (Integer.parseInt(order1.order_status) < 10 && Integer.parseInt(order2.order_status) == 10) {
                    return -1;
                } else if (Integer.parseInt(order2.order_status) < 10 && Integer.parseInt(order1.order_status) == 10) {
                    return 1;
                } else if (Integer.parseInt(order2.order_status) == 10 && Integer.parseInt(order1.order_status) == 10) {
                    // Both status 10: own_expense "1" is checked null-first on each side, and an
                    // order having it sorts ahead of one that does not.
                    if ((order1.own_expense != null) && (order1.own_expense.equals("1")) && (order2.own_expense != null) && (order2.own_expense.equals("1"))) {
                        return 0;
                    } else if ((order1.own_expense != null) && (order1.own_expense.equals("1"))) {
                        return -1;// order1在order2 前
                    } else if ((order2.own_expense != null) && (order2.own_expense.equals("1"))) {
                        return 1;// order1 在 order2之后
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }

            }

        }
    };

    /**
     * Compares appoint_time strings in the yyyy-MM-dd HH:mm:ss format through TimeUtil.parserTime.
     * A result of 2 is treated as equal, and any other value is returned as given.
     */
    public Comparator comp1 = new Comparator() {
        @Override
        public int compare(final Object o1, final Object o2) {
            final OfficialOrder hotcity1 = (OfficialOrder) o1;
            final OfficialOrder hotcity2 = (OfficialOrder) o2;

            int compareValue = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", hotcity1.appoint_time, hotcity2.appoint_time);
            if (compareValue == 2) {
                return 0;
            } else if (compareValue == -1) {
                return -1;
            } else if (compareValue == 1) {
                return 1;
            } else {
                return compareValue;
            }
        }
    };

    @Override
    protected void desotryItems() {
        // The application's isStartQuest flag is cleared before the base teardown runs.
        BaseApplication.mInstance.isStartQuest = false;
        super.desotryItems();
    }

    @Override
    @OnClick(value = { R.id.top_left_layout, R.id.top_right })
    public void onClick(View position) {
        switch (position.getId()) {
            case R.id.top_left_layout:
                finish();
                break;

            case R.id.top_right:
                // When opened from the map, finishing returns to that screen instead of stacking
                // another MapListOrderActivity on top.
                if(getIntent().getBooleanExtra("isFromMap", false)){
                    finish();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromHavedGot", true);
                    startActivity(MapListOrderActivity.class, bundle);
                }
                break;

            default:
                super.onClick(position);
                break;
        }
    }

    /**
     * Repeats the top_right branch of onClick: finish when opened from the map, otherwise open the
     * map list with isFromHavedGot set.
     */
    public void switchToMap() {
        if(getIntent().getBooleanExtra("isFromMap", false)){
            finish();
        }else{
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromHavedGot", true);
            startActivity(MapListOrderActivity.class, bundle);
        }
    }

    @Override
    protected void onPause() {
        // Umeng page tracking: onPageEnd here pairs with onPageStart in onResume under the same
        // page name.
        MobclickAgent.onPageEnd("HavedGotOrderActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("HavedGotOrderActivity");
        super.onResume();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refreshOrders();
    }

    @Override
    public void onLoad(PullableListView pullToRefreshLayout) {
        loadMoreOrders();

    }
    /**
     * Resets paging, starts the reload and then reports the refresh finished with 0 at once,
     * without waiting for the download task.
     */
    private void refreshOrders(){
        pageOffset = 0;
        loadMoreFlag = 0;
        reloadOrders();
        pullToRefreshLayout.refreshFinish(0);
    }
    private void loadMoreOrders() {
        // Only this path sets loadMoreFlag to 1; it stays 1 until a refresh or a broadcast resets
        // it to 0.
        loadMoreFlag = 1;
        initLoadingDialog();
    }

    @Override
    public void setDialogStatus(boolean show) {
        if(show){
            showLoadingDialog();
        }else{
            disLoadingDialog();
        }
    }
}
