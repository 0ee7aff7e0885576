package app.core

/** The host of the contribution-position picker (PosizioneContributivaSearchFragment). */
interface PosizioneContributivaListener
