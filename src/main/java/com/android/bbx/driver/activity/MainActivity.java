/*
 * Hosts the driver's main screen, a three-page ViewPager of the mine, main and more fragments,
 * opened on the page given by the "currIndex" extra. A broadcast receiver registered in initData
 * relays order, payment and info actions under new names, switches pages on request, and shows or
 * hides the GPS dialog. onResume reads the GPS provider state into the application flags and
 * broadcasts "action_open_gps", which that receiver turns into the dialog toggle. desotryItems
 * stops the SDK and background tasks unless onAppExit has already marked the app as exiting.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.BaseFragment;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.fragment.MainFragment;
import com.android.bbx.driver.fragment.MineFragment;
import com.android.bbx.driver.fragment.MoreFragment;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.interfaces.notify.Publisher;
import com.android.bbx.driver.net.task.DriverSdkLoginTask;
import com.android.bbx.driver.net.task.UpDriverGpsTask;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.MileTaskUtil;
import com.android.bbxpc_gwc_driver.R;
import com.android.bbx.driver.util.IntentUtil;

import java.util.ArrayList;

/**
 * 类名称：MainActivity
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MainActivity extends BaseActivity implements Publisher.MyObserver {
    private ViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    /**
     * Index of the visible page: 0 mine, 1 main, 2 more, matching the order in which initViewPager
     * adds the fragments.
     */
    private int currentIndex;
    /**
     * Set false in onPause and back to true in onResume.
     */
    private boolean isActive = true;
    /**
     * One-shot flag: 0 until the first onResume has shown or dismissed the GPS dialog, then 1, so
     * later resumes rely on the broadcast path alone.
     */
    int gpsPromptShown = 0;
    /**
     * Static handle to the latest created instance, set in onCreate; toActivity starts activities
     * from it.
     */
    public static MainActivity instance;
    @InjectView(R.id.btn_car1)
    LinearLayout btn_car1;
    @InjectView(R.id.tv_car)
    TextView tv_car;
    @InjectView(R.id.tv_timer)
    TextView tv_timer;
    @InjectView(R.id.btn_havedgotorder)
    Button btn_havedgotorder;
    @InjectView(R.id.btn_takecar)
    Button btn_takecar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application observer is registered only when the application instance exists.
        if(BaseApplication.mInstance!=null){
        	BaseApplication.mInstance.addAppObserve();
        }
        StatusBar.setTranslucentStatus(this, false,R.color.contentcolor_third_p);
        isMainActivity=true;
        instance = this;
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // these views in place.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        gpsPromptShown = 0;
    }

    @Override
    protected void initView() {
        // Defaults to 1, so without the extra the pager opens on MainFragment, the middle page.
        currentIndex = getIntent().getIntExtra("currIndex", 1);
        initViewPager();
    }
    
    public void toActivity(Class<?> c){
    	// Does nothing until the base context is set, then starts c from the static instance.
    	if(context!=null){
    		IntentUtil.toActivity(instance, c);
    	}
    }
    
    @Override
    protected void initData() {
    	// Each relay action is re-sent under another name, such as "action_get_star" as
    	// "action_get_star_to", so listeners for the new names receive the event.
    	receiver=new BaseBroadcast(this){
			@Override
			public void onReceive(Context arg0, Intent intent) {
				super.onReceive(arg0, intent);
				String action = intent.getAction();
                if ("action_get_star".equals(action)) {
                    sendBroadcast(new Intent("action_get_star_to"));
                } else if ("action_get_info".equals(action)) {
                    sendBroadcast(new Intent("action_get_info_to"));
                } else if ("action_notify_adapter".equals(action)) {
                    sendBroadcast(new Intent("action_notify_report"));
                } else if ("action_notify_adapter1".equals(action)) {
                    sendBroadcast(new Intent("action_notify_report1"));
                } else if ("action_on_line".equals(action)) {//接受订单
                    sendBroadcast(new Intent("action_on_line_to"));
                } else if ("action_off_line".equals(action)) {//取消订单
                    sendBroadcast(new Intent("action_off_line_to"));
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                } else if ("action_back_from_map".equals(action)) {
                } else if("action_open_gps".equals(action)){//打开了GPS
                	// Reads the application-wide flag that onResume refreshes just before
                	// broadcasting this action: GPS off shows the dialog if it is hidden, GPS on
                	// dismisses it if it is shown.
                	if(!BaseApplication.mInstance.isOpenGPS){
                		if(dialog!=null&&!dialog.isShowing()){
                			dialog.show();
                		}
                	}else{
                		if(dialog!=null&&dialog.isShowing()){
                			dialog.dismiss();
                		}
                	}
                }else if("action_pay_online".equals(action)){
                	sendBroadcast(new Intent("action_pay_online_to"));
                }else if("action_to_minefragment".equals(action)){
                	// Page switches set currentIndex and the pager together so the two stay in
                	// step.
                	currentIndex = 0;
            		viewPager.setCurrentItem(currentIndex);
                }else if("action_to_mainfragment".equals(action)){
                	currentIndex = 1;
            		viewPager.setCurrentItem(currentIndex);
                }else if("action_to_morefragment".equals(action)){
                	currentIndex = 2;
            		viewPager.setCurrentItem(currentIndex);
                }
			}
    	};
    	// Each action branched on in onReceive is added here; a branch whose action is not added
    	// would never be reached.
    	IntentFilter filter=new IntentFilter();
    	filter.addAction("action_get_star");
        filter.addAction("action_notify_adapter1");//发起货到付款
        filter.addAction("action_notify_adapter");//费用支付成功
        filter.addAction("action_get_info");//拨号
        filter.addAction("action_off_line");//取消订单
        filter.addAction("action_on_line");//同意用车
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络变化
        filter.addAction("action_back_from_map");
        filter.addAction("action_to_mainfragment");
        filter.addAction("action_to_minefragment");
        filter.addAction("action_to_morefragment");
        filter.addAction("action_open_gps");
        filter.addAction("action_pay_online");//线上支付
        registerReceiver(receiver, filter);
    }
    
    /**
     * Adapter over the fixed fragment list; position n returns fragments.get(n), so positions 0 to
     * 2 map to mine, main and more.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		ArrayList<BaseFragment> fragments;

		public MyFragmentPagerAdapter(FragmentManager fm,ArrayList<BaseFragment> fragments) {
			super(fm);
			this.fragments=fragments;
		}
		@Override
		public int getCount() {
			return fragments.size();
		}
		@Override
		public BaseFragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		/**
		 * Left empty so pages scrolled away are not destroyed, keeping each fragment's state once
		 * created.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			//不重复加载
		}
	}

    public void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 3 covers the page count of 3, so all pages stay attached once loaded.
        viewPager.setOffscreenPageLimit(3);
		
		fragments=new ArrayList<BaseFragment>();
		MineFragment mineFragment=new MineFragment(BaseApplication.mInstance, this, context);
		fragments.add(mineFragment);
		MainFragment mainFragment=new MainFragment(BaseApplication.mInstance, this, context);
		fragments.add(mainFragment);
		MoreFragment moreFragment=new MoreFragment(BaseApplication.mInstance, this, context);
		fragments.add(moreFragment);
		
		// setCurrentItem runs after the adapter is set, because a ViewPager without an adapter
		// ignores the index.
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments));
		viewPager.setCurrentItem(currentIndex);
    }
    @Override
    @OnClick({R.id.btn_car1, R.id.btn_havedgotorder, R.id.btn_takecar })
    public void onClick(View v) {
    	// Only btn_havedgotorder is handled here; btn_car1, btn_takecar and any other id fall
    	// through to the base class's onClick.
    	switch(v.getId()){
    	case R.id.btn_havedgotorder:
    		startActivity(HavedGotOrderActivity.class);
    		break;
    	default:
    		super.onClick(v);
    		break;
    	}
	}
    
    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
        }
        // Runs the dialog toggle once, on the first resume, using the flag stored before this
        // resume's GPS check below. The broadcast sent below then repeats the toggle with the
        // refreshed value.
        if (gpsPromptShown == 0) {
        	if(!BaseApplication.mInstance.isOpenGPS){
        		if(dialog!=null&&!dialog.isShowing()){
        			dialog.show();
        		}
        	}else{
        		if(dialog!=null&&dialog.isShowing()){
        			dialog.dismiss();
        		}
        	}
            gpsPromptShown = 1;
        }
		try {
			// Both branches store the provider state in isOpenGPS and isOpenGPS1 and broadcast
			// "action_open_gps", so the receiver in initData updates the dialog. Errors from the
			// location service are printed and otherwise ignored.
			LocationManager locationManager=(LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
			
			if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
				BaseApplication.mInstance.isOpenGPS=false;
				BaseApplication.mInstance.isOpenGPS1=false;
				sendBroadcast(new Intent("action_open_gps"));
			}else{
				BaseApplication.mInstance.isOpenGPS=true;
				BaseApplication.mInstance.isOpenGPS1=true;
				sendBroadcast(new Intent("action_open_gps"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    protected void desotryItems() {
    	super.desotryItems();
    	Publisher.removeOb(this);
    	// onAppExit sets isonAppExit before the application's own exit handling, so on that path
    	// the teardown below is skipped.
    	if(BaseApplication.mInstance.isonAppExit){
    	}else{
            Log.e("MainActivity","------desotryItems()--------");
            try {
            	// Teardown order: log the driver out of the SDK, clear the mileage order id and
            	// stop its gathering, stop the SDK service, stop the GPS upload and SDK login
            	// tasks, then drop all Publisher observers. An exception skips the remaining steps
            	// and is only printed.
            	ForSDk.unlogin(context);
                MileTaskUtil.order_id = null;
                MileTaskUtil.stopGather();
                ForSDk.stopSDKService(context);
                UpDriverGpsTask.stop();
            	DriverSdkLoginTask.stop();
                Publisher.removeOb(this);
                Publisher.clear();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }

	/**
	 * Required by Publisher.MyObserver; notifications are ignored here.
	 */
	@Override
	public void onNotify(int type, Object object) {
	}

	
	public enum Count {
		/** 今天 */
		Today, 
		/** 昨天 */
		Yesterday, 
		/** 本周 */
		Week, 
		/** 本月 */
		Month, 
		/** 上月 */
		LastMonth,
		/** 上周 */
		LastWeek
	}
	
	@Override
	protected void onAppExit() {
		Log.e("MainActivity","------onAppExit()--------");
		BaseApplication.mInstance.isonAppExit=true;
		BaseApplication.mInstance.onAppExit();
	}
}
