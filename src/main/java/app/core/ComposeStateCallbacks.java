/*
 * Holds a family of small callbacks in one Function1 class: the id passed at construction picks a
 * branch of invoke, and every branch works on the same MutableState. Most branches store the
 * argument (sometimes upper-cased, trimmed or with spaces stripped), flip a Boolean, or set a
 * fixed flag. Others read the state to fill a LazyColumn or to move a map camera. The two
 * DisposableEffect branches set the flag to true and return a FlagResetAction bound to the same
 * state; all other branches return Unit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import it.inps.mobile.app.servizi.webcrm.model.CronologiaComunicazione;
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniState;

import java.util.List;
import java.util.Locale;

public final class ComposeStateCallbacks implements Function1 {
    /**
     * Fixed at construction; ids 0 to 28 have their own case, and any other value falls to the
     * default branch, which expects a PositionedLayout argument.
     */
    public final int lambdaId;
    /**
     * Its value type depends on the id (Boolean, String, CronologiaComunicazioniState, Location or
     * PackedOffset), so pairing an id with the wrong kind of state fails with a ClassCastException
     * inside invoke.
     */
    public final MutableState state;

    /**
     * Arguments come state first, then id, the reverse of the field order.
     */
    public ComposeStateCallbacks(MutableState mutableState, int i) {
        this.lambdaId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each id selects a separate lambda that updates the shared state.
        switch (this.lambdaId) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                this.state.setValue(Boolean.TRUE);
                // The FlagResetAction is built on this same state and returned as the effect's
                // result; case 8 does the same but passes id 1.
                return new FlagResetAction(this.state, 0);
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                CronologiaComunicazione cronologiaComunicazione = ((CronologiaComunicazioniState) this.state.getValue()).getCronologiaComunicazione();
                // Throws if the state holds no cronologia yet, so the list must be loaded before
                // this LazyColumn composes.
                Intrinsics.checkNotNull(cronologiaComunicazione);
                List<CronologiaComunicazione.Interazione> listaInterazioni = cronologiaComunicazione.getListaInterazioni();
                // The count, the key provider and the item content all use the same list instance,
                // so keys and rows index the same snapshot of interactions.
                lazyListScope.items(listaInterazioni.size(), null, new ItemKeyProvider(3, listaInterazioni), new ComposableFunction(-632812321, new ItemContent(0, listaInterazioni), true));

                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).getClass();
                // The getClass call only rejects a null argument; the argument's value is ignored
                // and the stored flag is inverted, so a stored false becomes true whatever was
                // passed.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                ((Boolean) obj).getClass();
                // Unlike the toggle cases, this stores the incoming value as is, after the same
                // null rejection.
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 6:
                // No null check here or in case 7, so a null argument is stored unchanged.
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                this.state.setValue(Boolean.TRUE);
                return new FlagResetAction(this.state, 1);
            case 9:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                ((Boolean) obj).getClass();
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 13:
                ((Boolean) obj).getClass();
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 14:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 15:
                CameraPositionHolder cameraPositionHolder = (CameraPositionHolder) obj;
                Intrinsics.checkNotNullParameter(cameraPositionHolder, "$this$rememberCameraPositionState");
                // The camera is moved only when a location is present; otherwise the holder keeps
                // its current position.
                if (((Location) this.state.getValue()) != null) {
                    Location location = (Location) this.state.getValue();
                    double latitude = location != null ? location.getLatitude() : 0.0d;
                    location = (Location) this.state.getValue();
                    double longitude = location != null ? location.getLongitude() : 0.0d;
                    // CameraPosition takes target, zoom, tilt and bearing, so this centres on the
                    // location at zoom 9 with no tilt or rotation.
                    cameraPositionHolder.setPosition(new CameraPosition(new LatLng(latitude, longitude), 9.0f, 0.0f, 0.0f));
                }
                return Unit.INSTANCE;
            case 16:
                ((Boolean) obj).getClass();
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 17:
                String newText = (String) obj;
                Intrinsics.checkNotNullParameter(newText, "it");
                this.state.setValue(newText);
                return Unit.INSTANCE;
            case 18:
                ((Boolean) obj).getClass();
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 19:
                String fiscalCode = (String) obj;
                Intrinsics.checkNotNullParameter(fiscalCode, "cf");
                // Locale.ROOT keeps upper-casing independent of the device language; then
                // surrounding blanks are trimmed, so "abc1 " is stored as "ABC1".
                String upperCase = fiscalCode.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                this.state.setValue(StringExtensions.trim(upperCase).toString());
                return Unit.INSTANCE;
            case 20:
                ((Boolean) obj).getClass();
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 21:
                String numeroPratica = (String) obj;
                Intrinsics.checkNotNullParameter(numeroPratica, "numeroPratica");
                this.state.setValue(numeroPratica);
                return Unit.INSTANCE;
            case 22:
                ((Boolean) obj).getClass();
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 23:
                ((Boolean) obj).getClass();
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 24:
                ((Boolean) obj).getClass();
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 25:
                String spacedText = (String) obj;
                Intrinsics.checkNotNullParameter(spacedText, "it");
                // Trims first, then replaces the space character with an empty string through
                // StringUtils3.replace, so " 12 34 " is stored as "1234" when every space is
                // replaced.
                this.state.setValue(StringUtils3.replace(StringExtensions.trim(spacedText).toString(), " ", ""));
                return Unit.INSTANCE;
            case 26:
                String rawText = (String) obj;
                Intrinsics.checkNotNullParameter(rawText, "it");
                this.state.setValue(StringUtils3.replace(StringExtensions.trim(rawText).toString(), " ", ""));
                return Unit.INSTANCE;
            case 27:
                String untrimmedText = (String) obj;
                Intrinsics.checkNotNullParameter(untrimmedText, "it");
                // Only the ends are trimmed here; inner spaces are kept, unlike cases 25 and 26.
                this.state.setValue(StringExtensions.trim(untrimmedText).toString());
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                PositionedLayout positionedLayout = (PositionedLayout) obj;
                MutableState itemPositionState = this.state;
                Intrinsics.checkNotNullParameter(itemPositionState, "$itemPosition$delegate");
                Intrinsics.checkNotNullParameter(positionedLayout, "it");
                // Converts offset 0L of the placed layout into window coordinates, and the result
                // is stored wrapped in a PackedOffset.
                long windowOffset = positionedLayout.toWindowOffset(0L);
                itemPositionState.setValue(new PackedOffset(windowOffset));
                return Unit.INSTANCE;
        }
    }
}
