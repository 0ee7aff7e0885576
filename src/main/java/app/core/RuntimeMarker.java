/*
 * Runtime-retained annotation whose single value is a lifecycle event.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker
{
    Lifecycle.Event value();
}
