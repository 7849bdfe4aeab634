package com.android.bbx.driver.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.BaseFragment;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.MainActivity;
import com.android.bbx.driver.activity.MineCommentsActivity;
import com.android.bbx.driver.activity.MineOrdersActivity;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.DevaluateListTask;
import com.android.bbx.driver.net.task.DevaluateStarTask;
import com.android.bbx.driver.net.task.DriverInfoTask;
import com.android.bbx.driver.net.task.HistoryOrderTask;
import com.android.bbx.driver.util.LoginUtil;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbx.driver.util.StringUtil;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.DevaluateListBuild;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.model.official.driver.returns.Comment;
import com.dranevo.api.sdk.model.official.driver.returns.DevaluateList;
import com.dranevo.api.sdk.model.official.driver.returns.DriverInfo;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OrderList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我 页面
 */
@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment {
    private RatingBar ratingBar;
    private TextView nameText, scoreText, topLeftText, topRightText, titleText, versionText, ordersCountText, commentsCountText;
    private RelativeLayout mainRelativeLayout, balanceRelative, orderRelative, commentsRelative;
    private ImageView topLeftMeIcon, logoImage, topLeftBackIcon;
    private LinearLayout topLeftLayout;

    public MineFragment() {
        super();
    }

    public MineFragment(BaseApplication mApplication, Activity mActivity, Context mContext) {
        super(mApplication, mActivity, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        mApplication = (BaseApplication) getActivity().getApplication();
        mApplication.context = getActivity();
        if (mView == null) {
            // The view is cached like the home page, so the receiver is registered only on the
            // first inflation.
            mView = inflater.inflate(R.layout.fragment_mine, container, false);
            initViews();
            initEvents();
            init();
        }
        FragmentCache(mView);
        return mView;
    }

    @Override
    protected void initViews() {
        topLeftText = (TextView) findViewById(R.id.top_left);
        topRightText = (TextView) findViewById(R.id.top_right);
        titleText = (TextView) findViewById(R.id.top_title);
        topLeftLayout = (LinearLayout) findViewById(R.id.top_left_layout);
        topLeftMeIcon = (ImageView) findViewById(R.id.top_left_me);
        logoImage = (ImageView) findViewById(R.id.top_logo);
        topLeftBackIcon = (ImageView) findViewById(R.id.top_left_back);
        mainRelativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);
        orderRelative = (RelativeLayout) findViewById(R.id.orderRelative);//订单特icon
        balanceRelative = (RelativeLayout) findViewById(R.id.balance_Relative);//零钱特
        commentsRelative = (RelativeLayout) findViewById(R.id.comments_mRelative);//评论特icon
        ratingBar = (RatingBar) findViewById(R.id.rb_rating);
        nameText = (TextView) findViewById(R.id.tv_name);
        scoreText = (TextView) findViewById(R.id.tv_Score);
        versionText = (TextView) findViewById(R.id.mine_test_version);
        ordersCountText = (TextView) findViewById(R.id.ordersCount);
        commentsCountText = (TextView) findViewById(R.id.commentsCount);
        // The left header area is hidden here, and the right text acts as a back button to the
        // home page.
        topLeftLayout.setVisibility(View.GONE);
        titleText.setText("我");
        topRightText.setText("返回");
    }

    @Override
    protected void initEvents() {
        topRightText.setOnClickListener(this);
        balanceRelative.setOnClickListener(this);
        orderRelative.setOnClickListener(this);
        commentsRelative.setOnClickListener(this);
        versionText.setOnClickListener(this);
        versionText.setOnClickListener(this);
    }

    @Override
    protected void init() {
        receiver = new BaseBroadcast(getActivity()) {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if ("action_get_info".equals(action) || "action_get_info_to".equals(action)) { // 获取到司机信息
                    setDriverInfo();
                } else if ("action_get_star_to".equals(action) || "action_get_star".equals(action)) { // 司机评星切换
                    setStar();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_get_star_to");
        filter.addAction("action_get_star");
        filter.addAction("action_get_info");
        filter.addAction("action_get_info_to");
        getActivity().registerReceiver(receiver, filter);

        //获取并设置司机基本信息
        setDriverInfo();
        //设置评星
        setStar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right://广播切换'主页'
                getActivity().sendBroadcast(new Intent("action_to_mainfragment"));
                break;
            case R.id.balance_Relative://零钱界面
                ToastUtil.showToast(getActivity(), "敬请期待！");
                break;
            case R.id.orderRelative: //全部订单界面
                ((BaseActivity) getActivity()).startActivity(MineOrdersActivity.class);
                break;
            case R.id.comments_mRelative://评论界面
                ((BaseActivity) getActivity()).startActivity(MineCommentsActivity.class);
                break;
            // Tapping the version text is the log-out entry point, behind a confirmation dialog.
            case R.id.mine_test_version://退出当前账号
                final MyAlertDailog dialog = new MyAlertDailog(getActivity());
                dialog.setTitle("提醒");
                dialog.setContent("是否退出当前账号？");
                dialog.setLeftButtonText("取消");
                dialog.setRightButtonText("确定");
                // The dialog was just created and has not been shown yet, so this check always
                // passes.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {

                    @Override
                    public void onClickLeft() {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {

                    @Override
                    public void onClickRight() {
                        dialog.dismiss();
                        // The exit flag is set before LoginUtil.exit runs, so it is already set
                        // when exit executes.
                        BaseApplication.mInstance.isonAppExit = true;
                        LoginUtil.exit(getActivity());
                    }
                });
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    public String time_start, time_end;

    /**
     * Pages through history in blocks of 20. A full page triggers the next request with pos set to
     * the number of orders loaded so far. With 45 orders the calls use pos 0, 20 and 40, and the
     * last page of 5 ends the loop with a count of 45.
     */
    public void getHistoryList(String time_start, String time_end, int pos, int idx) {
        OrderListBuild build = new OrderListBuild(getActivity());
        build.order_time_start = time_start;
        build.order_time_end = time_end;
        build.pos = pos;
        build.index = idx;
        build.driver_id = ForSDk.getUid(getActivity());
        build.limit = 20;
        build.flag = 2;
        new HistoryOrderTask(false, getActivity(), build, new BaseBBXTask.Back() {

            @Override
            public void success(Object object) {
                if ((object != null) && (object instanceof OrderList)) {
                    OrderList list = (OrderList) object;
                    if (list.list != null && list.list.size() != 0) {
                        // Results accumulate in orders, which onResume clears before the first
                        // page.
                        orders.addAll(list.list);
                    }
                    if (list.list == null || list.list.size() < 20) {
                        ordersCountText.setText("" + orders.size());
                    } else {
                        // Follow-up pages read the time range from the fields set in onResume, not
                        // from this call's arguments, and pass on the idx from the server.
                        getHistoryList(MineFragment.this.time_start, MineFragment.this.time_end, orders.size(), list.idx);
                    }
                }
            }

            @Override
            public void fail(int eTag, String msg, Object Eobject) {
                // Any failure shows 0, even if earlier pages had already loaded orders.
                ordersCountText.setText("0");
            }
        }).start();
    }

    /**
     * 设置星级评定
     */
    public void setStar() {
        double star = 0;
        if (BaseApplication.mInstance.get("key_driver_star") != null) {//有星
            star = (Double) BaseApplication.mInstance.get("key_driver_star");
        } else {//无星 从网络获取
            new DevaluateStarTask(getActivity()).start();
        }
        setStar(star);
    }

    /**
     * 设置司机基本信息
     */
    public void setDriverInfo() {
        DriverInfo info = (DriverInfo) BaseApplication.mInstance.get("key_DriverInfo");
        if (info != null) {
            if (info.name != null && info.name.length() >= 1) {
                try {
                    String str = info.name.substring(0, 1);
                    nameText.setText(str + "师傅");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                nameText.setText(info.name + "师傅");
            }
        } else {
            new DriverInfoTask(getActivity()).start();
        }

    }

    /**
     * 显示星星
     *
     * @param star
     */
    public void setStar(double star) {
        scoreText.setText("" + StringUtil.format(star));
        ratingBar.setRating(StringUtil.format(star));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
    }

    private List<OfficialOrder> orders = new ArrayList<>();
    private List<Comment> comments = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MineFragment");
        // Only today's orders are counted; the range comes from getTimes for Count.Today.
        String[] times = OrderUtil.getTimes(getActivity(), MainActivity.Count.Today);
        // Cleared on every resume so the counts are rebuilt rather than added to the previous
        // totals.
        orders.clear();
        if (times != null && times.length == 2) {
            time_start = times[0];
            time_end = times[1];
            // The fields are set before the request because follow-up pages read them.
            getHistoryList(times[0], times[1], 0, 0);
        }

        comments.clear();
        getCommentsData(0);
    }

    /**
     * Same paging rule as getHistoryList: pages of 20, the next pos equals the comments loaded so
     * far, and a short or empty page ends the loop and shows the total.
     */
    public void getCommentsData(int pos) {
        DevaluateListBuild build = new DevaluateListBuild(getActivity());
        build.driver_id = ForSDk.getUid(getActivity());
        build.limit = 20;
        build.pos = pos;
        new DevaluateListTask(getActivity(), false, build, new BaseBBXTask.Back() {

            @Override
            public void success(Object object) {
                if (object != null && object instanceof DevaluateList) {
                    DevaluateList list = (DevaluateList) object;
                    if (list.list != null && list.list.size() != 0) {
                        comments.addAll(list.list);
                    }
                    if (list.list == null || list.list.size() < 20) {
                        commentsCountText.setText("" + comments.size());
                    } else {
                        getCommentsData(comments.size());
                    }
                }
            }

            @Override
            public void fail(int errorCode, String msg, Object object) {
                // Any failure shows 0, whatever was loaded before.
                commentsCountText.setText("0");
            }
        }).start();
    }
}
