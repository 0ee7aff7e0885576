/*
 * Scrolls to month (targetYear − startDate.year) × 12 + currentMonthIndex(); for example, 2 years
 * and index 3 give 27.
 */
package app.core

import java.time.LocalDate

suspend fun MonthNavigator.checkMonth(targetYear: Int, startDate: LocalDate) {
    val monthIndex = currentMonthIndex()
    val diffYears = targetYear - startDate.year
    val months = diffYears * 12 + monthIndex
    scrollToMonth(months)
}
