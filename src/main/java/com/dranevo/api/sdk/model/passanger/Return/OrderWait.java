/*
 * Empty class; it declares no fields or methods.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class OrderWait {
    //订单防抖服务器返回对象

}
