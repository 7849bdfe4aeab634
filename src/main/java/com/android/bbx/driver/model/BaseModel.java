/*
 * Exposes the SDK's OfficialOrder type under this package, adding nothing.
 */
package com.android.bbx.driver.model;

import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

public class BaseModel extends OfficialOrder {
}
