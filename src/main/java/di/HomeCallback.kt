package di

/** Opens the service's home, signed in (PIN) or not (the host activity implements it). */
interface HomeCallback {
    fun goHome(isAuth: Boolean)
}
