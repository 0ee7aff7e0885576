/*
 * Supplies the screen bodies for several screens through one two-argument callback: h receives a
 * composer and a Number of change bits, and the kind field picks which of ten branches runs. Each
 * constructor stores its arguments in first to fourth in a per-kind order, and the matching branch
 * casts them back in that same order, so a constructor and its branch must agree. Five branches
 * pass a top bar lambda and a body lambda to i92.a, each built with a fixed integer key. The
 * others build a web meeting card, a refreshable notification list, an animated tab bar, a slot
 * section and an icon row with title, text and optional link. Values kept across runs are read
 * back from the composer and rebuilt only when the NP.a sentinel is found or a key check reports
 * true.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioState;
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting;
import it.inps.sirio.utils.SirioIconData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.Av1;
import app.core.BL2;
import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EA2;
import app.core.EI;
import app.core.Fu;
import app.core.GI;
import app.core.GQ1;
import app.core.HV;
import app.core.IX0;
import app.core.JD0;
import app.core.JV;
import app.core.KP;
import app.core.Kp0;
import app.core.LP;
import app.core.Lf;
import app.core.My1;
import app.core.NP;
import app.core.OP;
import app.core.OQ1;
import app.core.Ow2;
import app.core.Oy0;
import app.core.Q72;
import app.core.QJ1;
import app.core.QP1;
import app.core.Qr2;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.Uy2;
import app.core.VP;
import app.core.Vy0;
import app.core.bD2;
import app.core.cR1;
import app.core.dI0;
import app.core.dP1;
import app.core.ev2;
import app.core.f12;
import app.core.gj;
import app.core.hp0;
import app.core.hp2;
import app.core.ht0;
import app.core.i92;
import app.core.iB0;
import app.core.j92;
import app.core.kj;
import app.core.kj1;
import app.core.l20;
import app.core.lp0;
import app.core.m92;
import app.core.mQ;
import app.core.pU2;
import app.core.rA0;
import app.core.rR1;
import app.core.sB0;
import app.core.sL2;
import app.core.sQ1;
import app.core.uK;
import app.core.vB0;
import app.core.wB0;
import app.core.xO;
import app.core.zu0;

/**
 * Holds one screen's inputs as four untyped slots plus a kind tag; nothing is checked when the
 * slots are stored, so a wrong type or order shows up as a ClassCastException only when h runs the
 * matching branch.
 */
public final class ScreenContent3 implements vB0 {
    /**
     * Selects the branch in h: 0 through 8 each have their own case, and any other value, such as
     * the 9 set by the title/text/link constructor, falls to the default row layout.
     */
    public final int kind;
    /**
     * The slots have no fixed meaning across kinds; for example branch 3 reads the WebMeeting from
     * second while branch 2 reads a Context from second.
     */
    public final Object second;
    public final Object fourth;
    public final Object first;
    public final Object third;

    /**
     * Stores arguments positionally, obj into first through obj4 into fourth, which suits kinds
     * such as 0, 1, 4 and 8 that have no dedicated constructor and read their slots in this order.
     */
    public ScreenContent3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Builds kind 2: branch 2 reads the Context from second, the state from fourth, the back
     * callback from first and the Dx1 from third, matching the assignments here.
     */
    public ScreenContent3(Context context, DescrizioneServizioState state, iB0 onBack, Dx1 mutableState) {
        this.kind = 2;
        this.second = context;
        this.fourth = state;
        this.first = onBack;
        this.third = mutableState;
    }

    /**
     * Builds kind 3: onJoin goes to fourth and onSendDocuments to third, which is where branch 3
     * casts the join and send-documents actions back.
     */
    public ScreenContent3(Context context, WebMeeting webMeeting, sB0 onJoin, vB0 onSendDocuments) {
        this.kind = 3;
        this.first = context;
        this.second = webMeeting;
        this.fourth = onJoin;
        this.third = onSendDocuments;
    }

    /**
     * Builds kind 9, handled by the default branch; link may be null, which drops the link line,
     * but when link is non-null onLinkClick must be non-null too or the default branch throws.
     */
    public ScreenContent3(String title, String text, String link, iB0 onLinkClick) {
        this.kind = 9;
        this.second = title;
        this.third = text;
        this.fourth = link;
        this.first = onLinkClick;
    }

    /**
     * Takes kind from the caller; branches 5 and 6 cast first to their fragment type, second to a
     * Dx1 (branch 5) or a View (branch 6), and fourth to ComposeView, so obj must suit the branch
     * chosen.
     */
    public ScreenContent3(rA0 fragment, Dx1 mutableState, Object obj, ComposeView composeView, int i) {
        this.kind = i;
        this.first = fragment;
        this.third = mutableState;
        this.second = obj;
        this.fourth = composeView;
    }

    /**
     * Builds kind 7: branch 7 reads visibility from third and hands first, second and fourth to
     * the tab bar content.
     */
    public ScreenContent3(Dx1 visibleState, Fu tabSelector, My1 navigationController, QJ1 coroutineScope) {
        this.kind = 7;
        this.third = visibleState;
        this.first = tabSelector;
        this.second = navigationController;
        this.fourth = coroutineScope;
    }

