/*
 * Turns a three-argument callback into a navigation call on a stored controller, choosing the
 * behaviour by a fixed kind. Kind 0 builds a route from two doubles and a string. Every other kind
 * builds a route with TeamsRoute from two strings and a flag, then navigates through
 * navigateDefault.
 */
package app.core;

public final class NavigationActions implements ComposeFunction3 {
    public final int kind;
    public final NavigationController navController;

    /**
     * The view model argument is not kept, and this constructor always produces kind 0.
     */
    public NavigationActions(OfficeAddressListViewModel viewModel, NavigationController navController) {
        this.kind = 0;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Unboxing throws on a null coordinate. Each double becomes text through
                // String.valueOf, so 41.9 becomes "41.9" and 12.0 becomes "12.0" in the route.
                double firstValue = (Double) obj;
                double secondValue = (Double) obj2;
                String routeParam = (String) obj3;
                RuntimeChecks.checkNotNullParameter(navController, "navController");
                RuntimeChecks.checkNotNull(routeParam);
                navController.navigate(EmptyRouteArgs.INSTANCE.buildRoute(String.valueOf(firstValue), String.valueOf(secondValue), routeParam), null);
                return UnitResult.INSTANCE;
            case 1:
                String teamsLink = (String) obj;
                String sportelloId = (String) obj2;
                boolean cittadinanzaInCorso = (Boolean) obj3;
                RuntimeChecks.checkNotNullParameter(teamsLink, "linkTeams");
                RuntimeChecks.checkNotNullParameter(sportelloId, "idGestioneSportello");
                // Kind 1 and every other kind run the same steps, differing only in local names.
                NavigationController.navigateDefault(navController, TeamsRoute.INSTANCE.createRoute(teamsLink, sportelloId, cittadinanzaInCorso), null, 6);
                return UnitResult.INSTANCE;
            default:
                String linkTeams = (String) obj;
                String idGestioneSportello = (String) obj2;
                boolean isCittadinanzaInCorso = (Boolean) obj3;
                RuntimeChecks.checkNotNullParameter(linkTeams, "linkTeams");
                RuntimeChecks.checkNotNullParameter(idGestioneSportello, "idGestioneSportello");
                String encodedCanalita = TeamsRoute.INSTANCE.createRoute(linkTeams, idGestioneSportello, isCittadinanzaInCorso);
                NavigationController.navigateDefault(navController, encodedCanalita, null, 6);
                return UnitResult.INSTANCE;
        }
    }

    public NavigationActions(NavigationController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }
}
