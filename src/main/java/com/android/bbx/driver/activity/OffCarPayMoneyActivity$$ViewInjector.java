/*
 * Binds the off-car payment screen's views to fields of OffCarPayMoneyActivity and routes their
 * clicks back to it. inject lets the base binder handle the shared views first. It then looks up
 * each id in source through the finder, casts the view to the target field's type and stores it.
 * Views that also have a click binding get a debouncing listener that calls target.onClick with
 * the clicked view. reset undoes the same field assignments after the base reset, and inject needs
 * a layout that already holds every id, since each lookup is required.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

/**
 * The type bound lets one binder serve OffCarPayMoneyActivity and any subclass, with every field
 * write typed against T.
 */
public class OffCarPayMoneyActivity$$ViewInjector<T extends OffCarPayMoneyActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * target is final so each anonymous listener below can capture it and call back into the same
   * instance whenever a click arrives later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields shared through BaseActivity are set before this
    // screen's own fields.
    super.inject(finder, target, source);

    // One local is reused for every lookup; each block reassigns it before casting or attaching a
    // listener, so a listener always lands on the view just found.
    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these ids stops injection here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.red0, "field 'red0'");
    // castView converts to the declared type of red0; a view of an incompatible class makes it
    // throw with the same field description, rather than failing later when the field is used.
    target.red0 = finder.castView(view, R.id.red0, "field 'red0'");
    // red1 through red6 are bound both as fields and as click sources, while red0 above is only a
    // field.
    view = finder.findRequiredView(source, R.id.red1, "field 'red1' and method 'onClick'");
    target.red1 = finder.castView(view, R.id.red1, "field 'red1'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second click on any debounced view is dropped until the main thread has finished handling
    // the first.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Every clickable view on this screen reaches this one handler with only the clicked
          // view as argument, so telling the sources apart is left to onClick.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.red2, "field 'red2' and method 'onClick'");
    target.red2 = finder.castView(view, R.id.red2, "field 'red2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.red3, "field 'red3' and method 'onClick'");
    target.red3 = finder.castView(view, R.id.red3, "field 'red3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.red4, "field 'red4' and method 'onClick'");
    target.red4 = finder.castView(view, R.id.red4, "field 'red4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.red5, "field 'red5' and method 'onClick'");
    target.red5 = finder.castView(view, R.id.red5, "field 'red5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.red6, "field 'red6' and method 'onClick'");
    target.red6 = finder.castView(view, R.id.red6, "field 'red6'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The add row repeats the red row's pattern: add0 is a plain field, and add1 to add6 also
    // forward clicks to onClick.
    view = finder.findRequiredView(source, R.id.add0, "field 'add0'");
    target.add0 = finder.castView(view, R.id.add0, "field 'add0'");
    view = finder.findRequiredView(source, R.id.add1, "field 'add1' and method 'onClick'");
    target.add1 = finder.castView(view, R.id.add1, "field 'add1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add2, "field 'add2' and method 'onClick'");
    target.add2 = finder.castView(view, R.id.add2, "field 'add2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add3, "field 'add3' and method 'onClick'");
    target.add3 = finder.castView(view, R.id.add3, "field 'add3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add4, "field 'add4' and method 'onClick'");
    target.add4 = finder.castView(view, R.id.add4, "field 'add4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add5, "field 'add5' and method 'onClick'");
    target.add5 = finder.castView(view, R.id.add5, "field 'add5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add6, "field 'add6' and method 'onClick'");
    target.add6 = finder.castView(view, R.id.add6, "field 'add6'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // data0 is only a field, data1 to data4 are clickable, and data5 to data7 further down are
    // plain fields again.
    view = finder.findRequiredView(source, R.id.data0, "field 'data0'");
    target.data0 = finder.castView(view, R.id.data0, "field 'data0'");
    view = finder.findRequiredView(source, R.id.data1, "field 'data1' and method 'onClick'");
    target.data1 = finder.castView(view, R.id.data1, "field 'data1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.data2, "field 'data2' and method 'onClick'");
    target.data2 = finder.castView(view, R.id.data2, "field 'data2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.data3, "field 'data3' and method 'onClick'");
    target.data3 = finder.castView(view, R.id.data3, "field 'data3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.data4, "field 'data4' and method 'onClick'");
    target.data4 = finder.castView(view, R.id.data4, "field 'data4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // From here on, views without a click binding are only looked up and cast; nothing else is
    // attached to them.
    view = finder.findRequiredView(source, R.id.data5, "field 'data5'");
    target.data5 = finder.castView(view, R.id.data5, "field 'data5'");
    view = finder.findRequiredView(source, R.id.data6, "field 'data6'");
    target.data6 = finder.castView(view, R.id.data6, "field 'data6'");
    view = finder.findRequiredView(source, R.id.data7, "field 'data7'");
    target.data7 = finder.castView(view, R.id.data7, "field 'data7'");
    // dataMoney, addressStart and addressEnd are required like every other view here, so a layout
    // without them fails at this point.
    view = finder.findRequiredView(source, R.id.dataMoney, "field 'dataMoney'");
    target.dataMoney = finder.castView(view, R.id.dataMoney, "field 'dataMoney'");
    view = finder.findRequiredView(source, R.id.addressStart, "field 'addressStart'");
    target.addressStart = finder.castView(view, R.id.addressStart, "field 'addressStart'");
    view = finder.findRequiredView(source, R.id.addressEnd, "field 'addressEnd'");
    target.addressEnd = finder.castView(view, R.id.addressEnd, "field 'addressEnd'");
    // btnConfirm is the only view between the data rows and the price fields that also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // pname, pnum and the three off_*_price views are bound as fields only, each cast to the type
    // its field declares.
    view = finder.findRequiredView(source, R.id.pname, "field 'pname'");
    target.pname = finder.castView(view, R.id.pname, "field 'pname'");
    view = finder.findRequiredView(source, R.id.pnum, "field 'pnum'");
    target.pnum = finder.castView(view, R.id.pnum, "field 'pnum'");
    view = finder.findRequiredView(source, R.id.off_base_price, "field 'off_base_price'");
    target.off_base_price = finder.castView(view, R.id.off_base_price, "field 'off_base_price'");
    view = finder.findRequiredView(source, R.id.off_time_price, "field 'off_time_price'");
    target.off_time_price = finder.castView(view, R.id.off_time_price, "field 'off_time_price'");
    view = finder.findRequiredView(source, R.id.off_distance_price, "field 'off_distance_price'");
    target.off_distance_price = finder.castView(view, R.id.off_distance_price, "field 'off_distance_price'");
    // m_btnOneWay and m_btnRoundTrip forward to the same onClick, so choosing between them happens
    // there, from the view passed in.
    view = finder.findRequiredView(source, R.id.m_btnOneWay, "field 'm_btnOneWay' and method 'onClick'");
    target.m_btnOneWay = finder.castView(view, R.id.m_btnOneWay, "field 'm_btnOneWay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_btnRoundTrip, "field 'm_btnRoundTrip' and method 'onClick'");
    target.m_btnRoundTrip = finder.castView(view, R.id.m_btnRoundTrip, "field 'm_btnRoundTrip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // tv1 to tv3 are plain field bindings with no listener.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    // top_left_layout has a click binding but no field, so its view is not stored on the target
    // and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * reset nulls every field that inject assigned, so the target stops referencing these views; the
   * click listeners attached in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    // The base reset runs first, in the same order as inject, so the base fields are cleared
    // before this screen's own.
    super.reset(target);

    // Fields are cleared in the order they were bound, with one assignment for each of the 36
    // fields set in inject.
    target.red0 = null;
    target.red1 = null;
    target.red2 = null;
    target.red3 = null;
    target.red4 = null;
    target.red5 = null;
    target.red6 = null;
    target.add0 = null;
    target.add1 = null;
    target.add2 = null;
    target.add3 = null;
    target.add4 = null;
    target.add5 = null;
    target.add6 = null;
    target.data0 = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
    target.data4 = null;
    target.data5 = null;
    target.data6 = null;
    target.data7 = null;
    target.dataMoney = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.btnConfirm = null;
    target.pname = null;
    target.pnum = null;
    target.off_base_price = null;
    target.off_time_price = null;
    target.off_distance_price = null;
    target.m_btnOneWay = null;
    target.m_btnRoundTrip = null;
    // After reset, any read of these fields returns null until inject runs again.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
