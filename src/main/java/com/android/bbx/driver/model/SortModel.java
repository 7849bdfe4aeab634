/*
 * Extends the map SDK's offline-map search record with a sort-letter string and download state for
 * showing records in a list.
 */
package com.android.bbx.driver.model;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;

public class SortModel extends MKOLSearchRecord {

    private String sortLetters;

    /**
     * Starts at 0; setProgress stores any int without range checks.
     */
    private int progress = 0;

    /**
     * Starts at NO_STATUS and changes only through setFlag.
     */
    private Flag flag = Flag.NO_STATUS;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Flag getFlag() {
        return flag;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }

    public enum Flag {

        NO_STATUS, PAUSE, DOWNLOADING, FINISH;
    }
}
