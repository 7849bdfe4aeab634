package com.dranevo.api.sdk.model.passanger.Return.CarType;

/**
 * One car class of a car type list.
 */
public class NewData extends CarData {
}
