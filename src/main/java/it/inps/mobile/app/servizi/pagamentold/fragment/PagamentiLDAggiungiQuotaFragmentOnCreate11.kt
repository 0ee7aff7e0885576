/*
 * Subclassing Gson's TypeToken records PagamentiDettaglioJson as the runtime target type, which
 * generic erasure would otherwise lose.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson

class PagamentiLDAggiungiQuotaFragmentOnCreate11 : TypeToken<PagamentiDettaglioJson>()
