/*
 * Builds a grid of fifteen image cells from three period strings (primomese, secondomese,
 * terzomese), five cells per string, and fills the modificaBollettino object from the same
 * incoming arguments. A reads every argument once. Each JSON string is passed with its TypeToken
 * type to No1().e, and the result is cast to its model type; A then copies token, codiceFiscale,
 * codicerapporto, ore and retribuzione into modificaBollettino. C inflates the layout, checks that
 * every required id yields a non-null view, and only then builds binding. O reads binding, so it
 * only works after C has set it and before D clears it; O attaches click handlers and then paints
 * each cell from one character of the period strings, while z requires the host context to
 * implement the listener interface.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino

import app.core.GQ1
import app.core.M1
import app.core.No1

/**
 * Keeps the parsed arguments and the view binding in mutable nullable fields, so every reader must
 * handle null or assert it with !!. A fills the data fields, C fills binding, O reads both, D
 * clears binding and z fills listener. Nothing here is final after construction, so a second call
 * to A overwrites all earlier values with whatever the bundle holds at that time.
 */
class PagamentiLdModificaTrimestreFragment : M1() {

    /**
     * Decoded from dettaglioJson in A. Only its codicerapporto is read, and it is copied into
     * modificaBollettino. When modificaBollettino is present, a null dettaglio or a null
     * codicerapporto makes that copy throw.
     */
    var dettaglio: PagamentiDettaglio? = null
    /**
     * Raw argument string kept next to the decoded dettaglio; it stays null when the bundle lacks
     * the DETTAGLIO key.
     */
    var dettaglioJson: String? = null
    /**
     * Raw string for datiDatore; A decodes it and reads only codiceFiscale from the result.
     */
    var datiDatoreJson: String? = null

    /**
     * Decoded from jsonString. O reads trimestre.anno and trimestre.numeroTrimestre from it for
     * the header text, using safe calls, so a null json does not throw there.
     */
    var json: PagamentiDettaglioJson? = null
    /**
     * These four are read from the bundle under literal keys rather than through the key constants
     * below; a missing key leaves the field null.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null

    /**
     * Read under keyToken. A copies it into modificaBollettino.token with !!, so whenever a
     * modificaBollettino decodes to non-null, the bundle must also carry TOKEN.
     */
    var token: String? = null

    /**
     * In A this object receives token, codiceFiscaleDatoreLavoro, codiceRapporto, oreRetribuzione
     * and retribuzioneOrariaEffettiva, and it may have importoQuotaAssociativa set to null. When
     * decoding yields null, none of these steps run and no !! there can throw.
     */
    var modificaBollettino: PagamentiDettaglioJsonModificaBollettino? = null
    /**
     * Raw source of modificaBollettino. The edits A makes go to the decoded object only, so this
     * String still holds the values as they were received.
     */
    var modificaBollettinoJson: String? = null
    /**
     * Raw source string for json, read under keyPagamentiJson.
     */
    var jsonString: String? = null

    var task: AsyncTask<*, *, *>? = null

    /**
     * Decoded from periodoJson. Its null check in O decides whether the header and the image grid
     * are painted at all, and when it is non-null its three strings must also be non-null.
     */
    var periodo: DettaglioPeriodo? = null
    /**
     * Raw string read under keyPeriodo and decoded into periodo.
     */
    var periodoJson: String? = null

    /**
     * Supplies codiceFiscale for modificaBollettino. A null datiDatore and a null codiceFiscale
     * both make the !! in A throw, but only when modificaBollettino is non-null.
     */
    var datiDatore: DatiDatoreLavoroDomestico? = null

    /**
     * Set by z after the context cast succeeds; it stays null until z runs.
     */
    var listener: PagamentiLDModBollDatiTrimestreListener? = null

    // CREO UN LISTENER DEL CLICK PER I PULSANTI DEL BOLLETTINO
    var clickListener: ToggleClickListener? = null

    // week states in the period strings: '1' green, '2' blank, '4' grey
    val statoVerde = '1'
    val statoBianco = '2'
    val statoGrigio = '4'

    /**
     * Non-null only between C and D. Every access in O goes through !!, so calling O before C or
     * after D throws NullPointerException at its first line.
     */
    var binding: PagamentiLdModificaTrimestreBinding? = null

    /**
     * Copied as text into modificaBollettino.oreRetribuzione with !! in A, with no parsing or
     * format check.
     */
    var ore: String? = null
    /**
     * Copied as text into modificaBollettino.retribuzioneOrariaEffettiva with !! in A, likewise
     * unparsed.
     */
    var retribuzione: String? = null
    /**
     * Simple class name used as the log tag in A; O declares a local with the same name and value.
     */
    val tag = PagamentiLdModificaTrimestreFragment::class.java.simpleName
    /**
     * Bundle keys for the JSON strings read in A. A key absent from the bundle leaves the matching
     * raw string null, and that null then flows into decoding.
     */
    val keyPeriodo = "DETTAGLIO_PERIODO"
    val keyToken = "TOKEN"
    val keyPagamentiJson = "PAGAMENTI_DETTAGLIO_JSON"
    val keyModificaBollettino =
        "KEY_PAGAMENTI_DETTAGLIO_JSON_MODIFICA_BOLLETTINO"

    /**
     * Keys for the plain strings ORE and RETRIBUZIONE and for the JSON strings DETTAGLIO and DATI,
     * all read in A.
     */
    val keyOre = "ORE"
    val keyRetribuzione = "RETRIBUZIONE"
    val keyDettaglio = "DETTAGLIO"
    val keyDati = "DATI"
    var pagamentoAttivo = false

