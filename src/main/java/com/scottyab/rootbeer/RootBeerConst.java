package com.scottyab.rootbeer;

/**
 * Public access to RootBeer's own lists (package-private in the library), for the checks the
 * splash screen runs itself with them.
 */
public final class RootBeerConst {
    private RootBeerConst() {
    }

    public static String[] knownDangerousAppsPackages() {
        return Const.knownDangerousAppsPackages;
    }

    public static String[] pathsThatShouldNotBeWritable() {
        return Const.pathsThatShouldNotBeWritable;
    }

    public static String[] getPaths() {
        return Const.getPaths();
    }
}
