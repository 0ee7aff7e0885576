/*
 * Checks the old login page when the base's signedIn switch is off. A fiscal code and an old PIN
 * value are stored before the activity is built. Once its title shows, the stored PIN is expected
 * to have been cleared.
 */
package it.inps.mobile.app.login

import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.servizi.ServiceTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The old fiscal code + PIN login page. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : ServiceTestBase() {
    override val signedIn get() = false

    @Test
    fun opensOnItsTitleAndMovesAnOldStoredPinOutOfTheDesField() {
        val prefs = context.getSharedPreferences("Impostazioni", 0)
        prefs.edit().putString("textCF", "RSSMRA80A01H501U").putString("textPIN", "b2xk").commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        waitText(activity, "Accedi ai servizi")
        // An empty string, not null: the key remains but its value has been emptied.
        assertEquals("", prefs.getString("textPIN", null))
    }
}
