/*
 * Shows a list of OfficialMessage notices, one row each, and lets the user dismiss one with a
 * close icon. getView reuses rows through a ViewHolder kept as the view's tag, stripes backgrounds
 * by position, and fills in the title and content. A click on the close icon sets msg_isshow to
 * "1", saves the message again through OrderListManager and sends a broadcast. The adapter never
 * removes the item from mDatas itself; the rows change only when the caller updates or swaps the
 * list, for example through setmDatas.
 */
package com.android.bbx.driver.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NotifyMsgAdapter extends BaseAdapter implements CommValues {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<OfficialMessage> mDatas = new ArrayList<OfficialMessage>();
    /**
     * lists is kept as given, not copied, and must not be null because getCount calls size on it;
     * the field's empty-list default is always replaced here.
     */
    public NotifyMsgAdapter(Context context, List<OfficialMessage> lists) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = lists;
    }

    /**
     * Swaps the backing list and asks the ListView to redraw.
     */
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
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // stored as the tag; later calls skip the view lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_listview_main_msg, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both parities set a background on every call because a recycled row still carries the
        // background from its previous position; for example, position 4 gets transparent and
        // position 5 gets white_ps.
        if (i % 2 == 0) {
            if (Build.VERSION.SDK_INT >= 16) {
                holder.mLinear.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
            } else {
                holder.mLinear.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
            }
        } else if (i % 2 == 1) {
            if (Build.VERSION.SDK_INT >= 16) {
                holder.mLinear.setBackground(mContext.getResources().getDrawable(R.color.white_ps));
            } else {
                holder.mLinear.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white_ps));
            }
        }
        final OfficialMessage message = (OfficialMessage) getItem(i);
        if (message != null) {
            // The empty-string prefix turns a null title or content into the text "null" rather
            // than passing null to setText.
            holder.msgTitle.setText("" + message.msg_title);
            holder.msgContent.setText("" + message.msg_context);
        }
        // The listener is replaced on each call so that a recycled close icon acts on this
        // position's message, which is captured as final.
        holder.msgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jsonData is nulled so the model is serialized without its previous JSON, then
                // refilled with the new string before updapteOfficialMessage stores the record.
                message.msg_isshow = "1";
                message.jsonData = null;
                String json = new JsonBuild().setModel(message).getJsonString1();
                message.jsonData = json;
                OrderListManager.getInstance(mContext).updapteOfficialMessage(message);
                // This broadcast is the only signal sent out; the adapter does not refresh its own
                // rows after the update.
                mContext.sendBroadcast(new Intent("action_pay_online_to"));
            }
        });
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.msgLogo)
        ImageView msgLogo;
        @InjectView(R.id.msgTitle)
        TextView msgTitle;
        @InjectView(R.id.msgClose)
        ImageView msgClose;
        @InjectView(R.id.msgContent)
        TextView msgContent;
        @InjectView(R.id.mLinear)
        LinearLayout mLinear;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
