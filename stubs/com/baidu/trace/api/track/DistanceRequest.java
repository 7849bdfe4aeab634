/*
 * Stand-in for the Baidu trace SDK's DistanceRequest: which entity's track and which time window
 * (epoch seconds, inclusive) a distance query covers.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class DistanceRequest {

    private boolean processed;
    private ProcessOption processOption;
    private SupplementMode supplementMode;
    private long serviceId;
    private String entityName;
    private long startTime;
    private long endTime;

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }

    public void setSupplementMode(SupplementMode supplementMode) {
        this.supplementMode = supplementMode;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getEntityName() {
        return entityName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
