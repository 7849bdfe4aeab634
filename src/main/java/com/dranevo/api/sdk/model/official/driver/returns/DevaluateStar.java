/*
 * Result holding an int status and a star value stored as a double.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class DevaluateStar {
    public int status;
    public double star;
}
