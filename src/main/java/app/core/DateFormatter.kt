package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the gateway parameters and file names take it (yyyy-MM-dd). */
object DateFormatter {

    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY).format(date)
}