    /**
     * Runs the branch for kind and returns Unit in every case; obj must be the composer and obj2 a
     * Number holding change bits.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        // empty is compared against every value read back through N(); a remembered object is
        // built and stored with h0 only when this sentinel is seen or a key check is true.
        Av1 modifier = Av1.k;
        bD2 empty = NP.a;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                OP composer = (OP) obj;
                // Skip check repeated at the top of every branch: when the low two bits of obj2
                // equal 2 and the composer's C() returns true, R() is called and nothing else is
                // emitted; for example bits 6 (binary 110) give 6 & 3 = 2 and qualify, while 3
                // gives 3 and always runs the body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                iB0 onBack = (iB0) this.first;
                // The back callback reaches the top bar through SirioScreenContent variant 0,
                // while the list, the Dx1 and the item-click function go to the body; i92.a gets
                // only these two lambdas, its other arguments staying null or zero.
                uK topBar = RX2.N(-757818010, new SirioScreenContent(onBack, 0), composer);
                List list = (List) this.second;
                Dx1 mutableState = (Dx1) this.third;
                sB0 onItemClick = (sB0) this.fourth;
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                        RX2.N(-383685573, new ListScreenBody(list, mutableState, onItemClick), composer), composer,
                        805306416, 509);
                return unit;
            }
            case 1: {
                OP composer2 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer2;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                iB0 onBack = (iB0) this.first;
                // Same scaffold as branch 0, with SirioScreenContent variant 6 for the bar and
                // ScreenContent2 built from the booking state, the third-slot callback and the
                // Context for the body.
                uK content = RX2.N(-961233806, new SirioScreenContent(onBack, 6), composer2);
                DescrizionePrenotazioneState state = (DescrizionePrenotazioneState) this.second;
                iB0 callback = (iB0) this.third;
                Context context = (Context) this.fourth;
                i92.a(null, content, null, null, null, 0, 0L, 0L, null,
                        RX2.N(-1295888259, new ScreenContent2(state, callback, context), composer2),
                        composer2, 805306416, 509);
                return unit;
            }
            case 2: {
                OP composer3 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer3;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Context context = (Context) this.second;
                // Here the bar is built from the Context through ContextAction variant 1 rather
                // than from a back callback; the first-slot callback is handed to the body
                // instead, together with the state and the Dx1.
                uK content2 = RX2.N(-857824261, new ContextAction(context, 1), composer3);
                DescrizioneServizioState state = (DescrizioneServizioState) this.fourth;
                iB0 callback = (iB0) this.first;
                Dx1 mutableState = (Dx1) this.third;
                i92.a(null, content2, null, null, null, 0, 0L, 0L, null,
                        RX2.N(843950790, new ScreenContent10(2, context, state, callback, mutableState), composer3),
                        composer3, 805306416, 509);
                return unit;
            }
            case 3: {
                OP composer4 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer4;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                // Full-width column padded by 16 that holds the meeting date, time, optional desk
                // name and at most one action button.
                Dv1 paddedModifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.c.e(modifier, 1.0F), 16);
                GI columnMeasurePolicy = EI.a(kj.c, JD0.z, composer4, 0);
                VP composerImpl = (VP) composer4;
                // Node setup used for every layout node in this class: a node is made with
                // nodeFactory when composerImpl.O is true and k0() is called otherwise, then
                // measure policy, locals map, key hash and modifier are written through the KP
                // setters in this order.
                int compositeKeyHash = composerImpl.P;
                dP1 compositionLocalMap = composerImpl.m();
                Dv1 tmpMaterialize = RV1.S(composer4, paddedModifier);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(columnMeasurePolicy, composer4, KP.g);
                GQ1.C(compositionLocalMap, composer4, KP.f);
                xO setCompositeKeyHash = KP.j;
                // The key hash is written only on the O path or when the value read back by N()
                // differs from the current hash, so an unchanged hash causes no write.
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compositeKeyHash)) {
                    Lf.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                }
                GQ1.C(tmpMaterialize, composer4, KP.d);
                WebMeeting webMeeting = (WebMeeting) this.second;
                // The same sQ1.i result for getData() is formatted twice, with false for the date
                // line here and true for the time line below, each inserted as the single format
                // argument of its string resource.
                Object[] objArr = {ColorResources.formatDateOrTime(sQ1.i(null, webMeeting.getData()), false)};
                Context context = (Context) this.first;
                String string = context.getString(R.string.sportellotelematico_data, objArr);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Each X(-471323331) and q(false) pair brackets one read of the typography local;
                // labelMdRegular from it styles all three text lines.
                composerImpl.X(-471323331);
                Qr2 typographyLocal = AppTypography.cache;
                FoundationTypography typography = (FoundationTypography) composerImpl.k(typographyLocal);
                composerImpl.q(false);
                ProgressDialogFactory.ColoredText(string, null, 0L, null, null, 0, 0, typography.labelMdRegular, composer4, 0, 126);
                String string2 = context.getString(R.string.sportellotelematico_ora,
                        ColorResources.formatDateOrTime(sQ1.i(null, webMeeting.getData()), true));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                composerImpl.X(-471323331);
                FoundationTypography typography2 = (FoundationTypography) composerImpl.k(typographyLocal);
                composerImpl.q(false);
                ProgressDialogFactory.ColoredText(string2, null, 0L, null, null, 0, 0, typography2.labelMdRegular, composer4, 0, 126);
                composerImpl.X(1660155593);
                // The desk name line appears only when ev2.l0 is false for getNomeSportello(); the
                // X(1660155593) opened before the check is matched by the q(false) after it
                // whether or not the text was emitted.
                if (!ev2.l0(webMeeting.getNomeSportello())) {
                    String stringOrNd = sQ1.i(null, webMeeting.getNomeSportello());
                    composerImpl.X(-471323331);
                    FoundationTypography typography3 = (FoundationTypography) composerImpl.k(typographyLocal);
                    composerImpl.q(false);
                    ProgressDialogFactory.ColoredText(stringOrNd, null, 0L, null, null, 0, 0, typography3.labelMdRegular, composer4, 0, 126);
                }
                composerImpl.q(false);
                OQ1.e(composer4, androidx.compose.foundation.layout.c.g(modifier, 8));
                // An esito equal to ESI05 shows only the send-documents button, with no time
                // check; any other esito, null included since areEqual accepts null, goes to the
                // join branch.
                if (Intrinsics.areEqual(webMeeting.getEsito(), "ESI05")) {
                    composerImpl.X(-73975687);
                    ButtonSize buttonSize = ButtonSize.Small;
                    ButtonStyle2 buttonStyle2 = ButtonStyle2.TertiaryLight;
                    String stringResource = QP1.L(R.string.infosportellisede_invia_documenti_meeting, composer4);
                    composerImpl.X(1660189905);
                    vB0 onSendDocuments = (vB0) this.third;
                    // Both change checks run because | does not short-circuit; LambdaTask variant
                    // 18 is rebuilt when either reports a change or nothing is stored, so a click
                    // uses the current callback and meeting.
                    boolean zChangedInstance = composerImpl.f(onSendDocuments) | composerImpl.h(webMeeting);
                    Object objRememberedValue = composerImpl.N();
                    if (zChangedInstance || objRememberedValue == empty) {
                        objRememberedValue = new LambdaTask(18, onSendDocuments, webMeeting);
                        composerImpl.h0(objRememberedValue);
                    }
                    iB0 onClick = (iB0) objRememberedValue;
                    composerImpl.q(false);
                    SirioButtonDefaults.StyledButton(buttonSize, buttonStyle2, null, stringResource, null, false, null, onClick, composer4, 54, 244);
                    composerImpl.q(false);
                } else {
                    // X(-74439044) is matched by the q(false) after the if, so it is closed
                    // whether or not the join button is shown.
                    composerImpl.X(-74439044);
                    // The web meeting can be joined from 15 minutes before until 30 minutes after its start
                    boolean canEnableWebMeeting = false;
                    // Example: a start of 10:00:00 gives bounds 09:45:00 and 10:30:00, both
                    // excluded because after and before are strict, so a now of exactly 09:45:00
                    // leaves the button hidden; parsing uses the device's default time zone and
                    // locale.
                    try {
                        String data = webMeeting.getData();
                        // parse reads from the start of the text and may leave trailing characters
                        // unread, so a suffix after the seconds still parses; a null data or a
                        // mismatched format throws and canEnableWebMeeting stays false.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Field 12 is Calendar.MINUTE, so this bound is 15 minutes before the
                        // start; the upper bound uses its own Calendar so the two shifts do not
                        // add up.
                        calendar.add(12, -15);
                        Date time = calendar.getTime();
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(date);
                        calendar2.add(12, 30);
                        Date time2 = calendar2.getTime();
                        Date now = Calendar.getInstance().getTime();
                        canEnableWebMeeting = now.after(time) && now.before(time2);
                    } catch (Exception e) {
                        // A failure only logs; the card still shows its text lines, just without a
                        // join button.
                        Log.e("ElencoWebMeetingAdapter", "errore canEnableWebMeeting()");
                    }
                    // When the window is closed no button and no X(1660177110) bracket are emitted
                    // at all, so the button area stays empty.
                    if (canEnableWebMeeting) {
                        ButtonSize buttonSize2 = ButtonSize.Small;
                        ButtonStyle2 buttonStyle22 = ButtonStyle2.TertiaryLight;
                        String stringResource2 = QP1.L(R.string.infosportellisede_attiva_web_meeting, composer4);
                        composerImpl.X(1660177110);
                        // Built like the send-documents click, as LambdaTask variant 17 with
                        // onJoin and the meeting, rebuilt when either change check reports true.
                        sB0 onJoin = (sB0) this.fourth;
                        boolean zChangedInstance2 = composerImpl.f(onJoin) | composerImpl.h(webMeeting);
                        Object objRememberedValue2 = composerImpl.N();
                        if (zChangedInstance2 || objRememberedValue2 == empty) {
                            objRememberedValue2 = new LambdaTask(17, onJoin, webMeeting);
                            composerImpl.h0(objRememberedValue2);
                        }
                        iB0 onClick2 = (iB0) objRememberedValue2;
                        composerImpl.q(false);
                        SirioButtonDefaults.StyledButton(buttonSize2, buttonStyle22, null, stringResource2, null, false, null, onClick2, composer4, 54, 244);
                    }
                    composerImpl.q(false);
                }
                composerImpl.q(true);
                return unit;
            }
            case 4: {
                OP composer5 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer5;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                iB0 secondCallback = (iB0) this.second;
                iB0 firstCallback = (iB0) this.first;
                // firstCallback feeds both the bar, paired with secondCallback through
                // IndexedCallback variant 5, and the body, with the address state and the wB0 item
                // callback through ScreenContent2 variant 4.
                uK content3 = RX2.N(1362822091, new IndexedCallback(firstCallback, secondCallback, 5), composer5);
                ListaIndirizziState state = (ListaIndirizziState) this.third;
                wB0 itemCallback = (wB0) this.fourth;
                i92.a(null, content3, null, null, null, 0, 0L, 0L, null,
                        RX2.N(-492368800, new ScreenContent2(state, itemCallback, firstCallback, 4), composer5),
                        composer5, 805306416, 509);
                return unit;
            }
            case 5: {
                OP composer6 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer6;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                VP composerImpl2 = (VP) composer6;
                composerImpl2.Y(-1963273955);
                composerImpl2.Y(-492369756);
                Object objRememberedValue3 = composerImpl2.N();
                // The Ow2 is created once and the same instance is returned on every later run of
                // this branch.
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new Ow2();
                    composerImpl2.h0(objRememberedValue3);
                }
                composerImpl2.q(false);
                Ow2 refreshState = (Ow2) objRememberedValue3;
                // Field c is set to false on every run, not only at creation, so each run of this
                // branch starts with that flag false.
                refreshState.c.setValue(Boolean.FALSE);
                composerImpl2.q(false);
                ListaNotificheInpsFragment listaNotificheInpsFragment = (ListaNotificheInpsFragment) this.first;
                // The fragment gets the composer-held object so code outside this lambda works on
                // the same instance; the read-back below throws
                // UninitializedPropertyAccessException if the field were null, as a Kotlin
                // lateinit property does.
                listaNotificheInpsFragment.swipeRefreshState = refreshState;
                m92 nestedScroll = j92.d(composer6);
                Ow2 swipeRefreshState = listaNotificheInpsFragment.swipeRefreshState;
                if (swipeRefreshState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshState");
                    throw null;
                }
                composerImpl2.X(1896117335);
                boolean zChanged = composerImpl2.h(listaNotificheInpsFragment);
                Object objRememberedValue4 = composerImpl2.N();
                Dx1 thirdState = (Dx1) this.third;
                Dx1 secondState = (Dx1) this.second;
                // onRefresh is rebuilt only when the fragment check reports a change; it receives
                // both Dx1 slots along with the fragment.
                if (zChanged || objRememberedValue4 == empty) {
                    objRememberedValue4 = new SwipeRefreshCallback(listaNotificheInpsFragment, thirdState, secondState, 0);
                    composerImpl2.h0(objRememberedValue4);
                }
                iB0 onRefresh = (iB0) objRememberedValue4;
                composerImpl2.q(false);
                ComposeView composeView = (ComposeView) this.fourth;
                // The refresh container gets the state, the callback and a body made from the
                // nested-scroll value, the fragment, the ComposeView and the same two Dx1 slots,
                // so callback and body share those states.
                rR1.d(swipeRefreshState, onRefresh, null, false, 0.0F, null, null, null, false,
                        RX2.N(-1524600952, new ScreenContent5(nestedScroll, listaNotificheInpsFragment, composeView, thirdState, secondState, 7), composerImpl2),
                        composerImpl2, 805306368);
                return unit;
            }
            case 6: {
                OP composer7 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer7;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Qr2 contextLocal = AndroidCompositionLocals_androidKt.b;
                VP composerImpl3 = (VP) composer7;
                // The Context comes from the composition local rather than from a slot, and
                // ContextFactory variant 2 built on it is the factory given to cR1.F.
                Context contextValue = (Context) composerImpl3.k(contextLocal);
                ContextFactory activityViewModelProvider = new ContextFactory(contextValue, 2);
                composerImpl3.Y(1729797275);
                BL2 viewModelStoreOwner = kj1.a(composerImpl3);
                // Without a store owner there is nowhere to obtain the view model from, so the
                // branch stops with IllegalStateException.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that are dI0 supply their own creation extras through j(); any other
                // owner falls back to HV.b.
                JV creationExtras = viewModelStoreOwner instanceof dI0 ? ((dI0) viewModelStoreOwner).j() : HV.b;
                sL2 viewModel = cR1.F(f12.a.b(SavedPinViewModel.class), viewModelStoreOwner, null, activityViewModelProvider, creationExtras, composerImpl3);
                composerImpl3.q(false);
                SavedPinViewModel savedPinViewModel = (SavedPinViewModel) viewModel;
                // uiState is turned into one Dx1 here, and every later read of titleRes, items and
                // flag goes through it.
                Dx1 stateCollectAsState = l20.B(savedPinViewModel.uiState, composerImpl3);
                composerImpl3.X(182955266);
                Object objRememberedValue5 = composerImpl3.N();
                if (objRememberedValue5 == empty) {
                    // Exactly five Vy0 entries are made, once, and this same list goes to every
                    // effect and to the body; its size is fixed at 5 by the loop.
                    ArrayList focusRequesters = new ArrayList<>(5);
                    objRememberedValue5 = focusRequesters;
                    for (int i = 0; i < 5; i++) {
                        focusRequesters.add(new Vy0());
                    }
                    composerImpl3.h0(objRememberedValue5);
                }
                List list = (List) objRememberedValue5;
                composerImpl3.q(false);
                Oy0 focusOwner = (Oy0) composerImpl3.k(mQ.g);
                hp2 hapticFeedback = (hp2) composerImpl3.k(mQ.n_2);
                composerImpl3.X(182966588);
                boolean zChanged2 = composerImpl3.h(list) | composerImpl3.h(savedPinViewModel);
                Object objRememberedValue6 = composerImpl3.N();
                if (zChanged2 || objRememberedValue6 == empty) {
                    objRememberedValue6 = new DelayedListNotifier(list, savedPinViewModel, null);
                    composerImpl3.h0(objRememberedValue6);
                }
                vB0 listEffect = (vB0) objRememberedValue6;
                composerImpl3.q(false);
                // DelayedListNotifier gets the list and the view model and is started with Unit as
                // its key, a value that never changes; the instance itself is rebuilt only if the
                // list or view model check reports a change.
                RV1.n(unit, composerImpl3, listEffect);
                Integer num = ((PinUiState) stateCollectAsState.getValue()).titleRes;
                Dx1 mutableState = (Dx1) this.third;
                Boolean bool = (Boolean) mutableState.getValue();
                // The unboxed value is discarded; the call throws NullPointerException when the
                // third-slot Dx1 holds null.
                bool.booleanValue();
                composerImpl3.X(182980980);
                boolean zChangedInstance3 = composerImpl3.f(stateCollectAsState) | composerImpl3.h(list);
                Object objRememberedValue7 = composerImpl3.N();
                if (zChangedInstance3 || objRememberedValue7 == empty) {
                    objRememberedValue7 = new PinSyncCoroutine(mutableState, stateCollectAsState, list, null);
                    composerImpl3.h0(objRememberedValue7);
                }
                vB0 syncEffect = (vB0) objRememberedValue7;
                composerImpl3.q(false);
                // PinSyncCoroutine is keyed on titleRes and the third-slot Boolean, so a new title
                // or a flipped flag gives it new keys; it also receives the state and the focus
                // list.
                RV1.m(num, bool, syncEffect, composerImpl3);
                List list2 = ((PinUiState) stateCollectAsState.getValue()).items;
                composerImpl3.X(183000554);
                boolean zChanged3 = composerImpl3.f(stateCollectAsState) | composerImpl3.h(list) | composerImpl3.h(focusOwner) | composerImpl3.f(hapticFeedback);
                Object objRememberedValue8 = composerImpl3.N();
                if (zChanged3 || objRememberedValue8 == empty) {
                    objRememberedValue8 = new PinFocusCoroutine(list, focusOwner, hapticFeedback, stateCollectAsState, null);
                    composerImpl3.h0(objRememberedValue8);
                }
                vB0 focusEffect = (vB0) objRememberedValue8;
                composerImpl3.q(false);
                // PinFocusCoroutine is keyed on the items list and the haptic feedback object, and
                // works with the focus owner and the five focus entries.
                RV1.m(list2, hapticFeedback, focusEffect, composerImpl3);
                composerImpl3.X(183014831);
                Object objRememberedValue9 = composerImpl3.N();
                JD0 statePolicy = JD0.j0;
                if (objRememberedValue9 == empty) {
                    // Six independent Boolean Dx1 values are each created once with false under
                    // JD0.j0: mutableState3 gates the wrong-PIN dialog, mutableState4 the
                    // invalidated-PIN dialog, mutableState5 forgot-PIN, mutableState6 change-user,
                    // mutableState7 the SPID info dialog, and mutableState2 reaches only the body.
                    objRememberedValue9 = sQ1.s(Boolean.FALSE, statePolicy);
                    composerImpl3.h0(objRememberedValue9);
                }
                Dx1 mutableState2 = (Dx1) objRememberedValue9;
                Object objRememberKeyed = Kp0.h(composerImpl3, false, 183017455);
                if (objRememberKeyed == empty) {
                    objRememberKeyed = sQ1.s(Boolean.FALSE, statePolicy);
                    composerImpl3.h0(objRememberKeyed);
                }
                Dx1 mutableState3 = (Dx1) objRememberKeyed;
                Object objRememberKeyed2 = Kp0.h(composerImpl3, false, 183020207);
                if (objRememberKeyed2 == empty) {
                    objRememberKeyed2 = sQ1.s(Boolean.FALSE, statePolicy);
                    composerImpl3.h0(objRememberKeyed2);
                }
                Dx1 mutableState4 = (Dx1) objRememberKeyed2;
                Object objRememberKeyed3 = Kp0.h(composerImpl3, false, 183022991);
                if (objRememberKeyed3 == empty) {
                    objRememberKeyed3 = sQ1.s(Boolean.FALSE, statePolicy);
                    composerImpl3.h0(objRememberKeyed3);
                }
                Dx1 mutableState5 = (Dx1) objRememberKeyed3;
                Object objRememberKeyed4 = Kp0.h(composerImpl3, false, 183025871);
                if (objRememberKeyed4 == empty) {
                    objRememberKeyed4 = sQ1.s(Boolean.FALSE, statePolicy);
                    composerImpl3.h0(objRememberKeyed4);
                }
                Dx1 mutableState6 = (Dx1) objRememberKeyed4;
                Object objRememberKeyed5 = Kp0.h(composerImpl3, false, 183028463);
                if (objRememberKeyed5 == empty) {
                    objRememberKeyed5 = sQ1.s(Boolean.FALSE, statePolicy);
                    composerImpl3.h0(objRememberKeyed5);
                }
                Dx1 mutableState7 = (Dx1) objRememberKeyed5;
                composerImpl3.q(false);
                Boolean bool2 = ((PinUiState) stateCollectAsState.getValue()).flag;
                composerImpl3.X(183032360);
                LoginWithSavedPinFragment loginWithSavedPinFragment = (LoginWithSavedPinFragment) this.first;
                boolean zChangedInstance4 = composerImpl3.f(stateCollectAsState) | composerImpl3.h(loginWithSavedPinFragment);
                Object objRememberedValue10 = composerImpl3.N();
                if (zChangedInstance4 || objRememberedValue10 == empty) {
                    objRememberedValue10 = new PinCheckCoroutine(loginWithSavedPinFragment, stateCollectAsState, mutableState3, mutableState4, null);
                    composerImpl3.h0(objRememberedValue10);
                }
                vB0 checkEffect = (vB0) objRememberedValue10;
                composerImpl3.q(false);
                // PinCheckCoroutine, keyed on the uiState flag, is the only receiver of
                // mutableState3 and mutableState4 outside the dialogs' own callbacks, together
                // with the fragment.
                RV1.n(bool2, composerImpl3, checkEffect);
                composerImpl3.X(183065370);
                // Each dialog below is emitted only while its own flag is true; the flags are
                // independent, so more than one dialog can be emitted in the same pass.
                if ((Boolean) mutableState3.getValue()) {
                    String stringResource3 = QP1.L(R.string.attenzione, composerImpl3);
                    String stringResource4 = QP1.L(R.string.pin_errato, composerImpl3);
                    String stringResource5 = QP1.L(R.string.ok, composerImpl3);
                    String stringResource6 = QP1.L(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.X(183079976);
                    Object objRememberedValue11 = composerImpl3.N();
                    if (objRememberedValue11 == empty) {
                        // Both wrong-PIN callbacks take only mutableState3 and are remembered with
                        // no key, which is enough because mutableState3 is itself remembered and
                        // never replaced.
                        objRememberedValue11 = new ComposeStateCallbacks(mutableState3, 9);
                        composerImpl3.h0(objRememberedValue11);
                    }
                    sB0 function1 = (sB0) objRememberedValue11;
                    Object objRememberedValue12 = Kp0.h(composerImpl3, false, 183073032);
                    if (objRememberedValue12 == empty) {
                        objRememberedValue12 = new StateCallback(mutableState3, 4);
                        composerImpl3.h0(objRememberedValue12);
                    }
                    iB0 onDismiss = (iB0) objRememberedValue12;
                    composerImpl3.q(false);
                    cR1.c(stringResource3, stringResource4, false, null, stringResource5, null, stringResource6, function1, null, onDismiss, composerImpl3, 0, 3120, 4860);
                }
                if ((Boolean) IX0.v(composerImpl3, false, 183088791, mutableState5)) {
                    String stringResource7 = QP1.L(R.string.attenzione, composerImpl3);
                    String stringResource8 = QP1.L(R.string.forgot_pin_dialog_text, composerImpl3);
                    String stringResource9 = QP1.L(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.X(183097197);
                    Object objRememberedValue13 = composerImpl3.N();
                    if (objRememberedValue13 == empty) {
                        objRememberedValue13 = new StateCallback(mutableState5, 5);
                        composerImpl3.h0(objRememberedValue13);
                    }
                    iB0 onDismiss2 = (iB0) objRememberedValue13;
                    composerImpl3.q(false);
                    // The forgot-PIN dialog passes no confirm label and no confirm callback, only
                    // the close description and the dismiss callback StateCallback variant 5.
                    cR1.c(stringResource7, stringResource8, false, null, null, null, stringResource9, null, null, onDismiss2, composerImpl3, 0, 3072, 7164);
                }
                if ((Boolean) IX0.v(composerImpl3, false, 183106500, mutableState4)) {
                    String stringResource10 = QP1.L(R.string.attenzione, composerImpl3);
                    String stringResource11 = QP1.L(R.string.pin_invalidato, composerImpl3);
                    String stringResource12 = QP1.L(R.string.ok, composerImpl3);
                    String stringResource13 = QP1.L(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.X(183123369);
                    boolean zChanged4 = composerImpl3.h(loginWithSavedPinFragment);
                    Object objRememberedValue14 = composerImpl3.N();
                    if (zChanged4 || objRememberedValue14 == empty) {
                        // The invalidated-PIN callbacks need the fragment, so unlike the key-less
                        // ones they are rebuilt when the fragment check reports a change;
                        // DialogDismissCallback and DialogConfirmCallback both use variant 0 here.
                        objRememberedValue14 = new DialogDismissCallback(loginWithSavedPinFragment, mutableState4, 0);
                        composerImpl3.h0(objRememberedValue14);
                    }
                    sB0 function12 = (sB0) objRememberedValue14;
                    composerImpl3.q(false);
                    composerImpl3.X(183114345);
                    boolean zChanged5 = composerImpl3.h(loginWithSavedPinFragment);
                    Object objRememberedValue15 = composerImpl3.N();
                    if (zChanged5 || objRememberedValue15 == empty) {
                        objRememberedValue15 = new DialogConfirmCallback(loginWithSavedPinFragment, mutableState4, 0);
                        composerImpl3.h0(objRememberedValue15);
                    }
                    iB0 onDismiss3 = (iB0) objRememberedValue15;
                    composerImpl3.q(false);
                    cR1.c(stringResource10, stringResource11, false, null, stringResource12, null, stringResource13, function12, null, onDismiss3, composerImpl3, 0, 0, 4860);
                }
                if ((Boolean) IX0.v(composerImpl3, false, 183134720, mutableState6)) {
                    String stringResource14 = QP1.L(R.string.attenzione, composerImpl3);
                    String stringResource15 = QP1.L(R.string.change_user_dialog_text, composerImpl3);
                    String stringResource16 = QP1.L(R.string.ok, composerImpl3);
                    String stringResource17 = QP1.L(R.string.annulla, composerImpl3);
                    String stringResource18 = QP1.L(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.X(183149997);
                    boolean zChanged6 = composerImpl3.h(loginWithSavedPinFragment);
                    Object objRememberedValue16 = composerImpl3.N();
                    if (zChanged6 || objRememberedValue16 == empty) {
                        // The change-user dialog is the only one given both ok and annulla labels
                        // and two sB0 callbacks: the fragment-aware DialogDismissCallback variant
                        // 1 and ComposeStateCallbacks variant 10, which only knows mutableState6.
                        objRememberedValue16 = new DialogDismissCallback(loginWithSavedPinFragment, mutableState6, 1);
                        composerImpl3.h0(objRememberedValue16);
                    }
                    sB0 function13 = (sB0) objRememberedValue16;
                    Object objRememberKeyed6 = Kp0.h(composerImpl3, false, 183159184);
                    if (objRememberKeyed6 == empty) {
                        objRememberKeyed6 = new ComposeStateCallbacks(mutableState6, 10);
                        composerImpl3.h0(objRememberKeyed6);
                    }
                    sB0 function14 = (sB0) objRememberKeyed6;
                    Object objRememberKeyed7 = Kp0.h(composerImpl3, false, 183142736);
                    if (objRememberKeyed7 == empty) {
                        objRememberKeyed7 = new StateCallback(mutableState6, 6);
                        composerImpl3.h0(objRememberKeyed7);
                    }
                    iB0 onDismiss4 = (iB0) objRememberKeyed7;
                    composerImpl3.q(false);
                    cR1.c(stringResource14, stringResource15, false, null, stringResource16, stringResource17, stringResource18, function13, function14, onDismiss4, composerImpl3, 0, 3456, 252);
                }
                if ((Boolean) IX0.v(composerImpl3, false, 183168216, mutableState7)) {
                    String stringResource19 = QP1.L(R.string.info, composerImpl3);
                    String stringResource20 = QP1.L(R.string.info_spid, composerImpl3);
                    String stringResource21 = QP1.L(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.X(183175847);
                    Object objRememberedValue17 = composerImpl3.N();
                    if (objRememberedValue17 == empty) {
                        objRememberedValue17 = new StateCallback(mutableState7, 7);
                        composerImpl3.h0(objRememberedValue17);
                    }
                    iB0 onDismiss5 = (iB0) objRememberedValue17;
                    composerImpl3.q(false);
                    // Built like the forgot-PIN dialog, with no confirm label or callback and
                    // StateCallback variant 7 as the only action.
                    cR1.c(stringResource19, stringResource20, false, null, null, null, stringResource21, null, null, onDismiss5, composerImpl3, 0, 3072, 7164);
                }
                composerImpl3.q(false);
                // The bar receives only the fragment through ScreenContent variant 4, while the
                // body gets the view, fragment, ComposeView, ui state, focus list, view model and
                // the flags mutableState5, mutableState6, mutableState2 and mutableState7.
                uK topBar = RX2.N(480759321, new ScreenContent(4, loginWithSavedPinFragment), composerImpl3);
                ComposeView composeView = (ComposeView) this.fourth;
                View view = (View) this.second;
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                        RX2.N(693078564, new LoginContentLambda(view, loginWithSavedPinFragment, composeView, stateCollectAsState, list, savedPinViewModel, mutableState5, mutableState6, mutableState2, mutableState7), composerImpl3),
                        composerImpl3, 805306416, 509);
                return unit;
            }
            case 7: {
                OP composer8 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer8;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                // Visibility follows the third-slot Dx1 and is read again on every run of this
                // branch.
                boolean zBooleanValue = (Boolean) ((Dx1) this.third).getValue();
                VP composerImpl4 = (VP) composer8;
                composerImpl4.X(-1773237883);
                Object objRememberedValue18 = composerImpl4.N();
                if (objRememberedValue18 == empty) {
                    // Enter and exit transitions are built from two separate CaseLambda variant 0
                    // instances, each remembered once, so the same lambda objects are passed on
                    // every run.
                    objRememberedValue18 = new CaseLambda(0);
                    composerImpl4.h0(objRememberedValue18);
                }
                sB0 enterLambda = (sB0) objRememberedValue18;
                composerImpl4.q(false);
                lp0 enterTransition = hp0.i(enterLambda);
                composerImpl4.X(-1773235739);
                Object objRememberedValue19 = composerImpl4.N();
                if (objRememberedValue19 == empty) {
                    objRememberedValue19 = new CaseLambda(0);
                    composerImpl4.h0(objRememberedValue19);
                }
                sB0 exitLambda = (sB0) objRememberedValue19;
                composerImpl4.q(false);
                ht0 exitTransition = hp0.j(exitLambda);
                Fu tabSelector = (Fu) this.first;
                My1 navigationController = (My1) this.second;
                QJ1 coroutineScope = (QJ1) this.fourth;
                // NavTabBarContent gets the tab selector, navigation controller and coroutine
                // scope from first, second and fourth.
                androidx.compose.animation.a.d(zBooleanValue, null, enterTransition, exitTransition, null,
                        RX2.N(544016132, new NavTabBarContent(tabSelector, navigationController, coroutineScope), composerImpl4),
                        composerImpl4, 200064, 18);
                return unit;
            }
            case 8: {
                OP composer9 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer9;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 fillWidthModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                float padding = 16;
                // The full-width modifier gets 16 for three padding arguments and 0.0F for the
                // fourth, and kj.h(20) spaces the children 20 apart.
                Dv1 paddedModifier = androidx.compose.foundation.layout.a.o(fillWidthModifier, padding, padding, padding, 0.0F, 8);
                gj verticalArrangementSpacedBy = kj.h(20);
                vB0 onSlotSelected = (vB0) this.third;
                Context context = (Context) this.fourth;
                OrarioSlotState state = (OrarioSlotState) this.first;
                String text = (String) this.second;
                // ScreenContent10 variant 8 receives the context, slot state, text and
                // slot-selection callback from fourth, first, second and third.
                SurfaceHeader.Surface(paddedModifier, verticalArrangementSpacedBy, null, 0, 0, null,
                        RX2.N(-45076742, new ScreenContent10(8, context, state, text, onSlotSelected), composer9),
                        composer9, 1572912, 60);
                return unit;
            }
            default: {
                OP composer10 = (OP) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer10;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Av1 modifierCompanion = Av1.k;
                Dv1 paddedModifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 16);
                // Row spaced 12 apart that fills the width with padding 16 and holds a size 24
                // icon followed by a column spaced 4 apart.
                R72 rowMeasurePolicy = Q72.b(kj.h(12), JD0.w, composer10, 6);
                VP composerImpl5 = (VP) composer10;
                int compositeKeyHash = composerImpl5.P;
                dP1 compositionLocalMap = composerImpl5.m();
                Dv1 tmpMaterialize = RV1.S(composer10, paddedModifier);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl5.b0();
                // Same node setup as in branch 3; it is repeated below for the inner column with
                // its own key hash and locals map.
                if (composerImpl5.O) {
                    composerImpl5.l(nodeFactory);
                } else {
                    composerImpl5.k0();
                }
                xO setMeasurePolicy = KP.g;
                GQ1.C(rowMeasurePolicy, composer10, setMeasurePolicy);
                xO setCompositionLocalMap = KP.f;
                GQ1.C(compositionLocalMap, composer10, setCompositionLocalMap);
                xO setCompositeKeyHash = KP.j;
                if (composerImpl5.O || !Intrinsics.areEqual(composerImpl5.N(), compositeKeyHash)) {
                    Lf.v(compositeKeyHash, composerImpl5, compositeKeyHash, setCompositeKeyHash);
                }
                xO setModifier = KP.d;
                GQ1.C(tmpMaterialize, composer10, setModifier);
                zu0 iconResource = pU2.U;
                IconPainter iconPainter = new IconPainter(iconResource);
                // Icon colour here, and title, text and link colours and styles below, are read
                // from UiHelpers.currentTheme and currentTypography on every run.
                long iconColor = UiHelpers.currentTheme(composer10).colors.getIcon_0d7_KjU();
                IconComponents.SirioIcon(new SirioIconData(iconPainter, iconColor, 24, null, null, 24, null), composer10, 0);
                // The inner column uses the bare modifier, so only the outer row carries the
                // padding and full width.
                GI columnMeasurePolicy = EI.a(kj.h(4), JD0.z, composer10, 6);
                int compositeKeyHash2 = composerImpl5.P;
                dP1 compositionLocalMap2 = composerImpl5.m();
                Dv1 tmpMaterialize2 = RV1.S(composer10, modifierCompanion);
                composerImpl5.b0();
                if (composerImpl5.O) {
                    composerImpl5.l(nodeFactory);
                } else {
                    composerImpl5.k0();
                }
                GQ1.C(columnMeasurePolicy, composer10, setMeasurePolicy);
                GQ1.C(compositionLocalMap2, composer10, setCompositionLocalMap);
                if (composerImpl5.O || !Intrinsics.areEqual(composerImpl5.N(), compositeKeyHash2)) {
                    Lf.v(compositeKeyHash2, composerImpl5, compositeKeyHash2, setCompositeKeyHash);
                }
                GQ1.C(tmpMaterialize2, composer10, setModifier);
                long titleColor = UiHelpers.currentTheme(composer10).colors.getTitle_0d7_KjU();
                EA2 titleStyle = UiHelpers.currentTypography(composer10).titleStyle;
                // second is the title and third the body text, both cast to String and passed to
                // StyledText as they are.
                TextComponents.StyledText((String) this.second, null, titleColor, null, null, 0, 0, titleStyle, composer10, 0, 122);
                long textColor = UiHelpers.currentTheme(composer10).colors.getText_0d7_KjU();
                EA2 textStyle = UiHelpers.currentTypography(composer10).textStyle;
                TextComponents.StyledText((String) this.third, null, textColor, null, null, 0, 0, textStyle, composer10, 0, 122);
                composerImpl5.X(-1449614860);
                String str = (String) this.fourth;
                // A null link skips the link line altogether, leaving just title and text.
                if (str != null) {
                    iB0 onLinkClick = (iB0) this.first;
                    boolean enabled = onLinkClick != null;
                    // enabled is computed before this check, and checkNotNull throws
                    // NullPointerException when onLinkClick is null, so a caller passing a link
                    // must also pass a callback; when both are present enabled is true.
                    Intrinsics.checkNotNull(onLinkClick);
                    // The link's modifier is built from enabled and onLinkClick, and its text uses
                    // the theme's link colour, Uy2.c and linkStyle.
                    ProgressDialogFactory.ColoredText(str,
                            androidx.compose.foundation.a.e(modifierCompanion, enabled, null, null, onLinkClick, 6),
                            UiHelpers.currentTheme(composer10).colors.getLink_0d7_KjU(), Uy2.c, null, 0, 0,
                            UiHelpers.currentTypography(composer10).linkStyle, composer10, 3072, 112);
                }
                Lf.x(composerImpl5, false, true, true);
                return unit;
            }
        }
    }
}
