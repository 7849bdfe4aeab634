/*
 * Lists cities under letter headers and shows each city's download state as an icon, a progress
 * text or a round progress bar. Items are SortModel entries. A row starts a group when it is the
 * first item whose sort letters begin with its section character, which getSectionForPosition and
 * getPositionForSection work out together. The list must therefore already be sorted with equal
 * letters next to each other. A city whose progress is 100 cannot be clicked, and its flag decides
 * which indicator shows.
 */
package com.android.bbx.driver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.bbx.driver.model.SortModel;
import com.android.bbx.driver.view.widget.RoundProgressBar;
import com.android.bbxpc_gwc_driver.R;

import java.util.List;

public class MoreDownloadOffBdMapListAdapter extends BaseAdapter implements
		SectionIndexer {
	/**
	 * Held by reference from the constructor or updateListView; getCount, getItem and both section
	 * methods read it.
	 */
	private List<SortModel> sortModels;
	private Activity activity;
	private LayoutInflater inflater;

	public MoreDownloadOffBdMapListAdapter(Activity activity,
			List<SortModel> sortModels) {
		this.activity = activity;
		this.sortModels = sortModels;
	}

	public List<SortModel> getList() {
		return sortModels;
	}

	/**
	 * Swaps in a new list and redraws, and section lookups use the new list straight away.
	 */
	public void updateListView(List<SortModel> sortModels) {
		this.sortModels = sortModels;
		notifyDataSetChanged();
	}

	public int getCount() {
		return sortModels.size();
	}

	public Object getItem(int position) {
		return sortModels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows at progress 100 report as disabled, so the ListView ignores clicks on them. Other rows
	 * defer to BaseAdapter, which enables them.
	 */
	@Override
	public boolean isEnabled(int position) {
		// 下载完成不能点击
		if (sortModels.get(position).getProgress() == 100) {
			return false;
		}
		return super.isEnabled(position);
	}

	public View getView(int position, View view, ViewGroup arg2) {
		OffBdMapViewHolder holder = null;
		if (view == null) {
			inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.items_person_list, null);

			holder = new OffBdMapViewHolder();
			holder.progressText = (TextView) view.findViewById(R.id.id_progress);
			holder.titleText = (TextView) view.findViewById(R.id.title);
			holder.catalogText = (TextView) view.findViewById(R.id.catalog);
			holder.lineView = (View) view.findViewById(R.id.line);
			holder.contentLayout = (LinearLayout) view.findViewById(R.id.content);
			holder.progressIcon = (ImageView) view
					.findViewById(R.id.id_progress0);
			holder.roundProgress = (RoundProgressBar) view.findViewById(R.id.roundProgressBar);

			view.setTag(holder);
		} else {
			holder = (OffBdMapViewHolder) view.getTag();
		}

		SortModel mSortModel = sortModels.get(position);
		if (mSortModel != null) {
			int section = getSectionForPosition(position);
			// The header shows only on the first row of its group: for sort letters A, A, B, that
			// is rows 0 and 2. The ☆ group gets (管理员) after its star.
			if (position == getPositionForSection(section)) {
				holder.catalogText.setVisibility(View.VISIBLE);
				holder.lineView.setVisibility(View.GONE);
				holder.catalogText
						.setText("☆".equals(mSortModel.getSortLetters()) ? mSortModel
								.getSortLetters() + "(管理员)" : mSortModel
								.getSortLetters());
			} else {
				holder.catalogText.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.VISIBLE);
			}
			holder.titleText.setText(mSortModel.cityName);
		}
		
		int progress = mSortModel.getProgress();
		holder.roundProgress.setProgress(progress);
		// Each flag sets all three indicators, so a recycled row drops the previous city's state.
		// NO_STATUS shows the icon, FINISH the progress text, PAUSE the ring in notecolor1, and
		// DOWNLOADING the ring in maincolor.
		switch (mSortModel.getFlag()) {
		case NO_STATUS:
			holder.progressText.setVisibility(View.GONE);
			holder.progressIcon.setVisibility(View.VISIBLE);
			holder.roundProgress.setVisibility(View.GONE);
			break;
		case FINISH:
			holder.progressText.setVisibility(View.VISIBLE);
			holder.progressIcon.setVisibility(View.GONE);
			holder.roundProgress.setVisibility(View.GONE);
			break;
		case PAUSE:
			holder.progressText.setVisibility(View.GONE);
			holder.progressIcon.setVisibility(View.GONE);
			
			holder.roundProgress.setCricleProgressColor(activity.getResources().getColor(R.color.notecolor1));
			holder.roundProgress.setTextColor(activity.getResources().getColor(R.color.notecolor1));
			holder.roundProgress.setProgress(progress);
			holder.roundProgress.setVisibility(View.VISIBLE);
			break;
		case DOWNLOADING:
			holder.progressText.setVisibility(View.GONE);
			holder.progressIcon.setVisibility(View.GONE);
			
			holder.roundProgress.setCricleProgressColor(activity.getResources().getColor(R.color.maincolor));
			holder.roundProgress.setTextColor(activity.getResources().getColor(R.color.maincolor));
			holder.roundProgress.setProgress(progress);
			holder.roundProgress.setVisibility(View.VISIBLE);
			break;

		}
		return view;
	}

	class OffBdMapViewHolder {
		TextView titleText;
		TextView catalogText;
		TextView progressText;
		ImageView progressIcon;
		LinearLayout contentLayout;
		View lineView;
		RoundProgressBar roundProgress;
	}

	/**
	 * Returns the first character of the sort letters as its char code, for example 66 for "B".
	 * Empty sort letters throw.
	 */
	public int getSectionForPosition(int position) {
		return sortModels.get(position).getSortLetters().charAt(0);
	}

	/**
	 * Scans from the top for the first item whose upper-cased sort letters start with the given
	 * code, and returns -1 when none does. Each call is linear in the list size, and getView makes
	 * one per row.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = sortModels.get(i).getSortLetters().toUpperCase();
			if (sortStr.charAt(0) == section) {
				return i;
			}
		}

		return -1;
	}

	public Object[] getSections() {
		return null;
	}

}
