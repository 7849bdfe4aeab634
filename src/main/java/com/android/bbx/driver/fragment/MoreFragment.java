package com.android.bbx.driver.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.BaseFragment;
import com.android.bbx.driver.activity.DownloadOffBdMapActivity;
import com.android.bbx.driver.activity.OfficialMessageAcitivity;
import com.android.bbx.driver.activity.SetingActivity;
import com.android.bbx.driver.adapter.MoreGridViewAdapter;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.model.MoreModel;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.TcInfoTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.TcInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MoreFragment
 * @Description:司机端"更多"界面的逻辑处理
 */
@SuppressLint("ValidFragment")
public class MoreFragment extends BaseFragment {
	private TextView topLeftText, topRightText, titleText;
	private LinearLayout topLeftLayout;
	private ImageView topLeftMeImage, logoImage, backImage;
	private RelativeLayout relativeLayout;
	private GridView gridView;
	private MoreGridViewAdapter gridAdapter;

	private ArrayList<MoreModel> moreModels = new ArrayList<MoreModel>();
	private int unreadCount = 0;

	public MoreFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}

	public MoreFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		super.onCreateView(inflater, viewGroup, bundle);
		this.mContext = getActivity();
		this.mApplication = (BaseApplication) getActivity().getApplication();
		this.mApplication.context = this.getActivity();
		if (mView == null) {
			this.mView = inflater.inflate(R.layout.fragment_more, viewGroup, false);
			this.initViews();
			this.initEvents();
			this.init();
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
		topLeftMeImage = (ImageView) findViewById(R.id.top_left_me);
		logoImage = (ImageView) findViewById(R.id.top_logo);
		backImage = (ImageView) findViewById(R.id.top_left_back);
		relativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);
		gridView = (GridView) findViewById(R.id.mGridView);
		backImage.setVisibility(View.VISIBLE);
		logoImage.setVisibility(View.GONE);
		topRightText.setVisibility(View.GONE);
		titleText.setText("更多");
		topLeftText.setText("");
		titleText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initEvents() {
		topLeftLayout.setOnClickListener(this);
	}

	@Override
	protected void init() {

		receiver = new BaseBroadcast(getActivity()) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				final String action = intent.getAction();
				//公众消息未读 刷新
				if (CommValues.ACTION_PAY_ONLINE_TO.equals(action)
						|| CommValues.ACTION_PAY_ONLINE_TO1.equals(action)) {
					unreadCount = getMsgDatas();
					((MoreModel) gridAdapter.getmDatas().get(1)).setIsread(unreadCount);
					gridAdapter.notifyDataSetChanged();
				}
			}
		};

		IntentFilter refleshfilter = new IntentFilter();
		refleshfilter.addAction(CommValues.ACTION_PAY_ONLINE_TO);
		refleshfilter.addAction(CommValues.ACTION_PAY_ONLINE_TO1);
		getActivity().registerReceiver(receiver, refleshfilter);

		unreadCount = getMsgDatas();


		MoreModel moreModel = new MoreModel();
		moreModel.setIds(R.drawable.btn_fflinemap);
		moreModel.setText("离线地图");
		moreModel.setIndex(0x01);
		moreModel.setIsread(0);
		moreModels.add(moreModel);

		moreModel = new MoreModel();
		moreModel.setIds(R.drawable.btn_masg);
		moreModel.setText("消息通知");
		moreModel.setIndex(0x02);
		moreModel.setIsread(unreadCount);
		moreModels.add(moreModel);

		moreModel = new MoreModel();
		moreModel.setIds(R.drawable.btn_setup);
		moreModel.setText("设置");
		moreModel.setIndex(0x03);
		moreModel.setIsread(0);
		moreModels.add(moreModel);

		moreModel = new MoreModel();
		moreModel.setIds(R.drawable.btn_custom);
		moreModel.setText("联系客服");
		moreModel.setIndex(0x03);
		moreModel.setIsread(0);
		moreModels.add(moreModel);

		moreModel = new MoreModel();
		moreModel.setIds(-1);
		moreModel.setText(null);
		moreModel.setIndex(0x03);
		moreModel.setIsread(0);
		moreModels.add(moreModel);

		moreModel = new MoreModel();
		moreModel.setIds(-1);
		moreModel.setText(null);
		moreModel.setIndex(0x03);
		moreModel.setIsread(0);
		moreModels.add(moreModel);

		gridAdapter = new MoreGridViewAdapter(getActivity(), moreModels);
		gridView.setAdapter(gridAdapter);
		gridView.setCacheColorHint(0);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					((BaseActivity) getActivity()).startActivity(DownloadOffBdMapActivity.class);
				} else if (position == 1) {
					((BaseActivity) getActivity()).startActivity(OfficialMessageAcitivity.class);
				} else if (position == 2) {
					((BaseActivity) getActivity()).startActivity(SetingActivity.class);
				} else if (position == 3) {
					String service_phone_stirng = SharedPreUtil.getStringValue(getActivity(), CommValues.SHA_TC_SERVICE_TEL, "");
					if (!TextUtils.isEmpty(service_phone_stirng)) {
						Intent phone_intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + service_phone_stirng));
						phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(phone_intent);
					} else {
						new TcInfoTask(getActivity(), new BaseBBXTask.Back() {

							@Override
							public void success(Object t) {
								if (t != null && t instanceof TcInfo) {
									TcInfo tcInfo2 = (TcInfo) t;
									if (tcInfo2 != null && tcInfo2.info != null) {
										SharedPreUtil.putStringValue(getActivity(), CommValues.SHA_TC_SERVICE_TEL, tcInfo2.info.service_tel);
										String service_phone_stirng2 = tcInfo2.info.service_tel;
										if (!TextUtils.isEmpty(service_phone_stirng2)) {
											Intent phone_intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + service_phone_stirng2));
											phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											startActivity(phone_intent);
										}
									}
								}
							}

							@Override
							public void fail(int code, String err, Object bodySub) {
								BaiduTTSUtil.play(getActivity(), err);
							}
						}).start();
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_left_layout:
				getActivity().sendBroadcast(new Intent(CommValues.ACTION_TO_MAIN));
				break;
			default:
				super.onClick(v);
				break;
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MoreFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MoreFragment");
	}

	/**
	 * 统计未读消息的数量
	 */
	public int getMsgDatas() {
		List<OfficialMessage> nMessages = new ArrayList<OfficialMessage>();
		List<OfficialMessage> officialMsgList = OrderListManager.getInstance(getActivity()).getOfficialMessages();
		for (OfficialMessage officialMsg : officialMsgList) {
			if (officialMsg.msg_type != null
					&& !officialMsg.msg_type.equals("")
					&& Integer.valueOf(officialMsg.msg_type) == 1181
					&& officialMsg.msg_isshow != null
					&& !officialMsg.msg_isshow.equals("")
					&& Integer.valueOf(officialMsg.msg_isshow) == 0
					&& officialMsg.msg_createtime != null
					&& !officialMsg.msg_createtime.equals("")
					&& !MainFragment.getTimed(officialMsg.msg_createtime)) {
				nMessages.add(officialMsg);
			}
		}
		return nMessages.size();
	}
}
