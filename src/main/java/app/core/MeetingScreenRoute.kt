/*
 * Composes one of three web-meeting screens, chosen by screenId: CaricaDocumentiScreen for 0,
 * attivazioneWebMeetingScreen for 1 and webMeetingScreen for any other value. Each branch casts
 * context to Activity and p3 to VP, gets its view model through RX2.w and cR1.E, and reads that
 * view model's UI state. It then builds the screen's callbacks, each in its own X/q(false) group.
 * A stored callback is replaced only when composer.h or composer.f returns true for one of its
 * captured inputs, or when the stored value is NP.a. The callbacks and the state then go to the
 * screen function.
 */
package app.core

import android.app.Activity
import android.content.Context
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.AttivazioneWebMeetingState
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.WebMeetingState
import app.core.NP
import app.core.OP
import app.core.RX2
import app.core.VP
import app.core.cR1
import app.core.l20
import app.core.mf
import app.core.uy1

class MeetingScreenRoute(
    private val context: Context,
    private val onBack: () -> Unit,
    private val onAction: NavCallbacks,
    private val screenId: Int
) : (mf, uy1, OP, Int) -> Unit {
    /**
     * Every branch repeats the same view model lookup sequence, and only the view model class and
     * the callbacks differ.
     */
    override fun invoke(p1: mf, p2: uy1, p3: OP, p4: Int) {
        when (screenId) {
            0 -> {
                // The cast throws ClassCastException when context is not an Activity, so this
                // route needs an Activity context.
                val activity = context as Activity
                ActivityHolder(activity)

                // the arguments are read anew for each key
                val bundle = p2.c()
                // A missing bundle or key falls back to "0", so idPrenSportelloMobile is never
                // null.
                val idPrenSportelloMobile = bundle?.getString("idPrenotazioneMobile") ?: "0"
                // This value, not idPrenSportelloMobile, is what the onCambiaOrario callback below
                // captures.
                val idPrenotazionePostSessione = p2.c()?.getString("idPrenotazioneSlot") ?: "0"
                val sharedPrefs = PreferencesHelper.getPreferences(context, "Impostazioni")
                // A null result from getStringSet also becomes an empty set, so the membership
                // test below never sees null.
                val slotPostSessioneSet = sharedPrefs.getStringSet("id_prenotazione_slot_post_sessione", emptySet()) ?: emptySet()
                val composer = p3 as VP
                composer.Y(1890788296)
                val factory = RX2.w(p2, composer)
                composer.Y(1729797275)
                // The looked-up instance is cast to the requested class, so a mismatched type
                // throws here.
                val viewModel = cR1.E(
                    CaricaDocumentiWebMeetingViewModel::class.java,
                    p2,
                    null,
                    factory,
                    p2.j(),
                    composer
                ) as CaricaDocumentiWebMeetingViewModel
                composer.q(false)
                composer.q(false)
                // The value from l20.B is cast to CaricaDocumentiWebMeetingState and throws if it
                // holds another type.
                val collectState = l20.B(viewModel.uiStateHolder, composer).value as CaricaDocumentiWebMeetingState

                // each callback is remembered in its own group and rebuilt only when its inputs change
                composer.X(825644389)
                // Uses or rather than ||, so both h(viewModel) and f(onBack) always run, even when
                // the first returns true.
                val backChanged = composer.h(viewModel) or composer.f(onBack)
                var leavingAdapterCallback = composer.N()
                val empty = NP.a
                // The stored value is rebuilt when an input is reported changed or when it is the
                // same object as NP.a; otherwise the earlier LambdaTask is reused.
                if (backChanged || leavingAdapterCallback === empty) {
                    leavingAdapterCallback = LambdaTask(
                        27,
                        viewModel,
                        onBack
                    )
                    composer.h0(leavingAdapterCallback)
                }
                composer.q(false)

                composer.X(825648964)
                // This group and the next three store bound method references on viewModel, so
                // only h(viewModel) decides whether they are rebuilt.
                val updateChanged = composer.h(viewModel)
                var documentUploadAdapterCallback = composer.N()
                if (updateChanged || documentUploadAdapterCallback === empty) {
                    documentUploadAdapterCallback = viewModel::callUpdateConformitaTask
                    composer.h0(documentUploadAdapterCallback)
                }
                composer.q(false)

                composer.X(825651326)
                val deleteChanged = composer.h(viewModel)
                var memberFormViewCallback = composer.N()
                if (deleteChanged || memberFormViewCallback === empty) {
                    memberFormViewCallback = viewModel::callDeleteFileTask
                    composer.h0(memberFormViewCallback)
                }
                composer.q(false)

                composer.X(825653700)
                val downloadChanged = composer.h(viewModel)
                var memberFormViewCallback2 = composer.N()
                if (downloadChanged || memberFormViewCallback2 === empty) {
                    memberFormViewCallback2 = viewModel::callDownloadAllegatoTask
                    composer.h0(memberFormViewCallback2)
                }
                composer.q(false)

                composer.X(825656194)
                val uploadChanged = composer.h(viewModel)
                var memberFormViewCallback3 = composer.N()
                if (uploadChanged || memberFormViewCallback3 === empty) {
                    memberFormViewCallback3 = viewModel::callUploadAllegatoTask
                    composer.h0(memberFormViewCallback3)
                }
                composer.q(false)

                composer.X(825659511)
                // idPrenotazionePostSessione joins the check because MultiLambda captures it
                // together with viewModel.
                val slotChanged = composer.h(viewModel) or composer.f(idPrenotazionePostSessione)
                var lambda3 = composer.N()
                if (slotChanged || lambda3 === empty) {
                    lambda3 = MultiLambda(
                        14,
                        viewModel,
                        idPrenotazionePostSessione
                    )
                    composer.h0(lambda3)
                }
                composer.q(false)

                // True when idPrenSportelloMobile, or "0" when absent, is in the stored set; with
                // the set {"42"}, the id "42" gives true and a missing id gives false.
                val isIdPrenotazionePostSessioneInSet = slotPostSessioneSet.contains(idPrenSportelloMobile)
                composer.X(825670146)
                // Both h calls run because of or; LambdaTask captures onAction and viewModel, so
                // both are checked.
                val actionChanged = composer.h(onAction) or composer.h(viewModel)
                var lambda4 = composer.N()
                if (actionChanged || lambda4 === empty) {
                    lambda4 = LambdaTask(
                        28,
                        onAction,
                        viewModel
                    )
                    composer.h0(lambda4)
                }
                composer.q(false)

                // Stored values come back untyped, so each is cast to the function type that its
                // screen parameter expects.
                CaricaDocumentiScreen(
                    state = collectState,
                    onBack = leavingAdapterCallback as () -> Unit,
                    onUpdateConformita = documentUploadAdapterCallback as (Context, String, String) -> Unit,
                    onDeleteFile = memberFormViewCallback as (Context, String) -> Unit,
                    onDownloadAllegato = memberFormViewCallback2 as (Context, String) -> Unit,
                    onUploadAllegato = memberFormViewCallback3 as (Context, List<*>, Boolean) -> Unit,
                    onCambiaOrario = lambda3 as (Any?) -> Unit,
                    isIdPrenotazionePostSessioneInSet = isIdPrenotazionePostSessioneInSet,
                    navigateToScreen = lambda4 as () -> Unit,
                    composer,
                    0
                )
            }
            // Branch 1 repeats the lookup with AttivazioneWebMeetingViewModel and reads no keys
            // from the arguments in p2.
            1 -> {
                val activity = context as Activity
                ActivityHolder(activity)
                val composer = p3 as VP
                composer.Y(1890788296)
                val factory = RX2.w(p2, composer)
                composer.Y(1729797275)
                val viewModel = cR1.E(
                    AttivazioneWebMeetingViewModel::class.java,
                    p2,
                    null,
                    factory,
                    p2.j(),
                    composer
                ) as AttivazioneWebMeetingViewModel
                composer.q(false)
                composer.q(false)
                // uiState is read straight from the view model, without the l20.B step used in
                // branch 0.
                val collectState: AttivazioneWebMeetingState = viewModel.uiState

                composer.X(-146254875)
                // LambdaDispatcher captures viewModel, context and onAction, so all three are
                // checked, and each check runs because of or.
                val availableChanged = composer.h(viewModel) or composer.h(context) or composer.h(onAction)
                var lambda = composer.N()
                val empty = NP.a
                if (availableChanged || lambda === empty) {
                    lambda = LambdaDispatcher(viewModel, context, onAction, 23)
                    composer.h0(lambda)
                }
                composer.q(false)

                composer.X(-146233930)
                // ActionDispatcher captures only viewModel and context, so onAction plays no part
                // in this group.
                val unavailableChanged = composer.h(viewModel) or composer.h(context)
                var lambda2 = composer.N()
                if (unavailableChanged || lambda2 === empty) {
                    lambda2 = ActionDispatcher(26, viewModel, context)
                    composer.h0(lambda2)
                }
                composer.q(false)

                // onBack is passed straight through here rather than wrapped in a stored callback
                // as in branch 0.
                CoroutineLauncher.attivazioneWebMeetingScreen(
                    state = collectState,
                    onBack = onBack,
                    onAttivazioneDisponibile = lambda as (Any?) -> Unit,
                    onAttivazioneIndisponibile = lambda2 as () -> Unit,
                    composer,
                    0
                )
            }
            else -> {
                // Any screenId other than 0 and 1, negative values included, takes this branch,
                // with TicketRepository as the view model class.
                val activity = context as Activity
                ActivityHolder(activity)
                val composer = p3 as VP
                composer.Y(1890788296)
                val factory = RX2.w(p2, composer)
                composer.Y(1729797275)
                val viewModel = cR1.E(
                    TicketRepository::class.java,
                    p2,
                    null,
                    factory,
                    p2.j(),
                    composer
                ) as TicketRepository
                composer.q(false)
                composer.q(false)
                val bundle2 = p2.c()
                // A missing bundle or key leaves idAppuntamento empty rather than null.
                val idAppuntamento = bundle2?.getString("idAppuntamento") ?: ""
                // uiState.value is read once per call and cast to WebMeetingState, which throws if
                // it holds another type.
                val collectState = viewModel.uiState.value as WebMeetingState

                composer.X(-146213652)
                // idAppuntamento is checked along with viewModel and onAction because
                // LambdaDispatcher captures all three.
                val accediChanged = composer.h(viewModel) or composer.h(onAction) or composer.f(idAppuntamento)
                var lambda5 = composer.N()
                val empty = NP.a
                if (accediChanged || lambda5 === empty) {
                    lambda5 = LambdaDispatcher(viewModel, onAction, idAppuntamento, 24)
                    composer.h0(lambda5)
                }
                composer.q(false)

                composer.X(-146203151)
                // onCondividi is a bound reference, so only viewModel is checked.
                val condividiChanged = composer.h(viewModel)
                var condividi = composer.N()
                if (condividiChanged || condividi === empty) {
                    condividi = viewModel::onCondividi
                    composer.h0(condividi)
                }
                composer.q(false)

                AttributeReader.webMeetingScreen(
                    state = collectState,
                    onBack = onBack,
                    onAccedi = lambda5 as (Any?) -> Unit,
                    onCondividi = condividi as (Context) -> Unit,
                    composer,
                    0
                )
            }
        }
    }
}
