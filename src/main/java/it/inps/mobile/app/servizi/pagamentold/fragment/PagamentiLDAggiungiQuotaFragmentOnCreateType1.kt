/*
 * Gson TypeToken subclass that fixes PagamentiDettaglio as the target type when mapping JSON.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio

class PagamentiLDAggiungiQuotaFragmentOnCreateType1 : TypeToken<PagamentiDettaglio>()
