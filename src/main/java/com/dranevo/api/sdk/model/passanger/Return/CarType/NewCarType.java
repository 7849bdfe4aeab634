/*
 * Wraps a list of NewData entries; setList and getList read and assign the public list_data field
 * as is.
 */
package com.dranevo.api.sdk.model.passanger.Return.CarType;

import java.util.List;

public class NewCarType {
	
	public List<NewData> list_data;

	public void setList(List<NewData> list_data) {
		this.list_data = list_data;
	}

	public List<NewData> getList() {
		return list_data;
	}

}
