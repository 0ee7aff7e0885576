/*
 * Handles content received by a TextView. Unless the payload's source is 2, each clip item is
 * turned into text and written into the view's Editable. The first item replaces the current
 * selection, and later items are appended after a newline. Items that coerce to null are skipped,
 * and returning null reports the whole payload as consumed.
 */
package app.core;

import androidx.core.view.ContentInfoCompat;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Inserts the items of received clip content into the editable text of a TextView.
 */
public final class ReceiveContentHelper {

    public static ContentInfoCompat onReceive(View view, ContentInfoCompat payload) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onReceive: " + payload);
        }
        // Source 2 payloads are returned unchanged, meaning this handler leaves them to the
        // caller.
        if (payload.getSource() == 2) {
            return payload;
        }
        ContentInfoCompat impl = payload;
        ClipData clip = impl.getClip();
        int flags = impl.getFlags();
        // The view must be a TextView whose text is an Editable, or these casts throw.
        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText;
            // Flag bit 1 asks for plain text without spans
            if ((flags & 1) != 0) {
                itemText = clip.getItemAt(i).coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = clip.getItemAt(i).coerceToStyledText(context);
            }
            if (itemText == null) {
                continue;
            }
            if (!didFirst) {
                int start = Selection.getSelectionStart(editable);
                int end = Selection.getSelectionEnd(editable);
                // Selection bounds may be reversed or -1, so they are ordered and clamped. Start 5
                // with end 2 becomes the range 2..5, and -1 with -1 becomes 0..0.
                int selStart = Math.max(0, Math.min(start, end));
                int selEnd = Math.max(0, Math.max(start, end));
                Selection.setSelection(editable, selEnd);
                editable.replace(selStart, selEnd, itemText);
                didFirst = true;
            } else {
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), itemText);
            }
        }
        return null;
    }

    private static final String TAG = "ReceiveContent";
}
