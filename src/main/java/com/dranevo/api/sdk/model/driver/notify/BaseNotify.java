package com.dranevo.api.sdk.model.driver.notify;

/**
 * Base of notification models.
 */
public class BaseNotify {
}
