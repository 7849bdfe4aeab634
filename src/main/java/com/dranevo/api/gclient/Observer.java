/*
 * Callback registered with GMsgPublisher; publish ignores the int that onNotify returns.
 */
package com.dranevo.api.gclient;

public interface Observer {
    public int onNotify(GMsg msg);

}
