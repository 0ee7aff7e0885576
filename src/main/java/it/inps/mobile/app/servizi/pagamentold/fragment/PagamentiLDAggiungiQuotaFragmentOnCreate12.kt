/*
 * Subclassing Gson's TypeToken keeps PagamentiDettaglioJsonRicalcolaBollettino available at
 * runtime as the concrete type Gson parses into.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonRicalcolaBollettino

class PagamentiLDAggiungiQuotaFragmentOnCreate12 :
    TypeToken<PagamentiDettaglioJsonRicalcolaBollettino>()
