/*
 * Declares an empty public class with no fields or methods.
 */
package com.dranevo.api.sdk.net.official.driver;

public class Test {}
