/*
 * Holds one post-office map point as mutable nullable strings, coordinates included; as a VOMaps
 * subtype it can share handling with Banca.
 */
package it.inps.mobile.app.model.mappepoi

import androidx.annotation.Keep

@Keep
data class Posta (
    var frazionario:String? = null,
    var denominazione:String? = null,
    var indirizzo:String? = null,
    var cap:String? = null,
    var comune:String? = null,
    var provincia:String? = null,
    var raggio:String? = null,
    var isVendita:String? = null,
    var isIncasso:String? = null,
    var latitudine:String? = null,
    var longitudine:String? = null
): VOMaps()
