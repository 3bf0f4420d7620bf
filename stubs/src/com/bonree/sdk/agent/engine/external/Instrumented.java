// Stand-in for the Bonree APM SDK marker annotation, which no registry serves: marks classes the
// Bonree build plugin instrumented; it has no effect.
package com.bonree.sdk.agent.engine.external;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
