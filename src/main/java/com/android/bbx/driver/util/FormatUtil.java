/*
 * Turns raw numbers, often given as strings, into display text. It covers whole values divided by
 * 60, one-decimal values divided by 1000, prices in hundredths, ratings divided by 20, and date
 * strings converted to second-based timestamps. Unparseable or non-positive input mostly yields
 * "0" or "0.0" instead of an exception.
 */
package com.android.bbx.driver.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatUtil
{

    public static String onFormatTelephone(String value)
    {
        // Removes every "+86" wherever it appears, not only a leading one. The StringBuffer copy
        // returns the same text.
        value = value.replace("+86", "");
        StringBuffer buffer = new StringBuffer(value);
        return buffer.toString();
    }

    public static String onFormatTime(String value)
    {
        double d = 0;
        try
        {
            d = Double.parseDouble(value);
        }
        catch (Exception e)
        {
        }
        // Parse failures, including a null string, leave d at 0 and return "0".
        if (d <= 0.0)
        {
            return "0";
        }
        else
        {
            // The cast applies to d, so the fraction is dropped before the integer division:
            // "150.9" becomes 150 / 60, which prints "2".
            return "" + ((int) d / 60);
        }
    }

    public static String onFormatDistance(String value)
    {
        double d = 0;
        try
        {
            d = Double.parseDouble(value);
        }
        catch (Exception e)
        {
        }
        if (d <= 0.0)
        {
            return "0.0";
        }
        else
        {
            // Example: "1234" gives 1.234 and prints "1.2". DecimalFormat rounds half-even and
            // uses the default locale's decimal separator.
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(d / 1000.0);
        }
    }

    public static String onFormatPrice(int value)
    {
        if (value <= 0)
        {
            return "0";
        }
        else
        {
            // Whole units with DecimalFormat's half-even rounding: 250 gives 2.5 and prints "2",
            // while 350 gives 3.5 and prints "4".
            DecimalFormat df = new DecimalFormat("0");
            return df.format(value / 100.0);
        }
    }

    public static String onFormatPrice(double value)
    {
        if (value <= 0)
        {
            return "0";
        }
        else
        {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(value / 100.0);
        }
    }

    public static String onFormatPrice(String value)
    {
        long val = 0;
        try
        {
            // Integers are parsed exactly. A decimal string is truncated toward zero instead, so
            // "1299.9" is treated as 1299 and prints "13". A null string falls through both parses
            // to 0.
            val = Long.parseLong(value);
        }
        catch (Exception e)
        {
            try
            {
                val = (int) Double.parseDouble(value);
            }
            catch (Exception e2)
            {
                val = 0;
            }
        }
        if (val <= 0)
        {
            return "0";
        }
        else
        {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(val / 100.0);
        }
    }

    public static String onFormatPrice2(String value)
    {
        long val = 0;
        try
        {
            val = Long.parseLong(value);
        }
        catch (Exception e)
        {
            try
            {
                val = (int) Double.parseDouble(value);
            }
            catch (Exception e2)
            {
                val = 0;
            }
        }
        if (val <= 0)
        {
            return "0";
        }
        else
        {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(val / 100.0);
        }
    }

    public static String onFormatPrice3(String value)
    {
        long val = 0;
        try
        {
            val = Long.parseLong(value);
        }
        catch (Exception e)
        {
            try
            {
                val = (int) Double.parseDouble(value);
            }
            catch (Exception e2)
            {
                val = 0;
            }
        }
        if (val <= 0)
        {
            return "0";
        }
        else
        {
            // Keeps one decimal: "1234" gives 12.34 and prints "12.3".
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(val / 100.0);
        }
    }

    public static String onFormatDecimal(double value)
    {
        // No guard against non-positive values here: negatives are formatted as they are.
        DecimalFormat df = new DecimalFormat("0");
        return df.format(value);
    }

    public static String onFormatDecimal2(double value)
    {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }

    public static String onFormatDecimalNew(double value)
    {
        // Building from String.valueOf uses the double's short decimal form, so 0.15 rounds
        // half-up to "0.2" rather than to the "0.1" its binary expansion would give. Whole numbers
        // still show one decimal, as in "3.0".
        BigDecimal b = new BigDecimal(String.valueOf(value));
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static float onFormatStar(float value)
    {
        if (value == 0)
        {
            return 0;
        }
        else
        {
            // Locale.US fixes the decimal point as '.', which Float.parseFloat needs; a
            // comma-separator locale would make it throw. Example: 90 gives 4.5.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            return Float.parseFloat(df.format(value / 20.0f));
        }
    }

    public static float onFormatStar(double value)
    {
        if (value == 0)
        {
            return 0;
        }
        else
        {
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            return Float.parseFloat(df.format(value / 20.0));
        }
    }

    public static String onFormatMinuteToHour(double value)
    {
        try
        {
            DecimalFormat df = new DecimalFormat();
            // Formats with at most one decimal, half-up rounding, no trailing zero and the default
            // locale's grouping separators: 90 gives "1.5", 100 gives "1.7" and 120 gives "2".
            df.setMaximumFractionDigits(1);
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(value / 60.0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 把时间根据时、分、秒转换为时间戳(秒)
     * 
     * @param format 时间格式
     */
    public static long date2TimeStamp(String time, String format)
    {
        long val = 0;
        try
        {
            // Parsed in the device's default time zone and locale. A null or non-matching input
            // prints the stack trace and returns 0.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            val = sdf.parse(time).getTime() / 1000;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * 把时间根据时、分、秒转换为时间戳(秒)
     */
    public static long date2TimeStamp(String time)
    {
        long val = 0;
        try
        {
            // Uses a fixed pattern with a 24-hour clock; otherwise it behaves like the
            // two-argument form.
            String format = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            val = sdf.parse(time).getTime() / 1000;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return val;
    }

}
