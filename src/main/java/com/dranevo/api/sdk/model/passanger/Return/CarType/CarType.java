package com.dranevo.api.sdk.model.passanger.Return.CarType;

/**
 * Car type list reply.
 */
public class CarType extends NewCarType {
}
