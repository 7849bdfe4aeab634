/*
 * Stand-in for the Baidu trace SDK's SupplementMode (how gaps in a track are filled).
 */
package com.baidu.trace.api.track;

public enum SupplementMode {
    driving
}
