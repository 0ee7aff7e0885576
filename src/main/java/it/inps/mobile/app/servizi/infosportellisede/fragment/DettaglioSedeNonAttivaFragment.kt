/*
 * Shows a location's details: its description, phone, fax, address, an optional patron line and
 * six rows of morning and afternoon opening hours, plus a button that opens a route in a maps app.
 * Callers build it with newInstance, which writes every value as a string into the arguments
 * bundle and also parses the opening-days JSON straight into the field. onCreate copies the bundle
 * back into fields, and onCreateView inflates the layout and builds the binding once every
 * required view is found. onViewCreated then fills the views and wires the button; the binding
 * exists only between onCreateView and onDestroyView.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.reflect.TypeToken
import e9.ViewLookup
import fe.BaseFragment
import he.InfosportellisedeDettagliosedeNonattivaBinding
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import xl.OrarioFormatter

/**
 * Every displayed value is copied from the arguments in onCreate and pushed into the views once,
 * in onViewCreated.
 */
class DettaglioSedeNonAttivaFragment : BaseFragment() {

    private val TAG: String
        get() {
            return DettaglioSedeNonAttivaFragment::class.java.simpleName
        }

    /**
     * Destination coordinates reach the bundle from real Doubles, while the source pair arrives as
     * caller strings, so onCreate throws NumberFormatException if those strings are not numbers.
     */
    private var destinationLatitude = 0.0
    private var destinationLongitude = 0.0
    /**
     * A source of exactly 0.0,0.0 is read by the click handler as having no starting point.
     */
    private var sourceLatitude = 0.0
    private var sourceLongitude = 0.0

    /**
     * Filled by newInstance from the JSON list, and read back from arguments in onCreate when the
     * fragment is recreated. onViewCreated requires it to be non-null.
     */
    private var openingDays: ArrayList<GiornoAperturaVO>? = null

    /**
     * These keys are the contract between newInstance, which writes them, and onCreate, which
     * reads them. They are instance properties, so newInstance reads them off the new fragment.
     */
    private val KEY_FAX = "FAX"
    private val KEY_PHONE = "TEL"
    private val KEY_ADDRESS = "IND"
    private val KEY_DESCRIPTION = "DESCR"
    private val KEY_CODE = "CODICE"
    private val KEY_SOURCE_LATITUDE = "SLAT"
    private val KEY_SOURCE_LONGITUDE = "SLON"
    private val KEY_DEST_LATITUDE = "DLAT"
    private val KEY_DEST_LONGITUDE = "DLON"
    private val KEY_SAINT_PATRON = "KEY_SANTPATRONO"
    private val KEY_LIS = "LIS"

    private var address: String = ""
    private var phone: String = ""
    private var fax: String = ""
    private var saintPatron: String = ""
    private var description: String = ""

