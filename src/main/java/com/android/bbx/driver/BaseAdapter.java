/*
 * Base for list adapters over OfficialOrder rows: it keeps the row list in mDatas and answers
 * count, item and id from it, so subclasses supply only getView.
 */
package com.android.bbx.driver;

import android.content.Context;
import android.view.LayoutInflater;

import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只实现 getView。
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<OfficialOrder> mDatas = new ArrayList<OfficialOrder>();

	@SuppressWarnings("unchecked")
	public BaseAdapter(Context context, List<? extends OfficialOrder> datas) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		if (datas != null) {
			// Keeps the caller's list object itself rather than a copy; a null list leaves the
			// empty default list in place.
			this.mDatas = (List<OfficialOrder>) datas;
		}
	}

	public List<OfficialOrder> getmDatas() {
		return mDatas;
	}

	public void setmDatas(List<OfficialOrder> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so an id changes whenever rows before it change.
		return position;
	}
}
