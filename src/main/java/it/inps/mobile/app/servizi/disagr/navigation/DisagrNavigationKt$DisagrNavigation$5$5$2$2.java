package it.inps.mobile.app.servizi.disagr.navigation;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import common.DisagrItem;

/**
 * TypeToken Gson per convertire una stringa (di tipo json) in una lista di {@link DisagrItem}
 */
public final class DisagrNavigationKt$DisagrNavigation$5$5$2$2 extends TypeToken<ArrayList<DisagrItem>> {
}
