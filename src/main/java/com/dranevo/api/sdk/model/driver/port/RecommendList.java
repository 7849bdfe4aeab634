/*
 * Referral counts nested in the inner Data class as total, today and month, each a string.
 */
package com.dranevo.api.sdk.model.driver.port;

public class RecommendList {

    public Data list;

    public class Data {
        public String total;
        public String today;
        public String month;
    }
}
