package hl

import androidx.annotation.Keep

/** RED Est: a declaration campaign of the citizen (attiva = "true" while it is open). */
@Keep
data class CampaignItem(
    var campagna: String? = null,
    var annoCampagna: String? = null,
    var annoReddituale: String? = null,
    var attiva: String? = null,
    var redEstRientrato: String? = null,
    var soggettoCoinvolto: String? = null
)
