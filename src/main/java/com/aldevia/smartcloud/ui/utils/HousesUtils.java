/*
 * Cleans user-entered house names down to allowed characters.
 */
package com.aldevia.smartcloud.ui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class HousesUtils {

    public static String housesNameStrFilter(String str) throws PatternSyntaxException {
        // Drops every character except ASCII letters, digits and CJK ideographs in U+4E00–U+9FA5,
        // so "My House #1" becomes "MyHouse1".
        String reg = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
