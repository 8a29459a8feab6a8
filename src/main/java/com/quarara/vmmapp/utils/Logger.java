package com.quarara.vmmapp.utils;

import android.util.Log;

/**
 *  This Class is used to print log to console.if debug version then log print else not
 */

public class Logger {
    public static void d(String tag,String msg){
        if("release".equals(Constants.DEBUG)){
            Log.d(tag,msg);
        }
    }
}
