package com.dranevo.api.sdk.model.driver.jmsg;

import com.dranevo.api.sdk.model.driver.notify.Msg;

import java.util.List;

/**
 * Reply to an offline-message pull over the push channel: cmd 4 carries msgs; maxid is the newest
 * message id on the server.
 */
public class Jmsg {
	public int cmd;
	public String maxid;
	/**
	 * Stays null when nothing sets it; check before iterating.
	 */
	public List<Msg> msgs;
}
