/*
 * Stand-in for the Qihoo update library's update dialog activity (name as the library spells it).
 * The stand-in never reports a newer version, so it only closes itself.
 */
package com.qihoo.appstore.updatelib;

import android.app.Activity;
import android.os.Bundle;

public class CheckUpdateAcitivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
