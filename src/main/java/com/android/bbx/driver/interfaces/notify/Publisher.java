/*
 * Process-wide observer registry whose state is one static list, so every caller shares the same
 * observers until clear is called. publish delivers an int flag and an argument to each observer
 * synchronously, in registration order, on the caller's thread.
 */
package com.android.bbx.driver.interfaces.notify;

import java.util.LinkedList;
import java.util.List;

public class Publisher {
	private static List<MyObserver> observers = new LinkedList<MyObserver>();

	// 增加观察者
	public static void addOb(MyObserver observer) {
		// Duplicates, judged by equals, are ignored, so an observer is notified once per publish.
		if (observers != null && !observers.contains(observer))
			observers.add(observer);

	}

	// 删除观察者
	public static void removeOb(MyObserver observer) {
		if (observers != null)
			observers.remove(observer);

	}

	public static void publish(int flag, Object arg) {
		if (observers != null) {
			for (int i = 0; i < observers.size(); i ++) {
				observers.get(i).onNotify(flag, arg);
			}
		}

	}

	// 清空观察者
	public static void clear() {
		if (observers != null)
			observers.clear();
	}

	public interface MyObserver {
		public void onNotify(int falg, Object arg);
	}

}
