/*
 * Named ArrayList of InpsTiConsigliaItem; every override here only forwards to the ArrayList
 * implementation, so the type behaves exactly like a plain list of items.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep

@Keep
class InpsTiConsiglia : ArrayList<InpsTiConsigliaItem>(){
    override fun contains(element: InpsTiConsigliaItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: InpsTiConsigliaItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: InpsTiConsigliaItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: InpsTiConsigliaItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): InpsTiConsigliaItem {
        return super.removeAt(index)
    }
}
