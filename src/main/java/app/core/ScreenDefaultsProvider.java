/*
 * A no-argument callback whose index picks the default value invoke produces. The options are the
 * current time, fixed actions, a unit value, state holders starting empty, null, false or zero,
 * new empty collections or objects, an HTTP client, screen parameter objects, or a serializer.
 */
package app.core;

import it.inps.mobile.app.home.InpsScreen;
import it.inps.mobile.app.servizi.infosportellisede.ParametriInfo;
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.AttivazioneWebMeetingState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

public final class ScreenDefaultsProvider implements ActionCallback3 {
    /**
     * Fixed at construction and read on every call; values outside 0 to 28 reach the default
     * branch.
     */
    public final int index;

    public ScreenDefaultsProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases that use new return a fresh object on each invoke; for example, indices 21 and 22
        // each give a separate empty ArrayList every time.
        switch (this.index) {
            case 0:
                TimeZone timeZone = DateDefaults.TIME_ZONE;
                // The time is read when invoke runs, not when the provider is built, and is
                // returned as a boxed Long of epoch milliseconds.
                return Long.valueOf(System.currentTimeMillis());
            case 1:
                return AttivazioneWebMeetingState.getNoOpAction();
            case 2:
                return AttivazioneWebMeetingState.getUnitAction();
            case 3:
                return UnitValue.INSTANCE;
            case 4:
                // Indices 4, 6, 7, 11, 14 and 15 start a state at the empty string, 5 at null, and
                // 8, 9, 12 and 18 at false; 10 and 13 use intStateOf(0).
                return StateFactory.mutableStateOf("", AlignmentCompanion.DEFAULT_POLICY);
            case 5:
                return StateFactory.mutableStateOf(null, AlignmentCompanion.DEFAULT_POLICY);
            case 6:
                return StateFactory.mutableStateOf("", AlignmentCompanion.DEFAULT_POLICY);
            case 7:
                return StateFactory.mutableStateOf("", AlignmentCompanion.DEFAULT_POLICY);
            case 8:
                return StateFactory.mutableStateOf(Boolean.FALSE, AlignmentCompanion.DEFAULT_POLICY);
            case 9:
                return StateFactory.mutableStateOf(Boolean.FALSE, AlignmentCompanion.DEFAULT_POLICY);
            case 10:
                return MathUtils.intStateOf(0);
            case 11:
                return StateFactory.mutableStateOf("", AlignmentCompanion.DEFAULT_POLICY);
            case 12:
                return StateFactory.mutableStateOf(Boolean.FALSE, AlignmentCompanion.DEFAULT_POLICY);
            case 13:
                return MathUtils.intStateOf(0);
            case 14:
                return StateFactory.mutableStateOf("", AlignmentCompanion.DEFAULT_POLICY);
            case 15:
                return StateFactory.mutableStateOf("", AlignmentCompanion.DEFAULT_POLICY);
            case 16:
                return new ConfigReader();
            case 17:
                return new ConfigReader();
            case 18:
                return StateFactory.mutableStateOf(Boolean.FALSE, AlignmentCompanion.DEFAULT_POLICY);
            case 19:
                return new CalendarItemStyle();
            case 20:
                return new AttributeStore();
            case 21:
                return new ArrayList();
            case 22:
                return new ArrayList();
            case 23:
                return new LinkedHashMap();
            case 24:
                CompactRegistry.INSTANCE.getClass();
                return StateKeys.of("ICompactFragment", CompactDefaults.DEFAULT);
            case 25:
                return new OkHttpClient();
            case 26:
                // Index 26 yields null, so callers of that index get no value.
                return null;
            case 27:
                return new ParametriInfo();
            case 28:
                return new ParametriPrenotazione();
            default:
                // Every index not matched above, including negative ones, returns this serializer.
                return InpsScreen.AssegnazionePinTelefonicoScreen.createSerializer();
        }
    }
}
