package hl

import androidx.annotation.Keep

/** RED Est: a news item (text and the dates it is shown between), as the fragments receive it in JSON. */
@Keep
data class NewsItem(
    var dataDa: String? = null,
    var dataAl: String? = null,
    var testo: String? = null
)
