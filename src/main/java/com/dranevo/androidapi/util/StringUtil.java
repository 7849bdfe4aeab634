package com.dranevo.androidapi.util;

import java.util.regex.Pattern;

/**
 * String checks and masking for display. Not final: the app's StringUtil extends it.
 */
public class StringUtil {
    /**
     * Two-character (compound) Chinese surnames.
     */
    public static String[] fuXing = {"欧阳", "太史", "端木", "上官", "司马", "东方", "独孤", "南宫", "万俟", "闻人",
            "夏侯", "诸葛", "尉迟", "公羊", "赫连", "澹台", "皇甫", "宗政", "濮阳", "公冶", "太叔", "申屠", "公孙",
            "慕容", "仲孙", "钟离", "长孙", "宇文", "司徒", "鲜于", "司空", "闾丘", "子车", "亓官", "司寇", "巫马",
            "公西", "颛孙", "壤驷", "公良", "漆雕", "乐正", "宰父", "谷梁", "拓跋", "夹谷", "轩辕", "令狐", "段干",
            "百里", "呼延", "东郭", "南门", "羊舌", "微生", "公户", "公玉", "公仪", "梁丘", "公仲", "公上", "公门",
            "公山", "公坚", "左丘", "公伯", "西门", "公祖", "第五", "公乘", "贯丘", "公皙", "南荣", "东里", "东宫",
            "仲长", "子书", "子桑", "即墨", "达奚", "褚师"};

    /**
     * A phone number with its middle four digits masked: 13812345678 -> 138****5678. Shorter text
     * comes back as it is.
     */
    public static String getCodePhone(String phone) {
        // Null gives "", and text under 11 characters comes back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // Keeps characters 0-2 and everything from index 7. So 12 characters give 3 + "****" + 5,
        // and only the 11-digit case hides exactly four.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * True when the whole of s matches regex.
     */
    public static boolean isRule(String regex, String s) {
        // Pattern.matches needs the whole string to match; null gives false instead of throwing.
        return s != null && Pattern.matches(regex, s);
    }

    /**
     * True when s is a verification code of exactly len digits.
     */
    public static boolean isVerify(int len, String s) {
        // len 6 builds "\\d{6}". \d matches only ASCII 0-9 here.
        return isRule("\\d{" + len + "}", s);
    }
}
