package app.core

/** The host of the drawer's reply form (CassettoRispondiFragment). */
interface CassettoRispondiListener : CassettoListener
