package di

/** Opens the home's choices: 1 check a request, 2 my requests, 3 a new question; with or without PIN (the host activity implements it). */
interface OptionCallback {
    fun selectOption(option: Int, conPIN: Boolean)
}
