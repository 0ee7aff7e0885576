/*
 * Click handler keyed by an integer kind that, for every kind, clears the ticket held by its
 * WebMeetingViewModel2 owner; kind 1 also writes an info log line first.
 */
package app.core;

import android.util.Log;

public final class ActionLambda implements Function1 {
    public final int kind;
    public final WebMeetingViewModel2 owner;

    public ActionLambda(WebMeetingViewModel2 webMeetingViewModel2, int i) {
        this.kind = i;
        this.owner = webMeetingViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        WebMeetingViewModel2 webMeetingViewModel2 = this.owner;
        ClickEvent2 clickEvent2 = (ClickEvent2) obj;
        // Each branch rejects a null event before touching the owner, so a null argument throws
        // without clearing anything.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clickEvent2, "it");
                webMeetingViewModel2.clearTicket();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(clickEvent2, "it");
                // Logging comes before clearing, so the message is written even if clearTicket
                // then fails.
                Log.i(webMeetingViewModel2.logTag, "errore 1");
                webMeetingViewModel2.clearTicket();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(clickEvent2, "it");
                webMeetingViewModel2.clearTicket();
                return Unit.INSTANCE;
        }
    }
}
