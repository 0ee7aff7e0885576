/*
 * Gson TypeToken that keeps the PagamentiDettaglioJson type available at runtime for
 * deserialization.
 */
package it.inps.mobile.app.servizi.pagamentold.activity

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson

class PagamentiDettaglioJsonTypeToken: TypeToken<PagamentiDettaglioJson>() {

}
