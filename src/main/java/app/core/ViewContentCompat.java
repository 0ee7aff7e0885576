/*
 * Bridges androidx ContentInfoCompat to the platform content-receiving calls on View.
 */
package app.core;

import androidx.core.view.ContentInfoCompat;

import android.view.ContentInfo;
import android.view.View;

public abstract class ViewContentCompat {
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat content) {
        ContentInfo info = content.toContentInfo();
        // Throws NullPointerException here if the conversion produced null.
        info.getClass();

        ContentInfo result = view.performReceiveContent(info);
        if (result == null) {
            return null;
        }
        // When the view hands back the same object, the caller's original wrapper is returned
        // instead of being wrapped again.
        if (result == info) {
            return content;
        }
        return ContentInfoCompat.toContentInfoCompat(result);
    }

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
