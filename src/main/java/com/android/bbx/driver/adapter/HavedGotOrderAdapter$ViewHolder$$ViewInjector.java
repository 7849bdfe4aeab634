/*
 * Generated ButterKnife binder for HavedGotOrderAdapter.ViewHolder, which ButterKnife.inject
 * reaches from the ViewHolder constructor. inject looks up each layout id under the inflated row,
 * checks its type and stores it in the matching holder field. reset sets those same thirty fields
 * back to null. Any change to the holder's annotated fields or to the row layout ids must be
 * mirrored in both methods, because the adapter reads these fields on every bind and a missing
 * assignment leaves a null field.
 */
package com.android.bbx.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bbx.driver.view.widget.MyLinearLayout;
import com.android.bbx.driver.view.widget.TimeView;
import com.android.bbxpc_gwc_driver.R;

/**
 * The type bound lets inject and reset write the holder's package-private fields directly, with no
 * reflection, since this class sits in the same package as the adapter.
 */
public class HavedGotOrderAdapter$ViewHolder$$ViewInjector<T extends HavedGotOrderAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * source is the inflated row View passed to ButterKnife.inject. Each lookup goes through
   * findRequiredView, which fails at once when the id is absent, so a layout without one of these
   * ids breaks the first bind rather than leaving a null field to fail later. The quoted field
   * name in each call appears only in that error message.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // castView checks the found view against the declared field type. A layout change that swaps a
    // TextView for another widget fails here, naming the field.
    target.tv_type = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'"));
    target.tv_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'"));
    target.tv_phone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'"));
    target.tv_coupon = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'"), R.id.tv_coupon, "field 'tv_coupon'"));
    target.tv_status = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'"));
    target.tv_fromaddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fromaddress, "field 'tv_fromaddress'"), R.id.tv_fromaddress, "field 'tv_fromaddress'"));
    target.tv_toaddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_toaddress, "field 'tv_toaddress'"), R.id.tv_toaddress, "field 'tv_toaddress'"));
    target.orderTypeLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.orderTypeLayout, "field 'orderTypeLayout'"), R.id.orderTypeLayout, "field 'orderTypeLayout'"));
    target.tv_count = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'"));
    target.tv_call = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'"), R.id.tv_call, "field 'tv_call'"));
    target.tv_navti = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_navti, "field 'tv_navti'"), R.id.tv_navti, "field 'tv_navti'"));
    target.tv_passanger_arrive = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_passanger_arrive, "field 'tv_passanger_arrive'"), R.id.tv_passanger_arrive, "field 'tv_passanger_arrive'"));
    target.tv_passanger_oncar = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_passanger_oncar, "field 'tv_passanger_oncar'"), R.id.tv_passanger_oncar, "field 'tv_passanger_oncar'"));
    target.tv_passanger_offcar = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_passanger_offcar, "field 'tv_passanger_offcar'"), R.id.tv_passanger_offcar, "field 'tv_passanger_offcar'"));
    target.tv_change_order = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_change_order, "field 'tv_change_order'"), R.id.tv_change_order, "field 'tv_change_order'"));
    target.tv_pay = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'"), R.id.tv_pay, "field 'tv_pay'"));
    target.item_topLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.item_topLayout, "field 'item_topLayout'"), R.id.item_topLayout, "field 'item_topLayout'"));
    // The field names differ from their ids here: date is bound to item_date and time to
    // item_time. Renaming either side must keep this mapping.
    target.date = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_date, "field 'date'"), R.id.item_date, "field 'date'"));
    target.time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_time, "field 'time'"), R.id.item_time, "field 'time'"));
    // mLine is declared as a plain View, so no castView check is needed. Any widget with this id
    // is accepted.
    target.mLine = ((View)finder.findRequiredView(source, R.id.mLine, "field 'mLine'"));
    target.estimate = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.estimate, "field 'estimate'"), R.id.estimate, "field 'estimate'"));
    target.estimateLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.estimateLayout, "field 'estimateLayout'"), R.id.estimateLayout, "field 'estimateLayout'"));
    target.estimateMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.estimateMoney, "field 'estimateMoney'"), R.id.estimateMoney, "field 'estimateMoney'"));
    target.arriveLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.arriveLayout, "field 'arriveLayout'"), R.id.arriveLayout, "field 'arriveLayout'"));
    target.arriveTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.arriveTime, "field 'arriveTime'"), R.id.arriveTime, "field 'arriveTime'"));
    // arriveCount and details use the app's own widget classes. The layout must declare those
    // exact classes, or the cast check fails.
    target.arriveCount = ((TimeView)finder.castView((View)finder.findRequiredView(source, R.id.arriveCount, "field 'arriveCount'"), R.id.arriveCount, "field 'arriveCount'"));
    target.details = ((MyLinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.details, "field 'details'"), R.id.details, "field 'details'"));
    target.moneyLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.moneyLayout, "field 'moneyLayout'"), R.id.moneyLayout, "field 'moneyLayout'"));
    target.payMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.payMoney, "field 'payMoney'"), R.id.payMoney, "field 'payMoney'"));
    // parentLayout is bound to the id parent_layout. It is the row's tap target for switching to
    // the map.
    target.parentLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'"), R.id.parent_layout, "field 'parentLayout'"));
  }

  /**
   * Nulls every field that inject set, so a holder that outlives its row keeps no view references.
   * It must stay in step with inject whenever a field is added or removed.
   */
  @Override
  public void reset(T target)
  {
    target.tv_type = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_coupon = null;
    target.tv_status = null;
    target.tv_fromaddress = null;
    target.tv_toaddress = null;
    target.orderTypeLayout = null;
    target.tv_count = null;
    target.tv_call = null;
    target.tv_navti = null;
    target.tv_passanger_arrive = null;
    target.tv_passanger_oncar = null;
    target.tv_passanger_offcar = null;
    target.tv_change_order = null;
    target.tv_pay = null;
    target.item_topLayout = null;
    target.date = null;
    target.time = null;
    target.mLine = null;
    target.estimate = null;
    target.estimateLayout = null;
    target.estimateMoney = null;
    target.arriveLayout = null;
    target.arriveTime = null;
    target.arriveCount = null;
    target.details = null;
    target.moneyLayout = null;
    target.payMoney = null;
    target.parentLayout = null;
  }
}
