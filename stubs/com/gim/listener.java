/*
 * Stand-in for the native push client's callback interface (com.gim, shipped as a native library
 * that is not available). Receives each message line of the push connection.
 */
package com.gim;

public interface listener {
    void handleMessage(String msg);
}
