package app.core

/**
 * What the login-type screens (choice, SPID, CIE, saved PIN) ask of the login host.
 */
interface TipoLoginInterface {
    /** The portal session cookie reached through SPID or CIE ("name=value; name2=value2"). */
    fun handleLoginCookie(cookie: String)
}
