/*
 * Moves sheet back one index, for example from 3 to 2; at index 0 nothing happens.
 */
package app.core

suspend fun RemoveLastItemCoroutine(sheet: MonthNavigator) {
    if (sheet.currentIndex() - 1 >= 0) {
        val i = sheet.currentIndex() - 1
        sheet.moveTo(i)
    }
}
