// Stand-in for the GrowingIO SDK marker annotation, which no registry serves: marks methods the
// GrowingIO build plugin instrumented; it has no effect.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
