/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class AddThanks {
}
