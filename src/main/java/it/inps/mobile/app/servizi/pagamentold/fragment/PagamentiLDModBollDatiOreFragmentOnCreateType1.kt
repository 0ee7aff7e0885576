package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson

/**
 * Non-generic subclass fixes PagamentiDettaglioJson as the type Gson deserializes into.
 */
class PagamentiLDModBollDatiOreFragmentOnCreateType1 : TypeToken<PagamentiDettaglioJson>()
