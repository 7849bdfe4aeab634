/*
 * Empty class with no fields or methods, extending only Object.
 */
package com.dranevo.api.sdk.model.official.driver;

public class Test{
}
