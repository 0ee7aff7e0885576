/*
 * Holds two lock icons, a closed one from the Material icon set and an open one built here, plus
 * three named tint colors.
 */
package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

object LockIcons {
    val locked: ImageVector = Icons.Filled.Lock
    /**
     * The open lock is a 24 by 24 dp vector whose viewport is 24 units square, drawn as a single
     * path filled with solid black.
     */
    val unlocked: ImageVector = ImageVector.Builder("LockOpen", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            addPathNodes("M12,17c1.1,0 2,-0.9 2,-2s-0.9,-2 -2,-2 -2,0.9 -2,2 0.9,2 2,2zM18,8h-1V6c0,-2.76 -2.24,-5 -5,-5S7,3.24 7,6h1.9c0,-1.71 1.39,-3.1 3.1,-3.1 1.71,0 3.1,1.39 3.1,3.1v2H6c-1.1,0 -2,0.9 -2,2v10c0,1.1 0.9,2 2,2h12c1.1,0 2,-0.9 2,-2V10c0,-1.1 -0.9,-2 -2,-2zM18,20H6V10h12v10z"),
            fill = SolidColor(Color.Black)
        ).build()
}

object LockColors {
    val accessibleColor = Color(0xFF1E7D32)
    val possiblyAccessibleColor = Color(0xFFB26A00)
    val defaultColor = Color(0xFF5C6F82)
}
