package app.core

/**
 * Thrown by the HTTP client when the backend answers with its sign-in page instead of the data:
 * the session cookie is no longer valid and the user has to sign in again. Logs name it
 * "SessioneUtenteTerminataException".
 */
class SessionExpiredException @JvmOverloads constructor(val code: Int = 0) :
    Exception("Sessione utente terminata")
