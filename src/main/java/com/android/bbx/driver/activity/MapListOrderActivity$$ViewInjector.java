/*
 * Binds the map order screen's views from its layout and routes nine clickable views to its single
 * onClick handler. inject first lets the base injector bind the fields it handles. It then looks
 * up each id through the finder, casts the view into the matching field and, for the buttons,
 * attaches a debouncing click listener. reset clears the same fields after the base reset.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class MapListOrderActivity$$ViewInjector<T extends MapListOrderActivity>
		extends BaseActivity$$ViewInjector<T> {
	/**
	 * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
	 * injection throw instead of leaving a field null. The quoted strings only describe the
	 * binding in that error message.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		// The base injector runs first, so the fields and listeners that BaseActivity declares are
		// bound before this screen's own bindings.
		super.inject(finder, target, source);

		View view;
		target.mMapView = finder.castView(finder.findRequiredView(source,
				R.id.bmapView, "field 'mMapView'"), R.id.bmapView,
				"field 'mMapView'");
		view = finder.findRequiredView(source, R.id.m_btnNavi,
				"field 'm_btnNavi' and method 'onClick'");
		target.m_btnNavi = finder
				.castView(view, R.id.m_btnNavi, "field 'm_btnNavi'");
		// The debouncing listener drops a click that arrives while an earlier click is still being
		// dispatched, then forwards the view to onClick. All nine listeners here call that one
		// method, which tells the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The layout id m_btnPays is bound to the field m_btnPay; the id and the field name
		// differ.
		view = finder.findRequiredView(source, R.id.m_btnPays,
				"field 'm_btnPay' and method 'onClick'");
		target.m_btnPay = finder.castView(view, R.id.m_btnPays,
				"field 'm_btnPay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.m_btnArriver,
				"field 'm_btnArriver' and method 'onClick'");
		target.m_btnArriver = finder.castView(view, R.id.m_btnArriver,
				"field 'm_btnArriver'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.m_btnOncar,
				"field 'm_btnOncar' and method 'onClick'");
		target.m_btnOncar = finder
				.castView(view, R.id.m_btnOncar, "field 'm_btnOncar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.m_btnOffcar,
				"field 'm_btnOffcar' and method 'onClick'");
		target.m_btnOffcar = finder.castView(view, R.id.m_btnOffcar,
				"field 'm_btnOffcar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_location,
				"field 'btn_location' and method 'onClick'");
		target.btn_location = finder.castView(view, R.id.btn_location,
				"field 'btn_location'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.order_type = finder.castView(finder.findRequiredView(source,
				R.id.order_type, "field 'order_type'"), R.id.order_type,
				"field 'order_type'");
		target.order_address = finder.castView(finder.findRequiredView(source,
				R.id.order_address, "field 'order_address'"),
				R.id.order_address, "field 'order_address'");
		target.order_name = finder.castView(finder.findRequiredView(source,
				R.id.order_name, "field 'order_name'"), R.id.order_name,
				"field 'order_name'");
		// The field order_peoplenum is filled from the layout id order_peoplenum1.
		target.order_peoplenum = finder.castView(
				finder.findRequiredView(source, R.id.order_peoplenum1,
						"field 'order_peoplenum'"), R.id.order_peoplenum1,
				"field 'order_peoplenum'");

		target.bottomLayout = finder.castView(finder.findRequiredView(source,
				R.id.bottomLayout, "field 'bottomLayout'"), R.id.bottomLayout,
				"field 'bottomLayout'");
		target.priceLayout = finder.castView(finder.findRequiredView(source,
				R.id.priceLayout, "field 'priceLayout'"), R.id.priceLayout,
				"field 'priceLayout'");
		target.arriverLayout = finder.castView(finder.findRequiredView(source,
				R.id.arriverLayout, "field 'arriverLayout'"),
				R.id.arriverLayout, "field 'arriverLayout'");
		target.arriverTime = finder.castView(finder.findRequiredView(source,
				R.id.arriverTime, "field 'arriverTime'"), R.id.arriverTime,
				"field 'arriverTime'");
		target.waitTime = finder.castView(finder.findRequiredView(source,
				R.id.waitTime, "field 'waitTime'"), R.id.waitTime,
				"field 'waitTime'");
		target.oncarLayout = finder.castView(finder.findRequiredView(source,
				R.id.oncarLayout, "field 'oncarLayout'"), R.id.oncarLayout,
				"field 'oncarLayout'");

		// These three views get a click listener but no field, so the activity reacts to them only
		// through onClick.
		view = finder.findRequiredView(source, R.id.top_right,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.top_left_layout,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.telImg, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Nulls every field that inject assigned, after the base reset. The click listeners set in
	 * inject stay attached to the views; only the field references are dropped.
	 */
	@Override
	public void reset(T target) {

		super.reset(target);

		target.mMapView = null;
		target.m_btnNavi = null;
		target.m_btnPay = null;
		target.m_btnArriver = null;
		target.m_btnOncar = null;
		target.m_btnOffcar = null;
		target.btn_location = null;

		target.order_type = null;
		target.order_address = null;
		target.order_name = null;
		target.order_peoplenum = null;

		target.bottomLayout = null;
		target.priceLayout = null;
		target.arriverLayout = null;

		target.arriverTime = null;
		target.waitTime = null;

		target.oncarLayout = null;
	}
}
