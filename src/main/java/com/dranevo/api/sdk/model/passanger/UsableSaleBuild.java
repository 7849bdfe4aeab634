/*
 * Holds one Price.Pricedetail and, unlike the classes around it, does not extend BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import com.dranevo.api.sdk.model.passanger.Return.Price;

public class UsableSaleBuild {

    public Price.Pricedetail price_detail;
}
