package it.inps.mobile.app.servizi

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.bonusnido.activity.BonusNidoAnteprimaAllegatiActivity
import java.io.File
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
        val file = File(context.cacheDir, "fattura.png")
        file.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context, BonusNidoAnteprimaAllegatiActivity::class.java).putExtra("uri", "file://" + file.absolutePath)
        val activity = Robolectric.buildActivity(BonusNidoAnteprimaAllegatiActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.image)
        assertNotNull(image.drawable)
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.scaleType)
        activity.findViewById<ImageView>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
