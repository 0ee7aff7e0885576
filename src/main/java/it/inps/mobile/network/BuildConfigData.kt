/*
 * Build settings bundle, both kotlinx-serializable and Parcelable, so it can be encoded as data or
 * passed through Android Bundles.
 */
package it.inps.mobile.network

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class BuildConfigData(
    val isDebug: Boolean,
    val env: String,
    val isLogEnabled: Boolean,
    val versionCode: Int,
    val versionName: String
) : Parcelable
