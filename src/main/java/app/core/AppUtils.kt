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

    /**
     * The key text of the old login's PIN and credentials cipher. The maker's key is not part of
     * this build (its own build hides it): the text is empty, so that cipher fails and the old
     * login keeps no saved PIN.
     */
    @JvmStatic
    fun buildPrefix(context: Context): String? = ""
}
