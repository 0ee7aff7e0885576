package yi

import android.view.View
import android.widget.ImageView
import it.inps.mobile.app.servizi.activity.R

/**
 * Click of a week cell of the bulletin form (kind 1): a chosen week ("green") is left out of the
 * payment ("blank") and the other way round. Cells marked "grey" are not clickable.
 */
class NoOpClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cell = v as? ImageView ?: return
        if (cell.tag == "green") {
            cell.tag = "blank"
            cell.setImageResource(R.drawable.check)
        } else {
            cell.tag = "green"
            cell.setImageResource(R.drawable.check_active)
        }
    }
}
