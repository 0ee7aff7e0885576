package ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of ElencoDipendentiVerificatiFragment: the company as JSON and the verification id. */
data class ElencoDipendentiVerificatiFragmentArgs(val azienda: String, val idVerifica: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("azienda", azienda)
        putString("idVerifica", idVerifica)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElencoDipendentiVerificatiFragmentArgs {
            bundle.classLoader = ElencoDipendentiVerificatiFragmentArgs::class.java.classLoader
            val azienda = requireNotNull(bundle.getString("azienda")) { "Argument \"azienda\" is missing" }
            val idVerifica = requireNotNull(bundle.getString("idVerifica")) { "Argument \"idVerifica\" is missing" }
            return ElencoDipendentiVerificatiFragmentArgs(azienda, idVerifica)
        }
    }
}
