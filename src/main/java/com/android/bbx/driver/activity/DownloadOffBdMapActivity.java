/*
 * Lists the cities that support offline maps, sorted by pinyin initial, and lets the user start,
 * pause, resume and delete each city's download. initData creates the MKOfflineMap, and
 * initLoadingDialog merges its city list with the stored download state into sortModels, which
 * feeds the adapter. filterCities narrows what the adapter shows; it runs from the search box, the
 * search icon and after a delete. The side bar jumps to a letter's first row. Row taps go through
 * downloadQueue to addToDownloadQueue or removeTaskFromQueue, and onGetOfflineMapState pushes
 * download progress back into the adapter's items.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.adapter.MoreDownloadOffBdMapListAdapter;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.model.SortModel;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.view.sort.CharacterParser;
import com.android.bbx.driver.view.sort.CustomEditText;
import com.android.bbx.driver.view.sort.PinyinComparator;
import com.android.bbx.driver.view.sort.SideBar;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.example.mylistview.swipemenu.MyListView;
import com.example.mylistview.swipemenu.SwipeMenu;
import com.example.mylistview.swipemenu.SwipeMenuCreator;
import com.example.mylistview.swipemenu.SwipeMenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 离线地图下载页面，按拼音排序展示支持离线下载的城市。
 */
@TargetApi(16)
public class DownloadOffBdMapActivity extends BaseActivity implements TextWatcher, SideBar.OnTouchingLetterChangedListener, MKOfflineMapListener {

    /**
     * Tag for the offline-map callback logs in onGetOfflineMapState.
     */
    protected static final String TAG = "DownloadOfflinemapsActivity";
    @InjectView(R.id.school_friend_member)
    MyListView mListView;
    @InjectView(R.id.school_friend_sidrbar)
    SideBar mSideBar;
    @InjectView(R.id.school_friend_member_search_input)
    CustomEditText mEditText;
    @InjectView(R.id.school_friend_dialog)
    TextView mSearchInput;
    @InjectView(R.id.top_left)
    TextView tx_mine;
    @InjectView(R.id.top_right)
    TextView tx_more;
    @InjectView(R.id.top_title)
    TextView tx_title;
    @InjectView(R.id.lv_search)
    ListView lv_search;
    @InjectView(R.id.imgSearch)
    ImageView imgSearch;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    /**
     * Created while the activity is being constructed, so it posts to the main thread. It delays
     * closing the swipe menu by 200 ms after a dialog is dismissed.
     */
    private Handler handler = new Handler();

