package fl

import android.content.Context
import android.widget.ArrayAdapter

/** RED Est: a plain filterable list of the texts to show, one row each. */
class NewsAdapter(context: Context, items: List<String?>) : ArrayAdapter<String?>(context, android.R.layout.simple_list_item_1, ArrayList(items))
