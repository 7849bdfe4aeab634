/*
 * Log upload payload whose data field is Base64-encoded in place.
 */
package com.dranevo.api.sdk.model.base;

import android.util.Base64;

public class Log {
    
    /** 用户ID(客户端版本号）*/
    public String  version;
    /** 终端ID(上传的用户或者司机或者顺路标识符）*/
    public String  uid;
    /** 日志内容BASE64编码，长度不限制 ，内容格式:包括用户或者司机的ID号、版本号、平台、错误类型 */
    public String  data;

    
    /**
     * Replaces data with Base64 of its default-charset bytes; a second call encodes again, and
     * null data throws.
     */
    public void encode(){
    	String str =  data;
    	data = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }
}
