/*
 * Opens the attachment preview with a URI to a framework drawable, passed as a string under the
 * "uri" extra. It checks that the image is loaded and scaled with FIT_CENTER, and that the close
 * button finishes the activity. No backend is involved, so the class does not extend
 * ServiceTestBase.
 */
package it.inps.mobile.app.servizi

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.premionascita.activity.PremioNascitaAnteprimaAllegatiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremioNascitaAnteprimaAllegatiTest {
    @Test
    fun previewShowsTheAttachmentAndCloses() {
        // An android.resource URI to a built-in drawable gives the preview a real image without
        // writing any file.
        val uri = Uri.parse("android.resource://" + ServiceTestSupport.context.packageName + "/" + android.R.drawable.ic_menu_camera)
        val intent = Intent(ServiceTestSupport.context, PremioNascitaAnteprimaAllegatiActivity::class.java)
            .putExtra("uri", uri.toString())
        val activity = Robolectric.buildActivity(PremioNascitaAnteprimaAllegatiActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.image)!!
        // A null drawable would mean the URI from the extra was not loaded into the view.
        assertNotNull(image.drawable)
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.scaleType)
        // The close control here is an ImageView, not a Button, so it is looked up by that type.
        activity.findViewById<ImageView>(R.id.btnChiudi)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
