/*
 * Stand-in for the Qihoo update library's ProgressListener: download progress in bytes.
 */
package com.qihoo.appstore.updatelib;

interface ProgressListener {
    void onProgressChanged(long progress, long max);
}
