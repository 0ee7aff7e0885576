/*
 * Stub that hands its IBinder, string and int straight to ServiceStubBase.
 */
package app.core;

import android.os.IBinder;

public final class RemoteServiceStub extends ServiceStubBase implements RemoteServiceInterface {
    public RemoteServiceStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
