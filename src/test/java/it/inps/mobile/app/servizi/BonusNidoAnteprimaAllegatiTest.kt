/*
 * Starts the nursery-bonus attachment preview with a uri extra pointing at a drawable resource. It
 * then checks that the image is shown fit-centred and that tapping the close button finishes the
 * activity.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.bonusnido.activity.BonusNidoAnteprimaAllegatiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusNidoAnteprimaAllegatiTest {
    @Test
    fun showsTheChosenPictureAndCloses() {
        val context = ServiceTestSupport.context
        // a picture the content resolver can open, in place of the photo of a receipt the picker gives
        val uri = "android.resource://" + context.packageName + "/" + R.drawable.inps_logo_rgb
        val intent = Intent(context, BonusNidoAnteprimaAllegatiActivity::class.java).putExtra("uri", uri)
        // setup drives the activity through create, start and resume, so its views are laid out
        // and the image loaded before the checks.
        val activity = Robolectric.buildActivity(BonusNidoAnteprimaAllegatiActivity::class.java, intent).setup().get()
        // !! fails the test at once if the layout has no view with that id.
        val image = activity.findViewById<ImageView>(R.id.image)!!
        assertNotNull(image.drawable)
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.scaleType)
        activity.findViewById<ImageView>(R.id.close_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
