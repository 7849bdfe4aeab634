/*
 * Text view that rewrites itself once a second with an elapsed time or fee figure for one order. A
 * Timer thread posts message 1 to updateHandler, which chooses the text by mode. setTime chooses
 * the mode and the order. Until setTime is called, mode stays -1 and nothing is written. Detaching
 * cancels the timer, and attaching builds a new one.
 */
package com.android.bbx.driver.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class TimeView extends TextView implements CommValues {
	private int mode = -1;
	private String orderId;

	public TimeView(Context context) {
		super(context);
		this.context = context;
		// Each constructor starts a one-second refresh immediately; the timer thread is
		// cancelled when the view is detached and restarted when it is attached again.
		timer.schedule(refreshTask, 0L, 1000L);
	}

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		timer.schedule(refreshTask, 0L, 1000L);
	}

	public TimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		timer.schedule(refreshTask, 0L, 1000L);
	}

	@TargetApi(21)
	public TimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		timer.schedule(refreshTask, 0L, 1000L);
	}

	/**
	 * Created without a looper argument, so it handles messages on the thread that built the view;
	 * setText therefore runs there and not on the timer thread.
	 */
	Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if(mode == 0) {// 已过分钟数
					setText(TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", orderId, TimeUtil.getTime())+"分钟");
				}else if(mode == 1) {// 时长费
					setText("时长费（"+TimeUtil.beforeTime("yyyy-MM-dd HH:mm:ss", orderId, TimeUtil.getTime())+"分钟）：" + "+");
				}else if(mode == 2) {// 里程费
					OfficialOrder order = OrderListManager.getInstance(context).getOrder(orderId);
					if (order != null) {
						// miles is divided by 1000 and rounded half-up to two places; for example,
						// 12345 becomes 12.345 and is shown as 12.35.
						double miles = order.miles/1000.0;
						BigDecimal b = new BigDecimal(miles + "").setScale(2, BigDecimal.ROUND_HALF_UP);
						setText("里程费（" + b.toString()+ "公里）：" + "+");
					} else {
						setText("里程费（" + 0.0 + "公里）：" + "+");
					}
				}else if(mode == 3){// 总里程费
					// Modes 3 to 5 divide a price field by 100, so 1250 shows as 12.5. They leave
					// the text unchanged when no order is found.
					OfficialOrder order = OrderListManager.getInstance(context).getOrder(orderId);
					if (order != null) {
						setText("" + (order.getPrice_detail()==null ? 0.0 : order.getPrice_detail().off_distance_price/100.0));
					}
				}else if(mode == 4){// 总时长费
					OfficialOrder order = OrderListManager.getInstance(context).getOrder(orderId);
					if (order != null) {
						setText("" + (order.getPrice_detail()==null ? 0.0 : order.getPrice_detail().off_time_price/100.0));
					}
				}else if(mode == 5){// 总费用
					OfficialOrder order = OrderListManager.getInstance(context).getOrder(orderId);
					if (order != null) {
						setText("" + (order.getPrice_detail()==null ? 0.0 : order.getPrice_detail().total/100.0));
					}
				}
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Field initializers run before any constructor body, so timer and refreshTask already exist
	 * when the constructors schedule them.
	 */
	private Timer timer = new Timer();
	private TimerTask refreshTask = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			updateHandler.sendMessage(message);
		}
	};
	private Context context;

	/**
	 * Takes effect on the next tick, within about a second; the text is not refreshed at once.
	 */
	public void setTime(int modeIn, String orderIdIn) {
		this.mode = modeIn;
		this.orderId = orderIdIn;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (timer == null) {
			timer = new Timer();
			// A cancelled Timer takes no new tasks and a TimerTask cannot be scheduled twice, so
			// both are created afresh.
			refreshTask = new TimerTask() {
				public void run() {
					Message message = new Message();
					message.what = 1;
					updateHandler.sendMessage(message);
				}
			};
			timer.schedule(refreshTask, 0L, 1000L);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Drops ticks the timer queued before it was cancelled, so no update arrives after detach.
		updateHandler.removeMessages(1);
		super.onDetachedFromWindow();
	}
}
