/*
 * Holds a JWT, an error id and message, and msCAA and msPath, all nullable; kotlinx.serialization
 * and Parcelize let it be serialized and passed between Android components as a Parcelable.
 */
package it.inps.mobile.app.servizi.smarttv.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class GetTokenTv(
    val jwt: String?, val errorId: Int?, val errorMessage: String?, val msCAA: String?, val msPath: String?
) : Parcelable
