/*
 * Treats null, empty and whitespace-only strings as blank; trim drops characters up to the space
 * character, so "  " counts as blank.
 */
package com.ralvitix.app.util;

public class StringUtils {
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
    
    public static boolean isBlank(String str) {
    	
        if (str == null || "".equals(str.trim())) {
            return true;
        }
        return false;
    }
}
