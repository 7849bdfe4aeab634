/*
 * Wraps a com.gim client in a process-wide singleton. init creates the publisher, registers a
 * broadcast receiver for GMsgBroadcastReceiver.TAG, builds the listener and client, and points the
 * client's log at a file. login, request, keepAlive and disconnect forward to the client, and they
 * do nothing (keepAlive returns -1) until init has set mClient. The static encrypt and decrypt
 * helpers call client's static methods directly and need no init.
 */
package com.dranevo.api.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import com.dranevo.api.gclient.GMsgBroadcastReceiver;
import com.dranevo.api.gclient.GMsgListener;
import com.dranevo.api.gclient.GMsgPublisher;
import com.dranevo.api.gclient.Observer;
import com.gim.client;

import java.io.File;
import java.io.IOException;

public class SDK {

	public GMsgPublisher publisher;
	private GMsgListener listener;
	public static SDK ins;
	public static String VER = "android";

	/**
	 * Lazy singleton; every caller shares one publisher and client.
	 */
	public static SDK GetSDK() {
		if (ins == null) {
			ins = new SDK();
		}
		return ins;
	}

	public client mClient = null;
	public String serviceLogPath = null;// 日志路径

	public void init(Context context) {

		publisher = new GMsgPublisher();
		IntentFilter filter = new IntentFilter();
		filter.addAction(GMsgBroadcastReceiver.TAG);
		// Maximum priority places this receiver first for ordered broadcasts of the action.
		filter.setPriority(Integer.MAX_VALUE);
		GMsgBroadcastReceiver msgReceiver = new GMsgBroadcastReceiver();
		// From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(msgReceiver, filter);
		}
		listener = new GMsgListener(context);
		mClient = new client();
		// Client callbacks reach the app through the listener created just above.
		mClient.init(listener);

		// createNewFile does not create the clientsdk directory, so if that directory is missing
		// the IOException is printed and the path is still passed to the client.
		serviceLogPath = Environment.getExternalStorageDirectory().toString()
				+ "/clientsdk/" + "clientsdklog" + ".log";
		File file2 = new File(serviceLogPath);
		if (!file2.exists()) {
			try {
				file2.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		com.gim.client.setLogpath(serviceLogPath);
	}

	public static String encrypt(String data) {

		return client.encrypt(data);
	}

	public static String decrypt(String data) {

		return client.decrypt(data);
	}

	public static String aesDecrypt(String aesData) {

		return client.aesDecrypt(aesData);
	}

	public static String aesEncrypt(String data) {

		return client.aesEncrypt(data);
	}

	public void addObs(Observer ob) {
		if (publisher != null) {
			publisher.addOb(ob);
		}
	}

	public void removeObs(Observer ob) {
		if (publisher != null) {
			publisher.removeOb(ob);
		}
	}

	public void clearObs() {
		if (publisher != null) {
			publisher.clear();
		}
	}

	public void login(String time, String key) {
		if (mClient != null) {
			// Logs in using the shared Config IP and PORT, the static VER "android", constant 1,
			// Config.DEFAULT, and the caller's time and key, then sets client log level 1.
			mClient.login(Config.getInstance().IP, Config.getInstance().PORT, VER, 1, time, Config.DEFAULT, key);
			com.gim.client.loglevel(1);
		}
	}

	public void disconnect(String reason) {
		if (mClient != null) {
			mClient.disconnect(reason);
		}
	}

	public void request(String serial, String body, int type, String callback) {
		if (mClient != null) {
			mClient.request(serial, body, type, callback);
		}
	}

	/**
	 * 连接状态；客户端未初始化时返回 -1
	 */
	public int keepAlive(String uid,String key,int number) {
		if (mClient != null) {
			return  mClient.keepAlive(uid,key,number);
		}
		return -1;
	}
	
	

	public String getServiceLogPath() {
		return serviceLogPath;
	}

	/**
	 * Updates the client's log path as well as the field.
	 */
	public void setServiceLogPath(String path) {
		this.serviceLogPath = path;
		com.gim.client.setLogpath(serviceLogPath);
	}
}
