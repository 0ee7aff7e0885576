/*
 * Client side of a Binder interface for a media session: each call packs its arguments into a
 * Parcel, sends it to the remote IBinder with a fixed transaction code and reads the reply. The
 * remote field must be set before any transacting method runs, since each uses it without a check.
 * Every transacting method obtains two parcels, writes the IMediaSession interface token first so
 * the receiving side accepts the request, rethrows any exception carried back in the reply, and
 * recycles both parcels in a finally block.
 */
package app.core;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public final class MediaSessionProxy implements android.support.v4.media.session.a {
    /**
     * Binder of the remote session; asBinder returns this same object.
     */
    public IBinder remote;

    @Override
    public final void skipToNext() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The transaction code chooses which remote method runs; the reply is read afterwards
            // whatever transact returns.
            if (!this.remote.transact(13, parcelObtain, parcelObtain2, 0)) {
                int ignored = android.support.v4.media.session.e.c;
            }
            // Rethrows an exception the remote side wrote into the reply; this must come before
            // reading any result.
            parcelObtain2.readException();
        } finally {
            // Parcels come from a pool, so both go back on every path, including when transact or
            // readException throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final void skipToPrevious() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(18, parcelObtain, parcelObtain2, 0)) {
                int ignored = android.support.v4.media.session.e.c;
            }
            parcelObtain2.readException();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final MediaMetadataCompat getMetadata() {
        throw null;
    }

    @Override
    public final PendingIntent getLaunchPendingIntent() {
        throw null;
    }

    @Override
    public final void registerCallback(MediaCallback mediaCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The callback travels as a strong binder so the remote side can call it; it must be a
            // CallbackStub or the cast throws ClassCastException.
            parcelObtain.writeStrongBinder((CallbackStub) mediaCallback);
            if (!this.remote.transact(3, parcelObtain, parcelObtain2, 0)) {
                int ignored = android.support.v4.media.session.e.c;
            }
            parcelObtain2.readException();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final void unregisterCallback(MediaCallback mediaCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // Sends the callback's binder the same way registerCallback does, under a different
            // transaction code.
            parcelObtain.writeStrongBinder((CallbackStub) mediaCallback);
            if (!this.remote.transact(4, parcelObtain, parcelObtain2, 0)) {
                int ignored = android.support.v4.media.session.e.c;
            }
            parcelObtain2.readException();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final void stop() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(19, parcelObtain, parcelObtain2, 0)) {
                int ignored = android.support.v4.media.session.e.c;
            }
            parcelObtain2.readException();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final PlaybackStateCompat getPlaybackState() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(28, parcelObtain, parcelObtain2, 0)) {
                int ignored = android.support.v4.media.session.e.c;
            }
            parcelObtain2.readException();
            // A leading int tells whether a PlaybackStateCompat follows: zero returns null, any
            // other value reads the object from the rest of the reply.
            return parcelObtain2.readInt() != 0 ? PlaybackStateCompat.CREATOR.createFromParcel(parcelObtain2) : null;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
