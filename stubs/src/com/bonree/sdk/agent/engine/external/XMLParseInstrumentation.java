// Stand-in for the Bonree APM SDK (XMLParseInstrumentation), which no registry serves: inflates
// layouts and opens SharedPreferences exactly as the wrapped calls would.
package com.bonree.sdk.agent.engine.external;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class XMLParseInstrumentation {

    /** Replaces {@code inflater.inflate(resource, root)}. */
    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return inflater.inflate(resource, root);
    }

    /** Replaces {@code inflater.inflate(resource, root, attachToRoot)}. */
    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /** Replaces {@code View.inflate(context, resource, root)}. */
    public static View inflate(Context context, int resource, ViewGroup root) {
        return View.inflate(context, resource, root);
    }

    /** Replaces {@code context.getSharedPreferences(name, mode)}. */
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
