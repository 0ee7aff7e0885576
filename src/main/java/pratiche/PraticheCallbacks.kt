package pratiche

/** Host of the search form: shows the files found between two dates (dd/MM/yyyy). */
interface ListaCallbacks {
    fun showPratiche(dataDa: String, dataAl: String)
}

/** Host of the files list: it holds the R.id.frame where a file's detail replaces the list. */
interface DettaglioCallbacks