    /**
     * Non-null only from a successful onCreateView until onDestroyView; every binding!! access
     * depends on that window.
     */
    private var binding: InfosportellisedeDettagliosedeNonattivaBinding? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        initialize()
        val arguments = arguments
        if (arguments != null) {
            fax = arguments.getString(KEY_FAX)!!
            phone = arguments.getString(KEY_PHONE)!!
            address = arguments.getString(KEY_ADDRESS)!!
            description = arguments.getString(KEY_DESCRIPTION)!!
            destinationLatitude = arguments.getString(KEY_DEST_LATITUDE)!!.toDouble()
            destinationLongitude = arguments.getString(KEY_DEST_LONGITUDE)!!.toDouble()
            sourceLatitude = arguments.getString(KEY_SOURCE_LATITUDE)!!.toDouble()
            sourceLongitude = arguments.getString(KEY_SOURCE_LONGITUDE)!!.toDouble()
            saintPatron = arguments.getString(KEY_SAINT_PATRON)!!
            if (openingDays == null) {
                // The anonymous TypeToken subclass keeps the generic List type at runtime, which a
                // plain class literal would lose to erasure.
                val type = object : TypeToken<List<GiornoAperturaVO?>?>() {}.type
                openingDays = bb.JsonConverter()
                    .fromJson(arguments.getString(KEY_LIS), type)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val view = inflater.inflate(R.layout.infosportellisede_dettagliosede_nonattiva, container,false)

        // Every required view is looked up in turn; the first one missing is reported below
        var missingId = R.id.ScrollView1
        // run is inline, so the return root inside it leaves onCreateView. Each return@run only
        // leaves the block and falls through to the throw, with missingId naming the view that
        // failed. For example, if tv_giorno_3 is absent, missingId ends as R.id.tv_giorno_3 and
        // the message shows its resource name.
        run {
            // The scroll view, llDettaglio, textView3, textView6 and the six tv_giorno labels are
            // only checked for presence and are not kept in the binding.
            if (ViewLookup.findChildViewById<ScrollView>(view, missingId) == null) return@run
            missingId = R.id.btnCalcolaPercorso
            val btnCalcolaPercorso = ViewLookup.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.llDettaglio
            if (ViewLookup.findChildViewById<LinearLayout>(view, missingId) == null) return@run
            missingId = R.id.textView3
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.textView6
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tvFax
            val tvFax = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_giorno_1
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tv_giorno_2
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tv_giorno_3
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tv_giorno_4
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tv_giorno_5
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tv_giorno_6
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.tvIndirizzo
            val tvIndirizzo = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orafine_1
            val tvOrafine1 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orafine_2
            val tvOrafine2 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orafine_3
            val tvOrafine3 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orafine_4
            val tvOrafine4 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orafine_5
            val tvOrafine5 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orafine_6
            val tvOrafine6 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orainizio_1
            val tvOrainizio1 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orainizio_2
            val tvOrainizio2 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orainizio_3
            val tvOrainizio3 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orainizio_4
            val tvOrainizio4 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orainizio_5
            val tvOrainizio5 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_orainizio_6
            val tvOrainizio6 = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvSantoPatrono
            val tvSantoPatrono = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvSedeDi
            val tvSedeDi = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvTel
            val tvTel = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            val root = view as LinearLayout
            binding = InfosportellisedeDettagliosedeNonattivaBinding(
                root,
                btnCalcolaPercorso,
                tvFax,
                tvIndirizzo,
                tvOrafine1,
                tvOrafine2,
                tvOrafine3,
                tvOrafine4,
                tvOrafine5,
                tvOrafine6,
                tvOrainizio1,
                tvOrainizio2,
                tvOrainizio3,
                tvOrainizio4,
                tvOrainizio5,
                tvOrainizio6,
                tvSantoPatrono,
                tvSedeDi,
                tvTel,
            )

            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; any binding!! access after this throws until onCreateView
        // runs again.
        binding = null
    }

    /**
     * Runs after onCreateView has set binding, so the !! accesses rely on that order, and it also
     * needs openingDays to be non-null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.btnCalcolaPercorso.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                var uri: Uri?

                // Without a starting position only the destination is passed to Maps
                if (sourceLatitude == 0.0 && sourceLongitude == 0.0) {
                    try {
                        // The destination pair is joined as latitude,longitude, so 41.9 and 12.5
                        // give daddr=41.9,12.5.
                        uri = Uri.parse(
                            "http://maps.google.com/maps?daddr=" + destinationLatitude + "," + destinationLongitude)
                        Log.d(javaClass.simpleName, "URI for Google Maps: $uri")
                        intent.data = uri
                        // resolveActivity returns null when no installed app handles the VIEW
                        // intent, and then the tap does nothing. context!! throws if the fragment
                        // is detached, and the catch below logs that.
                        if (intent.resolveActivity(context!!.packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception", e)
                    }

                } else {
                    try {
                        // Both ends are sent here, for example saddr=45.46,9.19&daddr=41.9,12.5,
                        // so the maps app plans the route from the given start.
                        uri = Uri.parse(
                            ("http://maps.google.com/maps?saddr="
                                    + sourceLatitude
                                    + ","
                                    + sourceLongitude
                                    + "&daddr="
                                    + destinationLatitude
                                    + ","
                                    + destinationLongitude))

                        Log.d(javaClass.simpleName, "URI for Google Maps 2: $uri")
                        intent.data = uri
                        if (intent.resolveActivity(context!!.packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception", e)
                    }

                }
            }
        }
        )
        binding!!.tvSedeDi.setText(description)
        // Each line is the label string, a space, then the number as returned by
        // PhoneNumberFormatter.format with a null first argument.
        binding!!.tvTel.setText(
            getString(R.string.InfoSportelliSede_tel_sportelli_sede) + " " + bm.PhoneNumberFormatter.format(
                null, phone
            )
        )
        binding!!.tvFax.setText(
            getString(R.string.InfoSportelliSede_fax_sportelli_sede) + " " + bm.PhoneNumberFormatter.format(null, fax)
        )

        binding!!.tvIndirizzo.setText(address)

        // An empty patron value hides the row entirely; otherwise the value fills the placeholder
        // of the InfoSportelliSede_santopatrono format string.
        if (saintPatron == "")
            binding!!.tvSantoPatrono.setVisibility(View.GONE)
        else
            binding!!.tvSantoPatrono.setText(
                String.format(
                    getString(R.string.InfoSportelliSede_santopatrono),
                    saintPatron
                ),
            )

        // Prima il controllo, poi il for gia che OPENING-DAYS POTREBBE E'SSERE vuoto
        if (!openingDays!!.isEmpty()) {

            // Indices 0 to 5 are always read, so a non-empty list must hold at least six entries;
            // entries past the sixth are not shown.
            for (index in 0..5) {
                val openingDay = openingDays!![index]

                // Each half-day text is the opening and closing time, each passed through
                // OrarioFormatter.format and joined by " - ".
                var morningStart = OrarioFormatter.format(openingDay.getOrarioMattinaApertura()
                )+ " - " + OrarioFormatter.format(
                    openingDay.getOrarioMattinaChiusura())
                var afternoontStart = OrarioFormatter.format(openingDay.getOrarioPomeriggioApertura()
                ) + " - " + OrarioFormatter.format(
                    openingDay.getOrarioPomeriggioChiusura())

                // A flag of "n" or "N" replaces the computed range with the closed label; any
                // other value, null included, keeps the times.
                if ("n".equals(openingDay.getMattina(), ignoreCase = true)
                ) {
                    morningStart = getString(R.string.infosportellisede_sportello_chiuso)

                }
                if ("n".equals(openingDay.getPomeriggio(), ignoreCase = true)
                ) {
                    afternoontStart = getString(R.string.infosportellisede_sportello_chiuso)

                }

                // Index i fills row i+1: the tvOrainizio view shows the whole morning range and
                // the tvOrafine view the whole afternoon range.
                when (index) {
                    0 -> {
                        binding!!.tvOrainizio1.setText(morningStart)
                        binding!!.tvOrafine1.setText(afternoontStart)
                    }

                    1 -> {
                        binding!!.tvOrainizio2.setText(morningStart)
                        binding!!.tvOrafine2.setText(afternoontStart)
                    }

                    2 -> {
                        binding!!.tvOrainizio3.setText(morningStart)
                        binding!!.tvOrafine3.setText(afternoontStart)
                    }

                    3 -> {
                        binding!!.tvOrainizio4.setText(morningStart)
                        binding!!.tvOrafine4.setText(afternoontStart)
                    }

                    4 -> {
                        binding!!.tvOrainizio5.setText(morningStart)
                        binding!!.tvOrafine5.setText(afternoontStart)
                    }

                    5 -> {
                        binding!!.tvOrainizio6.setText(morningStart)
                        binding!!.tvOrafine6.setText(afternoontStart)
                    }
                }
            }
        }
    }
    companion object{
        /**
         * @param compactOpeningDays JSON list of [GiornoAperturaVO]
         */
        fun newInstance(
            saintPatron: String?, fax: String?, phone: String?,
            address: String?, code: String?, description: String?,
            destinationLatitude: Double, destinationLongitude: Double,
            sourceLatitude: String?, sourceLongitude: String?,
            compactOpeningDays: String?
        ): DettaglioSedeNonAttivaFragment {

            // Destination doubles are turned into strings, so 41.9 becomes "41.9", because
            // onCreate reads every coordinate back as a string; the source strings are stored
            // exactly as given.
            val fragment = DettaglioSedeNonAttivaFragment()
            val args = Bundle()
            args.putString(fragment.KEY_FAX, fax)
            args.putString(fragment.KEY_PHONE, phone)
            args.putString(fragment.KEY_SAINT_PATRON, saintPatron)
            args.putString(fragment.KEY_ADDRESS, address)
            args.putString(fragment.KEY_DESCRIPTION, description)
            args.putString(fragment.KEY_CODE, code)
            args.putString(fragment.KEY_DEST_LATITUDE, destinationLatitude.toString() + "")
            args.putString(fragment.KEY_DEST_LONGITUDE, destinationLongitude.toString() + "")
            args.putString(fragment.KEY_SOURCE_LATITUDE, sourceLatitude)
            args.putString(fragment.KEY_SOURCE_LONGITUDE, sourceLongitude)
            args.putString(fragment.KEY_LIS, compactOpeningDays)

            // Parsing here fills openingDays on this instance, so its onCreate skips a second
            // parse. The raw JSON still goes under KEY_LIS for a fragment the system rebuilds from
            // its arguments.
            val type = object : TypeToken<List<GiornoAperturaVO?>?>() {}.type
            fragment.openingDays = bb.JsonConverter()
                .fromJson(compactOpeningDays, type)
            fragment.arguments = args

            return fragment
        }
    }

}
