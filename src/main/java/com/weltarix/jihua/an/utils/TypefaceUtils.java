/*
 * Loads the siyuan.otf asset into a Typeface on the first call and returns that cached instance
 * afterward; synchronization limits concurrent first calls to one load.
 */
package com.weltarix.jihua.an.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtils {
    private   static Typeface typeface;
    public static synchronized Typeface getTypeFace(Context context) {

        if( typeface == null){
            typeface = Typeface.createFromAsset(context.getAssets(),"siyuan.otf");
        }
        return typeface;
    }

}
