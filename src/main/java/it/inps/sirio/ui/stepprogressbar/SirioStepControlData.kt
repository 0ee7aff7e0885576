/*
 * Pairs a control's text and enabled flag with the action it runs.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep

@Keep
data class SirioStepControlData(val text: String, val enabled: Boolean, val action: (()->Unit) )
