package it.inps.mobile.app.servizi.disagr.navigation;

import com.google.gson.reflect.TypeToken;

import common.DisagrArgument;

/**
 * TypeToken Gson per deserializzare un {@link DisagrArgument}.
 */
public final class DisagrNavigationKt$DisagrNavigation$5$3$3$1 extends TypeToken<DisagrArgument> {
}
