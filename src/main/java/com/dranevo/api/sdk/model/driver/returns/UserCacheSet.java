/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class UserCacheSet {
}
