/*
 * Gson TypeToken that keeps the PagamentiDettaglio type available at runtime for deserialization.
 */
package it.inps.mobile.app.servizi.pagamentold.activity

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio

class PagamentiDettaglioTypeToken: TypeToken<PagamentiDettaglio>() {

}
