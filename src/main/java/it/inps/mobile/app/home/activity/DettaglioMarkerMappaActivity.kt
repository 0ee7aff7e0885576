/*
 * Shows one map marker's type and address, taken from string extras of the launching intent, with
 * a button that opens directions from the current coordinates to the marker's coordinates in
 * whichever app handles a Google Maps URL. The fields are filled once in onCreate and only read
 * afterwards by the click listener.
 */
package it.inps.mobile.app.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.DettaglioMarkerBinding
import o.BaseActivity

class DettaglioMarkerMappaActivity : BaseActivity() {

    private var denomination: String? = null
    private var comune: String? = null
    private var indirizzo: String? = null
    private var cap: String? = null
    private var provincia: String? = null
    private var destLatitude: String? = null
    private var destLongitude: String? = null
    private var currLatitude: String? = null
    private var currLongitude: String? = null
    private var tipologia: String? = null
    private val logTag = DettaglioMarkerMappaActivity::class.java.simpleName

    /**
     * NONE skips synchronisation because the binding is only touched on the main thread; it is
     * inflated without a parent and then becomes the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DettaglioMarkerBinding.inflate(layoutInflater, null, false) }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setCustomView(R.layout.inpsmobile_title_actionbar)
            // The !! throws if the custom action bar layout has no textView1.
            val titleView = customView.findViewById<AppCompatTextView>(R.id.textView1)!!
            titleView.text="Mappa"
        }
        val extras = intent.extras
        if (extras != null) {
            cap = extras.getString("KEY_CAP")
            tipologia = extras.getString("KEY_TIPOLOGIA")
            denomination = extras.getString("KEY_DENOM")
            comune = extras.getString("KEY_COMUNE")
            indirizzo = extras.getString("KEY_INDIRIZZO")
            provincia = extras.getString("KEY_PROV")
            destLatitude = extras.getString("KEY_DEST_LATITUDINE")
            destLongitude = extras.getString("KEY_DEST_LONGITUDINE")
            currLatitude = extras.getString("KEY_CURR_LATITUDINE")
            currLongitude = extras.getString("KEY_CURR_LONGITUDINE")
        }
        binding.tipologiaView.text = tipologia
        // With no postcode, cap becomes empty and indirizzo gains a trailing comma (or becomes
        // empty if null). Example: denomination "Sede", indirizzo "Via Roma 1", cap null, comune
        // "Roma", provincia "RM" gives "Sede, Via Roma 1,  Roma RM", with two spaces where cap
        // was. A null denomination is left alone and prints as "null".
        if (cap == null || cap == "") {
            cap = ""
            indirizzo = indirizzo?.let { "$it," } ?: ""
        }
        if (comune == null) comune = ""
        if (provincia == null) provincia =""
        binding.addressView.text = "$denomination, $indirizzo $cap $comune $provincia"
        binding.mapButton.setOnClickListener (object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val mapsIntent = Intent(Intent.ACTION_VIEW)
                try {
                    val saddr: String = currLatitude.toString() + "," + currLongitude.toString()
                    // Decimal commas in the destination become dots, so "41,9" turns into "41.9";
                    // the current coordinates are used unchanged and print "null" when absent. A
                    // null destination makes !! throw, which is caught below and logged, and
                    // nothing opens.
                    val dest: String = destLatitude!!.replace(",",".")+ "," + destLongitude!!.replace(",", ".")
                    val uri = Uri.parse("http://maps.google.com/maps?saddr=${saddr}&daddr=${dest}")
                    Log.d(this.javaClass.simpleName, "URI for Google Maps: $uri")
                    mapsIntent.data = uri
                    // Starting only when some activity resolves the intent avoids
                    // ActivityNotFoundException; otherwise the click does nothing.
                    if (mapsIntent.resolveActivity(packageManager) != null) {
                        startActivity(mapsIntent)
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "Exception", e)
                }
            }
        })

    }

}
