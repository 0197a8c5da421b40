package com.ralvitix.app.util;

import android.os.Build;

/**
 * Version Utils
 */
public final class VersionUtils {
    private VersionUtils() {
        
    }
    
    /**
     * 判断版本是否大于等于froyo<br> Android2.2=>API8 Android2.3=>API9
     * 
     * @return {@code true} 如果版本大于等于froyo, {@code false} otherwise.
     */
    public static boolean isFroyoOrLater() {
        // FROYO is API level 8.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
