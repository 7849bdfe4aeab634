/*
 * Adds app-specific checks to the inherited string helpers: a scaled one-decimal number, six-digit
 * code extraction, and input validation that shows a toast when a check fails.
 */
package com.android.bbx.driver.util;

import android.content.Context;

import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil extends com.dranevo.androidapi.util.StringUtil implements CommValues {

    public static float format(double src){
        if(src == 0){
            return 0;
        }
        // Locale.US keeps '.' as the separator, so parseFloat accepts the text. The value is
        // divided by 20 first: 130 gives "6.5". Small results lose the leading zero, so 10 gives
        // ".5", which still parses to 0.5.
        DecimalFormat df=new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
        return Float.parseFloat(df.format(src / 20));
    }

    public static boolean isRule(Context context, String rule, String str, int msg){
        if(isRule(rule, str)){
            return true;
        }
        // Passing -1 validates silently, with no toast.
        if(msg != -1) {
            ToastUtil.showToast(context, msg);
        }
        return false;
    }

    public static String getCode(String s){
        // Returns the first run of six digits, so "1234567" yields "123456"; returns an empty
        // string when there is none.
        Pattern pattern = Pattern.compile("\\d{6}");
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            if(!"".equals(matcher.group())){
                return matcher.group();
            }
        }

        return "";
    }

    public static boolean isMobile(Context context, String s){
        // The pattern is a 1 followed by ten digits, and it is applied by the inherited isRule.
        if(isRule("1\\d{10}", s)) {
            return true;
        }
        ToastUtil.showToast(context, R.string.err_phone);
        return false;
    }

    public static boolean isVerify(Context context, String s){
        if(isVerify(4, s)) {
            return true;
        }
        ToastUtil.showToast(context, R.string.err_verify);
        return false;
    }

}
