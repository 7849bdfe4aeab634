/*
 * Stand-in for the Baidu trace (Yingyan) SDK's Trace: names the track being recorded (service id
 * and entity name).
 */
package com.baidu.trace;

public class Trace {

    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
