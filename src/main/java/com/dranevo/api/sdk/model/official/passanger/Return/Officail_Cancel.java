/*
 * An empty type with no fields, methods or declared constructors.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Officail_Cancel {
}
