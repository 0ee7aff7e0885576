/*
 * Zero-argument callback that stores a tab number in the MutableIntState and then navigates the
 * NavController to the matching screen. Index 0 gives 1 and the news screen, 1 gives 2 and maps, 2
 * gives 3 and contacts, and any other index gives 4 and services.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;

import it.inps.mobile.app.home.InpsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenNavigationAction implements Function0 {
    public final int index;
    public final NavController navigationHost;
    public final MutableIntState eventSink;

    /**
     * The selected index comes last here but is stored first; the arguments are not checked.
     */
    public ScreenNavigationAction(NavController navigationHostRef, MutableIntState eventSinkShim, int selectedName) {
        this.index = selectedName;
        this.navigationHost = navigationHostRef;
        this.eventSink = eventSinkShim;
    }

    @Override
    public final Object invoke() {
        // The state is set before navigate is called, and it is index + 1 for 0 to 2.
        switch (this.index) {
            case 0:
                this.eventSink.setIntValue(1);
                InpsScreen.NewsScreen newsScreen = InpsScreen.NewsScreen.INSTANCE;
                this.navigationHost.navigate(newsScreen);
                return Unit.INSTANCE;
            case 1:
                this.eventSink.setIntValue(2);
                InpsScreen.MapsScreen mapsScreen = InpsScreen.MapsScreen.INSTANCE;
                this.navigationHost.navigate(mapsScreen);
                return Unit.INSTANCE;
            case 2:
                this.eventSink.setIntValue(3);
                InpsScreen.ContattaciScreen contactScreen = InpsScreen.ContattaciScreen.INSTANCE;
                this.navigationHost.navigate(contactScreen);
                return Unit.INSTANCE;
            // Every other value, including negatives, falls here. Example: index 5 stores 4 and
            // opens the services screen.
            default:
                this.eventSink.setIntValue(4);
                InpsScreen.ServiziScreen servicesScreen = InpsScreen.ServiziScreen.INSTANCE;
                this.navigationHost.navigate(servicesScreen);
                return Unit.INSTANCE;
        }
    }
}
