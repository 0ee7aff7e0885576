/*
 * Rebuilds an Allegato from a Parcel by reading, in order, two strings, a serialized File that may
 * be null, two strings, two ints (non-zero means true) and a final string.
 */
package nk

import android.os.Parcel
import android.os.Parcelable
import it.inps.mobile.app.servizi.premionascita.model.Allegato
import java.io.File

/** Reads an Allegato back in the order Allegato.writeToParcel writes it. */
class AllegatoCreator(private val kind: Int) : Parcelable.Creator<Allegato> {
    override fun createFromParcel(source: Parcel): Allegato = Allegato(
        source.readString(), source.readString(), source.readSerializable() as File?, source.readString(),
        source.readString(), source.readInt() != 0, source.readInt() != 0, source.readString()
    )

    override fun newArray(size: Int): Array<Allegato?> = arrayOfNulls(size)
}
