package zm

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the services write them (dd/MM/yyyy). */
object DateUtils {
    /** The date of a dd/MM/yyyy text, or null when the text is empty or not such a date. */
    @JvmStatic
    fun toCalendar(text: String?): Calendar? {
        if (text.isNullOrEmpty()) return null
        return try {
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY)
            format.isLenient = false
            Calendar.getInstance().apply { time = format.parse(text)!! }
        } catch (e: ParseException) {
            null
        }
    }

    /** A date written in pattern, as dd/MM/yyyy; a text in another form as it is. */
    @JvmStatic
    fun formatDate(text: String, pattern: String): String = try {
        SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(SimpleDateFormat(pattern, Locale.ITALY).parse(text)!!)
    } catch (e: ParseException) {
        text
    }
}
