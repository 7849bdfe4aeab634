/*
 * Drives an order through boarding, drop-off and completion from the driver's side. A confirmation
 * dialog shows the order's addresses and a rider summary, and its OK button starts the matching
 * network task. Only that task's success callback changes the order: it writes the in-memory
 * status, updates the stored order list, then broadcasts two intents. One static dialog reference
 * is shared by every dialog and click handler, so each callback dismisses whichever dialog was
 * created last. A successful drop-off goes straight on to the finish task.
 */
package com.android.bbx.driver.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.FinishCarTask;
import com.android.bbx.driver.net.task.OffCarTask;
import com.android.bbx.driver.net.task.OnCarTask;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.driver.OffCarBuild;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

public class OrderStatusUtil implements CommValues {

    /**
     * Runs only after the boarding request succeeds. The passed object and the stored list are
     * both updated before the broadcasts go out.
     */
    public static void onCar(Context context, OfficialOrder order) {
        order.order_status = "4";
        OrderListManager.getInstance(context).onCar(order.order_id);
        notifyAction(context);
    }

    public static void offCar(Context context, OfficialOrder order) {
        // "10" is the drop-off code, the same value the dialog uses to pick the drop-off title.
        order.order_status = "10";
        OrderListManager.getInstance(context).offCar(order.order_id);
        notifyAction(context);
    }

    public static void finish(Context context, OfficialOrder order) {
        // "100" is the completion code; finishCarTask calls this after a successful finish,
        // including the finish that follows a drop-off.
        order.order_status = "100";
        OrderListManager.getInstance(context).finishCar(order.order_id);
        notifyAction(context);
    }

    public static void notifyAction(Context context) {
        // Both broadcasts go out in this order after every status change; receivers must register
        // for these exact action strings.
        context.sendBroadcast(new Intent("action_notify_adapter"));
        context.sendBroadcast(new Intent("action_close_pop"));
    }

    public static class Dialog {
        /**
         * Holds the most recently created dialog. create overwrites it, and the cancel button and
         * every task callback dismiss through it rather than through their own dialog, so opening
         * a second dialog sends those dismissals to the newer one.
         */
        public static AlertDialog dialog;

        public static void showOnCarDialog(Context context, OfficialOrder order) {
            // The int passed to create only selects the title text; 4, 10 and 100 mirror the
            // status codes written on success.
            create(context, order, 4, new OnCarClick(context, order));
        }

        public static void showOffCarDialog(Context context, OfficialOrder order) {
            create(context, order, 10, new OffCarClick(context, order));
        }

        public static void showFinishCarDialog(Context context, OfficialOrder order) {
            create(context, order, 100, new FinishCarClick(context, order));
        }

        /**
         * Builds, shows and returns the dialog. Status 4 picks a boarding title and 10 a drop-off
         * title, each with separate goods wording; any other value, such as 100, falls to the
         * default finish title. Each view lookup is null-checked, so a layout without one of these
         * views still shows.
         */
        public static AlertDialog create(Context context, OfficialOrder order, int status, View.OnClickListener btnListener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_car, null);
            // The title id comes from the SDK's R class, while the layout and the other view ids
            // come from the app's.
            TextView tv_title = (TextView) view.findViewById(com.dranevo.api.R.id.tv_title);
            if (tv_title != null) {
                switch (status) {
                    case 4:
                        tv_title.setText(order.isGoods() ? R.string.sure_goods_up : R.string.sure_pass_up);
                        break;
                    case 10:
                        tv_title.setText(order.isGoods() ? R.string.sure_goods_down : R.string.sure_pass_down);
                        break;
                    default:
                        tv_title.setText(R.string.sure_finish);
                }
            }

            TextView tv_start = (TextView) view.findViewById(R.id.tv_start);
            if (tv_start != null) {
                tv_start.setText(order.getStartAddress());
            }
            TextView tv_end = (TextView) view.findViewById(R.id.tv_end);
            if (tv_end != null) {
                tv_end.setText(order.getEndAddress());
            }
            TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
            if (tv_info != null) {
                // Joins the rider name, hour and count type with single spaces.
                tv_info.setText(order.getStartNameSex() + " " + order.getHourTime() + " " + OrderUtil.getCountType(context, order));
            }

            Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
            if (btn_ok != null) {
                // The caller's listener runs the network task; the dialog stays open until that
                // task's callback dismisses it.
                btn_ok.setOnClickListener(btnListener);
            }
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            if (btn_cancel != null) {
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
            dialog = builder.create();
            // show() comes before setContentView because an AlertDialog installs its own content
            // when first shown; setting the view afterwards replaces that content with the
            // inflated layout.
            dialog.show();
            dialog.setContentView(view);
            return dialog;
        }

        public static class OnCarClick implements View.OnClickListener {
            public OfficialOrder order;
            public Context context;

            public OnCarClick(Context context, OfficialOrder order) {
                this.order = order;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                // Nothing changes locally until the server confirms; on failure the dialog is only
                // dismissed and the order keeps its old status.
                new OnCarTask(context, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object obj) {
                        //上车成功，更新数据
                        OrderStatusUtil.onCar(context, order);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void fail(int status, String msg, Object obj) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, order.line_id, order.order_id, order.driver_id).start();
            }
        }

        public static class OffCarClick implements View.OnClickListener {
            public OfficialOrder order;
            public Context context;

            public OffCarClick(Context context, OfficialOrder order) {
                this.order = order;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                // A build object made from the context is sent along with the line, order and
                // driver ids.
                OffCarBuild build = new OffCarBuild(context);
                new OffCarTask(context, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object obj) {
                        OrderStatusUtil.offCar(context, order);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // After a successful drop-off the finish request starts at once, so one
                        // tap moves the order from 10 to 100 when both calls succeed; if the
                        // finish call fails, the order stays at 10.
                        finishCarTask(context, order);
                    }

                    @Override
                    public void fail(int status, String msg, Object obj) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, order.line_id, order.order_id, order.driver_id, build).start();
            }
        }


        public static class FinishCarClick implements View.OnClickListener {
            public OfficialOrder order;
            public Context context;

            public FinishCarClick(Context context, OfficialOrder order) {
                this.order = order;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                // Finish skips the drop-off request and goes straight to the finish request.
                finishCarTask(context, order);
            }
        }

        /**
         * Shared by the finish button and the drop-off chain. The ids are passed driver first,
         * then order, unlike the line, order, driver order of the other two tasks.
         */
        private static void finishCarTask(Context context, OfficialOrder order) {
            new FinishCarTask(context, new BaseBBXTask.Back() {
                @Override
                public void success(Object obj) {
                    //订单完成，更新数据
                    OrderStatusUtil.finish(context, order);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void fail(int status, String msg, Object obj) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, order.driver_id, order.order_id).start();
        }
    }


}
