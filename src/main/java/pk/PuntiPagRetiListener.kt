package pk

/** Opens the detail of one payment point. */
interface PuntiPagRetiListener {
    fun showPuntoDetail(
        denominazione: String?, comune: String?, indirizzo: String?, cap: String?, prov: String?,
        latitud: String?, longitud: String?, startLatitud: String?, startLongitud: String?
    )
}