    val valori = arrayOfNulls<String>(15)

    /**
     * Restores all state from the argument bundle. Each model is decoded with the same pattern:
     * read the raw string, build its TypeToken type, pass both to No1().e, and cast the result to
     * the nullable model type. The copy steps into modificaBollettino then run in a fixed order.
     * Because each one uses !!, a null source throws partway through and leaves the earlier copies
     * already written.
     */
    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        Log.d(tag, "onCreate")
        b0()
        // With no bundle, every field keeps its null default: O then skips the grid because
        // periodo is null, and modificaBollettino is never filled.
        val bundle = q
        if (bundle != null) {
            endpoint = bundle.getString("KEY_ENDPOINT")
            cookie = bundle.getString("KEY_Cookie")
            srcPortal = bundle.getString("KEY_SRC_PORTAL")
            versioneApp = bundle.getString("KEY_VERSIONE_APP")

            ore = bundle.getString(keyOre)
            retribuzione = bundle.getString(keyRetribuzione)

            periodoJson = bundle.getString(keyPeriodo)
            // The anonymous TypeToken subclass keeps the full model type available at runtime, so
            // it can be passed as a value; the same pattern repeats for each decoded field below.
            val typePeriodo = object : TypeToken<DettaglioPeriodo>() {}.type
            // The cast target is nullable, so a missing key or a null result leaves periodo null
            // instead of failing; only a non-null result of some other type throws
            // ClassCastException.
            periodo = No1().e(
                periodoJson, typePeriodo,
            ) as DettaglioPeriodo?


            dettaglioJson = bundle.getString(keyDettaglio)
            val typeDettaglio = object : TypeToken<PagamentiDettaglio>() {}.type
            // Decoded before modificaBollettino, because its codicerapporto is copied into that
            // object below.
            dettaglio = No1().e(
                dettaglioJson, typeDettaglio,
            ) as PagamentiDettaglio?


            datiDatoreJson = bundle.getString(keyDati)
            val typeDatiDatore = object : TypeToken<DatiDatoreLavoroDomestico>() {}.type
            // datiDatore must be ready before the copy steps below read its codiceFiscale;
            // decoding order here is what guarantees that.
            datiDatore = No1().e(
                datiDatoreJson, typeDatiDatore,
            ) as DatiDatoreLavoroDomestico?


            jsonString = bundle.getString(keyPagamentiJson)
            val typePagamentiDettaglioJson = object : TypeToken<PagamentiDettaglioJson>() {}.type
            // json is read only for the header text in O, where safe calls tolerate a null result
            // from this line.
            json = No1().e(jsonString, typePagamentiDettaglioJson) as PagamentiDettaglioJson?

            token = bundle.getString(keyToken)

            // modificaBollettino is decoded last among the models, after token, datiDatore,
            // dettaglio, ore and retribuzione are all set, because the steps below copy from each
            // of them.
            modificaBollettinoJson = bundle.getString(keyModificaBollettino)
            val typeModificaBollettino = object : TypeToken<PagamentiDettaglioJsonModificaBollettino>() {}.type
            modificaBollettino = No1().e(
                modificaBollettinoJson, typeModificaBollettino,
            ) as PagamentiDettaglioJsonModificaBollettino?

            modificaBollettino?.let {
                // Each let block runs only when modificaBollettino is non-null; inside it, !!
                // throws NullPointerException if the source is null. Example: a bundle with a
                // modificaBollettino JSON but no TOKEN key fails here, before any other field is
                // copied.
                it.token = token!!
            }

            modificaBollettino?.let {
                // The !! applies to the whole safe-call chain, so a null datiDatore and a null
                // codiceFiscale both throw here; token has already been written by that point.
                it.codiceFiscaleDatoreLavoro = datiDatore?.codiceFiscale!!
            }

            modificaBollettino?.let {
                // Same rule for dettaglio and its codicerapporto; a throw here leaves token and
                // codiceFiscaleDatoreLavoro already set on the object.
                it.codiceRapporto = dettaglio?.codicerapporto!!
            }

            modificaBollettino?.let {
                // ore is copied as raw text; the bundle must hold ORE whenever modificaBollettino
                // is present.
                it.oreRetribuzione = ore!!
            }

            modificaBollettino?.let {
                // This is the last copy step, and retribuzione is likewise copied as raw text with
                // no format check.
                it.retribuzioneOrariaEffettiva = retribuzione!!
            }

            // Skipped when modificaBollettino or its importoQuotaAssociativa is null. The match is
            // exact text only: "0" is cleared, while "0.00" or "00" is kept.
            if (modificaBollettino?.importoQuotaAssociativa?.equals("0") == true) {
                modificaBollettino?.importoQuotaAssociativa = null
            }
        }
    }


    /**
     * Inflates the layout without attaching it, then checks the result for each required id in a
     * fixed order, assigning id just before each check. The first null result breaks the nested
     * chain, and control falls through to the throw at the end, which names the id assigned last.
     * Only when every check passes is binding built and the root returned, so binding is never
     * assigned from a partial set of views.
     */
    override fun C(inflater: LayoutInflater, group: ViewGroup?): View {
        // With attachToRoot false, inflate returns the inflated root itself rather than group;
        // group only supplies layout parameters.
        val view: View = inflater.inflate(R.layout.pagamenti_ld_modifica_dati_trimestre, group, false)
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout; that
        // root is both passed to the binding and returned.
        val layout: RelativeLayout = view as RelativeLayout
        // every required child view must be present, otherwise the missing ID is reported
        var id = R.id.LinearLayout01
        // The results of these layout and text checks are discarded; they only confirm presence.
        // Only the button, the fifteen images, the ricalcola and seleziona_tutto buttons and
        // textView3 are kept for the binding.
        if ((GQ1.p(view, R.id.LinearLayout01) as LinearLayout?) != null) {
            id = R.id.LinearLayout02
            if ((GQ1.p(view, R.id.LinearLayout02) as LinearLayout?) != null) {
                id = R.id.LinearLayout03
                if ((GQ1.p(view, R.id.LinearLayout03) as LinearLayout?) != null) {
                    id = R.id.LinearLayout04
                    if ((GQ1.p(view, R.id.LinearLayout04) as LinearLayout?) != null) {
                        id = R.id.LinearLayout05
                        if ((GQ1.p(view, R.id.LinearLayout05) as LinearLayout?) != null) {
                            id = R.id.LinearLayout06
                            if ((GQ1.p(view, R.id.LinearLayout06) as LinearLayout?) != null) {
                                id = R.id.LinearLayout07
                                if ((GQ1.p(view, R.id.LinearLayout07) as LinearLayout?) != null) {
                                    id = R.id.LinearLayout08
                                    if ((GQ1.p(view, R.id.LinearLayout08) as LinearLayout?) != null) {
                                        id = R.id.LinearLayout09
                                        if ((GQ1.p(view, R.id.LinearLayout09) as LinearLayout?) != null) {
                                            id = R.id.LinearLayout10
                                            if ((GQ1.p(view, R.id.LinearLayout10) as LinearLayout?) != null) {
                                                id = R.id.LinearLayout11
                                                if ((GQ1.p(view, R.id.LinearLayout11) as LinearLayout?) != null) {
                                                    id = R.id.LinearLayout12
                                                    if ((GQ1.p(view, R.id.LinearLayout12) as LinearLayout?) != null) {
                                                        id = R.id.LinearLayout13
                                                        if ((GQ1.p(view, R.id.LinearLayout13) as LinearLayout?) != null) {
                                                            id = R.id.LinearLayout14
                                                            if ((GQ1.p(view, R.id.LinearLayout14) as LinearLayout?) != null) {
                                                                id = R.id.TextView01
                                                                if ((GQ1.p(view, R.id.TextView01) as AppCompatTextView?) != null) {
                                                                    id = R.id.TextView02
                                                                    if ((GQ1.p(view, R.id.TextView02) as AppCompatTextView?) != null) {
                                                                        id = R.id.TextView03
                                                                        if ((GQ1.p(view, R.id.TextView03) as AppCompatTextView?) != null) {
                                                                            id = R.id.TextView05
                                                                            if ((GQ1.p(view, R.id.TextView05) as AppCompatTextView?) != null) {
                                                                                id = R.id.TextView06
                                                                                if ((GQ1.p(view, R.id.TextView06) as AppCompatTextView?) != null) {
                                                                                    id = R.id.TextView07
                                                                                    if ((GQ1.p(view, R.id.TextView07) as AppCompatTextView?) != null) {
                                                                                        id = R.id.TextView08
                                                                                        if ((GQ1.p(view, R.id.TextView08) as AppCompatTextView?) != null) {
                                                                                            id = R.id.TextView09
                                                                                            if ((GQ1.p(view, R.id.TextView09) as AppCompatTextView?) != null) {
                                                                                                id = R.id.TextView10
                                                                                                if ((GQ1.p(view, R.id.TextView10) as AppCompatTextView?) != null) {
                                                                                                    id = R.id.TextView11
                                                                                                    if ((GQ1.p(view, R.id.TextView11) as AppCompatTextView?) != null) {
                                                                                                        id = R.id.TextView12
                                                                                                        if ((GQ1.p(view, R.id.TextView12) as AppCompatTextView?) != null) {
                                                                                                            id = R.id.TextView13
                                                                                                            if ((GQ1.p(view, R.id.TextView13) as AppCompatTextView?) != null) {
                                                                                                                id = R.id.TextView14
                                                                                                                if ((GQ1.p(view, R.id.TextView14) as AppCompatTextView?) != null) {
                                                                                                                    id = R.id.TextView15
                                                                                                                    if ((GQ1.p(view, R.id.TextView15) as AppCompatTextView?) != null) {
                                                                                                                        id = R.id.TextView16
                                                                                                                        if ((GQ1.p(view, R.id.TextView16) as AppCompatTextView?) != null) {
                                                                                                                            id = R.id.TextView17
                                                                                                                            if ((GQ1.p(view, R.id.TextView17) as AppCompatTextView?) != null) {
                                                                                                                                // First result that is kept: materialButton is
                                                                                                                                // passed to the binding constructor second, right
                                                                                                                                // after the root.
                                                                                                                                id = R.id.button1
                                                                                                                                val materialButton =
                                                                                                                                    GQ1.p(view, R.id.button1) as MaterialButton?
                                                                                                                                if (materialButton != null) {
                                                                                                                                    // The fifteen image checks are ordered by the
                                                                                                                                    // settimana number first and the mese number second,
                                                                                                                                    // and imageView through imageView15 follow that same
                                                                                                                                    // order in the constructor call.
                                                                                                                                    id = R.id.img_settimana1mese1
                                                                                                                                    val imageView =
                                                                                                                                        GQ1.p(view, R.id.img_settimana1mese1) as ImageView?
                                                                                                                                    if (imageView != null) {
                                                                                                                                        id = R.id.img_settimana1mese2
                                                                                                                                        val imageView2 =
                                                                                                                                            GQ1.p(view, R.id.img_settimana1mese2) as ImageView?
                                                                                                                                        if (imageView2 != null) {
                                                                                                                                            id = R.id.img_settimana1mese3
                                                                                                                                            val imageView3 =
                                                                                                                                                GQ1.p(view, R.id.img_settimana1mese3) as ImageView?
                                                                                                                                            if (imageView3 != null) {
                                                                                                                                                id = R.id.img_settimana2mese1
                                                                                                                                                val imageView4 =
                                                                                                                                                    GQ1.p(view, R.id.img_settimana2mese1) as ImageView?
                                                                                                                                                if (imageView4 != null) {
                                                                                                                                                    id = R.id.img_settimana2mese2
                                                                                                                                                    val imageView5 =
                                                                                                                                                        GQ1.p(view, R.id.img_settimana2mese2) as ImageView?
                                                                                                                                                    if (imageView5 != null) {
                                                                                                                                                        id = R.id.img_settimana2mese3
                                                                                                                                                        val imageView6 =
                                                                                                                                                            GQ1.p(view, R.id.img_settimana2mese3) as ImageView?
                                                                                                                                                        if (imageView6 != null) {
                                                                                                                                                            id = R.id.img_settimana3mese1
                                                                                                                                                            val imageView7 =
                                                                                                                                                                GQ1.p(view, R.id.img_settimana3mese1) as ImageView?
                                                                                                                                                            if (imageView7 != null) {
                                                                                                                                                                id = R.id.img_settimana3mese2
                                                                                                                                                                val imageView8 =
                                                                                                                                                                    GQ1.p(view, R.id.img_settimana3mese2) as ImageView?
                                                                                                                                                                if (imageView8 != null) {
                                                                                                                                                                    id = R.id.img_settimana3mese3
                                                                                                                                                                    val imageView9 =
                                                                                                                                                                        GQ1.p(view, R.id.img_settimana3mese3) as ImageView?
                                                                                                                                                                    if (imageView9 != null) {
                                                                                                                                                                        id = R.id.img_settimana4mese1
                                                                                                                                                                        val imageView10 =
                                                                                                                                                                            GQ1.p(view, R.id.img_settimana4mese1) as ImageView?
                                                                                                                                                                        if (imageView10 != null) {
                                                                                                                                                                            id = R.id.img_settimana4mese2
                                                                                                                                                                            val imageView11 =
                                                                                                                                                                                GQ1.p(view, R.id.img_settimana4mese2) as ImageView?
                                                                                                                                                                            if (imageView11 != null) {
                                                                                                                                                                                id = R.id.img_settimana4mese3
                                                                                                                                                                                val imageView12 =
                                                                                                                                                                                    GQ1.p(view, R.id.img_settimana4mese3) as ImageView?
                                                                                                                                                                                if (imageView12 != null) {
                                                                                                                                                                                    id = R.id.img_settimana5mese1
                                                                                                                                                                                    val imageView13 =
                                                                                                                                                                                        GQ1.p(view, R.id.img_settimana5mese1) as ImageView?
                                                                                                                                                                                    if (imageView13 != null) {
                                                                                                                                                                                        id = R.id.img_settimana5mese2
                                                                                                                                                                                        val imageView14 =
                                                                                                                                                                                            GQ1.p(view, R.id.img_settimana5mese2) as ImageView?
                                                                                                                                                                                        if (imageView14 != null) {
                                                                                                                                                                                            id = R.id.img_settimana5mese3
                                                                                                                                                                                            val imageView15 =
                                                                                                                                                                                                GQ1.p(view, R.id.img_settimana5mese3) as ImageView?
                                                                                                                                                                                            if (imageView15 != null) {
                                                                                                                                                                                                // From here on the checks again only confirm
                                                                                                                                                                                                // presence, except for ricalcola, seleziona_tutto
                                                                                                                                                                                                // and textView3, whose results are kept.
                                                                                                                                                                                                id = R.id.linearLayout1
                                                                                                                                                                                                if ((GQ1.p(view, R.id.linearLayout1) as LinearLayout?) != null) {
                                                                                                                                                                                                    id = R.id.relative_container
                                                                                                                                                                                                    if ((GQ1.p(view, R.id.relative_container) as RelativeLayout?) != null) {
                                                                                                                                                                                                        // materialButton2 and materialButton3 go to the
                                                                                                                                                                                                        // constructor after the fifteen images, in that
                                                                                                                                                                                                        // order.
                                                                                                                                                                                                        id = R.id.ricalcola
                                                                                                                                                                                                        val materialButton2 =
                                                                                                                                                                                                            GQ1.p(view, R.id.ricalcola) as MaterialButton?
                                                                                                                                                                                                        if (materialButton2 != null) {
                                                                                                                                                                                                            id = R.id.row1
                                                                                                                                                                                                            if ((GQ1.p(view, R.id.row1) as RelativeLayout?) != null) {
                                                                                                                                                                                                                id = R.id.row2
                                                                                                                                                                                                                if ((GQ1.p(view, R.id.row2) as RelativeLayout?) != null) {
                                                                                                                                                                                                                    id = R.id.row3
                                                                                                                                                                                                                    if ((GQ1.p(view, R.id.row3) as RelativeLayout?) != null) {
                                                                                                                                                                                                                        id = R.id.row4
                                                                                                                                                                                                                        if ((GQ1.p(view, R.id.row4) as RelativeLayout?) != null) {
                                                                                                                                                                                                                            id = R.id.row5
                                                                                                                                                                                                                            if ((GQ1.p(view, R.id.row5) as RelativeLayout?) != null) {
                                                                                                                                                                                                                                id = R.id.row6
                                                                                                                                                                                                                                if ((GQ1.p(view, R.id.row6) as RelativeLayout?) != null) {
                                                                                                                                                                                                                                    id = R.id.scrollView1
                                                                                                                                                                                                                                    if ((GQ1.p(view, R.id.scrollView1) as ScrollView?) != null) {
                                                                                                                                                                                                                                        id = R.id.seleziona_tutto
                                                                                                                                                                                                                                        val materialButton3 =
                                                                                                                                                                                                                                            GQ1.p(view, R.id.seleziona_tutto) as MaterialButton?
                                                                                                                                                                                                                                        if (materialButton3 != null) {
                                                                                                                                                                                                                                            // textView3 is the only text view passed on; every
                                                                                                                                                                                                                                            // other text view id in the chain is checked but not
                                                                                                                                                                                                                                            // kept.
                                                                                                                                                                                                                                            id = R.id.textView3
                                                                                                                                                                                                                                            val appCompatTextView =
                                                                                                                                                                                                                                                GQ1.p(view, R.id.textView3) as AppCompatTextView?
                                                                                                                                                                                                                                            if (appCompatTextView != null) {
                                                                                                                                                                                                                                                id = R.id.tvTitolo
                                                                                                                                                                                                                                                if ((GQ1.p(view, R.id.tvTitolo) as AppCompatTextView?) != null) {
                                                                                                                                                                                                                                                    // The chain ends with tx_settimana2mese1 and
                                                                                                                                                                                                                                                    // tx_settimana3mese1; passing this last check is the
                                                                                                                                                                                                                                                    // only way to reach the return below.
                                                                                                                                                                                                                                                    id = R.id.tx_settimana2mese1
                                                                                                                                                                                                                                                    if ((GQ1.p(view, R.id.tx_settimana2mese1) as AppCompatTextView?) != null) {
                                                                                                                                                                                                                                                        id = R.id.tx_settimana3mese1
                                                                                                                                                                                                                                                        if ((GQ1.p(view, R.id.tx_settimana3mese1) as AppCompatTextView?) != null) {
                                                                                                                                                                                                                                                            // Built only after every check has passed, with the
                                                                                                                                                                                                                                                            // root followed by the kept views in check order.
                                                                                                                                                                                                                                                            // Any change to the constructor's parameter order
                                                                                                                                                                                                                                                            // needs the same change in this argument list, since
                                                                                                                                                                                                                                                            // the views are matched by position.
                                                                                                                                                                                                                                                            binding =
                                                                                                                                                                                                                                                                PagamentiLdModificaTrimestreBinding(
                                                                                                                                                                                                                                                                    layout,
                                                                                                                                                                                                                                                                    materialButton,
                                                                                                                                                                                                                                                                    imageView,
                                                                                                                                                                                                                                                                    imageView2,
                                                                                                                                                                                                                                                                    imageView3,
                                                                                                                                                                                                                                                                    imageView4,
                                                                                                                                                                                                                                                                    imageView5,
                                                                                                                                                                                                                                                                    imageView6,
                                                                                                                                                                                                                                                                    imageView7,
                                                                                                                                                                                                                                                                    imageView8,
                                                                                                                                                                                                                                                                    imageView9,
                                                                                                                                                                                                                                                                    imageView10,
                                                                                                                                                                                                                                                                    imageView11,
                                                                                                                                                                                                                                                                    imageView12,
                                                                                                                                                                                                                                                                    imageView13,
                                                                                                                                                                                                                                                                    imageView14,
                                                                                                                                                                                                                                                                    imageView15,
                                                                                                                                                                                                                                                                    materialButton2,
                                                                                                                                                                                                                                                                    materialButton3,
                                                                                                                                                                                                                                                                    appCompatTextView,
                                                                                                                                                                                                                                                                )
                                                                                                                                                                                                                                                            // Returns the same root that was inflated; binding
                                                                                                                                                                                                                                                            // holds references into it until D clears them.
                                                                                                                                                                                                                                                            return layout
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed. getResourceName turns the id into its
        // package:type/name form for the message, so a missing ricalcola button, for example, is
        // reported by the ricalcola id's full name.
        val resourceName = view.getResources().getResourceName(id)
        // No partial binding is stored, because binding is assigned only on the success path
        // above.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs the superclass step and then drops the binding, releasing the references into the view
     * tree; any later call to O fails at its first binding!!.
     */
    override fun D() {
        super.D()
        binding = null
    }

    /**
     * Wires three buttons to ClickListener instances told apart by the codes 0, 1 and 2, and all
     * fifteen images to one shared ToggleClickListener. Then, only when periodo is set, it writes
     * the header and paints each image from one character of the period strings. The listeners
     * must be attached before painting: setOnClickListener turns clickable back on, so attaching
     * them afterwards would re-enable the images that painting makes unclickable.
     */
    override fun O(view: View) {
        binding!!.button1.setOnClickListener(ClickListener(this, 0))
        binding!!.ricalcola.setOnClickListener(ClickListener(this, 1))
        binding!!.selezionaTutto.setOnClickListener(ClickListener(this, 2))
        // One ToggleClickListener instance is shared by all fifteen images and kept in
        // clickListener.
        this.clickListener = ToggleClickListener()
        binding!!.imgSettimana1mese1.setOnClickListener(this.clickListener)
        binding!!.imgSettimana2mese1.setOnClickListener(this.clickListener)
        binding!!.imgSettimana3mese1.setOnClickListener(this.clickListener)
        binding!!.imgSettimana4mese1.setOnClickListener(this.clickListener)
        binding!!.imgSettimana5mese1.setOnClickListener(this.clickListener)
        binding!!.imgSettimana1mese2.setOnClickListener(this.clickListener)
        binding!!.imgSettimana2mese2.setOnClickListener(this.clickListener)
        binding!!.imgSettimana3mese2.setOnClickListener(this.clickListener)
        binding!!.imgSettimana4mese2.setOnClickListener(this.clickListener)
        binding!!.imgSettimana5mese2.setOnClickListener(this.clickListener)
        binding!!.imgSettimana1mese3.setOnClickListener(this.clickListener)
        binding!!.imgSettimana2mese3.setOnClickListener(this.clickListener)
        binding!!.imgSettimana3mese3.setOnClickListener(this.clickListener)
        binding!!.imgSettimana4mese3.setOnClickListener(this.clickListener)
        binding!!.imgSettimana5mese3.setOnClickListener(this.clickListener)

        // With periodo null, no image, tag or header text is set here, but the listeners above
        // remain attached.
        if (periodo != null) {
            // The header joins two labels with anno and numeroTrimestre, which are read through
            // safe calls; the template puts two spaces before numeroTrimestre.
            val string = q(R.string.pagamentild_anno)
            val trimestre = json?.trimestre
            val anno = trimestre?.anno
            val menoTrimestre = q(R.string.pagamentild_meno_trimestre)
            val trimestre2 = json?.trimestre
            val numeroTrimestre = trimestre2?.numeroTrimestre
            binding!!.textView3.text = "$string $anno $menoTrimestre  $numeroTrimestre"
            // This local tag shadows the field of the same name and holds the same value.
            val tag: String = PagamentiLdModificaTrimestreFragment::class.java.simpleName
            val primomese = periodo?.primomese
            val secondomese = periodo?.secondomese
            val terzomese = periodo?.terzomese


            // Logged before the non-null assertions, so if a !! below throws, the three raw
            // strings are still in the log.
            Log.i(tag, "ARRAY TRIMESTRE: ${primomese} ${secondomese} ${terzomese}")
            // Used as a statement, !! throws if primomese is null and otherwise smart-casts the
            // local to String for the length and index checks that follow.
            primomese!!
            // Character i of primomese drives image settimana(i+1)mese1, and length > 0 is the
            // same test as the length >= 1 used for later indexes. Example: "142" makes settimana1
            // green-tagged, settimana2 grey and unclickable, and settimana3 blank-tagged;
            // settimana4 and settimana5 fall to their else branches and turn grey.
            if (primomese.length > 0) {
                // The three ifs test distinct characters, so at most one fires. A character other
                // than '1', '2' or '4' leaves that image and its tag unchanged, and the image
                // stays clickable.
                if (primomese.get(0) == '1') {
                    binding!!.imgSettimana1mese1.setImageResource(2131230925)
                    binding!!.imgSettimana1mese1.tag = "green"
                }
                if (primomese.get(0) == '4') {
                    binding!!.imgSettimana1mese1.setImageResource(2131230926)
                    // Only the grey case turns clickability off; green and blank leave it as
                    // setOnClickListener left it, so those images stay clickable.
                    binding!!.imgSettimana1mese1.isClickable = false
                    binding!!.imgSettimana1mese1.tag = "grey"
                }
                if (primomese.get(0) == '2') {
                    binding!!.imgSettimana1mese1.setImageResource(2131230924)
                    binding!!.imgSettimana1mese1.tag = "blank"
                }
            } else {
                // A string too short for this index is treated like '4': the position becomes grey
                // and unclickable, so an empty string greys all five images for that string.
                binding!!.imgSettimana1mese1.setImageResource(2131230926)
                binding!!.imgSettimana1mese1.isClickable = false
                binding!!.imgSettimana1mese1.tag = "grey"
            }
            // Each index is checked independently, so an unrecognised character at one index does
            // not affect the next one.
            if (primomese.length >= 2) {
                if (primomese[1] == '1') {
                    binding!!.imgSettimana2mese1.setImageResource(2131230925)
                    binding!!.imgSettimana2mese1.tag = "green"
                }
                if (primomese[1] == '4') {
                    binding!!.imgSettimana2mese1.setImageResource(2131230926)
                    binding!!.imgSettimana2mese1.isClickable = false
                    binding!!.imgSettimana2mese1.tag = "grey"
                }
                if (primomese[1] == '2') {
                    binding!!.imgSettimana2mese1.setImageResource(2131230924)
                    binding!!.imgSettimana2mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana2mese1.setImageResource(2131230926)
                binding!!.imgSettimana2mese1.isClickable = false
                binding!!.imgSettimana2mese1.tag = "grey"
            }
            if (primomese.length >= 3) {
                if (primomese[2] == '1') {
                    binding!!.imgSettimana3mese1.setImageResource(2131230925)
                    binding!!.imgSettimana3mese1.tag = "green"
                }
                if (primomese[2] == '4') {
                    binding!!.imgSettimana3mese1.setImageResource(2131230926)
                    binding!!.imgSettimana3mese1.isClickable = false
                    binding!!.imgSettimana3mese1.tag = "grey"
                }
                if (primomese[2] == '2') {
                    binding!!.imgSettimana3mese1.setImageResource(2131230924)
                    binding!!.imgSettimana3mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana3mese1.setImageResource(2131230926)
                binding!!.imgSettimana3mese1.isClickable = false
                binding!!.imgSettimana3mese1.tag = "grey"
            }
            if (primomese.length >= 4) {
                if (primomese[3] == '1') {
                    binding!!.imgSettimana4mese1.setImageResource(2131230925)
                    binding!!.imgSettimana4mese1.tag = "green"
                }
                if (primomese[3] == '4') {
                    binding!!.imgSettimana4mese1.setImageResource(2131230926)
                    binding!!.imgSettimana4mese1.isClickable = false
                    binding!!.imgSettimana4mese1.tag = "grey"
                }
                if (primomese[3] == '2') {
                    binding!!.imgSettimana4mese1.setImageResource(2131230924)
                    binding!!.imgSettimana4mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana4mese1.setImageResource(2131230926)
                binding!!.imgSettimana4mese1.isClickable = false
                binding!!.imgSettimana4mese1.tag = "grey"
            }
            // Index 4 is the last one read. Characters past it are ignored, so a six-character
            // string paints the same as its first five.
            if (primomese.length >= 5) {
                if (primomese[4] == '1') {
                    binding!!.imgSettimana5mese1.setImageResource(2131230925)
                    binding!!.imgSettimana5mese1.tag = "green"
                }
                if (primomese[4] == '4') {
                    binding!!.imgSettimana5mese1.setImageResource(2131230926)
                    binding!!.imgSettimana5mese1.isClickable = false
                    binding!!.imgSettimana5mese1.tag = "grey"
                }
                if (primomese[4] == '2') {
                    binding!!.imgSettimana5mese1.setImageResource(2131230924)
                    binding!!.imgSettimana5mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana5mese1.setImageResource(2131230926)
                binding!!.imgSettimana5mese1.isClickable = false
                binding!!.imgSettimana5mese1.tag = "grey"
            }

            // secondomese follows the same rules and drives the mese2 images. It must be non-null
            // whenever periodo is; a throw here leaves the five mese1 images already painted.
            secondomese!!
            if (secondomese.length > 0) {
                if (secondomese[0] == '1') {
                    binding!!.imgSettimana1mese2.setImageResource(2131230925)
                    binding!!.imgSettimana1mese2.tag = "green"
                }
                if (secondomese[0] == '4') {
                    binding!!.imgSettimana1mese2.setImageResource(2131230926)
                    binding!!.imgSettimana1mese2.isClickable = false
                    binding!!.imgSettimana1mese2.tag = "grey"
                }
                if (secondomese[0] == '2') {
                    binding!!.imgSettimana1mese2.setImageResource(2131230924)
                    binding!!.imgSettimana1mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana1mese2.setImageResource(2131230926)
                binding!!.imgSettimana1mese2.isClickable = false
                binding!!.imgSettimana1mese2.tag = "grey"
            }
            if (secondomese.length >= 2) {
                if (secondomese[1] == '1') {
                    binding!!.imgSettimana2mese2.setImageResource(2131230925)
                    binding!!.imgSettimana2mese2.tag = "green"
                }
                if (secondomese[1] == '4') {
                    binding!!.imgSettimana2mese2.setImageResource(2131230926)
                    binding!!.imgSettimana2mese2.isClickable = false
                    binding!!.imgSettimana2mese2.tag = "grey"
                }
                if (secondomese[1] == '2') {
                    binding!!.imgSettimana2mese2.setImageResource(2131230924)
                    binding!!.imgSettimana2mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana2mese2.setImageResource(2131230926)
                binding!!.imgSettimana2mese2.isClickable = false
                binding!!.imgSettimana2mese2.tag = "grey"
            }
            if (secondomese.length >= 3) {
                if (secondomese[2] == '1') {
                    binding!!.imgSettimana3mese2.setImageResource(2131230925)
                    binding!!.imgSettimana3mese2.tag = "green"
                }
                if (secondomese[2] == '4') {
                    binding!!.imgSettimana3mese2.setImageResource(2131230926)
                    binding!!.imgSettimana3mese2.isClickable = false
                    binding!!.imgSettimana3mese2.tag = "grey"
                }
                if (secondomese[2] == '2') {
                    binding!!.imgSettimana3mese2.setImageResource(2131230924)
                    binding!!.imgSettimana3mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana3mese2.setImageResource(2131230926)
                binding!!.imgSettimana3mese2.isClickable = false
                binding!!.imgSettimana3mese2.tag = "grey"
            }
            if (secondomese.length >= 4) {
                if (secondomese[3] == '1') {
                    binding!!.imgSettimana4mese2.setImageResource(2131230925)
                    binding!!.imgSettimana4mese2.tag = "green"
                }
                if (secondomese[3] == '4') {
                    binding!!.imgSettimana4mese2.setImageResource(2131230926)
                    binding!!.imgSettimana4mese2.isClickable = false
                    binding!!.imgSettimana4mese2.tag = "grey"
                }
                if (secondomese[3] == '2') {
                    binding!!.imgSettimana4mese2.setImageResource(2131230924)
                    binding!!.imgSettimana4mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana4mese2.setImageResource(2131230926)
                binding!!.imgSettimana4mese2.isClickable = false
                binding!!.imgSettimana4mese2.tag = "grey"
            }
            // Example: secondomese "21" makes index 0 blank and index 1 green, and the length
            // checks turn indexes 2 to 4 grey.
            if (secondomese.length >= 5) {
                if (secondomese[4] == '1') {
                    binding!!.imgSettimana5mese2.setImageResource(2131230925)
                    binding!!.imgSettimana5mese2.tag = "green"
                }
                if (secondomese[4] == '4') {
                    binding!!.imgSettimana5mese2.setImageResource(2131230926)
                    binding!!.imgSettimana5mese2.isClickable = false
                    binding!!.imgSettimana5mese2.tag = "grey"
                }
                if (secondomese[4] == '2') {
                    binding!!.imgSettimana5mese2.setImageResource(2131230924)
                    binding!!.imgSettimana5mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana5mese2.setImageResource(2131230926)
                binding!!.imgSettimana5mese2.isClickable = false
                binding!!.imgSettimana5mese2.tag = "grey"
            }

            // terzomese drives the mese3 images. Because it is painted last, a null here throws
            // after the other ten images have already been set.
            terzomese!!
            if (terzomese.length > 0) {
                if (terzomese[0] == '1') {
                    binding!!.imgSettimana1mese3.setImageResource(2131230925)
                    binding!!.imgSettimana1mese3.tag = "green"
                }
                if (terzomese[0] == '4') {
                    binding!!.imgSettimana1mese3.setImageResource(2131230926)
                    binding!!.imgSettimana1mese3.isClickable = false
                    binding!!.imgSettimana1mese3.tag = "grey"
                }
                if (terzomese[0] == '2') {
                    binding!!.imgSettimana1mese3.setImageResource(2131230924)
                    binding!!.imgSettimana1mese3.tag = "blank"
                }
            } else {

                binding!!.imgSettimana1mese3.setImageResource(2131230926)
                binding!!.imgSettimana1mese3.isClickable = false
                binding!!.imgSettimana1mese3.tag = "grey"
            }
            if (terzomese.length >= 2) {
                if (terzomese[1] == '1') {
                    binding!!.imgSettimana2mese3.setImageResource(2131230925)
                    binding!!.imgSettimana2mese3.tag = "green"
                }
                if (terzomese[1] == '4') {
                    binding!!.imgSettimana2mese3.setImageResource(2131230926)
                    binding!!.imgSettimana2mese3.isClickable = false
                    binding!!.imgSettimana2mese3.tag = "grey"
                }
                if (terzomese[1] == '2') {
                    binding!!.imgSettimana2mese3.setImageResource(2131230924)
                    binding!!.imgSettimana2mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana2mese3.setImageResource(2131230926)
                binding!!.imgSettimana2mese3.isClickable = false
                binding!!.imgSettimana2mese3.tag = "grey"
            }
            if (terzomese.length >= 3) {
                if (terzomese[2] == '1') {
                    binding!!.imgSettimana3mese3.setImageResource(2131230925)
                    binding!!.imgSettimana3mese3.tag = "green"
                }
                if (terzomese[2] == '4') {
                    binding!!.imgSettimana3mese3.setImageResource(2131230926)
                    binding!!.imgSettimana3mese3.isClickable = false
                    binding!!.imgSettimana3mese3.tag = "grey"
                }
                if (terzomese[2] == '2') {
                    binding!!.imgSettimana3mese3.setImageResource(2131230924)
                    binding!!.imgSettimana3mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana3mese3.setImageResource(2131230926)
                binding!!.imgSettimana3mese3.isClickable = false
                binding!!.imgSettimana3mese3.tag = "grey"
            }
            if (terzomese.length >= 4) {
                if (terzomese[3] == '1') {
                    binding!!.imgSettimana4mese3.setImageResource(2131230925)
                    binding!!.imgSettimana4mese3.tag = "green"
                }
                if (terzomese[3] == '4') {
                    binding!!.imgSettimana4mese3.setImageResource(2131230926)
                    binding!!.imgSettimana4mese3.isClickable = false
                    binding!!.imgSettimana4mese3.tag = "grey"
                }
                if (terzomese[3] == '2') {
                    binding!!.imgSettimana4mese3.setImageResource(2131230924)
                    binding!!.imgSettimana4mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana4mese3.setImageResource(2131230926)
                binding!!.imgSettimana4mese3.isClickable = false
                binding!!.imgSettimana4mese3.tag = "grey"
            }
            // After this last block, the result lives only in the images' drawables, tags and
            // clickability; O returns nothing and stores no summary field.
            if (terzomese.length >= 5) {
                if (terzomese[4] == '1') {
                    binding!!.imgSettimana5mese3.setImageResource(2131230925)
                    binding!!.imgSettimana5mese3.tag = "green"
                }
                if (terzomese[4] == '4') {
                    binding!!.imgSettimana5mese3.setImageResource(2131230926)
                    binding!!.imgSettimana5mese3.isClickable = false
                    binding!!.imgSettimana5mese3.tag = "grey"
                }
                if (terzomese[4] == '2') {
                    binding!!.imgSettimana5mese3.setImageResource(2131230924)
                    binding!!.imgSettimana5mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana5mese3.setImageResource(2131230926)
                binding!!.imgSettimana5mese3.isClickable = false
                binding!!.imgSettimana5mese3.tag = "grey"
            }
        }
    }

    /**
     * Requires the context to implement PagamentiLDModBollDatiTrimestreListener. The cast is done
     * here, so a host of the wrong type fails immediately with a message naming the context
     * instead of leaving listener null.
     */
    override fun z(context: Context) {
        super.z(context)

        // The try is an expression, so on success listener receives the cast context; on failure
        // the catch rethrows a ClassCastException whose message includes the context's toString.
        val listener: PagamentiLDModBollDatiTrimestreListener = try {
            context as PagamentiLDModBollDatiTrimestreListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDModBollDatiTrimestreListener")
        }

        // Assigned only after the cast has succeeded, so the field never holds a context of the
        // wrong type.
        this.listener = listener
    }
}
