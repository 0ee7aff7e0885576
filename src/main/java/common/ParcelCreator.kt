package common

import android.os.Parcel
import android.os.Parcelable
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO

/** Reads an AltreProblematicheVO back in the order its writeToParcel writes it. */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<AltreProblematicheVO> {
    override fun createFromParcel(source: Parcel): AltreProblematicheVO =
        AltreProblematicheVO(source.readString(), source.readString(), source.readString())

    override fun newArray(size: Int): Array<AltreProblematicheVO?> = arrayOfNulls(size)
}
