package it.inps.mobile.app.home.model

import androidx.annotation.Keep

@Keep
data class Category(

    var nome: String? = null,

    var categoryID: String? = null

) : Comparable<Category> {

    // Compares by numeric category id; an id that is missing or not a number counts as 0
    override fun compareTo(other: Category): Int {
        var originInt = 0
        var otherInt = 0
        // Each id is parsed on its own, so one that fails to parse counts as 0 without affecting
        // the other.
        try {
            originInt = categoryID?.toIntOrNull() ?: 0
            otherInt = other.categoryID?.toIntOrNull() ?: 0
        } catch (ignored: Exception) {
        }
        return originInt.compareTo(otherInt)
    }
}
