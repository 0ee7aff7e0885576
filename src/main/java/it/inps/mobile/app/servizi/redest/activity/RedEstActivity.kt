/*
 * Shows a chain of fragments inside one frame container under a custom action bar title. onCreate
 * reads launch extras and two endpoints from a properties file in internal storage, then installs
 * a root NewsFragment carrying them plus the cookie, app version and portal flag. Each show method
 * swaps another fragment into the same frame with a tipo argument, so Back steps back through
 * them.
 */
package it.inps.mobile.app.servizi.redest.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import bn.ActivityInitializer

import dl.FirstFragment
import dl.FirstFragmentListener
import dl.FourthFragment
import dl.NewsFragment
import dl.SecondFragment
import dl.SecondFragmentListener
import dl.ServiceListener
import dl.ThirdFragment

import ge.BaseActivity

import ie.ActivityBinding

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import java.util.Properties

class RedEstActivity : BaseActivity(), FirstFragmentListener, SecondFragmentListener, ServiceListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; later reads return
     * the same binding.
     */
    private val binding by lazy {
        ActivityBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty when the activity starts without extras.
     */
    var srcPortal="";
    private var servizio: Servizio? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        val bundle = getIntent().getExtras();
        if (bundle != null) {
            srcPortal = bundle.getString("SRC_PORTAL", "");

            // A value of "1" is turned into an empty string, so the news fragment then gets the
            // same value as when the extra is absent.
            if (srcPortal.equals("1"))
                srcPortal = "";
            servizio=bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio;
        }

        //-- TITOLO
        val actionBar = getActionBarHandle();
        // Without an action bar the title step is skipped entirely.
        if (actionBar != null) {
            actionBar.enableCustomView();
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar);
            // The custom view's text is set to the service name only when a Servizio came in the
            // extras.
            servizio?.let { selected ->
                val view = actionBar.getCustomView();
                val categoria = view.findViewById<AppCompatTextView>(R.id.textView1);
                categoria.setText(selected.nome)
            }
        }

        // The new instance is not stored; only its construction runs, and every show method
        // repeats it before switching fragments.
        ActivityInitializer(this)
        var primary = "";
        // A missing file or unreadable content is caught and logged, leaving primary as an empty
        // string.
        try {
            val fstream = openFileInput("endpoint.properties");
            val properties = Properties()
            fstream.use { properties.load(it) }
            //ENDPOINT
            val endpointRedEstNews = properties.getProperty("endpoint_redest_news");
            if (endpointRedEstNews != null)
                primary = "$endpointRedEstNews"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        var secondary = "";
        // The file is opened again for the second key; a failure here leaves secondary empty
        // without affecting primary.
        try {
            val fstream = openFileInput("endpoint.properties");
            val properties = Properties()
            fstream.use { properties.load(it) }
            //ENDPOINT
            val endpointRedEstCampagneSoggettoCoinvolto = properties.getProperty("endpoint_redest_campagne_soggetto_coinvolto");
            if (endpointRedEstCampagneSoggettoCoinvolto != null)
                secondary = endpointRedEstCampagneSoggettoCoinvolto
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val Cookie = getCookie();
        val versione_app = getVersionApp();
        val newsFragment = NewsFragment()
        val args = Bundle()
        // The two endpoint keys come from the fragment's own ARG fields; the other three keys are
        // literal strings.
        args.putString(newsFragment.ARG, primary);
        args.putString(newsFragment.ARG_SECONDARY, secondary);
        args.putString("KEY_Cookie", Cookie);
        args.putString("KEY_SRC_PORTAL", srcPortal);
        args.putString("KEY_VERSIONE_APP", versione_app);
        newsFragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, newsFragment, null)
        transaction.commit()
    }

    /**
     * tipo is passed through unchanged, null included, under the fragment's ARG key.
     */
    fun showFirst(tipo: String?) {
        ActivityInitializer(this)
        val fragment = FirstFragment()
        val args = Bundle()
        args.putString(fragment.ARG, tipo)
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, fragment, null)
        // Recording the transaction lets Back undo it: after showFirst then showSecond, Back shows
        // FirstFragment, then NewsFragment.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showSecond(tipo: String?) {
        ActivityInitializer(this)
        val fragment = SecondFragment()
        val args = Bundle()
        args.putString(fragment.ARG, tipo)
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showThird(tipo: String?) {
        ActivityInitializer(this)
        val fragment = ThirdFragment()
        val args = Bundle()
        args.putString(fragment.ARG, tipo)
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showFourth(tipo: String?) {
        ActivityInitializer(this)
        val fragment = FourthFragment()
        val args = Bundle()
        args.putString(fragment.ARG, tipo)
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
