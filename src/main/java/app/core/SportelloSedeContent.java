/*
 * Builds one of two Compose screens from a single invoke, picking the branch by $r8$classId, which
 * each of the two constructors sets. The shared fields hold different types depending on the
 * constructor, so each branch casts them back to what its constructor stored. The booking branch
 * reads servizio, descrizione, cfDelegante, telefono and email from MutableState holders and
 * passes them, with the slot state, to a confirm handler. The search branch shows regione,
 * provincia and comune dropdowns as their lists fill, then the sede dropdown and up to three
 * buttons that depend on the chosen sede. Each input or button handler is reused from N() unless a
 * change check is true or N() returns emptyMarker, in which case a new one is built and passed to
 * h0.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ConfermaPrenotSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

// Shared body of two composable lambdas: $r8$classId 0 draws the slot booking confirmation, 1 the office search.
public final class SportelloSedeContent extends Lambda implements Function2 {
    /**
     * Set to 0 or 1 by the constructors and never written again because the field is final; invoke
     * treats 0 as booking and any other value as search.
     */
    public final int $r8$classId;
    /**
     * Feeds the first dropdown: regioni in search mode, servizi in booking mode. An empty list
     * leaves that dropdown out.
     */
    public final ArrayList regioniOrServizi;
    /**
     * Given to the regione, provincia and comune handlers in search mode (not the sede one), and
     * to the servizio handler in booking mode (not the confirm one).
     */
    public final Function1 onEvent;
    /**
     * Selected provincia String in search mode, shared by the provincia dropdown and the regione,
     * provincia and action handlers; in booking mode a state that invoke writes Unit into on every
     * pass that gets past the skip check.
     */
    public final MutableState provinciaOrTrigger;
    /**
     * Selected comune in search mode, selected servizio in booking mode; both are read as a
     * String.
     */
    public final MutableState comuneOrServizio;
    /**
     * Selected sede text in search mode, whose emptiness decides which buttons appear; sportello
     * state in booking mode, handed to the servizio and confirm handlers.
     */
    public final MutableState sedeOrSportello;
    /**
     * Boolean that controls the sede dropdown in search mode; telefono text in booking mode.
     */
    public final MutableState showSedeOrTelefono;
    /**
     * Selected regione String in search mode; Boolean error flag for the telefono field in booking
     * mode.
     */
    public final MutableState regioneOrTelefonoError;
    /**
     * Declared Object because the constructors store unrelated types here: the RicercaSedeState or
     * the email state, and in the next field a Function2 or the email error state. invoke casts
     * them back according to $r8$classId, so a value stored in the wrong mode throws
     * ClassCastException.
     */
    public final Object stateOrEmail;
    public final Object onRegioneOrEmailError;
    /**
     * Passed to the handlers built in invoke; in booking mode it also goes to the card content.
     */
    public final Context context;
    /**
     * ArrayList of province in search mode, MutableState of the descrizione text in booking mode.
     */
    public final Object provinceOrDescrizione;
    /**
     * Wired only into the provincia handler in search mode and into the servizio handler in
     * booking mode, where it is one of the twelve inputs whose change rebuilds that handler.
     */
    public final Function1 onUpdate;
    /**
     * ArrayList of comuni in search mode, or the cfDelegante MutableState in booking mode.
     */
    public final Object comuniOrDelegante;
    /**
     * Function2 called for comune selection, or the ConfermaPrenotSlotState whose
     * getSportelloScelto decides whether the cfDelegante field is shown.
     */
    public final Object onComuneOrSlotState;
    /**
     * ArrayList of sedi for the sede dropdown, or the Function0 action passed to the servizio
     * handler.
     */
    public final Object sediOrAction;
    /**
     * In booking mode these four hold the wB0, AB0 and two zB0 callbacks and are cast back before
     * use. In search mode they are the Function2 callbacks for sede selection, saving, map search
     * and accedi, each wrapped by a handler built in invoke.
     */
    public final Function onSedeOrServizioSelected;
    public final Function onSalvaOrConferma;
    public final Function onCercaSuMappa;
    public final Function onAccediSede;

    /**
     * Sets $r8$classId to 1 and stores each argument under its search-mode meaning. super(2)
     * matches the two arguments invoke receives.
     */
    public SportelloSedeContent(ArrayList regioni, Function1 onEvent, MutableState provincia, MutableState comune, MutableState sede, MutableState showSede, MutableState regione, RicercaSedeState state, Function2 onRegioneSelected, Context context, ArrayList province, Function1 onUpdate, ArrayList comuni, Function2 onComuneSelected, ArrayList sedi, Function2 onSedeSelected, Function2 onSalvaSede, Function2 onCercaSuMappa, Function2 onAccediSede) {
        super(2);
        this.$r8$classId = 1;
        this.regioniOrServizi = regioni;
        this.onEvent = onEvent;
        this.provinciaOrTrigger = provincia;
        this.comuneOrServizio = comune;
        this.sedeOrSportello = sede;
        this.showSedeOrTelefono = showSede;
        this.regioneOrTelefonoError = regione;
        this.stateOrEmail = state;
        this.onRegioneOrEmailError = onRegioneSelected;
        this.context = context;
        this.provinceOrDescrizione = province;
        this.onUpdate = onUpdate;
        this.comuniOrDelegante = comuni;
        this.onComuneOrSlotState = onComuneSelected;
        this.sediOrAction = sedi;
        this.onSedeOrServizioSelected = onSedeSelected;
        this.onSalvaOrConferma = onSalvaSede;
        this.onCercaSuMappa = onCercaSuMappa;
        this.onAccediSede = onAccediSede;
    }

    /**
     * Sets $r8$classId to 0. trigger, servizio, sportello, telefono and telefonoError go into the
     * MutableState fields; slotState, email, emailError, descrizione, cfDelegante and the typed
     * callbacks go into the wider Object or Function fields.
     */
    public SportelloSedeContent(MutableState trigger, ConfermaPrenotSlotState slotState, Context context, ArrayList servizi, MutableState servizio, MutableState sportello, Function1 onEvent, Function1 onUpdate, Function0 onAction, MutableState telefono, MutableState telefonoError, MutableState email, MutableState emailError, wB0 onServizioSelected, MutableState descrizione, MutableState cfDelegante, AB0 onConferma, zB0 onConfermaResult, zB0 onConfermaFailure) {
        super(2);
        this.$r8$classId = 0;
        this.provinciaOrTrigger = trigger;
        this.onComuneOrSlotState = slotState;
        this.context = context;
        this.regioniOrServizi = servizi;
        this.comuneOrServizio = servizio;
        this.sedeOrSportello = sportello;
        this.onEvent = onEvent;
        this.onUpdate = onUpdate;
        this.sediOrAction = onAction;
        this.showSedeOrTelefono = telefono;
        this.regioneOrTelefonoError = telefonoError;
        this.stateOrEmail = email;
        this.onRegioneOrEmailError = emailError;
        this.onSedeOrServizioSelected = onServizioSelected;
        this.provinceOrDescrizione = descrizione;
        this.comuniOrDelegante = cfDelegante;
        this.onSalvaOrConferma = onConferma;
        this.onCercaSuMappa = onConfermaResult;
        this.onAccediSede = onConfermaFailure;
    }

    /**
     * Takes the Composer as the first argument and an int-valued Number as the second. Each branch
     * casts the Composer to ComposerImpl and returns Unit.INSTANCE, whether it draws or skips.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits count. A second argument of 6 gives 6 & 3 = 2, and if C()
                // is also true, R() runs and the method returns without drawing. A value of 1
                // gives 1 and always draws.
                int intValue = ((Number) obj2).intValue() & 3;
                Unit unit = Unit.INSTANCE;
                if (intValue == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                // Written before the title row, so the write happens on every pass that reaches
                // this point, whatever the form fields hold.
                this.provinciaOrTrigger.setValue(unit);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.X(689923793);
                Av1 modifierCompanion = Av1.k;
                // Title row tagged "boxTitolo", with 1.0f passed to c.e. It holds the TitleBox and
                // the notice text and ends with q(true) once both are emitted.
                Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"), 1.0f);
                Kp verticalAlignment = JD0.A;
                GI titlePolicy = EI.a(kj.e, verticalAlignment, composerImpl2, 54);
                int titleHash = composerImpl2.P;
                dP1 titleLocals = composerImpl2.m();
                Modifier titleMaterialized = RV1.S(composerImpl2, titleModifier);
                LP.b.getClass();
                CD0 composeApplier = KP.b;
                composerImpl2.b0();
                // O chooses between l(composeApplier) and k0(). The same sequence (policy, locals,
                // key hash, then modifier through GQ1.C with the KP setters) repeats for the
                // content, form and button containers below.
                if (composerImpl2.O) {
                    composerImpl2.l(composeApplier);
                } else {
                    composerImpl2.k0();
                }
                xO composeSetter = KP.g;
                GQ1.C(titlePolicy, composerImpl2, composeSetter);
                xO composeSetter2 = KP.f;
                GQ1.C(titleLocals, composerImpl2, composeSetter2);
                xO composeSetter3 = KP.j;
                // The key hash is written when O is set, or when N() returns something other than
                // titleHash boxed as an Integer.
                if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.N(), Integer.valueOf(titleHash))) {
                    NodeOutlines.setCompositeKeyHash(titleHash, composerImpl2, titleHash, composeSetter3);
                }
                xO composeSetter4 = KP.d;
                GQ1.C(titleMaterialized, composerImpl2, composeSetter4);
                TitleBox.show(true, ColorTokens2.defaultSpec, composerImpl2, 54, 0);
                // Notice text from the InfoSportelliSede_attenzione_slot resource, placed in the
                // same row right after the TitleBox.
                SerializationFactory.showNotice(AppUiUtils.getStringResource(R.string.InfoSportelliSede_attenzione_slot, composerImpl2), composerImpl2, 0);
                composerImpl2.q(true);
                // Content column tagged "content". Its modifier is wrapped by ZQ1.H with ZQ1.B of
                // the composer, and its children are the card, a spacer and the form column.
                Modifier contentModifier = ZQ1.H(androidx.compose.ui.layout.a.c(modifierCompanion, "content"), ZQ1.B(composerImpl2));
                XE2 columnArrangement = kj.c;
                GI contentPolicy = EI.a(columnArrangement, verticalAlignment, composerImpl2, 48);
                int contentHash = composerImpl2.P;
                dP1 contentLocals = composerImpl2.m();
                Modifier contentMaterialized = RV1.S(composerImpl2, contentModifier);
                composerImpl2.b0();
                if (composerImpl2.O) {
                    composerImpl2.l(composeApplier);
                } else {
                    composerImpl2.k0();
                }
                GQ1.C(contentPolicy, composerImpl2, composeSetter);
                GQ1.C(contentLocals, composerImpl2, composeSetter2);
                if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.N(), Integer.valueOf(contentHash))) {
                    NodeOutlines.setCompositeKeyHash(contentHash, composerImpl2, contentHash, composeSetter3);
                }
                GQ1.C(contentMaterialized, composerImpl2, composeSetter4);
                Modifier cardModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                H72 cardShape = I72.a(0);
                ConfermaPrenotSlotState slotState = (ConfermaPrenotSlotState) this.onComuneOrSlotState;
                Context context = this.context;
                // The card content is a ScreenContentLambda5 built from 1, slotState and context.
                // It therefore reads the same slotState that the servizio and confirm handlers
                // receive.
                q33.a(cardModifier, cardShape, 0L, null, 5, RX2.N(545410744, new ScreenContentLambda5(1, slotState, context), composerImpl2), composerImpl2, 1769478, 28);
                // The same 16 sets the spacer after the card through c.g and is the first amount
                // given to a.m for the form column, with 0.0f as the second.
                float padding = 16;
                OQ1.e(composerImpl2, androidx.compose.foundation.layout.c.g(modifierCompanion, padding));
                Modifier formModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, padding, 0.0f, 2);
                GI formPolicy = EI.a(columnArrangement, JD0.z, composerImpl2, 0);
                int formHash = composerImpl2.P;
                dP1 formLocals = composerImpl2.m();
                Modifier formMaterialized = RV1.S(composerImpl2, formModifier);
                composerImpl2.b0();
                if (composerImpl2.O) {
                    composerImpl2.l(composeApplier);
                } else {
                    composerImpl2.k0();
                }
                GQ1.C(formPolicy, composerImpl2, composeSetter);
                GQ1.C(formLocals, composerImpl2, composeSetter2);
                if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.N(), Integer.valueOf(formHash))) {
                    NodeOutlines.setCompositeKeyHash(formHash, composerImpl2, formHash, composeSetter3);
                }
                GQ1.C(formMaterialized, composerImpl2, composeSetter4);
                composerImpl2.X(1626933101);
                Collection servizi = this.regioniOrServizi;
                // When servizi is empty the servizio group emits nothing, and the descrizione
                // field becomes the first form element.
                boolean noServizi = servizi.isEmpty();
                // Each handler below is rebuilt when its change check is true or N() returns this
                // exact object; otherwise the earlier handler returned by N() is reused.
                bD2 emptyMarker = NP.a;
                State emailError = (MutableState) this.onRegioneOrEmailError;
                State telefonoError = this.regioneOrTelefonoError;
                MutableState sportello = this.sedeOrSportello;
                State servizio = this.comuneOrServizio;
                MutableState email = (MutableState) this.stateOrEmail;
                MutableState telefono = this.showSedeOrTelefono;
                if (!noServizi) {
                    String servizioValue = (String) servizio.getValue();
                    String servizioLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sportelli_sede_tipologia_servizio, composerImpl2);
                    composerImpl2.X(1626946274);
                    // Twelve checks, one for each argument of the ConfermaSlotLambda built below.
                    // A new argument added to that constructor needs a matching check here, or the
                    // handler keeps its old value after that input changes.
                    boolean servizioChanged = composerImpl2.f(servizio) | composerImpl2.h(slotState) | composerImpl2.f(sportello) | composerImpl2.h(context) | composerImpl2.f(this.onEvent) | composerImpl2.f(this.onUpdate) | composerImpl2.f((Function0) this.sediOrAction) | composerImpl2.f(telefono) | composerImpl2.f(telefonoError) | composerImpl2.f(email) | composerImpl2.f(emailError) | composerImpl2.f((wB0) this.onSedeOrServizioSelected);
                    Object servizioRemembered = composerImpl2.N();
                    if (servizioChanged || servizioRemembered == emptyMarker) {
                        servizioRemembered = new ConfermaSlotLambda((ConfermaPrenotSlotState) this.onComuneOrSlotState, this.sedeOrSportello, this.context, this.comuneOrServizio, this.onEvent, this.onUpdate, (Function0) this.sediOrAction, this.showSedeOrTelefono, this.regioneOrTelefonoError, (MutableState) this.stateOrEmail, (MutableState) this.onRegioneOrEmailError, (wB0) this.onSedeOrServizioSelected);
                        composerImpl2.h0(servizioRemembered);
                    }
                    Function1 onServizioSelected = (Function1) servizioRemembered;
                    composerImpl2.q(false);
                    // The enabled flag repeats the emptiness test, so it is true inside this
                    // branch. The shown text is servizio's current value.
                    AppUiUtils.ListDropdown(null, servizioValue, this.regioniOrServizi, servizioLabel, onServizioSelected, !servizi.isEmpty(), composerImpl2, 0, 49);
                }
                composerImpl2.q(false);
                MutableState descrizione = (MutableState) this.provinceOrDescrizione;
                String descrizioneValue = (String) descrizione.getValue();
                String descrizioneLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_descr_prenotazione, composerImpl2);
                String descrizioneHint = AppUiUtils.getStringResource(R.string.InfoSportelliSede_max_150_caratteri_sintesi_sportelli_sede, composerImpl2);
                // The descrizione field is always shown. Its change handler is
                // ViewModelRefCallback(descrizione, 1), rebuilt only when the check on the
                // descrizione state is true.
                composerImpl2.X(1627110278);
                boolean descrizioneChanged = composerImpl2.f(descrizione);
                Object descrizioneRemembered = composerImpl2.N();
                if (descrizioneChanged || descrizioneRemembered == emptyMarker) {
                    descrizioneRemembered = new ViewModelRefCallback(descrizione, 1);
                    composerImpl2.h0(descrizioneRemembered);
                }
                Function1 onDescrizioneChange = (Function1) descrizioneRemembered;
                composerImpl2.q(false);
                // The hint from InfoSportelliSede_max_150_caratteri_sintesi_sportelli_sede goes in
                // the fifth argument and the label in the eighth. The error-flag position stays
                // false.
                InputFields.textField(descrizioneValue, null, false, onDescrizioneChange, descrizioneHint, null, null, descrizioneLabel, null, null, null, null, false, null, null, null, null, composerImpl2, 0, 0, 130918);
                composerImpl2.X(1627122370);
                SportelloSedeVO sportelloScelto = slotState.getSportelloScelto();
                // The delegate field appears only when the chosen sportello's standard id equals
                // "995". An id of "100", or a null sportelloScelto (which gives null here), keeps
                // it hidden. slotState is read on each pass, so the decision follows the current
                // getSportelloScelto.
                boolean delegato = Intrinsics.areEqual(sportelloScelto != null ? sportelloScelto.getIdSportelloStandardizzato() : null, "995");
                MutableState cfDelegante = (MutableState) this.comuniOrDelegante;
                if (delegato) {
                    // Upper-casing with Locale.ROOT changes only the shown text, for example
                    // "abc1" becomes "ABC1", with no locale-specific letter mapping. The state
                    // keeps whatever ViewModelRefCallback(cfDelegante, 2) stores.
                    String upperCase = ((String) cfDelegante.getValue()).toUpperCase(Locale.ROOT);
                    Intrinsics.v(upperCase, "toUpperCase(...)");
                    String delegateLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_cf_del_delegante, composerImpl2);
                    composerImpl2.X(1627133768);
                    boolean delegateChanged = composerImpl2.f(cfDelegante);
                    Object delegateRemembered = composerImpl2.N();
                    if (delegateChanged || delegateRemembered == emptyMarker) {
                        delegateRemembered = new ViewModelRefCallback(cfDelegante, 2);
                        composerImpl2.h0(delegateRemembered);
                    }
                    Function1 onDelegateChange = (Function1) delegateRemembered;
                    composerImpl2.q(false);
                    InputFields.textField(upperCase, null, false, onDelegateChange, null, null, null, delegateLabel, null, null, null, null, false, null, null, null, null, composerImpl2, 0, 0, 130934);
                }
                composerImpl2.q(false);
                String recapitiLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_descr_recapiti, composerImpl2);
                composerImpl2.X(-471323331);
                FoundationTypography foundationTypography = (FoundationTypography) composerImpl2.k(AppTypography.cache);
                composerImpl2.q(false);
                // The recapiti heading uses bodyStyle from the FoundationTypography read through
                // k(AppTypography.cache), between X(-471323331) and q(false). It sits between the
                // descrizione and delegate fields and the telefono and email fields.
                ProgressDialogFactory.text(recapitiLabel, null, 0L, null, null, 0, 0, foundationTypography.bodyStyle, composerImpl2, 0, 126);
                String telefonoValue = (String) telefono.getValue();
                String telefonoLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sportelli_numero_telefono, composerImpl2);
                // The error flag is read from telefonoError on each pass and only passed to
                // textField. The telefono change handler built below receives the telefono state
                // alone.
                boolean telefonoInvalid = ((Boolean) telefonoError.getValue()).booleanValue();
                // The email InputConfig differs from this one only in its first argument, 6
                // instead of 4.
                InputConfig inputConfig = new InputConfig(4, 6, 115);
                composerImpl2.X(1627160636);
                boolean telefonoChanged = composerImpl2.f(telefono);
                Object telefonoRemembered = composerImpl2.N();
                if (telefonoChanged || telefonoRemembered == emptyMarker) {
                    telefonoRemembered = new ViewModelRefCallback(telefono, 3);
                    composerImpl2.h0(telefonoRemembered);
                }
                Function1 onTelefonoChange = (Function1) telefonoRemembered;
                composerImpl2.q(false);
                // The label goes in the fifth position, where the descrizione field put its hint.
                // The error flag and inputConfig fill the thirteenth and fourteenth positions.
                InputFields.textField(telefonoValue, null, false, onTelefonoChange, telefonoLabel, null, null, null, null, null, null, null, telefonoInvalid, inputConfig, null, null, null, composerImpl2, 0, 3072, 118758);
                String emailValue = (String) email.getValue();
                String emailLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sportelli_indirizzo_email, composerImpl2);
                boolean emailInvalid = ((Boolean) emailError.getValue()).booleanValue();
                InputConfig inputConfig2 = new InputConfig(6, 6, 115);
                composerImpl2.X(1627185661);
                boolean emailChanged = composerImpl2.f(email);
                Object emailRemembered = composerImpl2.N();
                if (emailChanged || emailRemembered == emptyMarker) {
                    emailRemembered = new ViewModelRefCallback(email, 4);
                    composerImpl2.h0(emailRemembered);
                }
                Function1 onEmailChange = (Function1) emailRemembered;
                composerImpl2.q(false);
                // Same layout as the telefono field, built from email, emailError and
                // ViewModelRefCallback(email, 4).
                InputFields.textField(emailValue, null, false, onEmailChange, emailLabel, null, null, null, null, null, null, null, emailInvalid, inputConfig2, null, null, null, composerImpl2, 0, 3072, 118758);
                // The button box's modifier comes from LayoutOutlines.endNodesWithLayoutId with
                // the "button" tag, called right after the email field, and is then passed through
                // c.e with 1.0f.
                Modifier buttonModifier = androidx.compose.foundation.layout.c.e(LayoutOutlines.endNodesWithLayoutId(composerImpl2, true, true, modifierCompanion, "button"), 1.0f);
                vp1 buttonPolicy = Gr.e(JD0.r, false);
                int buttonHash = composerImpl2.P;
                dP1 buttonLocals = composerImpl2.m();
                Modifier buttonMaterialized = RV1.S(composerImpl2, buttonModifier);
                composerImpl2.b0();
                if (composerImpl2.O) {
                    composerImpl2.l(composeApplier);
                } else {
                    composerImpl2.k0();
                }
                GQ1.C(buttonPolicy, composerImpl2, composeSetter);
                GQ1.C(buttonLocals, composerImpl2, composeSetter2);
                if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.N(), Integer.valueOf(buttonHash))) {
                    NodeOutlines.setCompositeKeyHash(buttonHash, composerImpl2, buttonHash, composeSetter3);
                }
                GQ1.C(buttonMaterialized, composerImpl2, composeSetter4);
                String confermaLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_conferma_sportelli_sede, composerImpl2);
                composerImpl2.X(-1605670400);
                // Eleven checks, one for each ConfermaButtonLambda argument. The confirm handler
                // gets the five input states, servizio, sportello, slotState and the three
                // callbacks, but not the two error flags.
                boolean confermaChanged = composerImpl2.f((AB0) this.onSalvaOrConferma) | composerImpl2.h(context) | composerImpl2.f(descrizione) | composerImpl2.f(cfDelegante) | composerImpl2.f(email) | composerImpl2.f(telefono) | composerImpl2.f(servizio) | composerImpl2.f(sportello) | composerImpl2.h(slotState) | composerImpl2.f((zB0) this.onCercaSuMappa) | composerImpl2.f((zB0) this.onAccediSede);
                Object confermaRemembered = composerImpl2.N();
                if (confermaChanged || confermaRemembered == emptyMarker) {
                    // The two zB0 fields hold the constructor's onConfermaResult and
                    // onConfermaFailure. They follow the AB0 onConferma, context, sportello and
                    // slotState in the handler's argument list.
                    confermaRemembered = new ConfermaButtonLambda((AB0) this.onSalvaOrConferma, this.context, this.sedeOrSportello, (ConfermaPrenotSlotState) this.onComuneOrSlotState, (zB0) this.onCercaSuMappa, (zB0) this.onAccediSede, (MutableState) this.provinceOrDescrizione, (MutableState) this.comuniOrDelegante, (MutableState) this.stateOrEmail, this.showSedeOrTelefono, this.comuneOrServizio);
                    composerImpl2.h0(confermaRemembered);
                }
                Function0 onConferma = (Function0) confermaRemembered;
                composerImpl2.q(false);
                // The confirm button gets no modifier argument and uses the cached onConferma as
                // its action.
                SirioButtonDefaults.button(ButtonSize.Medium, ButtonStyle2.Primary, null, confermaLabel, null, false, null, onConferma, composerImpl2, 54, 244);
                composerImpl2.q(true);
                composerImpl2.q(false);
                return unit;
            // Any $r8$classId other than 0 lands here. The skip test is one condition, and R()
            // runs in the else branch when the low bits equal 2 and C() is true.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).C()) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.X(-1904311043);
                    Av1 modifierCompanion2 = Av1.k;
                    // Header box tagged "boxTitolo" that holds only the TitleBox with
                    // SpacerDefaults.spec. Unlike the booking branch it has no notice text, and
                    // q(true) ends it right after.
                    Modifier headerModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion2, "boxTitolo"), 1.0f);
                    vp1 headerPolicy = Gr.e(JD0.r, false);
                    int headerHash = composerImpl3.P;
                    dP1 headerLocals = composerImpl3.m();
                    Modifier headerMaterialized = RV1.S(composerImpl3, headerModifier);
                    LP.b.getClass();
                    CD0 composeApplier2 = KP.b;
                    composerImpl3.b0();
                    if (composerImpl3.O) {
                        composerImpl3.l(composeApplier2);
                    } else {
                        composerImpl3.k0();
                    }
                    xO composeSetter5 = KP.g;
                    GQ1.C(headerPolicy, composerImpl3, composeSetter5);
                    xO composeSetter6 = KP.f;
                    GQ1.C(headerLocals, composerImpl3, composeSetter6);
                    xO composeSetter7 = KP.j;
                    if (composerImpl3.O || !Intrinsics.areEqual(composerImpl3.N(), Integer.valueOf(headerHash))) {
                        NodeOutlines.setCompositeKeyHash(headerHash, composerImpl3, headerHash, composeSetter7);
                    }
                    xO composeSetter8 = KP.d;
                    GQ1.C(headerMaterialized, composerImpl3, composeSetter8);
                    TitleBox.show(true, SpacerDefaults.spec, composerImpl3, 54, 0);
                    composerImpl3.q(true);
                    Modifier bodyModifier = androidx.compose.ui.layout.a.c(modifierCompanion2, "content");
                    float padding2 = 16;
                    // Body column tagged "content". a.m gets 16 and 0.0f, and the result is
                    // wrapped by ZQ1.H with ZQ1.B of the composer. Every dropdown and button below
                    // is emitted inside it before NodeOutlines.endNodes.
                    Modifier scrollModifier = ZQ1.H(androidx.compose.foundation.layout.a.m(bodyModifier, padding2, 0.0f, 2), ZQ1.B(composerImpl3));
                    Kp verticalAlignment2 = JD0.A;
                    GI bodyPolicy = EI.a(kj.c, verticalAlignment2, composerImpl3, 48);
                    int bodyHash = composerImpl3.P;
                    dP1 bodyLocals = composerImpl3.m();
                    Modifier bodyMaterialized = RV1.S(composerImpl3, scrollModifier);
                    composerImpl3.b0();
                    if (composerImpl3.O) {
                        composerImpl3.l(composeApplier2);
                    } else {
                        composerImpl3.k0();
                    }
                    GQ1.C(bodyPolicy, composerImpl3, composeSetter5);
                    GQ1.C(bodyLocals, composerImpl3, composeSetter6);
                    if (composerImpl3.O || !Intrinsics.areEqual(composerImpl3.N(), Integer.valueOf(bodyHash))) {
                        NodeOutlines.setCompositeKeyHash(bodyHash, composerImpl3, bodyHash, composeSetter7);
                    }
                    GQ1.C(bodyMaterialized, composerImpl3, composeSetter8);
                    composerImpl3.X(-720703199);
                    ArrayList regioni = this.regioniOrServizi;
                    // The regione dropdown appears only for a non-empty regioni list. Without
                    // regioni, the provincia dropdown becomes the first field if its list is
                    // filled.
                    boolean noRegioni = regioni.isEmpty();
                    bD2 emptyMarker2 = NP.a;
                    Context context2 = this.context;
                    Function1 onEventHandler = this.onEvent;
                    MutableState showSede = this.showSedeOrTelefono;
                    State regione = this.regioneOrTelefonoError;
                    State provincia = this.provinciaOrTrigger;
                    State comune = this.comuneOrServizio;
                    RicercaSedeState ricercaSedeState = (RicercaSedeState) this.stateOrEmail;
                    MutableState sede = this.sedeOrSportello;
                    if (!noRegioni) {
                        String regioneValue = (String) regione.getValue();
                        String regioneLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_regione_sportelli_sede, composerImpl3);
                        composerImpl3.X(-720691312);
                        boolean regioneInputsChanged = composerImpl3.f(onEventHandler) | composerImpl3.f(provincia) | composerImpl3.f(comune) | composerImpl3.f(sede) | composerImpl3.f(showSede) | composerImpl3.f(regione) | composerImpl3.h(ricercaSedeState);
                        // The nine checks, split across two ORs, match the nine RegionSelectLambda
                        // arguments, so a true check on any of them rebuilds the handler.
                        boolean regioneChanged = composerImpl3.f((Function2) this.onRegioneOrEmailError) | regioneInputsChanged | composerImpl3.h(context2);
                        Object regioneRemembered = composerImpl3.N();
                        if (regioneChanged || regioneRemembered == emptyMarker2) {
                            regioneRemembered = new RegionSelectLambda(this.onEvent, (RicercaSedeState) this.stateOrEmail, this.provinciaOrTrigger, this.comuneOrServizio, this.sedeOrSportello, this.showSedeOrTelefono, this.regioneOrTelefonoError, (Function2) this.onRegioneOrEmailError, context2);
                            composerImpl3.h0(regioneRemembered);
                        }
                        Function1 onRegioneSelected = (Function1) regioneRemembered;
                        composerImpl3.q(false);
                        AppUiUtils.ListDropdown(null, regioneValue, regioni, regioneLabel, onRegioneSelected, !regioni.isEmpty(), composerImpl3, 0, 49);
                    }
                    composerImpl3.q(false);
                    composerImpl3.X(-720661561);
                    // The province list is stored as an ArrayList in an Object field and cast back
                    // here. When it is empty, the provincia dropdown and its handler are skipped.
                    ArrayList province = (ArrayList) this.provinceOrDescrizione;
                    if (!province.isEmpty()) {
                        String provinciaValue = (String) provincia.getValue();
                        String provinciaLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_provincia_sportelli_sede, composerImpl3);
                        composerImpl3.X(-720649489);
                        // Seven checks matching the seven ProvinceSelectLambda arguments. onUpdate
                        // is wired into this handler only, not into the regione or comune ones.
                        boolean provinciaChanged = composerImpl3.f(onEventHandler) | composerImpl3.f(comune) | composerImpl3.f(sede) | composerImpl3.f(showSede) | composerImpl3.f(provincia) | composerImpl3.h(ricercaSedeState) | composerImpl3.f(this.onUpdate);
                        Object provinciaRemembered = composerImpl3.N();
                        if (provinciaChanged || provinciaRemembered == emptyMarker2) {
                            provinciaRemembered = new ProvinceSelectLambda(this.onEvent, (RicercaSedeState) this.stateOrEmail, this.comuneOrServizio, this.sedeOrSportello, this.showSedeOrTelefono, this.provinciaOrTrigger, this.onUpdate);
                            composerImpl3.h0(provinciaRemembered);
                        }
                        Function1 onProvinciaSelected = (Function1) provinciaRemembered;
                        composerImpl3.q(false);
                        AppUiUtils.ListDropdown(null, provinciaValue, province, provinciaLabel, onProvinciaSelected, !province.isEmpty(), composerImpl3, 0, 49);
                    }
                    composerImpl3.q(false);
                    composerImpl3.X(-720621663);
                    ArrayList comuni = (ArrayList) this.comuniOrDelegante;
                    // The comune dropdown follows the same rule: an empty comuni list skips the
                    // dropdown and its handler.
                    if (!comuni.isEmpty()) {
                        String comuneValue = (String) comune.getValue();
                        String comuneLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_comune_sportelli_sede, composerImpl3);
                        composerImpl3.X(-720609899);
                        boolean comuneChanged = composerImpl3.f(onEventHandler) | composerImpl3.f(sede) | composerImpl3.f(comune) | composerImpl3.h(ricercaSedeState) | composerImpl3.f((Function2) this.onComuneOrSlotState) | composerImpl3.h(context2) | composerImpl3.f(showSede);
                        Object comuneRemembered = composerImpl3.N();
                        if (comuneChanged || comuneRemembered == emptyMarker2) {
                            // The comune handler reuses ProvinceSelectLambda with a different
                            // argument list: sede before comune, then the comune Function2,
                            // context and showSede, and no onUpdate. Its seven change checks cover
                            // exactly these arguments.
                            comuneRemembered = new ProvinceSelectLambda(this.onEvent, (RicercaSedeState) this.stateOrEmail, this.sedeOrSportello, this.comuneOrServizio, (Function2) this.onComuneOrSlotState, context2, this.showSedeOrTelefono);
                            composerImpl3.h0(comuneRemembered);
                        }
                        Function1 onComuneSelected = (Function1) comuneRemembered;
                        composerImpl3.q(false);
                        AppUiUtils.ListDropdown(null, comuneValue, comuni, comuneLabel, onComuneSelected, !comuni.isEmpty(), composerImpl3, 0, 49);
                    }
                    // Unlike the three dropdowns above, this one depends on the Boolean returned
                    // by UiUtils.nextGroupValue for showSede, not on the size of the sedi list.
                    // The enabled flag below reads showSede directly.
                    if (((Boolean) UiUtils.nextGroupValue(composerImpl3, false, -720580135, showSede)).booleanValue()) {
                        String sedeValue = (String) sede.getValue();
                        String sedeLabel = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sede_sportelli_sede, composerImpl3);
                        composerImpl3.X(-720569007);
                        boolean sedeInputsChanged = composerImpl3.f(sede) | composerImpl3.h(ricercaSedeState) | composerImpl3.h(context2);
                        Function2 onSedeSelected = (Function2) this.onSedeOrServizioSelected;
                        boolean sedeChanged = sedeInputsChanged | composerImpl3.f(onSedeSelected);
                        Object sedeRemembered = composerImpl3.N();
                        if (sedeChanged || sedeRemembered == emptyMarker2) {
                            // SedeSelectLambda receives the search state, the sede state, context
                            // and the sede Function2. It gets no onEvent, unlike the other three
                            // dropdown handlers.
                            sedeRemembered = new SedeSelectLambda(ricercaSedeState, sede, context2, onSedeSelected);
                            composerImpl3.h0(sedeRemembered);
                        }
                        Function1 onSedeChosen = (Function1) sedeRemembered;
                        composerImpl3.q(false);
                        boolean sedeEnabled = ((Boolean) showSede.getValue()).booleanValue();
                        AppUiUtils.ListDropdown(null, sedeValue, (ArrayList) this.sediOrAction, sedeLabel, onSedeChosen, sedeEnabled, composerImpl3, 0, 49);
                    }
                    composerImpl3.q(false);
                    composerImpl3.X(-720543900);
                    // The salva and map buttons share this test: getSedeSelezionataIsPuntoInps
                    // must be false and the sede text non-empty. With sede "X" and the flag false
                    // both appear; with the flag true, or with sede "", neither does.
                    if (!ricercaSedeState.getSedeSelezionataIsPuntoInps() && ((String) sede.getValue()).length() > 0) {
                        OQ1.e(composerImpl3, androidx.compose.foundation.layout.c.g(modifierCompanion2, padding2));
                        String salvaLabel = ActivityFinder.formatLabel(AppUiUtils.getStringResource(R.string.InfoSportelliSede_salvaSedePreferita, composerImpl3));
                        // Enabled only while getLoading is false, like the map and accedi buttons,
                        // and read again on every pass.
                        boolean salvaEnabled = !ricercaSedeState.getLoading();
                        Modifier salvaModifier = androidx.compose.foundation.layout.c.e(modifierCompanion2, 1.0f);
                        composerImpl3.X(-720524338);
                        boolean salvaChanged = composerImpl3.f(comune) | composerImpl3.f(provincia) | composerImpl3.f(sede) | composerImpl3.f(regione) | composerImpl3.f((Function2) this.onSalvaOrConferma) | composerImpl3.h(context2);
                        Object salvaRemembered = composerImpl3.N();
                        if (salvaChanged || salvaRemembered == emptyMarker2) {
                            // The three SedeActionLambda instances differ only in callback and in
                            // the trailing 0, 1 or 2. All receive context, comune, provincia, sede
                            // and regione in this order, matching their six change checks.
                            salvaRemembered = new SedeActionLambda((Function2) this.onSalvaOrConferma, context2, this.comuneOrServizio, this.provinciaOrTrigger, this.sedeOrSportello, this.regioneOrTelefonoError, 0);
                            composerImpl3.h0(salvaRemembered);
                        }
                        Function0 onSalva = (Function0) salvaRemembered;
                        composerImpl3.q(false);
                        SirioButtonDefaults.button(ButtonSize.Medium, ButtonStyle2.Primary, salvaModifier, salvaLabel, null, salvaEnabled, null, onSalva, composerImpl3, 438, 208);
                    }
                    composerImpl3.q(false);
                    composerImpl3.X(-720510298);
                    if (!ricercaSedeState.getSedeSelezionataIsPuntoInps() && ((String) sede.getValue()).length() > 0) {
                        // The map button sits after an 8 spacer, while the salva button follows a
                        // 16 spacer.
                        OQ1.e(composerImpl3, androidx.compose.foundation.layout.c.g(modifierCompanion2, 8));
                        String mappaLabel = ActivityFinder.formatLabel(AppUiUtils.getStringResource(R.string.InfoSportelliSede_cerca_su_mappa_sportelli_sede, composerImpl3));
                        boolean mappaEnabled = !ricercaSedeState.getLoading();
                        Modifier mappaModifier = androidx.compose.foundation.layout.c.e(modifierCompanion2, 1.0f);
                        composerImpl3.X(-720490426);
                        boolean mappaChanged = composerImpl3.f(comune) | composerImpl3.f(provincia) | composerImpl3.f(sede) | composerImpl3.f(regione) | composerImpl3.f((Function2) this.onCercaSuMappa) | composerImpl3.h(context2);
                        Object mappaRemembered = composerImpl3.N();
                        if (mappaChanged || mappaRemembered == emptyMarker2) {
                            mappaRemembered = new SedeActionLambda((Function2) this.onCercaSuMappa, context2, this.comuneOrServizio, this.provinciaOrTrigger, this.sedeOrSportello, this.regioneOrTelefonoError, 1);
                            composerImpl3.h0(mappaRemembered);
                        }
                        Function0 onMappa = (Function0) mappaRemembered;
                        composerImpl3.q(false);
                        SirioButtonDefaults.button(ButtonSize.Medium, ButtonStyle2.Primary, mappaModifier, mappaLabel, null, mappaEnabled, null, onMappa, composerImpl3, 438, 208);
                    }
                    // Accedi needs only a non-empty sede, read through UiUtils.nextGroupValue. A
                    // sede for which getSedeSelezionataIsPuntoInps is true still gets this button,
                    // and it is then the only action shown.
                    if (((String) UiUtils.nextGroupValue(composerImpl3, false, -720476669, sede)).length() > 0) {
                        OQ1.e(composerImpl3, androidx.compose.foundation.layout.c.g(modifierCompanion2, 8));
                        String accediLabel = ActivityFinder.formatLabel(AppUiUtils.getStringResource(R.string.InfoSportelliSede_accedi_alla_sede_sportelli_sede, composerImpl3));
                        // Same loading rule as the other two buttons, so all three are disabled
                        // together while a load is in progress.
                        boolean accediEnabled = !ricercaSedeState.getLoading();
                        Modifier accediModifier = androidx.compose.foundation.layout.c.e(modifierCompanion2, 1.0f);
                        composerImpl3.X(-720457882);
                        boolean accediChanged = composerImpl3.f(comune) | composerImpl3.f(provincia) | composerImpl3.f(sede) | composerImpl3.f(regione) | composerImpl3.f((Function2) this.onAccediSede) | composerImpl3.h(context2);
                        Object accediRemembered = composerImpl3.N();
                        if (accediChanged || accediRemembered == emptyMarker2) {
                            accediRemembered = new SedeActionLambda((Function2) this.onAccediSede, context2, this.comuneOrServizio, this.provinciaOrTrigger, this.sedeOrSportello, this.regioneOrTelefonoError, 2);
                            composerImpl3.h0(accediRemembered);
                        }
                        Function0 onAccedi = (Function0) accediRemembered;
                        composerImpl3.q(false);
                        SirioButtonDefaults.button(ButtonSize.Medium, ButtonStyle2.Primary, accediModifier, accediLabel, null, accediEnabled, null, onAccedi, composerImpl3, 438, 208);
                    }
                    // Runs on every non-skipped pass after the optional buttons, whichever of them
                    // were emitted; the booking branch ends with q(true) and q(false) instead.
                    NodeOutlines.endNodes(composerImpl3, false, true, false);
                } else {
                    ((ComposerImpl) composer2).R();
                }
                // Both the drawn path and the skipped path reach this return of Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
