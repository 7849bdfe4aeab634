/*
 * Hosts a turn-by-turn guide screen for the current order, with a button that moves the order to
 * its next step. onCreate places the guide manager's view in the map container, reads an optional
 * route node from the intent and forwards guide events to a shared handler. A receiver reruns
 * setDatas, which reloads the order and chooses the button's label from its status. onClick walks
 * the same status branches to open the matching dialog or screen. Every lifecycle, back, key and
 * configuration callback is passed on to the guide manager.
 */
package com.android.bbx.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.util.OrderOperateUtil;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.overlayutil.EventHandler;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.map.BNItemizedOverlay;
import com.baidu.navisdk.adapter.map.BNOverlayItem;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

public class BNDemoGuideActivity extends BaseActivity {
	@InjectView(R.id.layout_mapview)
	FrameLayout layout;
	
	private final String logTag = BNDemoGuideActivity.class.getName();

    /**
     * Set in onCreate and used by each lifecycle callback below, so those callbacks rely on
     * onCreate having run.
     */
    private IBNRouteGuideManager naviManager;
    private BNRoutePlanNode routePlanNode = null;
    /**
     * Seeded in initView from the application store and replaced by the local-store copy on each
     * setDatas or button tap. Once the store returns null it stays null, and setDatas then hides
     * the button.
     */
    public OfficialOrder order;

    private Handler handler = null;
    private final static int resetNodeMessage = 3;
    
	@InjectView(R.id.telImg)
	 ImageView telImg;
	 @InjectView(R.id.tv_passanger_oncar)
	 TextView tv_passanger_oncar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		initHandler();
		naviManager = BaiduNaviManagerFactory.getRouteGuideManager();
		 //!!!!!!!!!!!!!!必须得放在setContentView（）之前调用
		View view = naviManager.onCreate(this, navigationListener);
        setContentView(R.layout.activity_baidunavi);
        
