/*
 * Shows the driver's received ratings as a paged list with pull-to-refresh and load-more. initData
 * attaches the adapter and starts the first load. A refresh resets offset and sets loadType to 0,
 * and a load-more sets loadType to 1; both then call getCommentsData, which requests pageSize
 * entries from offset for the current driver. The task callback reads loadType to decide whether
 * to replace or append the comments, how to advance offset, and whether more data remains.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.adapter.MineCommentsAdapter;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.DevaluateListTask;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.Logs;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.DevaluateListBuild;
import com.dranevo.api.sdk.model.official.driver.returns.Comment;
import com.dranevo.api.sdk.model.official.driver.returns.DevaluateList;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MineCommentsActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener,PullableListView.OnLoadListener{

	@InjectView(R.id.MyListView)
	MyListView mMyListView;
	@InjectView(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;
	@InjectView(R.id.nodata)
	View nodata;
	private MineCommentsAdapter adapter;
	private List<Comment> comments=new ArrayList<Comment>();
	/**
	 * pageSize is the request limit, offset is the position of the next page, and loadType is 0
	 * for a refresh and 1 for load-more, read later by the task callbacks.
	 */
	private int pageSize=10;
	private int offset=0;
	private int loadType=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBar.setTranslucentStatus(this, false,R.color.shenlan);
		setContentView(R.layout.activity_comments);
		super.onCreate(savedInstanceState);
	}

	@Override
	@OnClick({ R.id.top_left_layout })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_layout:
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void initView() {
		// Restyles the title bar from the base class so that only the back button and the title
		// stay visible.
		mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.shenlan));
		top_left_back.setVisibility(View.VISIBLE);
		tx_mine.setVisibility(View.GONE);
		top_logo.setVisibility(View.GONE);
		tx_more.setVisibility(View.GONE);
		tx_title.setText("我的评价");
		tx_title.setVisibility(View.VISIBLE);
		
		pullToRefreshLayout.setOnRefreshListener(this);
		mMyListView.setOnLoadListener(this);
		mMyListView.setDividerHeight(0);
		mMyListView.hideStateTextView(true);
		mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
		// 监听滑动状态
		mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
			@Override
			public void onSwipeStart(int position) {
				pullToRefreshLayout.setIsProhibitPull(true);
			}
			@Override
			public void onSwipeEnd(int position) {
				pullToRefreshLayout.setIsProhibitPull(false);
			}
		});
	}

	@Override
	protected void initData() {
		adapter = new MineCommentsAdapter(context,comments);
		mMyListView.setAdapter(adapter);
		// Starts the first fetch once the adapter exists, so results have somewhere to go.
		initLoadingDialog();
	}

	public void getCommentsData() {
		DevaluateListBuild built = new DevaluateListBuild(context);
		built.driver_id = ForSDk.getUid(context);
		built.limit = pageSize;
		built.pos = offset;
		new DevaluateListTask(context, true, built, new BaseBBXTask.Back(){
			@Override
			public void fail(int code, String msg, Object obj) {
				// A failed refresh ends the pull animation with result 1 and shows the no-network
				// toast; a failed load-more only shows a toast.
				if(loadType==0){
					pullToRefreshLayout.refreshFinish(1);
					ToastUtil.showToast(context, R.string.no_network);
				}else if(loadType==1){
					ToastUtil.showToast(context, "获取评价列表失败~");
				}
			}
			@Override
			public void success(Object obj) {
				Logs.e("-------DevaluateListTask---1:"+obj.toString());
				if(obj!=null&&obj instanceof DevaluateList){
					DevaluateList myOrderReturn=(DevaluateList) obj;
					Logs.e("-------DevaluateListTask---2");
					if(loadType==0){
						// A refresh keeps the old list when the reply is empty. Otherwise it
						// replaces the list and treats a full page as a sign of more data: 10 of
						// 10 sets hasMoreData true, while 7 sets it false.
						if(myOrderReturn.list!=null&&myOrderReturn.list.size()!=0){
							comments.clear();
							comments.addAll(myOrderReturn.list);
							if(myOrderReturn.list.size()>=pageSize){
								mMyListView.setHasMoreData(true);
					        }else{
					        	mMyListView.setHasMoreData(false);
					        }
						}
						// After a refresh, offset starts at 0, so this sets it to the number of
						// comments now held, for example 10.
						offset+=comments.size();
						adapter.setmDatas(comments);
						pullToRefreshLayout.refreshFinish(0);
					}else{
						// Load-more appends and advances offset by the reply size, for example 10
						// plus 4 gives 14. hasMoreData stays true until a reply comes back empty.
						if(myOrderReturn.list!=null&&myOrderReturn.list.size()!=0){
							comments.addAll(myOrderReturn.list);
							mMyListView.setHasMoreData(true);
							offset+=myOrderReturn.list.size();
						}else{
							mMyListView.setHasMoreData(false);
							ToastUtil.showToast(context, "已经到底了");
						}
						adapter.setmDatas(comments);
					}
					// With no comments at all, the state text and the gray background are hidden,
					// so the list area is blank.
					if(comments.size()==0){
						ToastUtil.showToast(context, "暂无评价数据~");
						mMyListView.hideStateTextView(true);
						mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
					}else{
						mMyListView.hideStateTextView(false);
						mMyListView.setBackgroundLoadingRelative(com.dranevo.api.R.color.gray);
					}
			    }
			}
		}).start();
	}

	@Override
	protected void desotryItems() {
		super.desotryItems();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		initLoadingDialog();
	}

	@Override
	public void onLoad(PullableListView pullableListView) {
		loadMore();
	}

	/**
	 * Resets paging to the first page before fetching.
	 */
	private void initLoadingDialog() {
		offset=0;
		loadType=0;
		getCommentsData();
	}

	private void loadMore() {
		loadType=1;
		getCommentsData();
	}
	
	@Override
	protected void onPause() {
		// The analytics page timing is closed before pausing and opened again before resuming.
		MobclickAgent.onPageEnd("MineCommentsActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("MineCommentsActivity");
		super.onResume();
	}
}
