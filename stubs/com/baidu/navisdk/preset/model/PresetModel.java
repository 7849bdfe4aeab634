/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * only its type is used.
 */
package com.baidu.navisdk.preset.model;

public class PresetModel {
}
