/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * there is no voice assistant to reset.
 */
package com.baidu.navisdk.ui.routeguide.asr.xdvoice;

public class XDVoiceController {

    private static final XDVoiceController INSTANCE = new XDVoiceController();

    public static XDVoiceController getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
