package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino

/**
 * Non-generic subclass fixes PagamentiDettaglioJsonModificaBollettino as the type Gson deserializes into.
 */
class PagamentiLDModBollDatiOreFragmentOnCreateType2 : TypeToken<PagamentiDettaglioJsonModificaBollettino>()
