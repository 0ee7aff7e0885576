/*
 * Each kind expects target to be of one specific type and casts it first, so a mismatched pair
 * throws ClassCastException. Kinds 1 to 3 act for their side effect and return Unit, while kind 0,
 * kind 4 and every other value return a computed result.
 */
package app.core

import android.content.Intent
import android.net.Uri
import it.inps.mobile.app.home.activity.login.fragment.VerifyPinFragment
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity
import it.inps.mobile.app.utils.SwitchToDipendentiINPSActivity

/**
 * Runs the action selected by [kind] on [target].
 */
class DispatchAction(
    val kind: Int,
    val target: Any
) : ActionCallback3 {

    override fun invoke(): Any? {
        val unit = Unit
        val subject = target
        when (this.kind) {
            0 -> {
                subject as SmartTvActivity
                return SavedStateFactoryHolder(4, subject)
            }
            1 -> {
                subject as SwitchToDipendentiINPSActivity
                // Opens the URL from the app's string resource with an ACTION_VIEW intent, started
                // from the activity itself.
                val v = Intent("android.intent.action.VIEW", Uri.parse(subject.getString(R.string.dipendenti_inps_app_url)))
                subject.startActivity(v)
                return unit
            }
            2 -> {
                subject as VerificaOTPViewModel

                val cur = subject.state
                // Replaces the state with a copy whose selected time slot is null, leaving the
                // other fields as they were.
                subject.setState(cur.copy(fasceOrarieSelected = null))
                return unit
            }
            3 -> {
                subject as VerifyPinFragment
                subject.activity?.finish()
                return unit
            }
            4 -> return ItemRunner.run(subject as ItemHost)
            else -> {
                subject as FeatureScreenModel
                return CollectionUtils.contains(subject.settings.entries, FeatureScreenModel.TARGET_ENTRY) || subject.controller().isEnabled()
            }
        }
    }
}
