package com.dranevo.api.util;

import com.dranevo.androidapi.util.StringUtil;

/**
 * Masks a person's name for display: the surname (compound surnames kept whole) and one "*" per
 * remaining character.
 */
public class CutNameUtils {
    public static String getcutSurname(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        String surname = name.substring(0, 1);
        // A one-character name is all surname and gets no stars.
        if (name.length() >= 2) {
            for (String fx : StringUtil.fuXing) {
                // The first entry of StringUtil.fuXing that the name starts with replaces the
                // one-character surname.
                if (name.startsWith(fx)) {
                    surname = fx;
                    break;
                }
            }
        }
        StringBuilder sb = new StringBuilder(surname);
        // One star per char after the surname. A three-char name with a one-char surname gives
        // that char and "**".
        for (int i = surname.length(); i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
