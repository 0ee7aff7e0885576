/*
 * Composable content for the main activity, with the body chosen by kind. Kind 0 builds a layout
 * node with a background and alignment, shows the loading indicator from the activity's loading
 * state, and shows a confirm dialog while the shared session-expired flag is true. Any other kind
 * wraps a kind-0 instance sharing the same activity and flag in the app theme. The flag is the one
 * state both bodies share, and the dialog's callbacks receive it along with the activity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.home.MainActivity;
import it.inps.mobile.app.servizi.activity.R;

public final class SessionExpiredDialogContent implements Function2 {
    public final int kind;
    public final MainActivity activity;
    public final MutableState sessionExpiredState;

    public SessionExpiredDialogContent(MainActivity mainActivity, MutableState mutableState, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.sessionExpiredState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sessionExpiredState;
        MainActivity mainActivity = this.activity;
        // Kind 0 draws the screen content; any other value falls through to the themed wrapper.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the integer argument equal 2 and the composer reports
                // it may skip, the whole group is skipped rather than rebuilt.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    IndexedLambda indexedLambda = new IndexedLambda(3, 23);
                    Modifier background = androidx.compose.foundation.a.b(ModifierUtils.modifierOf(new WrappedLambda(indexedLambda), new IndexedLambda(3, 21)).then(androidx.compose.foundation.layout.c.c), ColorPalette.backgroundColor, ShapeDefaults.defaultShape);
                    MeasurePolicy e = BoxLayout.measurePolicyFor(AlignmentConstants.contentAlignment, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The key hash is read before the node starts, so later checks compare against
                    // this group's value.
                    int i2 = composerImpl.compoundKeyHash;
                    CombinedMarker m = composerImpl.getCurrentCompositionLocalMap();
                    Modifier d = ModifierUtils.materializeModifier(composer, background);
                    ComposeCompanion.instance.getClass();
                    ComposeApplier composeApplier = UiNodeSetters.nodeFactory;
                    composerImpl.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(e, composer, UiNodeSetters.setMeasurePolicy);
                    NodeUpdater.set(m, composer, UiNodeSetters.setCompositionLocalMap);
                    ComposeSetter composeSetter = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is written when inserting or when the remembered value differs
                    // from it, so an unchanged hash costs no update.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i2))) {
                        StringUtils.setCompositeKeyHash(i2, composerImpl, i2, composeSetter);
                    }
                    NodeUpdater.set(d, composer, UiNodeSetters.setModifier);
                    int i3 = MainActivity.stable;
                    // Reading loadingState here makes this group recompose when the loading value
                    // changes.
                    LoadingIndicator.Content((Boolean) mainActivity.loadingState.getValue(), composer, 0);
                    // This group wraps the conditional dialog, so toggling the flag replaces only
                    // this part; the first end(false) below closes it and end(true) closes the
                    // node.
                    composerImpl.startReplaceGroup(-1680845037);
                    // The dialog is composed only while the session-expired flag is true; clearing
                    // the flag removes it on the next recomposition.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        String stringResource = AppUiUtils.getStringResource(R.string.attenzione, composer);
                        String stringResource2 = AppUiUtils.getStringResource(R.string.sessione_utente_terminata, composer);
                        String stringResource3 = AppUiUtils.getStringResource(android.R.string.ok, composer);
                        String stringResource4 = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composer);
                        composerImpl.startReplaceGroup(-1680834408);
                        boolean h = composerImpl.changedInstance(mainActivity);
                        Object N = composerImpl.rememberedValue();
                        Composable composable = ComposerCompanion.Empty;
                        // The callback is rebuilt only when the activity instance changes or
                        // nothing is remembered yet, so recompositions reuse the same object.
                        if (h || N == composable) {
                            N = new MultiLambda(21, (Object) mainActivity, (Object) mutableState);
                            composerImpl.updateRememberedValue(N);
                        }
                        Function0 function0 = (Function0) N;
                        composerImpl.end(false);
                        composerImpl.startReplaceGroup(-1680801520);
                        boolean h2 = composerImpl.changedInstance(mainActivity);
                        Object N2 = composerImpl.rememberedValue();
                        if (h2 || N2 == composable) {
                            // Built under the same rule as the first callback, in its own replace
                            // group, with the activity and the flag.
                            N2 = new ActionDispatcher(7, mainActivity, mutableState);
                            composerImpl.updateRememberedValue(N2);
                        }
                        ActionCallback actionCallback = (ActionCallback) N2;
                        composerImpl.end(false);
                        // Title, message, OK label and close description come from string
                        // resources; the two remembered callbacks are passed in separate slots.
                        ConfirmDialog.show(stringResource, stringResource2, false, null, stringResource3, null, stringResource4, function0, null, actionCallback, composer, 0, 0, 4860);
                    }
                    composerImpl.end(false);
                    composerImpl.end(true);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // The kind-0 content is remembered under a fixed key and rendered inside the
                    // theme wrapper with this composer.
                    ThemeWrapper.apply(false, ComposableLambdas.rememberComposableLambda(82440542, new SessionExpiredDialogContent(mainActivity, mutableState, 0), composer2), composer2, 54, 0);
                }
                return unit;
        }
    }
}
