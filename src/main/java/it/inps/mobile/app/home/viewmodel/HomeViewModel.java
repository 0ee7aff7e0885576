package it.inps.mobile.app.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import shared.WebMeetingFlow;
import shared.WebMeetingProvider;

public final class HomeViewModel extends ViewModel {

    public final WebMeetingFlow hasWebMeetingState;

    public HomeViewModel(Context context) {
        super();
        // Exposes whether a web meeting exists as an observable flow.
        hasWebMeetingState = new WebMeetingFlow(new WebMeetingProvider(context, 22));
    }

    /**
     * Unboxing throws if the flow holds null, so it must always carry a Boolean.
     */
    public final boolean hasWebMeeting() {
        return ((Boolean) this.hasWebMeetingState.getValue()).booleanValue();
    }
}
