/*
 * Holds four double figures, the total and combo counts of minutes and miles, each behind a plain
 * getter and setter with no checks. OfficialPriceDetail carries one in its detail field. Values
 * never assigned read as 0.0, so a missing figure looks the same as a real zero.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

public class OfficialComboPriceDetail {
    private double total_minutes;
    private double total_miles;
    private double combo_minutes;
    private double combo_miles;

    public double getTotal_minutes() {
        return total_minutes;
    }

    public void setTotal_minutes(double total_minutes) {
        this.total_minutes = total_minutes;
    }

    public double getTotal_miles() {
        return total_miles;
    }

    public void setTotal_miles(double total_miles) {
        this.total_miles = total_miles;
    }

    public double getCombo_minutes() {
        return combo_minutes;
    }

    public void setCombo_minutes(double combo_minutes) {
        this.combo_minutes = combo_minutes;
    }

    public double getCombo_miles() {
        return combo_miles;
    }

    public void setCombo_miles(double combo_miles) {
        this.combo_miles = combo_miles;
    }
}