    /**
     * Starts on sortModels. updateListView later swaps in a filtered or rebuilt list, and every
     * row position in this class indexes adapter.getList(), not sortModels.
     */
    private MoreDownloadOffBdMapListAdapter adapter;
    /**
     * Full, unfiltered city list. initLoadingDialog rebuilds it in place, and filterCities always
     * filters from it.
     */
    private List<SortModel> sortModels = new ArrayList<>();
    /**
     * 用MKOfflineMap类可以下载指定城市的离线地图
     */
    private MKOfflineMap offlineMap = null;
    /**
     * 下载队列
     */
    private List<Integer> downloadQueue = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        //修改状态栏颜色
        StatusBar.setTranslucentStatus(this, true, com.dranevo.api.R.color.white);
        setContentView(R.layout.activity_download_offlinemaps);
        super.onCreate(arg0);
    }

    /**
     * top_left_layout closes the page; any other id falls through to the base class's handler.
     */
    @OnClick({R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Registers a connectivity receiver that only shows a toast when the network goes down. It
     * also sets up the header, the letter side bar, the search box and the swipe menu.
     */
    @Override
    protected void initView() {

        //网络变化广播
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // Other broadcasts reach the base receiver through super.onReceive but get no
                // toast here.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) ToastUtil.showToast(context, "网络已断开");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        //主布局自定义
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.dranevo.api.R.color.white));

        //头布局样式修改
        top_left_back.setVisibility(View.VISIBLE);
        // Hides the left text, the logo and the right text so that only the back arrow and the
        // title show in the header.
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText("离线地图");
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));

        //设置右侧触摸监听
        mSideBar.setTextView(mSearchInput);
        //右侧Side
        mSideBar.setOnTouchingLetterChangedListener(this);
        //筛选
        mEditText.addTextChangedListener(this);
        // The search icon re-runs the filter with whatever text is currently in the box.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCities(mEditText.getText().toString(), sortModels);
            }
        });

        mListView.setDividerHeight(0);


        // Installs the one-item delete menu that every row shows on swipe.
        initswipe();
    }

    //全部数据赋值
    private void initLoadingDialog() {

        // Cleared first because removeQueue calls this again after a delete; without it every city
        // would be added a second time.
        sortModels.clear();
        /**
         * 获取所有支持离线地图的城市
         */
        ArrayList<MKOLSearchRecord> records1 = offlineMap.getOfflineCityList();

        /**
         * 获取所有更新信息
         */
        ArrayList<MKOLUpdateElement> maps = offlineMap.getAllUpdateInfo();

        //封装
        if (records1 != null) {
            // A record with childCities, such as a province, is flattened into one model per child
            // city. A record without children becomes a single model itself.
            for (MKOLSearchRecord r : records1) {
                if (r.childCities != null) {
                    for (int i = 0; i < r.childCities.size(); i++) {
                        SortModel sortModel = new SortModel();
                        sortModel.cityType = r.childCities.get(i).cityType;
                        sortModel.cityName = r.childCities.get(i).cityName;
                        sortModel.cityID = r.childCities.get(i).cityID;
                        sortModel.size = r.childCities.get(i).size;
                        sortModel.childCities = r.childCities.get(i).childCities;

                        // Download state is matched by cityID. For example, ratio 100 gives
                        // FINISH, ratio 0 gives NO_STATUS, and ratio 45 gives PAUSE, so partly
                        // downloaded data shows as paused until the user resumes it. A city with
                        // no update entry keeps SortModel's default flag and progress.
                        if (maps != null) {
                            for (MKOLUpdateElement m : maps) {
                                if (m.cityID == r.childCities.get(i).cityID) {
                                    sortModel.setProgress(m.ratio);

                                    if (m.ratio == 100)
                                        sortModel.setFlag(SortModel.Flag.FINISH);
                                    else if (m.ratio == 0)
                                        sortModel.setFlag(SortModel.Flag.NO_STATUS);
                                    else
                                        sortModel.setFlag(SortModel.Flag.PAUSE);
                                }
                            }
                        }
                        sortModels.add(sortModel);
                    }
                } else {
                    SortModel sortModel = new SortModel();
                    sortModel.cityType = r.cityType;
                    sortModel.cityName = r.cityName;
                    sortModel.cityID = r.cityID;
                    sortModel.size = r.size;
                    sortModel.childCities = r.childCities;

                    if (maps != null) {
                        for (MKOLUpdateElement m : maps) {
                            if (m.cityID == r.cityID) {
                                sortModel.setProgress(m.ratio);

                                if (m.ratio == 100)
                                    sortModel.setFlag(SortModel.Flag.FINISH);
                                else if (m.ratio == 0)
                                    sortModel.setFlag(SortModel.Flag.NO_STATUS);
                                else
                                    sortModel.setFlag(SortModel.Flag.PAUSE);
                            }
                        }
                    }
                    sortModels.add(sortModel);
                }
            }
        }


        // Sort letters are set on every model before sorting, because the returned list is the
        // same list.
        sortModels = assignSortLetters(sortModels);
        // / 根据a-z进行排序源数据
        Collections.sort(sortModels, pinyinComparator);

    }

    /**
     * Order matters here: characterParser and pinyinComparator must exist before
     * initLoadingDialog, which uses both. offlineMap must be initialised with this activity as its
     * listener before anything reads city lists or progress callbacks arrive.
     */
    @Override
    protected void initData() {

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        /**
         * 初始化
         */
        offlineMap = new MKOfflineMap();
        offlineMap.init(DownloadOffBdMapActivity.this);

        initLoadingDialog();

        // The adapter receives the sortModels list itself, so the models it shows are the same
        // objects initLoadingDialog built.
        adapter = new MoreDownloadOffBdMapListAdapter(DownloadOffBdMapActivity.this, sortModels);

        View hview = ((LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.headerview, null);
        // The header row cannot be selected, but it still counts in list positions. That is why
        // click and side-bar positions are shifted by getHeaderViewsCount.
        mListView.addHeaderView(hview, null, false);
        mListView.setHasMoreData(false);
        mListView.setAdapter(adapter);


        // Changes to the letter overlay text also reach onTextChanged through this watcher.
        mSearchInput.addTextChangedListener(this);
        mListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Converts the list position to an index in the shown list. For example, with one
                // header, a tap at position 3 is adapter item 2.
                int pos = position - mListView.getHeaderViewsCount();
                final int cityID = adapter.getList().get(pos).cityID;
                //下载
                if (downloadQueue.contains(cityID))
                    removeTaskFromQueue(pos, cityID, adapter.getList().get(pos).getFlag());
                else {
                    addToDownloadQueue(pos, cityID);
                }
                Log.e("xxsdaasd", "dsasadds");
            }
        });
    }

    /**
     * swipe设置
     */
    public void initswipe() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row gets a single red, 65 dp-wide "删除" item, so index 0 is the only menu index
            // handled below.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackgroundColor(getResources().getColor(
                        R.color.red));

                // set item width
                openItem.setWidth(DensityUtil.dip2px(context, 65));
                // set item title
                openItem.setTitle("删除");

                // set item title fontsize
                openItem.setTitleSize(18);

                // set item title font color
                openItem.setTitleColor(Color.WHITE);

                // add to menu
                menu.addMenuItem(openItem);

            }
        };
        // set creator
        mListView.setMenuCreator(creator);
        mListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end

            }
        });
        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new MyListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu,
                                        int index) {
                switch (index) {
                    // Opens a confirmation dialog. Cancel only closes the menu; confirm deletes
                    // the city's offline data.
                    case 0:
                        // delete
                        final MyAlertDailog dialog = new MyAlertDailog(context);
                        dialog.setTitle(context.getResources().getString(R.string.mydailog_title));
                        dialog.setContent("是否确认删除此条记录？");
                        dialog.setLeftButtonText("取消");
                        dialog.setRightButtonText("确定");
                        if (dialog != null && !dialog.isShowing()) {
                            dialog.show();
                        }
                        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                            @Override
                            public void onClickLeft() {
                                // The menu closes 200 ms after the dialog is dismissed, through
                                // the handler.
                                dialog.dismiss();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListView.closeMenu();
                                    }
                                }, 200);
                            }
                        });
                        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                            @Override
                            public void onClickRight() {
                                dialog.dismiss();
                                // Deletes the city taken from the shown list at this position. It
                                // then re-applies the current search text to the rebuilt
                                // sortModels, so the view keeps the user's filter.
                                int cityID = adapter.getList().get(position).cityID;
                                removeQueue(cityID);
                                filterCities(mEditText.getText().toString(), sortModels);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListView.closeMenu();
                                    }
                                }, 200);
                            }
                        });

                        break;
                }
            }
        });
    }

    /**
     * 切换队列中任务的下载状态
     *
     * @param position 列表中的位置
     * @param cityID   城市id
     * @param flag     当前状态
     */
    public void removeTaskFromQueue(int position, int cityID, SortModel.Flag flag) {
        /**
         * 处于可暂停或继续的状态，下载是暂停，继续是继续。
         */
        if (flag == SortModel.Flag.DOWNLOADING) {
            // DOWNLOADING becomes PAUSE and PAUSE becomes DOWNLOADING, each with the matching SDK
            // call. FINISH pauses but keeps its flag. Any other flag, such as NO_STATUS, changes
            // nothing except the refresh below.
            offlineMap.pause(cityID);
            adapter.getList().get(position).setFlag(SortModel.Flag.PAUSE);
        } else if (flag == SortModel.Flag.PAUSE) {
            offlineMap.start(cityID);
            adapter.getList().get(position).setFlag(SortModel.Flag.DOWNLOADING);
        } else if (flag == SortModel.Flag.FINISH) {
            offlineMap.pause(cityID);
            adapter.getList().get(position).setFlag(SortModel.Flag.FINISH);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除按钮逻辑
     *
     * @param cityID 城市id
     */
    public void removeQueue(final int cityID) {
        //从队列中记录删除此task的信息
        for (int i = 0; i < downloadQueue.size(); i++) {
            // The Integer is unboxed, so values are compared. Removal is by index, and only the
            // first match is removed.
            if (downloadQueue.get(i) == cityID) {
                downloadQueue.remove(i);
                break;
            }
        }
        // After the SDK deletes the city's data, the list is rebuilt from the SDK, so the city's
        // progress and flag come from the SDK again. The unfiltered result is then shown.
        offlineMap.remove(cityID);
        initLoadingDialog();//重新加载数据
        adapter.updateListView(sortModels);//更新列表
    }


    /**
     * 添加到下载队列中
     *
     * @param cityID   城市id
     * @param position 列表中的位置
     */
    public void addToDownloadQueue(int position, int cityID) {
        // Duplicates are prevented by the caller, which only gets here when the city is not
        // already in the queue.
        downloadQueue.add(cityID);//将下载的事件加入到队列中.
        offlineMap.start(cityID);
        adapter.getList().get(position).setFlag(SortModel.Flag.DOWNLOADING);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void desotryItems() {
        super.desotryItems();
        // Releases the offline map when the base class tears down its items.
        offlineMap.destroy();
    }

    /**
     * 筛选文本输入前回调函数
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    /**
     * 筛选文本输入时回调函数
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both branches end in filterCities. An empty change from either watched view shows the
        // full list; any other change filters by the text in mEditText.
        if (TextUtils.isEmpty(charSequence.toString())) {
            //当过滤的关键字为空的时候，则更新为原始数据
            filterCities(charSequence.toString(), sortModels);
        } else {
            //根据输入的内容模糊搜索
            filterCities(mEditText.getText().toString(), sortModels);
        }
    }

    /**
     * 筛选文本输入后回调函数
     */

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 根据拼音首字母进行姓名搜索功能
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = adapter != null ? adapter.getPositionForSection(s.charAt(0)) : 0;
        // A result of -1 means no city starts with the touched letter, so the list does not move.
        // Otherwise the header count is added; for example, adapter index 5 with one header
        // selects row 6. With no adapter yet, position 0 scrolls to the first city.
        if (position != -1) {
            mListView.setSelection(position + mListView.getHeaderViewsCount());
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr 过滤关键字
     */
    private void filterCities(String filterStr, List<SortModel> sortModels) {
        List<SortModel> filterCityList;
        // An empty filter shows sortModels itself, so the sort below reorders the full list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterCityList = sortModels;
        } else {
            filterCityList = new ArrayList<>();
            filterCityList.clear();
            for (SortModel sortModel : sortModels) {
                String pyName = sortModel.cityName;
                // A city matches if its name contains the text, or if its pinyin starts with it.
                // For example, "州" matches every name containing that character.
                if (pyName.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(pyName).startsWith(filterStr.toString())) {
                    filterCityList.add(sortModel);
                }
            }
        }
        // Re-sorts by pinyin so the filtered rows keep the side bar's letter order.
        Collections.sort(filterCityList, pinyinComparator);
        adapter.updateListView(filterCityList);
    }

    /**
     * 为数据设置拼音首字母
     *
     * @param sortModels 城市数据
     * @return 同一列表
     */
    private List<SortModel> assignSortLetters(List<SortModel> sortModels) {
        for (int i = 0, length = sortModels.size(); i < length; i++) {
            SortModel sortModel = sortModels.get(i);
            // Null models and models without a name are skipped and keep whatever sort letter they
            // had.
            if (sortModel == null || sortModel.cityName == null) continue;
            //汉字转换成的拼音
            String pinyin = characterParser.getSelling(sortModel.cityName);
            // The letter is the uppercased first pinyin character; anything outside A–Z is grouped
            // under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString);
            } else {
                sortModel.setSortLetters("#");
            }
        }
        return sortModels;
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        switch (type) {
            // For download updates, state is the city id. The first matching model in the shown
            // list gets the new ratio and becomes FINISH at 100. Filtered lists hold the same
            // SortModel objects as sortModels, so the full list sees the change too, but a city
            // that is filtered out of view is not updated.
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
                MKOLUpdateElement update = offlineMap.getUpdateInfo(state);
                if (update == null) break;
                // 处理下载进度更新提示
                Log.e(TAG, update.cityName + " ," + update.ratio);
                for (SortModel sortModel : adapter.getList()) {
                    if (sortModel.cityID != state) continue;
                    sortModel.setProgress(update.ratio);
                    if (update.ratio == 100) sortModel.setFlag(SortModel.Flag.FINISH);
                    break;
                }
                adapter.notifyDataSetChanged();
                Log.e(TAG, "TYPE_DOWNLOAD_UPDATE");
            }
            break;

            // New-map and version notices are only logged with their count.
            case MKOfflineMap.TYPE_NEW_OFFLINE://新增离线地图提示
                Log.e(TAG, String.format("add offlinemap num:%d", state));
                break;
            case MKOfflineMap.TYPE_VER_UPDATE://版本更新提示
                Log.e(TAG, String.format(" TYPE_VER_UPDATE add offlinemap num:%d", state));
                break;
        }
    }

    @Override
    protected void onPause() {
        // Ends the page-view timing that onResume started, so each visit is counted once in
        // MobclickAgent.
        MobclickAgent.onPageEnd("DownloadOffBdMapActivity");//"DownloadOffBdMapActivity"为页面名称，可手动定义
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Starts page-view timing under the same page name that onPause ends it with.
        MobclickAgent.onPageStart("DownloadOffBdMapActivity");
        super.onResume();
    }


}
