package com.android.bbx.driver.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bbx.driver.BaseAdapter;
import com.android.bbx.driver.model.BaseModel;
import com.android.bbx.driver.model.MoreModel;
import com.android.bbxpc_gwc_driver.R;

import java.util.List;

/**
 * GridView 适配类
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MoreGridViewAdapter extends BaseAdapter {
    public MoreGridViewAdapter(Context context,
                               List<? extends BaseModel> datas) {
        super(context, datas);
    }

    /**
     * Each item is a MoreModel; its index 1–3 picks the tile background, and any other index keeps
     * whatever background the recycled view already had.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GridViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_girdview_more, null);
            holder = new GridViewHolder();
            holder.relativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.relative_laoyut);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.item_mImageView);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.item_mTextView);
            holder.unreadCountText = (TextView) convertView
                    .findViewById(R.id.msg_unread_count);
            holder.linearLayout = (LinearLayout) convertView
                    .findViewById(R.id.mLinears);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // 模块背景色
        if (((MoreModel) getItem(position)).getIndex() == 1) {
            // setBackground exists only from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                holder.relativeLayout
                        .setBackground(mContext.getResources().getDrawable(
                                R.drawable.item_gridview_background1));
            } else {
                holder.relativeLayout.setBackgroundDrawable(mContext
                        .getResources().getDrawable(
                                R.drawable.item_gridview_background1));
            }
        } else if (((MoreModel) getItem(position)).getIndex() == 2) {
            if (Build.VERSION.SDK_INT >= 16) {
                holder.relativeLayout
                        .setBackground(mContext.getResources().getDrawable(
                                R.drawable.item_gridview_background2));
            } else {
                holder.relativeLayout.setBackgroundDrawable(mContext
                        .getResources().getDrawable(
                                R.drawable.item_gridview_background2));
            }
        } else if (((MoreModel) getItem(position)).getIndex() == 3) {
            if (Build.VERSION.SDK_INT >= 16) {
                holder.relativeLayout
                        .setBackground(mContext.getResources().getDrawable(
                                R.drawable.item_gridview_background3));
            } else {
                holder.relativeLayout.setBackgroundDrawable(mContext
                        .getResources().getDrawable(
                                R.drawable.item_gridview_background3));
            }
        }

        // getIds is a drawable resource id, with -1 meaning no icon. A recycled view whose icon
        // was hidden is never made visible again here.
        if (((MoreModel) getItem(position)).getIds() == -1) {
            holder.iconView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView
                    .setImageDrawable(mContext.getResources().getDrawable(
                            ((MoreModel) getItem(position)).getIds()));
        }

        // An empty or null text hides the label; like the icon, it is not made visible again for a
        // later row that reuses the view.
        if (((MoreModel) getItem(position)).getText() != null
                && !((MoreModel) getItem(position)).getText().equals("")) {
            holder.textView.setText(((MoreModel) getItem(position)).getText());
        } else {
            holder.textView.setVisibility(View.GONE);
        }

        // 如果未读消息 大于0
        if (((MoreModel) getItem(position)).getIsread() > 0) {
            holder.unreadCountText.setText(""
                    + ((MoreModel) getItem(position)).getIsread());
            holder.linearLayout.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    class GridViewHolder {
        RelativeLayout relativeLayout;
        ImageView iconView;
        TextView textView;
        TextView unreadCountText;
        LinearLayout linearLayout;

    }
}
