/*
 * Builds the notification detail screen in two layers chosen by kind. The default kind wraps a
 * kind-0 instance with the same fragment, state and expanded flag inside ThemeWrapper. Kind 0 lays
 * out the scaffold and, while the shared boolean state is true, an info dialog telling where the
 * notification came from. Both layers read the same MutableState2, so its value decides on each
 * composition whether the dialog appears.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.DettaglioNotificaFragment;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;

import java.util.Locale;

public final class DettaglioLambda implements ComposeFunction2 {
    /**
     * 0 selects the screen body with the dialog; any other value selects the outer wrapper that
     * creates a kind-0 instance.
     */
    public final int kind;
    public final DettaglioNotificaFragment fragment;
    public final MutableState2 state;
    public final boolean expanded;

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        // Only used as the first CallbackAdapter argument for the confirm action.
        int i = 8;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Mask 3 tests bits 0 and 1. Only flags with bit 1 set and bit 0 clear can skip
                // the body, and only when C() returns true.
                if ((((Number) flags).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return Unit.INSTANCE;
                    }
                }
                final MutableState2 mutableState2 = this.state;
                final DettaglioNotificaFragment dettaglioNotificaFragment = this.fragment;
                ScreenScaffold.scaffold(null, null, ComposableLambdas.rememberLambda(-1714086708, new ScreenContentLambda5(3, dettaglioNotificaFragment, mutableState2), composer), null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdas.rememberLambda(-790057659, new DettaglioBody(dettaglioNotificaFragment, this.expanded), composer), composer, 384, 131067);
                // The dialog is composed only while the state holds true; false leaves just the
                // scaffold.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    String title = AppUiUtils.getStringResource(R.string.info, composer);
                    Notifica notifica = dettaglioNotificaFragment.notifica;
                    String lowerCase = null;
                    String provenienza = notifica != null ? notifica.getProvenienza() : null;
                    if (provenienza != null) {
                        lowerCase = provenienza.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    }
                    // Example: provenienza "AppIO" lowers to "appio" and picks the app-source
                    // text. Any other value, or a missing notifica or provenienza, picks the
                    // mobile text.
                    String p = Intrinsics.areEqual(lowerCase, "appio") ? dettaglioNotificaFragment.q(R.string.gestionenotificheinps_provenienza_appio) : dettaglioNotificaFragment.q(R.string.gestionenotificheinps_provenienza_mobile);
                    String ok2 = AppUiUtils.getStringResource(R.string.ok, composer);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(-114951749);
                    // Both dialog callbacks are remembered on the state object and rebuilt only
                    // when f(mutableState2) returns true or N() returned Sentinels.sentinel.
                    boolean changedConfirm = composerImpl.f(mutableState2);
                    Object rememberedConfirm = composerImpl.N();
                    if (changedConfirm || rememberedConfirm == Sentinels.sentinel) {
                        rememberedConfirm = new CallbackAdapter(i, mutableState2);
                        composerImpl.h0(rememberedConfirm);
                    }
                    Function1 function1 = (Function1) rememberedConfirm;
                    composerImpl.q(false);
                    composerImpl.X(-114949669);
                    boolean changedDismiss = composerImpl.f(mutableState2);
                    Object rememberedDismiss = composerImpl.N();
                    if (changedDismiss || rememberedDismiss == Sentinels.sentinel) {
                        rememberedDismiss = new DialogDismissLambda(mutableState2, 0);
                        composerImpl.h0(rememberedDismiss);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) rememberedDismiss;
                    composerImpl.q(false);
                    InfoDialogs.show(title, p, false, null, ok2, null, null, function1, null, actionCallback3, composerImpl, 0, 0, 5884);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return Unit.INSTANCE;
                    }
                }
                final MutableState2 mutableState2 = this.state;
                final DettaglioNotificaFragment dettaglioNotificaFragment = this.fragment;
                final boolean expanded = this.expanded;
                // The inner lambda is remembered under its own constant key and always gets kind
                // 0, so the screen body renders inside ThemeWrapper.
                ThemeWrapper.wrap(false, ComposableLambdas.rememberLambda(-1802461817, new DettaglioLambda(dettaglioNotificaFragment, mutableState2, expanded, 0), composer), composer, 54, 0);
                return Unit.INSTANCE;
            }
        }
    }

    public DettaglioLambda(DettaglioNotificaFragment dettaglioNotificaFragment, MutableState2 mutableState2, boolean expanded, int kind) {
        this.kind = kind;
        this.fragment = dettaglioNotificaFragment;
        this.state = mutableState2;
        this.expanded = expanded;
    }
}
