/*
 * Bank order list with a separate count; nothing here keeps count equal to the size of data.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.util.List;

public class BankAccountOrder {
	public int count;
	public List<BankOrder> data;
}
