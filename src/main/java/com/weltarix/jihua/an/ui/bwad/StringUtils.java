/*
 * Turns a byte count into a short size string. It scales the count by the largest power of 1024
 * that the count reaches and formats the result with at most two decimals.
 */
package com.weltarix.jihua.an.ui.bwad;

import java.text.DecimalFormat;

public class StringUtils {
    public static String bytesToHuman(long size) {
        long[] dividers = new long[] { T, G, M, K, 1 };
        String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        if(size < 1) {
            return "0 "+units[units.length-1];
        }
        String result = null;
        // Dividers run from largest to smallest, so the first one the size reaches wins. For
        // example, 1536 skips T, G and M, matches K, and gives "1.5 KB". The last divider is 1 and
        // size is at least 1 here, so a result is always set.
        for(int i=0; i < dividers.length; i++){
            final long divider = dividers[i];
            if(size >= divider){
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }






    private static String format(long value,
                                 long divider,
                                 String unit)
    {
        final double result = divider > 1 ? (double) value / divider : (double) value;
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;


}
