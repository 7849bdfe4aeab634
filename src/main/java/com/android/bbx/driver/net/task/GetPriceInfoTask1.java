/*
 * Declares an empty class with no members and no declared supertype.
 */
package com.android.bbx.driver.net.task;

public class GetPriceInfoTask1 { }
