package fragment

/** Host of the service description (it holds R.id.frame). */
interface DescrizioneServizioListener

/** Host of the outcome screen; back from a shown outcome restarts the service at its description. */
interface EsitoVerificaListener

/** Host that receives the scanner's result (request 9001, extra "Barcode") in onActivityResult. */
interface BarcodeScanListener

/** Host of a check by the report's code. */
interface VerificaCodiceListener

/** Host of the report check service. */
interface VerificaInvListener
