/*
 * Lists payment practices. onCreate reads the endpoint, cookie, portal and app-version arguments
 * and starts a ScreenLoadTask. onCreateView inflates and checks the layout, and onViewCreated
 * wires item clicks and fills the list when pratiche is already set. populateList needs both
 * pratiche and pagamentoData. The host context must implement OnListaPraticheListener, and
 * onDestroy cancels the load task.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.PagamentiListaPraticheBinding
import it.inps.mobile.app.servizi.pagamentorrr.model.PagamentoMainVO
import java.util.ArrayList

class PraticheListFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every !! use of it must run inside
     * that window.
     */
    var binding: PagamentiListaPraticheBinding? = null
    var loadTask: AsyncTask<*, *, *>? = null
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var appVersion: String? = null
    val logTag: String = PraticheListFragment::class.java.simpleName
    var pagamentoData: PagamentoMainVO? = null
    /**
     * onViewCreated fills the list only when this is already non-null.
     */
    var pratiche: ArrayList<*>? = null
    var adapter: PraticheAdapter? = null

    var listener: OnListaPraticheListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(this.logTag, "onCreate")
        setHasOptionsMenu(true)
        val args: BaseBundle? = this.arguments
        if (args != null) {
            this.endpoint = args.getString("KEY_ENDPOINT")
            this.cookie = args.getString("KEY_Cookie")
            this.srcPortal = args.getString("KEY_SRC_PORTAL")
            this.appVersion = args.getString("KEY_VERSIONE_APP")
        }
        // The task is started with no parameters, and its handle is kept so onDestroy can cancel
        // it.
        this.loadTask = ScreenLoadTask(this).execute(*arrayOf<Unit>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = inflater.inflate(R.layout.pagamenti_lista_pratiche, container, false)
        // i holds the id of the first required view found missing, so the exception can name it.
        var i = R.id.TextView01
        // Each required child is checked in turn, and the first one missing falls through to the
        // NullPointerException with its resource name. The binding is created only when all eight
        // lookups succeed.
        if ((ViewBindings.findChildViewById(inflate, R.id.TextView01) as AppCompatTextView?) != null) {
            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            val layout = inflate as LinearLayout
            val listView = ViewBindings.findChildViewById(inflate, R.id.lv_pratiche) as ListView?
            if (listView != null) {
                if ((ViewBindings.findChildViewById(inflate, R.id.relativeLayout1) as LinearLayout?) != null) {
                    if ((ViewBindings.findChildViewById(inflate, R.id.textView3) as AppCompatTextView?) != null) {
                        if ((ViewBindings.findChildViewById(inflate, R.id.textView32) as AppCompatTextView?) != null) {
                            if ((ViewBindings.findChildViewById(inflate, R.id.textView33) as AppCompatTextView?) != null) {
                                val textView = ViewBindings.findChildViewById(inflate, R.id.tx_cf) as TextView?
                                if (textView != null) {
                                    val textView2 = ViewBindings.findChildViewById(inflate, R.id.tx_nomeutente) as TextView?
                                    if (textView2 != null) {
                                        this.binding = PagamentiListaPraticheBinding.bind(layout)
                                        return layout
                                    }
                                    i = R.id.tx_nomeutente
                                } else {
                                    i = R.id.tx_cf
                                }
                            } else {
                                i = R.id.textView33
                            }
                        } else {
                            i = R.id.textView32
                        }
                    } else {
                        i = R.id.textView3
                    }
                } else {
                    i = R.id.relativeLayout1
                }
            } else {
                i = R.id.lv_pratiche
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the destroyed views can be released, and a populateList call throws on its
        // !! access.
        this.binding = null
    }

    override fun onDestroy() {
        this.loadTask?.cancel(true)
        this.loadTask = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        // Non-null here because onCreateView either set the binding or threw.
        val currentBinding = this.binding!!
        val clickListener = ItemClickRouter(this, 7)
        (currentBinding.lvPratiche as ListView).setOnItemClickListener(clickListener)
        if (this.pratiche != null) {
            populateList()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the listener is reported with a message naming that
        // context instead of the bare cast error.
        val attachedListener: OnListaPraticheListener? = try {
            context as OnListaPraticheListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnListaPraticheListener")
        }

        this.listener = attachedListener
    }

    fun populateList() {
        val activity = this.requireActivity()
        // Throws NullPointerException while pratiche is null; onViewCreated checks for that first,
        // and other callers must do the same.
        val list = this.pratiche!!
        this.adapter = PraticheAdapter(activity, list)
        (this.binding!!.lvPratiche as ListView).setAdapter(this.adapter)
        val nameBinding = this.binding!!
        val data = this.pagamentoData
        var datiAssicurato = data!!.datiAssicurato
        val cognome = datiAssicurato?.cognome
        val separator = " "
        datiAssicurato = this.pagamentoData!!.datiAssicurato
        // When datiAssicurato is null, both parts turn into the text null, so the view shows "null
        // null".
        val textname = cognome + separator + datiAssicurato?.nome
        (nameBinding.txNomeutente as TextView).text = textname
        val cfBinding = this.binding!!
        val cfData = this.pagamentoData
        val assicurato = cfData!!.datiAssicurato
        val codiceFiscale = assicurato?.codiceFiscale
        (cfBinding.txCf as TextView).text = codiceFiscale
    }
}
