/*
 * Notification payload adding a list of Elements to BaseNotify's fields.
 */
package com.dranevo.api.sdk.model.driver.notify;

import com.dranevo.api.sdk.model.passanger.Return.Elements;

import java.util.List;

public class NotifyInfo extends BaseNotify {
	public List<Elements> data;
}
