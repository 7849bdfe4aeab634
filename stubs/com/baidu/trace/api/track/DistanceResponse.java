/*
 * Stand-in for the Baidu trace SDK's DistanceResponse: status (0 success) and the distance in
 * metres of a distance query.
 */
package com.baidu.trace.api.track;

public class DistanceResponse {

    private final int status;
    private final String message;
    private final double distance;

    public DistanceResponse(int status, String message, double distance) {
        this.status = status;
        this.message = message;
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public double getDistance() {
        return distance;
    }
}
