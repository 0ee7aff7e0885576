/*
 * Acts as a no-argument callback on the request-detail view model, with caseIndex choosing the
 * action. Case 0 clears two fields of the screen state through a copy and setState. Any other
 * index draws a one-page PDF: a scaled drawable at the top, a bold title, label and value rows
 * read from the user data and the request detail, and a wrapped block for the request text. The
 * document is written into the app's files directory under the request number and opened with
 * FileOpener, and it is closed after the write attempt; a caught failure shows a generic error
 * toast.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel

import java.io.File
import java.io.FileOutputStream

class DettaglioRichiestaPdfExporter(
	private val viewModel: DettaglioRichiestaViewModel,
	private val caseIndex: Int
) : () -> Unit {
	/**
	 * Only 0 takes the state-reset branch; every other value, negatives included, exports the PDF.
	 */
	override fun invoke() = when (caseIndex) {
		0 -> {
			// Resets only the seventh and eighth state fields, keeping all the others
			val current: DettaglioRichiestaState = viewModel.getState()
			viewModel.setState(
				current.copy(
                    current.component1(),
                    current.component2(),
                    current.component3(),
                    current.component4(),
                    current.component5(),
                    current.component6(),
                    null,
                    false,
                    current.component9(),
                    current.component10(),
                    current.component11()
                )
			)
		}
        else -> {
            val viewModel = viewModel
            val pdfDocument = PdfDocument()
            val bitmapPaint = Paint()
            val boldPaint = Paint()
            val normalPaint = Paint()
            val iconPaint = Paint()
            // The !! throws NullPointerException when the view model holds no context, before any
            // page is started or file written.
            val context = viewModel.context!!
            // The drawable is scaled to 129 by 186 px without filtering; drawn at y=40, it ends at
            // y=226, and the title baseline below lands at 40+260=300.
            val iconBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.hand_print), 129, 186, false
            )
            // One page 792 wide and 1280 tall, numbered 1; every coordinate below is in this
            // space.
            val pageInfo = PdfDocument.PageInfo.Builder(792, 1280, 1).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas
            val xStart = 56f
            var yPosition = 40f

            canvas.drawBitmap(iconBitmap, xStart, yPosition, bitmapPaint)
            yPosition += 260f
            // Falls back to Typeface.DEFAULT when the font resource can't be loaded, then applies
            // bold.
            val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.titillium_web) ?: Typeface.DEFAULT, Typeface.BOLD)
            boldPaint.setTypeface(typeface)
            boldPaint.setTextSize(32f)
            boldPaint.setColor(Color.BLACK)
            val defaultFont = Typeface.DEFAULT
            normalPaint.setTypeface(Typeface.create(defaultFont, Typeface.BOLD))
            normalPaint.setTextSize(18f)
            normalPaint.setColor(Color.BLACK)
            iconPaint.setTypeface(Typeface.create(defaultFont, Typeface.NORMAL))
            iconPaint.setTextSize(18f)
            iconPaint.setColor(Color.BLACK)
            canvas.drawText("Dettaglio richiesta", xStart, yPosition, boldPaint)
            yPosition += 100f
            canvas.drawText("Codice fiscale:", xStart, yPosition, normalPaint)
            // Each row draws its label at x=56 and its value at x=350 on the same baseline, then
            // moves down 40; user-data fields show "n.d" when the user data or the field is null.
            canvas.drawText(viewModel.datiUtente?.codiceFiscale?: "n.d", 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Cognome:", xStart, yPosition, normalPaint)
            canvas.drawText(viewModel.datiUtente?.cognome?: "n.d", 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Nome:", xStart, yPosition, normalPaint)
            canvas.drawText(viewModel.datiUtente?.nome?: "n.d", 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Data di nascita:", xStart, yPosition, normalPaint)
            canvas.drawText(viewModel.datiUtente?.dataNascita?: "n.d", 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Oggetto:", xStart, yPosition, normalPaint)
            // getStringOrNd gets null as its first argument plus the field, which is itself null
            // when the state has no dettaglioRichiesta.
            canvas.drawText(getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.Oggetto), 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Data richiesta:", xStart, yPosition, normalPaint)
            canvas.drawText(getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.DataOraApertura), 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Stato:", xStart, yPosition, normalPaint)
            canvas.drawText(getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.Stato), 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Numero protocollo:", xStart, yPosition, normalPaint)
            canvas.drawText(getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.protocollo), 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Richiesta LineaINPS:", xStart, yPosition, normalPaint)
            canvas.drawText(getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.NumeroRichiesta), 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Sede di inoltro:", xStart, yPosition, normalPaint)
            canvas.drawText(getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.Sede), 350f, yPosition, iconPaint)
            yPosition += 40f
            canvas.drawText("Testo della richiesta:", xStart, yPosition, normalPaint)

            // Only the width is used: StaticLayout wraps the text at 400 px, and nothing here
            // clips to the 1500 height.
            val targetBounds = RectF(0f, 0f, 400f, 1500f)
            val textContent = getStringOrNd(null, viewModel.getState().dettaglioRichiesta?.TestoRichiesta)
            val layout = StaticLayout(
                textContent,
                TextPaint(),
                targetBounds.width().toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f, 1.0f, false
            )

            // Saving and restoring around the translate keeps the shift local to the layout, whose
            // top goes to x=350, 15 above the last label's baseline so its first line sits beside
            // that label.
            canvas.save()
            canvas.translate(350f, yPosition - 15f)
            layout.draw(canvas)
            canvas.restore()

            // The page has to be finished before writeTo is called on the document.
            pdfDocument.finishPage(page)
            val storageDir = context.filesDir
            // The file name is the request number or "richiesta", so repeated exports of one
            // request overwrite the same file.
            val requestId = viewModel.getState().dettaglioRichiesta?.NumeroRichiesta ?: "richiesta"
            val pdfFile = File(storageDir, "$requestId.pdf")

            try {
                // use closes the stream even when writeTo throws, before the catch below runs.
                FileOutputStream(pdfFile).use { outputStream -> pdfDocument.writeTo(outputStream) }
                FileOpener().open(context, pdfFile)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Toast.makeText(context, context.getString(R.string.msg_errore_generico), Toast.LENGTH_SHORT).show()
            }
            // Reached after success or a caught failure; an exception thrown before the try skips
            // this close.
            pdfDocument.close()
        }
	}
}
