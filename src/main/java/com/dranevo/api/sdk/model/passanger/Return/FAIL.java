package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Error body; message carries the error code name whenever status is not "ok".
 */
@SuppressWarnings("DefaultFileTemplate")
public class FAIL {
    /* 错误格式

        错误结果为 {status}：不为“ok”
                          {message}: 为错误码名称


     */

    public String message;

}
