package app.core;

import it.inps.mobile.app.home.InpsScreen;

/**
 * Index 0 opens News, 1 Maps, 2 Contattaci and any other value Servizi.
 */
public final class ScreenNavigationAction implements app.core.ActionCallback3 {
    public final int index;
    public final NavigationController navigationHost;
    public final TabSelection eventSink;

    public ScreenNavigationAction(NavigationController navigationHostRef, TabSelection eventSinkShim, int selectedName) {
        this.index = selectedName;
        this.navigationHost = navigationHostRef;
        this.eventSink = eventSinkShim;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The tab is selected before navigating; its number is index+1, and 4 for any
                // other index.
                this.eventSink.select(1);
                InpsScreen.NewsScreen newsScreen = InpsScreen.NewsScreen.INSTANCE;
                NavigationController.navigate(this.navigationHost, newsScreen);
                return UnitValue.INSTANCE;
            case 1:
                this.eventSink.select(2);
                InpsScreen.MapsScreen mapsScreen = InpsScreen.MapsScreen.INSTANCE;
                NavigationController.navigate(this.navigationHost, mapsScreen);
                return UnitValue.INSTANCE;
            case 2:
                this.eventSink.select(3);
                InpsScreen.ContattaciScreen contactScreen = InpsScreen.ContattaciScreen.INSTANCE;
                NavigationController.navigate(this.navigationHost, contactScreen);
                return UnitValue.INSTANCE;
            default:
                this.eventSink.select(4);
                InpsScreen.ServiziScreen servicesScreen = InpsScreen.ServiziScreen.INSTANCE;
                NavigationController.navigate(this.navigationHost, servicesScreen);
                return UnitValue.INSTANCE;
        }
    }
}
