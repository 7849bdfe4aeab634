package com.android.bbx.driver.net.task;

import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.comm.HttpComm;

/**
 * Declares an empty class that only implements CommValues and HttpComm.
 */
public class PriceInfoTask implements CommValues,HttpComm {

}
