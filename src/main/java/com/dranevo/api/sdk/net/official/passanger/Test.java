/*
 * Declares an empty class that holds no fields, methods or behaviour.
 */
package com.dranevo.api.sdk.net.official.passanger;

public class Test {
}
