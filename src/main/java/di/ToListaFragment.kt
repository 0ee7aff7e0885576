package di

/** Opens the topics of a new question (the host activity implements it). */
interface ToListaFragment {
    fun showListaArgomenti(isAuth: Boolean, addToBackStack: Boolean)
}
