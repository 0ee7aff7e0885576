/*
 * Wraps a list of scenarios so the whole set can be passed in a Parcel or as one URL-safe string.
 * Parcelling writes the size, then each Scenario in order, and the Parcel constructor reads them
 * back the same way.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class ScenarioList(
    var list: ArrayList<Scenario> = arrayListOf()

) : Parcelable {
    constructor(p
    : android.os.Parcel):this(kotlin.run  { 
      val readInt = p.readInt()
      // A zero count takes the else branch and yields a fresh empty list, the same result the loop
      // would give.
      if(readInt != 0){
        val arrayListSize: Int = readInt
        val arrayList: java.util.ArrayList<Scenario> = java.util.ArrayList<Scenario>(arrayListSize)
        for(i in 0..arrayListSize-1){
          arrayList.add(kotlin.run{ Scenario(p) })
        }
        arrayList
      }
    else ArrayList<Scenario>() } ) 
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val arrayList: java.util.ArrayList<Scenario> = list
      dest.writeInt(arrayList.size)
      arrayList.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    /**
     * Gson serializes backing fields only, so getter-only values such as the lock colour are
     * absent. Uri.encode then escapes the JSON so it can be used inside a route or query.
     */
    override fun toString(): String {
        // Serialize to a url-encoded JSON string
        return Uri.encode(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ScenarioList> { 
        override fun createFromParcel(p0: Parcel): ScenarioList = ScenarioList(p0)
        override fun newArray(size: Int): Array<ScenarioList?> = arrayOfNulls(size)
    }
}
