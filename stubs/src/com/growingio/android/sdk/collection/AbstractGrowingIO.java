// Stand-in for the GrowingIO SDK (AbstractGrowingIO), which no registry serves: the tracking
// calls are observers and send nothing.
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public abstract class AbstractGrowingIO<T extends AbstractGrowingIO> {

    /** Returns the shared instance; before startWithConfiguration it is still a usable no-op. */
    public static AbstractGrowingIO getInstance() {
        return GrowingIO.instance();
    }

    @SuppressWarnings("unchecked")
    public T setUserId(String userId) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T track(String eventName) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T track(String eventName, JSONObject variable) {
        return (T) this;
    }
}
