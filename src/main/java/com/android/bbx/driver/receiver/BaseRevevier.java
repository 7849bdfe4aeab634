package com.android.bbx.driver.receiver;

import android.content.BroadcastReceiver;

/**
 * 广播接收者基类
 */
public abstract class BaseRevevier extends BroadcastReceiver {
}
