/*
 * Holds one record's details as flat, mutable text properties; every constructor parameter has a
 * default, so the object can be built empty and filled field by field.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
data class DettaglioDomandaRichiedenteAnfAzVO(var id: String? = null, var protocollo: String? = null, var anno: String? = null, var datDomPeriodoDal: String? = null, var datDomPeriodoAl: String? = null,
                                              var datPresentazione: String? = null, var datDomData: String? = null, var ricCf: String? = null, var ricNome: String? = null, var ricCognome: String? = null,
                                              var ricTipo: String? = null, var ricEmail: String? = null, var ricCell: String? = null, var ricDomComune: String? = null, var ricDomIndirizzo: String? = null,
                                              var ricDomProvincia: String? = null, var ricDomCap: String? = null, var ricResComune: String? = null, var ricResIndirizzo: String? = null,
                                              var ricResProvincia: String? = null, var ricResCap: String? = null, var titCf: String? = null, var titNome: String? = null, var titCognome: String? = null,
                                              var genBenCf: String? = null, var genBenNome: String? = null, var genBenCognome: String? = null, var sedId: String? = null, var sedValue: String? = null, var modPagDescrizione: String? = null,
                                              var modPagAssegno: String? = null, var modPagAccredito: String? = null,
                                              var modPagIban: String? = null, var statoDomanda: String? = null,
                                              var sedeINPS: String? = null, var matricolaAzienda: String? = null, var descAzienda: String? = null, var comuneAzienda: String? = null,
                                              var provinciaAzienda: String? = null, var indirizzoAzienda: String? = null, var capAzienda: String? = null,
                                              var aziRiepilogo: String = "false",
                                              var aziRicevuta: String = "false",
                                              var aziAccoglimento: String = "false",
                                              var aziReiezione: String = "false"
)
