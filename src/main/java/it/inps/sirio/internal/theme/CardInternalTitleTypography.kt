package it.inps.sirio.internal.theme

import androidx.annotation.Keep
import app.core.AppTextStyles
import app.core.ContentState

/**
 * Maps each title size to one of the shared app text styles.
 */
@Keep
enum class CardInternalTitleTypography(val textStyle: ContentState) {
    NORMAL(AppTextStyles.headlineStyle),
    SMALL(AppTextStyles.captionStyle)
}
