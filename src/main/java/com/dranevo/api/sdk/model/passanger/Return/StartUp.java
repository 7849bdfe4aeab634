/*
 * Empty class; it declares no fields or methods.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class StartUp {
}
