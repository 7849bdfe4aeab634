/*
 * Runs the first-launch guide. Pages scroll inside a MyScrollLayout, a row of dot ImageViews in
 * pointLLayout marks the visible page, and the start button leaves the guide. initView pairs dot i
 * with page i by index and registers the activity for page changes, which come back through
 * OnViewChange into selectPoint. The start button stores the first-use flag and opens either
 * MainActivity, logging in again with stored credentials, or LoginActivity, chosen by the
 * key_usring_lbb extra. Back presses are swallowed, so the guide can only be left through the
 * start button.
 */
package com.android.bbx.driver.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.IntentUtil;
import com.android.bbx.driver.util.LoginUtil;
import com.android.bbx.driver.view.widget.MyScrollLayout;
import com.android.bbx.driver.view.widget.OnViewChangeListener;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;

public class GuidePageActivity extends BaseActivity  implements OnViewChangeListener{

    @InjectView(R.id.ScrollLayout)
    MyScrollLayout mScrollLayout;//滑动窗口
    @InjectView(R.id.mainRLayout)
    RelativeLayout mainRLayout;
    @InjectView(R.id.llayout)
    LinearLayout pointLLayout;//圆点容器
    @InjectView(R.id.startBtn)
    Button startBtn;//开始使用按钮
    private int pageCount;                // 记录总页数
    private int currentPage;              // 记录当前页
    private ImageView[] pointImages;      // 圆点的小图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBar.setTranslucentStatus(this ,false , 0);
        setContentView(R.layout.activity_guidepage);
        super.onCreate(savedInstanceState);
        // The first-use flag is written on every creation, so it is set even if the user never
        // taps the start button.
        SharedPreUtil.putIntValue(context, "first_usring_lbb", 1);
    }
    @Override
    protected void initView() {
        startBtn.setOnClickListener(startBtnClickListener);
        //初始化点
        pageCount = mScrollLayout.getChildCount();
        pointImages = new ImageView[pageCount];
        for(int i=0;i<pageCount;i++){
            pointImages[i] = (ImageView)pointLLayout.getChildAt(i);
            pointImages[i].setEnabled(true);
            pointImages[i].setTag(i);
        }
        currentPage = 0;
        // A disabled dot marks the current page. This needs at least one page, because index 0 is
        // used unconditionally.
        pointImages[currentPage].setEnabled(false);
        mScrollLayout.SetOnViewChangeListener(this);
    }

    @Override
    protected void initData() {

    }



    // 开始使用 按钮 点击 监听器
    private View.OnClickListener startBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.startBtn:
                    SharedPreUtil.putIntValue(context, "first_usring_lbb", 1);
                    // A value of 1 means the system was used before: go straight to MainActivity
                    // and log in with the saved uid and token, which default to empty strings. Any
                    // other value, including a missing extra (0), opens LoginActivity.
                    if (getIntent().getIntExtra("key_usring_lbb", 0) == 1) {//有用过系统
                        startActivityIfAlive(MainActivity.class, 0L, null);
                        if(BaseApplication.mInstance != null)
                            BaseApplication.mInstance.addAppObserve();
                        LoginUtil.loginSuccess(context,
                                SharedPreUtil.getStringValue(context, "open_uid_lbb", ""),
                                SharedPreUtil.getStringValue(context, "access_token_lbb", ""));
                    } else {
                        startActivityIfAlive(LoginActivity.class, 0L, null);
                    }
                    break;
            }
        }
    };

    private void startActivityIfAlive(Class<?> clazz, long delay, Bundle bundle) {
        // Starting nothing once the activity is finishing avoids launching a screen from one that
        // is already closing.
        if (!isFinishing()) {
            IntentUtil.toActivity(context, clazz, delay, bundle);
        }
    }

    /**
     * 监视 返回按钮 点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the press (ACTION_DOWN) is consumed. Other actions fall through into
                // default, because there is no break, and reach the base handler.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /** 当 MyScrollLayout 界面改变时，更改对应的 pointItem */
    @Override
    public void OnViewChange(int view) {
        selectPoint(view);
    }


    /*此方法就改变点那图的布局*/
    private void selectPoint(int viewId){
        // Out-of-range pages are ignored. For example, with pageCount 3 a view index of 3 returns
        // at once.
        if(viewId < 0 || viewId > (pageCount -1)){
            return ;
        }
        if(currentPage == viewId){
            return ;
        }else{
            // The dots swap state. For example, moving from page 0 to page 2 re-enables dot 0,
            // disables dot 2 and sets currentPage to 2.
            pointImages[currentPage].setEnabled(true);
            pointImages[viewId].setEnabled(false);
            currentPage = viewId;
        }
    }
}
