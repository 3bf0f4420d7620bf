/*
 * Rewrites the Exif metadata of the image file at the given path in place. It opens the file with
 * android.media.ExifInterface and overwrites the GPS tags, the date-time tag, and the camera make
 * and model with fixed values, then saves back to the same file. If the file cannot be read, the
 * error is logged and nothing changes. A save failure is also logged and swallowed, so the caller
 * gets no signal of either failure.
 */
package com.weltarix.jihua.an.ui.utils;

import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

public class ModifyExifUtils {

    public static void setExif(String path) {
        // Starting from null lets a failed read fall through to the null check below instead of
        // returning from inside the catch.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            Log.e("Mine", "cannot read exif", e);
        }
        if(exifInterface == null) {
            return;
        }
        exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_DATESTAMP,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP,
                "0");
        // Latitude and longitude both get the same literal, written as three comma-separated
        // numerator/denominator rationals, which is the Exif format for these tags. Their ref tags
        // get "0" like the other fields.
        exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                "123/1,27/1,24/1");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                "123/1,27/1,24/1");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,
                "0");

        // The framework ExifInterface defines the remaining GPS tag constants only from API 24
        // (N). On older devices only the GPS tags set above are overwritten.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            exifInterface.setAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DOP,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_BEARING,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_BEARING_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_DISTANCE,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_DISTANCE_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DIFFERENTIAL,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_IMG_DIRECTION,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_IMG_DIRECTION_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_MAP_DATUM,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_MEASURE_MODE,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_SATELLITES,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_SPEED,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_SPEED_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_STATUS,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_TRACK,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_TRACK_REF,
                    "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_VERSION_ID,
                    "0");
        }
        // Date-time, make and model are overwritten on every API level, outside the version check.
        exifInterface.setAttribute(ExifInterface.TAG_DATETIME,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_MAKE,
                "0");
        exifInterface.setAttribute(ExifInterface.TAG_MODEL,
                "0");

        try {
            // setAttribute changes only the in-memory copy; nothing reaches the file until
            // saveAttributes writes it back.
            exifInterface.saveAttributes();
        } catch (IOException e) {
            // A failed save leaves the file without the new values, and the method still returns
            // normally.
            Log.e("Mine", "cannot save exif", e);
        }
    }
}
