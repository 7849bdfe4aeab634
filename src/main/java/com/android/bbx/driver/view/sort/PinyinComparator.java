package com.android.bbx.driver.view.sort;

import com.android.bbx.driver.model.SortModel;

import java.util.Comparator;

/**
 * 拼音比较器
 */
public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Sort letters must be non-null on both sides.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }

        if (o1.getSortLetters().equals("\u2606")) { // 将\u2606放在第一位
            return -1;
        }

        if (o2.getSortLetters().equals("\u2606")) {
            return 1;
        }

        if (o1.getSortLetters().equals("#")) {
            return -1;
        } else if (o2.getSortLetters().equals("#")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
