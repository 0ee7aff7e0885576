package common

/** Opens the APE screens that follow "I tuoi dati": the simulated amount and its note. */
interface ApeSocialNavigator {
    fun showApeFragment(_birthDate: String?)
    fun showNotaFragment(_notaContent: String?, _currentValue: String, _itemList: ArrayList<*>?)
}

/** What an APE screen's host offers; the screens read its fields through the activity. */
interface ApeSocialHost

/** Called back by the APE screens; none is made yet. */
interface ApeSocialCallback

/** Told of the simulated-amount screen's events; none is sent yet. */
interface ApeSocialResultListener

/** Told of the note screen's events; none is sent yet. */
interface ApeSocialNotaListener
