/*
 * Maps a context and a string to an integer resource id, with an extra boolean flag in one
 * variant.
 */
package app.core;

import android.content.Context;

public interface ResourceIdResolver {
    int resolveResourceId(Context context, String str);

    int resolveResourceIdFlagged(Context context, String str, boolean z);
}
