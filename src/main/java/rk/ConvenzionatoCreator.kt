package rk

import android.os.Parcel
import android.os.Parcelable
import it.inps.mobile.app.servizi.quotacedibile.model.Convenzionato

/** Reads a Convenzionato back through its parcel constructor. */
class ConvenzionatoCreator : Parcelable.Creator<Convenzionato> {
    override fun createFromParcel(source: Parcel): Convenzionato = Convenzionato(source)
    override fun newArray(size: Int): Array<Convenzionato?> = arrayOfNulls(size)
}
