package com.android.bbx.driver.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.BaseFragment;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.MainActivity;
import com.android.bbx.driver.activity.OfficialMessageAcitivity;
import com.android.bbx.driver.adapter.NotifyMsgAdapter;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.net.task.DevaluateStarTask;
import com.android.bbx.driver.net.task.DriverInfoTask;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbx.driver.util.StringUtil;
import com.android.bbx.driver.util.Util;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.CountOrderBuild;
import com.dranevo.api.sdk.model.official.driver.returns.DriverInfo;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页
 */
@SuppressLint("ValidFragment")
public class MainFragment extends BaseFragment {

    private TextView scoreText, rankingText, highPraiseRateText, dateText, weekText, versionText, todayOrderCountText;
    private TextView statusText;
    private RelativeLayout mainRelativeLayout;
    private ImageView topLeftMeIcon, logoImage, topLeftBackIcon;
    private LinearLayout topLeftLayout;
    private RatingBar ratingBar;
    private TextView nameText, topLeftText, topRightText, titleText, countText;
    private LinearLayout haveOrdersLayout;

    private View lineView;
    private ListView listView;
    private List<OfficialMessage> messages = new ArrayList<>();
    private NotifyMsgAdapter adapter;

    int initialCount = 0;


    public MainFragment() {
        super();
    }

    public MainFragment(BaseApplication mApplication, Activity mActivity,
                        Context mContext) {
        super(mApplication, mActivity, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        mApplication = (BaseApplication) getActivity().getApplication();
        mApplication.context = getActivity();
        // The view is cached, so inflating, wiring listeners and registering the receiver happen
        // only once per fragment instance; later calls reuse mView.
        if (mView == null) {
            Log.e("MainFragment", "-----onCreateView------");
            mView = inflater.inflate(R.layout.fragment_main, container, false);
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
        nameText = (TextView) findViewById(R.id.tv_name);
        statusText = (TextView) findViewById(R.id.tv_status);
        scoreText = (TextView) findViewById(R.id.tv_Score);
        rankingText = (TextView) findViewById(R.id.tv_RankingList);
        highPraiseRateText = (TextView) findViewById(R.id.tv_Highpraiserate);
        dateText = (TextView) findViewById(R.id.time_date);
        weekText = (TextView) findViewById(R.id.time_week);
        ratingBar = (RatingBar) findViewById(R.id.rb_rating);
        versionText = (TextView) findViewById(R.id.tv_version);
        todayOrderCountText = (TextView) findViewById(R.id.todayOrderCount);
        listView = (ListView) findViewById(R.id.mListView);
        lineView = findViewById(R.id.lineView);

        topLeftMeIcon.setVisibility(View.VISIBLE);
        // Date and weekday are set once, when the view is first built, and are not refreshed while
        // the cached view is reused.
        dateText.setText(Util.StringData());
        weekText.setText(Util.StringWeek());
        // The adapter is built on the same list object as the messages field, so getMsgDatas must
        // clear and refill that list in place rather than replace it.
        adapter = new NotifyMsgAdapter(getActivity(), messages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OfficialMessage messages = (OfficialMessage) adapter.getItem(position);
                // Only an unread type-1181 message (msg_isshow "0") reacts to a tap; any other row
                // does nothing. msg_type must parse as an integer here.
                if (Integer.valueOf(messages.msg_type) == 1181 && messages.msg_isshow != null && messages.msg_isshow.equals("0")) {
                    messages.msg_isshow = "1";
                    // jsonData is cleared before the model is serialized so the stored JSON does
                    // not embed the previous jsonData string inside itself.
                    messages.jsonData = null;
                    messages.jsonData = new JsonBuild().setModel(messages).getJsonString1();
                    //数据库更新
                    OrderListManager.getInstance(getActivity()).updapteOfficialMessage(messages);
                    // The in-memory list is updated in place so the row shows the new state before
                    // the reload triggered below.
                    MainFragment.this.messages.set(position, messages);

                    ((BaseActivity) getActivity()).startActivity(OfficialMessageAcitivity.class);
                    // This action is handled by this fragment's own receiver, which calls
                    // getMsgDatas; the rebuilt list drops the message just marked as shown.
                    getActivity().sendBroadcast(new Intent("action_pay_online_to1"));
                }


            }
        });

        haveOrdersLayout = (LinearLayout) findViewById(R.id.mHavedOrdersLinear);
        countText = (TextView) findViewById(R.id.count);

        versionText.setText(SystemUtil.getAppVersionName(mContext));
    }

