package greenpass

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of ElencoDipendentiFragment: the company as JSON and the verification id
 * (the names of the green pass navigation graph's arguments).
 */
data class ElencoDipendentiFragmentArgs(val azienda: String, val idVerifica: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("azienda", azienda)
        putString("idVerifica", idVerifica)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElencoDipendentiFragmentArgs {
            bundle.classLoader = ElencoDipendentiFragmentArgs::class.java.classLoader
            val azienda = requireNotNull(bundle.getString("azienda")) { "Argument \"azienda\" is missing" }
            val idVerifica = requireNotNull(bundle.getString("idVerifica")) { "Argument \"idVerifica\" is missing" }
            return ElencoDipendentiFragmentArgs(azienda, idVerifica)
        }
    }
}
