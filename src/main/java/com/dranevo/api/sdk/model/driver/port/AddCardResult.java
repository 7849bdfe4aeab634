package com.dranevo.api.sdk.model.driver.port;

/**
 * Status, title, message and body strings returned for adding a card, plus the bankNo field.
 */
public class AddCardResult {

    public String status;
    public String title;
    public String message;
    public String body;
    //验证成功结果
    public String bankNo;
}
