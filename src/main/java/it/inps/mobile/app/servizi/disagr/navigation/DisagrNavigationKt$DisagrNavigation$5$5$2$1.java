package it.inps.mobile.app.servizi.disagr.navigation;

import com.google.gson.reflect.TypeToken;

import common.DomandaDisagr;

/**
 * TypeToken Gson per deserializzare un {@link DomandaDisagr}.
 */
public final class DisagrNavigationKt$DisagrNavigation$5$5$2$1 extends TypeToken<DomandaDisagr> {
}
