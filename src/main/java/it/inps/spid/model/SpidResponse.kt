package it.inps.spid.model

import java.io.Serializable

/** The cookies ("name=value") the sign-in pages left for the portal. */
data class SpidResponse(val cookies: List<String>) : Serializable
