/*
 * Holds a single String content field, null until assigned.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * textmsg
 */
public class TextMsg {

    public String content;
}
