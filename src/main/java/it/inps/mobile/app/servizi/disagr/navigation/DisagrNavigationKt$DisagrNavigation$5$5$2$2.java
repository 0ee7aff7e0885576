package it.inps.mobile.app.servizi.disagr.navigation;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import common.RecuperoODebito;

/**
 * TypeToken Gson per convertire una stringa (di tipo json) in una lista di {@link RecuperoODebito}
 */
public final class DisagrNavigationKt$DisagrNavigation$5$5$2$2 extends TypeToken<ArrayList<RecuperoODebito>> {
}
