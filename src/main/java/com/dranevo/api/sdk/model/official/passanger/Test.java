/*
 * Empty class declaring no fields or methods beyond the default constructor.
 */
package com.dranevo.api.sdk.model.official.passanger;

public class Test {
}
