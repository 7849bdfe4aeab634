/*
 * Shows locally stored official messages in a pull-to-refresh list and pages through them in
 * memory. initView registers a receiver and wires the list's refresh, load-more and swipe
 * callbacks. initData attaches the adapter, fills the first page, and then on a posted runnable
 * marks unshown type 1181 messages as shown in the local store. initLoadingDialog alone rebuilds
 * the visible list: it re-reads all messages and, according to loadMode and offset, either
 * restarts at the first page or appends the next one.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.adapter.OfficialMessageAdpater;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class OfficialMessageAcitivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener {

	@InjectView(R.id.MyListView)
	MyListView mMyListView;

	@InjectView(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;

	@InjectView(R.id.nodata)
	View nodata;
	private OfficialMessageAdpater adapter;
	/**
	 * The adapter shows mDatas; a refresh clears and refills it, and load-more only appends to it.
	 */
	protected List<OfficialMessage> mDatas = new ArrayList<OfficialMessage>();
	/**
	 * messages holds the latest full snapshot read from the store, and getNextPage slices pages
	 * out of it.
	 */
	List<OfficialMessage> messages;
	private int pageSize = 10;
	/**
	 * offset counts the messages already in mDatas and marks where the next page starts.
	 */
	private int offset = 0;
	private int loadMode = 0;// 0为刷新，1为加载更多
	/**
	 * dataLoaded turns true only once the runnable posted in initData has run, and it gates the
	 * action_pay_online_to broadcast when the screen is left.
	 */
	private boolean dataLoaded = false;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		// The content view is set before super.onCreate, so the base class's onCreate already
		// finds the layout in place.
		StatusBar.setTranslucentStatus(this, true, com.dranevo.api.R.color.white);
		setContentView(R.layout.activity_official_msg);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView ()
	{
		// receiver is inherited; this override keeps the base handling and adds the network-loss
		// toast and the reload.
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive (Context context, Intent intent)
			{
				super.onReceive(context, intent);
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
				{ // 网络状态的改变
					if (!SystemUtil.getNetworkStatus(context))
					{
						ToastUtil.showToast(context, "网络已断开");
					}
				}
				else if ("action_back_from_map".equals(action) || "action_notify_adapter".equals(action))
				{
					// A reload broadcast restarts paging from the top, like a pull-to-refresh, but
					// does not call refreshFinish.
					offset = 0;
					loadMode = 0;
					initLoadingDialog();
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("action_notify_adapter");
		filter.addAction("action_back_from_map");
		registerReceiver(receiver, filter);

		mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.dranevo.api.R.color.white));
		top_left_back.setVisibility(View.VISIBLE);
		tx_mine.setVisibility(View.GONE);
		top_logo.setVisibility(View.GONE);
		tx_title.setVisibility(View.VISIBLE);
		tx_more.setVisibility(View.GONE);
		tx_title.setText("消息通知");
		tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
		pullToRefreshLayout.setOnRefreshListener(this);
		mMyListView.setBackgroundColor(getResources().getColor(R.color.bgcolor));
		mMyListView.setOnLoadListener(this);
		mMyListView.setDividerHeight(0);
		mMyListView.hideStateTextView(true);
		mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
		// While a row is being swiped, pulling to refresh is blocked so the swipe and the pull do
		// not compete; it is allowed again when the swipe ends.
		mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
			
			@Override
			public void onSwipeStart (int position)
			{
				pullToRefreshLayout.setIsProhibitPull(true);
			}
			
			@Override
			public void onSwipeEnd (int position)
			{
				pullToRefreshLayout.setIsProhibitPull(false);
			}
		});
		
		mMyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id)
			{
				mMyListView.getHeaderViewsCount();
			}
		});
	}

	@Override
	protected void initData ()
	{
		// The adapter is built around mDatas, the same list that is later refilled in place,
		// before the first page loads.
		adapter = new OfficialMessageAdpater(context, mDatas);
		mMyListView.setAdapter(adapter);
		initLoadingDialog();

		// The runnable runs on the main thread after initData returns, so the first page is built
		// from the messages before their flags change.
		new Handler().post(new Runnable() {
			@Override
			public void run ()
			{
				dataLoaded = true;
				List<OfficialMessage> officialMessages = OrderListManager.getInstance(context).getOfficialMessages();
				for (int i = 0; i < officialMessages.size(); i++)
				{
					OfficialMessage officialMessage = officialMessages.get(i);
					// Both checks keep Integer.valueOf away from null and empty strings; only
					// messages with msg_type 1181 and msg_isshow 0 are rewritten.
					if (officialMessage.msg_type != null && !officialMessage.msg_type.equals("") && Integer.valueOf(officialMessage.msg_type) == 1181)
					{
						if (officialMessage.msg_isshow != null && !officialMessage.msg_isshow.equals("") && Integer.valueOf(officialMessage.msg_isshow) == 0)
						{
							// The flag is changed and jsonData rebuilt from the changed object
							// before saving, so the stored JSON carries msg_isshow 1.
							officialMessage.msg_isshow = "1";
							officialMessage.jsonData = null;
							officialMessage.jsonData = new JsonBuild().setModel(officialMessage).getJsonString1();
							OrderListManager.getInstance(context).updapteOfficialMessage(officialMessage);
						}
					}
				}
			}
		});
	}

	private void initLoadingDialog ()
	{
		// Each call re-reads every message from the store, so pages follow its current contents
		// rather than the previous snapshot.
		messages = OrderListManager.getInstance(context).getOfficialMessages();
		if (loadMode == 0)
		{
			mDatas.clear();
			// Example: with 25 stored messages and pageSize 10, a refresh lists messages 0 to 9,
			// sets offset to 10 and reports more data; with 7 stored, it lists all 7 and reports
			// none.
			if (messages.size() >= pageSize)
			{
				List<OfficialMessage> entities = new ArrayList<OfficialMessage>();
				for (int i = 0; i < pageSize; i++)
				{
					entities.add(messages.get(i));
				}
				mDatas.addAll(entities);
				mMyListView.setHasMoreData(true);
			}
			else
			{
				mDatas.addAll(messages);
				mMyListView.setHasMoreData(false);
			}
			// Callers set offset to 0 before a refresh, so after this addition offset equals
			// mDatas.size().
			offset += mDatas.size();
			adapter.setmDatas(mDatas);
		}
		else
		{
			// Continuing the example, loads return messages 10 to 19, then 20 to 24 (offset 25,
			// more data still reported), then an empty page that turns off load-more and shows the
			// end-of-list toast.
			List<OfficialMessage> nextPage = getNextPage();
			if (nextPage.size() > 0)
			{
				mDatas.addAll(nextPage);
				mMyListView.setHasMoreData(true);
				offset += nextPage.size();
			}
			else
			{
				mMyListView.setHasMoreData(false);
				ToastUtil.showToast(context, "已经到底了");
			}
			adapter.setmDatas(mDatas);
		}
		// The state text and gray loading background appear only when something is listed; an
		// empty list leaves them hidden and transparent.
		if (mDatas.size() > 0)
		{
			mMyListView.hideStateTextView(false);
			mMyListView.setBackgroundLoadingRelative(com.dranevo.api.R.color.gray);
		}
		else
		{
			mMyListView.hideStateTextView(true);
			mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
		}

	}

	/**
	 * 获取下一页的数据
	 */
	private List<OfficialMessage> getNextPage ()
	{
		List<OfficialMessage> entities = new ArrayList<OfficialMessage>();
		// The first branch takes a full page and the second the shorter remainder; when offset has
		// reached the list size, neither branch runs and the empty result marks the end.
		if (messages.size() > offset && messages.size() >= offset + pageSize)
		{
			for (int i = offset; i < (offset + pageSize); i++)
			{
				entities.add(messages.get(i));
			}
		}
		else if (messages.size() > offset && messages.size() <= (offset + pageSize))
		{
			for (int i = offset; i < messages.size(); i++)
			{
				entities.add(messages.get(i));
			}
		}

		return entities;
	}

	/**
	 * top_left_layout is the only id handled here; every other id goes to the base onClick.
	 */
	@Override
	@OnClick({ R.id.top_left_layout })
	public void onClick (View v) {
		switch (v.getId())
		{
		case R.id.top_left_layout:
			finish();
			if (dataLoaded)
				sendBroadcast(new Intent("action_pay_online_to"));
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onPause ()
	{
		// Analytics page timing for this screen ends before the base pause and starts before the
		// base resume.
		MobclickAgent.onPageEnd("OfficialMessageAcitivity");
		super.onPause();
	}

	@Override
	protected void onResume ()
	{
		MobclickAgent.onPageStart("OfficialMessageAcitivity");
		super.onResume();
	}

	@Override
	protected void desotryItems ()
	{
		super.desotryItems();
	}

	/**
	 * Both list callbacks end in initLoadingDialog, and only refresh resets the paging state
	 * first.
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
	{
		refresh();
	}

	@Override
	public void onLoad(PullableListView pullableListView)
	{
		loadMore();
	}

	private void refresh ()
	{
		offset = 0;
		loadMode = 0;
		initLoadingDialog();
		// The list is rebuilt synchronously, so the pull animation is finished right after.
		pullToRefreshLayout.refreshFinish(0);

	}

	/**
	 * 加载更多
	 */
	private void loadMore ()
	{
		// offset is kept, so the next page starts after the messages already listed.
		loadMode = 1;
		initLoadingDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The back key acts on ACTION_DOWN and returns true so the base handling never
				// sees it, doing what the top-left button does.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					finish();
					if (dataLoaded)
						sendBroadcast(new Intent("action_pay_online_to"));
					return true;
				}
				break;
		}

		// Other keys go to the base handler, as does any back event that is not ACTION_DOWN.
		return super.onKeyDown(keyCode, event);
	}
}
