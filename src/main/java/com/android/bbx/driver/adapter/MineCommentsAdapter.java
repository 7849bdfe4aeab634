/*
 * Backs a ListView of comments, where each row shows a comment's creation time, its text indented
 * by four spaces, and its star score both as text and on a RatingBar. The list is held by
 * reference and can be replaced through setmDatas, which redraws the ListView. getView reuses
 * recycled rows through a CommentViewHolder stored in each row's tag.
 */
package com.android.bbx.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.bbx.driver.util.StringUtil;
import com.android.bbx.driver.util.Util;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.returns.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论 Listview 适配类
 */
public class MineCommentsAdapter extends BaseAdapter {
	/**
	 * Set by the constructor and by setmDatas to the caller's own list, not a copy. It must not be
	 * null, because getCount and getItem read it directly.
	 */
	protected List<Comment> mDatas = new ArrayList<Comment>();
	protected LayoutInflater mInflater;
	protected Context mContext;

	public MineCommentsAdapter(Context context, List<Comment> datas) {
		super();
		mInflater = LayoutInflater.from(context);
		this.mDatas = datas;
		this.mContext=context;
	}

	public List<Comment> getmDatas() {
		return mDatas;
	}


	/**
	 * Replaces the list and calls notifyDataSetChanged, so the ListView asks again for the count
	 * and the rows.
	 */
	public void setmDatas(List<Comment> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		CommentViewHolder holder = null;
		// A fresh row is inflated and its views are looked up once. Later calls with a recycled
		// row read the same holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_mine_comment, null);
			holder = new CommentViewHolder();
			holder.dayText = (TextView) convertView.findViewById(R.id.tv_item_day);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_item_content);
			holder.scoreText = (TextView) convertView.findViewById(R.id.tv_Score);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		Comment order = (Comment) getItem(i);

		// create_time is brought to a fixed pattern so parserTime can compare it with getTodayTime
		// and getYestTime. The branches treat a result of zero or more as at or after the compared
		// time.
		String orderTimeStr = TimeUtil.changeTimeFormat(order.create_time,
				"yyyy-MM-dd HH:mm:ss");
		int isToday = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", orderTimeStr,TimeUtil.getTodayTime());
		int isYest = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", orderTimeStr,TimeUtil.getYestTime());

		if (isToday >= 0) {// 过了今天
			holder.dayText.setText("今天"
					+ TimeUtil.changeTimeFormat(order.create_time, "HH:mm"));
		}else if (isToday<0&&isYest>=0){ //过了昨天还没过今天
			holder.dayText.setText("昨天"
					+ TimeUtil.changeTimeFormat(order.create_time, "HH:mm"));
		}else{ //过了昨天
			holder.dayText.setText(Util.getWeek("yyyy-MM-dd HH:mm:ss",orderTimeStr)
					+ TimeUtil.changeTimeFormat(order.create_time, "HH:mm"));
		}
		holder.dayText.setText(TimeUtil.changeTimeFormat(order.create_time, "yyyy-MM-dd HH:mm"));

		holder.contentText.setText("    "+order.content);
		int score=order.star;
		holder.scoreText.setText(""+StringUtil.format(score));
		holder.ratingBar.setRating(StringUtil.format(score));
		return convertView;
	}

	class CommentViewHolder {
		TextView dayText;
		TextView spareText1;
		TextView scoreText;
		RatingBar ratingBar;
		TextView contentText;
		TextView spareText2;
		TextView spareText3;
	}
}
