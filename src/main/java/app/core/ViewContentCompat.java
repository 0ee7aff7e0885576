package app.core;

import android.view.ContentInfo;
import android.view.View;

public abstract class ViewContentCompat {
    public static ReceivedContent receiveContent(View view, ReceivedContent content) {
        ContentInfo info = content.impl.unwrap();
        info.getClass();

        ContentInfo result = view.performReceiveContent(info);
        if (result == null) {
            return null;
        }
        if (result == info) {
            return content;
        }
        return new ReceivedContent(new PlatformContent(result));
    }

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
