/*
 * Declares an empty BaseViewModel subclass, so all its state and behavior come from BaseViewModel.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto;

import android.annotation.SuppressLint;

import o.BaseViewModel;

@SuppressLint("StaticFieldLeak")
public final class LDVarDatiRapportoCittadinanzaDocumentoLavoratoreViewModel extends BaseViewModel {
}
