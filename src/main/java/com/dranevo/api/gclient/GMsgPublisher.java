/*
 * Keeps an ordered list of Observers and calls onNotify on each one, in the order added, for every
 * published GMsg; addOb ignores an observer that is already in the list.
 */
package com.dranevo.api.gclient;

import java.util.LinkedList;
import java.util.List;

public class GMsgPublisher {
    private List<Observer> mObs = new LinkedList<Observer>();
    public void addOb(Observer ob) {
        if(!mObs.contains(ob)) {
            mObs.add(ob);
        }
    }

    public void removeOb(Observer ob) {
        mObs.remove(ob);
    }

    public void publish(GMsg msg) {
        // size() is read again on each pass, so an observer added during a publish is also called;
        // return values are ignored.
        for (int i = 0; i < mObs.size(); i++) {
            mObs.get(i).onNotify(msg);
        }
    }

    public void clear() {
        mObs.clear();
    }

}
