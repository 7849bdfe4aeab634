/*
 * Shows stored OfficialMessage records as rows with a timestamped title and bracketed content.
 * getView recycles rows through a tagged ViewHolder. When a message of type 1101 has no
 * msg_context, getView decodes msg_data, looks up the order in OrderListManager and builds the
 * text from the order's time and addresses. It then saves the message and calls
 * notifyDataSetChanged, so later passes find the text already set. getmDatas exposes the live
 * list, and setmDatas swaps it.
 */
package com.android.bbx.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.returns.NotifyDispatch;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.ArrayList;
import java.util.List;

public class OfficialMessageAdpater extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected List<OfficialMessage> mDatas = new ArrayList<OfficialMessage>();
    protected Context mContext;
    public OfficialMessageAdpater(Context context, List<OfficialMessage> lists) {
        mInflater = LayoutInflater.from(context);
        mDatas = lists;
        mContext = context;
    }

    /**
     * Returns the same list the adapter reads, so edits made to it change the rows once
     * notifyDataSetChanged is called.
     */
    public  List<OfficialMessage> getmDatas(){
        return mDatas;
    }
    public void setmDatas(List<OfficialMessage> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        OfficialMessageAdpater.ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_listview_official_msg, null);
            holder = new OfficialMessageAdpater.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (OfficialMessageAdpater.ViewHolder) view.getTag();
        }

        final OfficialMessage msg = (OfficialMessage) getItem(i);
        if (msg != null) {
            // msg_time must be a numeric string, because Long.parseLong throws otherwise; it
            // becomes a date string that is reformatted to year, month, day and hour:minute after
            // the fixed label.
            holder.officialmsgTitle.setText(""+"系统消息" + "   "+TimeUtil.changeTimeFormat(TimeUtil.getDateToString(Long.parseLong(msg.msg_time)),"yyyy年MM月dd日 HH:mm"));
            // Text is built only while msg_context is missing; once it is filled and saved, this
            // block is skipped for that message.
            if(msg.msg_context==null){
                Log.e("msg.msg_type","---------msg.msg_type----"+msg.msg_type);
                // msg_type must parse as an integer; types other than 1101 keep a null
                // msg_context, which is shown as the text "null".
                if(Integer.parseInt(msg.msg_type )== 1101){
                    // msg_data is decoded only to get order_id for the local order lookup.
                    NotifyDispatch msgData = (NotifyDispatch) new JsonBuild().getData(NotifyDispatch.class, msg.msg_data);
                    OfficialOrder order=   OrderListManager.getInstance(mContext).getOrder(msgData.order_id);
                    // With no stored order, msg_context stays null and the lookup runs again the
                    // next time this row is drawn.
                    if(order!=null) {
                        String startTime = "";
                        if (Integer.parseInt(msg.msg_type ) ==1101) {
                            startTime = "收到1笔新订单：";
                        }
                        // appoint_time is formatted once as MM-dd and once as HH:mm, joined by a
                        // space, and is followed by the start and end addresses.
                        startTime += TimeUtil.changeTimeFormat(order.appoint_time,"MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time,"HH:mm") + "从" + order.getStartAddress() + "至" + order.getEndAddress() + "，";
                        String content = "请及时联系乘客。";
                        // The extra sentence is added only when both order_origin and own_expense
                        // are exactly "1"; null or empty values skip it.
                        if (!TextUtils.isEmpty(order.order_origin) && order.order_origin .equals("1")) {
                            if (!TextUtils.isEmpty(order.own_expense) && order.own_expense.equals("1")) {
                                content += "后台自费出行订单，请线下收款。";
                            }
                        }
                        msg.msg_context = startTime + content;
                        // jsonData is nulled, the model is serialized, and the string is put back
                        // before the update, so the saved record holds the built text.
                        msg.jsonData=null;
                        String json = new JsonBuild().setModel(msg).getJsonString1();
                        msg.jsonData = json;
                        OrderListManager.getInstance(mContext).updapteOfficialMessage(msg);
                        notifyDataSetChanged();
                    }
                }
            }
            // The title is shown inside 【】 before the content.
            holder.officialmsgContext.setText("【" + msg.msg_title + "】" + msg.msg_context);


            if(Integer.valueOf(msg.msg_type).intValue()==1181){
                if(msg.msg_isread==null || msg.msg_isread.equals("")){
                    holder.officialmsgunRead.setVisibility(View.INVISIBLE);
                }else{
                    if(Integer.valueOf(msg.msg_isread).intValue()==0){// 未读消息
                        holder.officialmsgunRead.setVisibility(View.VISIBLE);
                    }else {
                        holder.officialmsgunRead.setVisibility(View.INVISIBLE);
                    }
                }
            }else{
                holder.officialmsgunRead.setVisibility(View.INVISIBLE);
            }
            holder.officialmsgunRead.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds one row's three text views, bound by the matching ViewInjector when the holder is
     * constructed.
     */
    class ViewHolder {
        @InjectView(R.id.officialmsgTitle)
        TextView officialmsgTitle;

        @InjectView(R.id.officialmsgContext)
        TextView officialmsgContext;
        @InjectView(R.id.officialmsgunRead)
        TextView officialmsgunRead;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
