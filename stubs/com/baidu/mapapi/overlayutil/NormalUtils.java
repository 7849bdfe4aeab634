/*
 * Stand-in for the NormalUtils helper of Baidu's navigation demo sources: supplies the TTS app id
 * handed to the navigation TTS manager. The real id is the developer's own; the navigation
 * stand-in does not check it.
 */
package com.baidu.mapapi.overlayutil;

public class NormalUtils {

    public static String getTTSAppID() {
        return "YOUR_TTS_APP_ID";
    }
}