    @Override
    protected void initEvents() {
        topRightText.setOnClickListener(this);
        topLeftLayout.setOnClickListener(this);
        haveOrdersLayout.setOnClickListener(this);
    }

    @Override
    protected void init() {
        receiver = new BaseBroadcast(getActivity()) {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // Each branch re-reads data that is already cached in the application or the
                // database; the broadcasts carry no payload that is read here.
                if ("action_get_info".equals(action) || "action_get_info_to".equals(action)) {//获取到司机信息
                    setDriverInfo();
                } else if ("action_notify_report".equals(action)) {
                    getCountOrder();
                } else if ("action_notify_report1".equals(action)) {
                    getdataS();
                } else if ("action_pay_online_to".equals(action) || "action_pay_online_to1".equals(action)) {
                    getMsgDatas();
                } else if ("action_get_star_to".equals(action) || "action_get_star".equals(action)) {//司机评星切换
                    setStar();
                } else if ("action_on_line_to".equals(action)) {//广播修正接单状态
                    statusText.setText("，欢迎您回来！");
                } else if ("action_off_line_to".equals(action)) {//广播修正接单状态
                    statusText.setText("，您已离线！");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_get_star_to");
        filter.addAction("action_get_star");
        filter.addAction("action_get_info");
        filter.addAction("action_get_info_to");
        filter.addAction("action_on_line_to");
        filter.addAction("action_off_line_to");
        filter.addAction("action_notify_report");
        filter.addAction("action_notify_report1");
        filter.addAction("action_pay_online_to");
        filter.addAction("action_pay_online_to1");
        // Registered once, because init runs only when the view is first inflated.
        getActivity().registerReceiver(receiver, filter);


        //获取并设置司机基本信息
        setDriverInfo();
        //获取并数据未完成订单的条数 氦气球未支付的订单
        getCountOrder();
        //设置评星
        setStar();
        //获取消息数据和未支付氦气球订单数据
        getMsgDatas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right://广播切换"更多"
                getActivity().sendBroadcast(new Intent("action_to_morefragment"));
                break;
            case R.id.top_left_layout://广播切换"我"
                getActivity().sendBroadcast(new Intent("action_to_minefragment"));
                break;
            case R.id.mHavedOrdersLinear:
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Returns true when the gap between the given time and now is above 24*60*60 = 86400 units of
     * what beforeTime1 returns. For example, 90000 gives true; exactly 86400 gives false.
     */
    public static boolean getTimed(String time) {
        long result = TimeUtil.beforeTime1("yyyy-MM-dd HH:mm:ss", time, TimeUtil.getTime());
        if (result > 24 * 60 * 60) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 氦气球未支付提醒的信息数据赋值
     */
    public void getMsgDatas() {
        // Cleared first so repeated broadcasts rebuild the list instead of appending duplicates.
        messages.clear();
        List<OfficialMessage> officialMessage = OrderListManager.getInstance(getActivity()).getOfficialMessages();
        for (OfficialMessage msg : officialMessage) {
            // A message is kept only if its type is 1181, msg_isshow is 0 and its create time is
            // set. The empty-string checks run before Integer.valueOf so blank fields are skipped
            // rather than parsed.
            if (msg.msg_type != null && !msg.msg_type.equals("") && Integer.valueOf(msg.msg_type) == 1181 && msg.msg_isshow != null && !msg.msg_isshow.equals("")
                    && Integer.valueOf(msg.msg_isshow) == 0 && msg.msg_createtime != null && !msg.msg_createtime.equals("")
            ) {
                // Messages older than a day are dropped even if still unread.
                boolean isTime = getTimed(msg.msg_createtime);
                if(isTime==false) {
                    messages.add(msg);
                }
            }
        }
        adapter.setmDatas(messages);
    }

    /**
     * 设置星级评定
     */
    public void setStar() {
        // With no cached star the score shows 0 at once. The receiver calls this again on
        // action_get_star or action_get_star_to.
        double star = 0;
        if (BaseApplication.mInstance.get("key_driver_star") != null) {//有星
            star = (Double) BaseApplication.mInstance.get("key_driver_star");
        } else {//无星 从网络获取
            // The request is started without waiting; the value shown by this call stays 0.
            new DevaluateStarTask(getActivity()).start();
        }
        setStar(star);
    }

    /**
     * 设置司机基本信息
     */
    public void setDriverInfo() {
        // Reads the cached driver info; when it is absent, a fetch is started and the name text is
        // left unchanged.
        DriverInfo info = (DriverInfo) BaseApplication.mInstance.get("key_DriverInfo");
        if (info != null) {
            if (info.name != null && info.name.length() >= 1) {
                try {
                    // Only the first character of the name is shown, followed by 师傅. A name "Wang"
                    // shows as "W师傅".
                    String str = info.name.substring(0, 1);
                    nameText.setText(str + "师傅");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached only when name is null or empty, which gives "null师傅" or just "师傅".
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
        // The same formatted value feeds both the text and the bar, so they always match.
        scoreText.setText("" + StringUtil.format(star));
        ratingBar.setRating(StringUtil.format(star));
    }

    /**
     * <p>Description:获取订单数据</p>
     */
    protected void getCountOrder() {
        OrderListManager manager = OrderListManager.getInstance(getActivity());
        List<OfficialOrder> ordersTolack = manager.getOrders();
        // Counts every order the local database returns, with no status filter.
        countText.setText("" + ordersTolack.size());
    }

    /**
     * <p>Description:获取数据刷新未完成订单和氦气球未支付页面数据</p>
     */
    public void getdataS() {
        // Shows the same count as getCountOrder.
        List<OfficialOrder> ordersTolack = OrderListManager.getInstance(getActivity()).getOrders();
        countText.setText("" + ordersTolack.size());
        for (OfficialOrder order : ordersTolack) {
            if (Integer.parseInt(order.order_status) != 4) {
                if (Integer.parseInt(order.order_status) == 3 ) {
                }
            }
        }
    }

    /**
     * 根据时间段构建订单统计请求
     *
     * @param enums
     * @return
     */
    public CountOrderBuild getBuild(MainActivity.Count enums) {
        CountOrderBuild mCountOrderBuild = new CountOrderBuild(getActivity());
        // The request is built with the current token and uid; it carries no time range unless
        // getTimes returns exactly two values.
        mCountOrderBuild.access_token = ForSDk.getToken(getActivity());
        mCountOrderBuild.uid = ForSDk.getUid(getActivity());
        // The order type is fixed at 3 for every period.
        mCountOrderBuild.order_type = 3;
        String[] times = OrderUtil.getTimes(getActivity(), enums);
        if (times != null && times.length == 2) {
            mCountOrderBuild.start_time = times[0];//开始时间
            Log.e("", "build.start_time :" + mCountOrderBuild.start_time);
            mCountOrderBuild.end_time = times[1];//结束时间
            Log.e("", "build.end_time :" + mCountOrderBuild.end_time);
        }
        return mCountOrderBuild;//返回build
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainFragment");
    }

    @Override
    public void onResume() {
        // The count is refreshed on every resume, because the cached view is reused when the
        // fragment returns.
        getCountOrder();
        super.onResume();
        MobclickAgent.onPageStart("MainFragment");
    }
}
