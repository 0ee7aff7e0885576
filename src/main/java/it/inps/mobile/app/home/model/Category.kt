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
        // If this id fails to parse, both stay 0 and the two compare equal, even when the other id
        // is a valid number.
        try {
            originInt = categoryID!!.toInt()
            otherInt = other.categoryID!!.toInt()
        } catch (ignored: Exception) {
        }
        return originInt.compareTo(otherInt)
    }
}
