package ui

/** Told of the nursery-bonus description screen's events; none is sent yet. */
interface DescrizioneServizioListener

/** Told of the nursery-bonus application-data screen's events; none is sent yet. */
interface DatiDomandaListener

/** Told of the nursery-bonus attachment screens' events; none is sent yet. */
interface AllegatiListener

/** Told of the nursery-bonus confirmation; none is sent yet. */
interface ConfermaListener

/** Told of the nursery-bonus outcome; none is sent yet. */
interface EsitoListener

/** Told of the nursery-bonus summary's events; none is sent yet. */
interface RiepilogoListener
