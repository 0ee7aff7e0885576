/*
 * View model that restores a selected address from saved state, sets up UI state for a list of
 * addresses and starts a geocoding task when it is constructed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziState;

import java.util.ArrayList;

public final class OfficeAddressListViewModel extends BaseViewModel {
    public String selectedAddress;
    public final String TAG;
    public final MutableState2 uiState;
    public ArrayList addresses;

    public OfficeAddressListViewModel(Context context, String source, String appVersion, ObjectReader savedStateHandle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.TAG = OfficeAddressListViewModel.class.getSimpleName();
        this.uiState = SignatureUtilsKt.createMutableState(new ListaIndirizziState(null, false, null, 7, null), AlignmentCompanion.defaultPolicy);
        String address = "";
        this.selectedAddress = "";
        // How the saved "indirizzo" value maps: missing gives "", empty or the text "null" gives
        // "placeholder", "placeholder" itself gives "", and any other value is kept.
        String saved = (String) savedStateHandle.get("indirizzo");
        if (saved != null) {
            if (saved.length() == 0 || saved.equals("null")) {
                address = "placeholder";
            } else if (!saved.equals("placeholder")) {
                address = saved;
            }
        }
        this.selectedAddress = address;
        // Started last, after selectedAddress and uiState have been assigned, with this view model
        // and the context.
        new GeocodeAddressTask(this, context).execute(new Unit[0]);
    }
}
