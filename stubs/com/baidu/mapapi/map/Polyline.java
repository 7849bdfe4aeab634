/*
 * Stand-in for the Baidu map SDK's Polyline overlay (the app only names the type in a click
 * callback; nothing creates one).
 */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline() {
    }
}
