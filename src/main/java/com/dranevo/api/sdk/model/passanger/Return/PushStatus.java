/*
 * Carries one driver count, drivercnt, with a getter and setter that read and write it.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class PushStatus {
    public int drivercnt ;

    public int getDrivercnt(){
        return drivercnt;
    }

    public void setDrivercnt(int drivercnt){
        this.drivercnt= drivercnt;

    }
}
