package di

/** Opens the request check and the user's requests (the host activity implements it). */
interface ToRispondeFragment {
    fun showVerifica(cf: String?, cookie: String?, addToBackStack: Boolean)
    fun showRispondeForm(cf: String?, cookie: String?, addToBackStack: Boolean)
}
