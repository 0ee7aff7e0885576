package app.core

import android.content.Context
import android.widget.Toast
import it.inps.mobile.app.servizi.activity.R

object AppUtils {
    /** The generic "something went wrong" notice. */
    @JvmStatic
    fun showDefaultToast(context: Context) {
        Toast.makeText(context, R.string.msg_errore_generico, Toast.LENGTH_SHORT).show()
    }
}