		super.onCreate(savedInstanceState);
		// The container is cleared before the guide view is added, and it stays empty when the
		// manager returns null.
		layout.removeAllViews();
		if(view != null){
			layout.addView(view);
		}
        Intent intent = getIntent();
		if(intent != null){
			Bundle bundle = intent.getExtras();
			if(bundle != null){
                // A missing intent or missing extras leave routePlanNode null.
                routePlanNode = (BNRoutePlanNode)bundle.getSerializable("routePlanNode");
			}
		}
		initLoadingDialog();
	}

	/**
	 * Registers a route guide event listener that passes each event's code, its two int arguments
	 * and its bundle unchanged to the shared EventHandler instance.
	 */
	private void initLoadingDialog(){
		BaiduNaviManagerFactory.getRouteGuideManager().setRouteGuideEventListener(new IBNRouteGuideManager.IRouteGuideEventListener() {
			
			@Override
			public void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle) {
				EventHandler.getInstance().handleNaviEvent(what, arg1, arg2, bundle);

			}
		});
	}

	@Override
	protected void initView() {
		// Handles connectivity changes and two refresh actions. Both refresh actions rebuild the
		// button through setDatas. On a connectivity change, a toast appears only when the network
		// status check reports no connection.
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				String action = intent.getAction();
				if("android.net.conn.CONNECTIVITY_CHANGE".equals(action)){
					if(!SystemUtil.getNetworkStatus(context)){
						ToastUtil.showToast(context, "网络已断开");
					}
				}else if("action_notify_adapter".equals(action)){
					setDatas();
				}else if("action_notify_adapter1".equals(action)){
					setDatas();
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		filter.addAction("action_notify_adapter");
		filter.addAction("action_notify_adapter1");
		registerReceiver(receiver, filter);
		// Header setup shows only the back control and the title.
		mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.dranevo.api.R.color.white));
		tx_mine.setVisibility(View.GONE);
		top_left_back.setVisibility(View.VISIBLE);
		top_logo.setVisibility(View.GONE);
		tx_more.setVisibility(View.GONE);
		tx_title.setText("导航");
		tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
		tx_title.setVisibility(View.VISIBLE);
		// If no value is stored under key_notify_new_order, order is null and setDatas hides the
		// button.
		order = (OfficialOrder) BaseApplication.mInstance.get("key_notify_new_order");
		setDatas();
	}
	/**
	 * Reloads the order by id from the local order store, then picks the button label from its
	 * numeric status. Status 5 gives the label in 18-size text. Status 4 gives a two-line label.
	 * Status 10 gives a two-line label that is shown only when own_expense is "1". Status 7 hides
	 * the button. Statuses below 4, and 6, show the on_car string resource. If the store has no
	 * such order, the field becomes null and the button keeps its current state until the next
	 * call.
	 */
	public void setDatas(){
		if(order != null){
			order = OrderListManager.getInstance(context).getOrder(order.order_id);
			if(order != null){
				tv_passanger_oncar.setVisibility(View.VISIBLE);
				// order_status is parsed as an int at each check, so a non-numeric status throws
				// NumberFormatException here.
				if(Integer.parseInt(order.order_status)>=4&&Integer.parseInt(order.order_status)!=6){
					if(Integer.parseInt(order.order_status) == 5){
						tv_passanger_oncar.setText("上车");
						tv_passanger_oncar.setTextSize(18);
						tv_passanger_oncar.setVisibility(View.VISIBLE);
					}else if(Integer.parseInt(order.order_status) == 4){
						tv_passanger_oncar.setTextSize(16);
						tv_passanger_oncar.setText("服务\n结束");
						tv_passanger_oncar.setVisibility(View.VISIBLE);
					}else if(Integer.parseInt(order.order_status) == 10){
						tv_passanger_oncar.setTextSize(16);
						tv_passanger_oncar.setText("线下\n收款");
						if(order.own_expense!=null&&order.own_expense.equals("1")){
							tv_passanger_oncar.setVisibility(View.VISIBLE);
						}else{
							tv_passanger_oncar.setVisibility(View.GONE);
						}
					}else{
						tv_passanger_oncar.setVisibility(View.GONE);
					}
				}else{
					tv_passanger_oncar.setText(context.getResources().getString(R.string.on_car));
					tv_passanger_oncar.setTextSize(16);
					tv_passanger_oncar.setVisibility(View.VISIBLE);
				}
			}
		}else{

			tv_passanger_oncar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	@OnClick({R.id.top_left_layout,R.id.telImg,R.id.tv_passanger_oncar})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.telImg:{
				// Opens the dialer prefilled with the start point's phone number; with no order,
				// the tap does nothing.
				if(order != null){
					String phone = order.getOrder_detail().start.phone;
					Intent intent=new Intent("android.intent.action.DIAL",Uri.parse("tel:" + phone));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				
				break;
			}
			case R.id.top_left_layout:{
				// This goes through onBackPressed, which this class hands to the guide manager
				// instead of the base class.
				onBackPressed();
				break;
			}
			case R.id.tv_passanger_oncar:
				if(order != null){
					// The order is reloaded first so the branch follows the latest stored status,
					// not the status shown when the label was set.
					order = OrderListManager.getInstance(context).getOrder(order.order_id);
					if(order != null){
						if(Integer.parseInt(order.order_status)>=4&&Integer.parseInt(order.order_status)!=6){
							if(Integer.parseInt(order.order_status) == 5){
								String content ="";
								String content2 ="";
								// order_type picks the passenger label for the dialog. Types 0, 1,
								// 2 and 3 map to fixed labels, 4 and 1000 get a label chosen by
								// own_expense, and any other type gets an empty label. Only type 2
								// uses a different confirm text.
								if(Integer.parseInt(order.order_type) == 0){
									content = "拼车";
									content2 = "上车确认";
								}else if(Integer.parseInt(order.order_type) == 4||Integer.parseInt(order.order_type) == 1000){
									content = order.own_expense!=null&&order.own_expense.equals("1")?"自费出行":"公费出行";
									content2 = "上车确认";
								}else if(Integer.parseInt(order.order_type) == 1){
									content = "包车";
									content2 = "上车确认";
								}else if(Integer.parseInt(order.order_type) == 2){
									content = "货物";
									content2 = "上货确认";
								}else if(Integer.parseInt(order.order_type) == 3){
									content = "市内";
									content2 = "上车确认";
								}else{
									content = "";
									content2 = "上车确认";
								}

								OrderOperateUtil.createOnCarDialog(context, order, content2,order.getStartNameSex(), content, order.getStartAddress(), order.getEndAddress(), null);
							}else if(Integer.parseInt(order.order_status) == 4){
								Bundle bundle = new Bundle();
								bundle.putString("order_id", order.order_id);
								bundle.putBoolean("isFromHavedGot", false);
								((BaseActivity)context).startActivity(OffCarPayMoneyActivity.class, bundle);
							}else if(Integer.parseInt(order.order_status) == 10){
								OrderOperateUtil.createPayCashDialog(context, order);
							}else{
								tv_passanger_oncar.setVisibility(View.GONE);
							}
						}else{
							// Statuses below 4, and 6, open the arrival dialog; these are the same
							// statuses for which setDatas shows the on_car label.
							OrderOperateUtil.createArriveDialog(context, order, null);
						}
					}else{
						ToastUtil.showToast(context, "订单不存在");
					}
				}else{
					ToastUtil.showToast(context, "订单不存在");
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

    @Override
    protected void onStart() {
        super.onStart();
        naviManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviManager.onResume();
        // The overlay is rebuilt on every resume, after the guide manager has resumed.
        showGuideOverlay();
    }
    
    /**
     * 展示诱导信息
     */
    private void showGuideOverlay() {
        // A single turn marker at a fixed point, given in BD09 Mercator coordinates and drawn with
        // the navi_guide_turn drawable.
        BNOverlayItem guideIndexOverlayItem = new BNOverlayItem(2563047.686035,12695675.172607,BNOverlayItem.CoordinateType.BD09_MC);
        BNItemizedOverlay guideIndexOverlay = new BNItemizedOverlay(context.getResources().getDrawable(R.drawable.navi_guide_turn));
        guideIndexOverlay.addItem(guideIndexOverlayItem);
        guideIndexOverlay.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        naviManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		naviManager.onDestroy(false);
    }

    @Override
    public void onBackPressed() {
        // The base implementation is not called, so back presses, including a tap on the top-left
        // bar, are decided by the guide manager.
        naviManager.onBackPressed(false, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        naviManager.onConfigurationChanged(newConfig);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the guide manager first; only keys it does not consume reach the base
        // class.
        if(!naviManager.onKeyDown(keyCode, event)){
            return super.onKeyDown(keyCode, event);
        }else{
            return true;
        }
    }

    /**
     * Created once on the main looper; the null check stops repeated calls from replacing it. A
     * message whose what equals resetNodeMessage replaces the end node of the route being guided.
     */
    private void initHandler(){
        if(handler == null){
            handler = new Handler(getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what){
                        case resetNodeMessage:
                            naviManager.resetEndNodeInNavi(new BNRoutePlanNode(116.21142, 40.85087, "百度大厦11", null, 0));
                            break;
                    }
                }
            };
        }
    }
    
    /**
     * This is a field initializer, so the listener already exists when onCreate passes it to the
     * guide manager.
     */
    private IBNRouteGuideManager.OnNavigationListener navigationListener = new IBNRouteGuideManager.OnNavigationListener() {
		
		@Override
		public void onNaviGuideEnd() {
			// Ending guidance finishes this screen, and its onDestroy then tears down the guide
			// manager.
			finish();
		}
		
		@Override
		public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
			// Only action type 0 is handled: it is logged, and guidance is quit without a
			// confirmation dialog.
			if(actionType == 0){
				Log.i(logTag, "notifyOtherAction actionType = " + actionType + "," + "导航到达目的地！");
				naviManager.forceQuitNaviWithoutDialog();
			}
		}
	};
}
