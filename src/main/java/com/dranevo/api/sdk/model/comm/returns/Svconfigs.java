package com.dranevo.api.sdk.model.comm.returns;

/**
 * Reply of the legacy server-config call.
 */
public class Svconfigs {
}
