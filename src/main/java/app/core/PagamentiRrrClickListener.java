/*
 * Click handler for a payments fragment whose action is picked by an int fixed at construction.
 * The reset path goes through the host's activity and screen manager to the fragment in R.id.frame
 * and rebuilds its list state. The other path builds a dialog from the host's strings and shows
 * it.
 */
package app.core;

import android.view.View;
import android.widget.ListView;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity;

import java.util.ArrayList;

public final class PagamentiRrrClickListener implements View.OnClickListener {
    public final int clickType;
    public final PagamentiRrrFragment host;

    public PagamentiRrrClickListener(PagamentiRrrFragment fragment, int i) {
        this.clickType = i;
        this.host = fragment;
    }

    // Type 0 resets the installment selection; any other type asks for confirmation in a dialog.
    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        if (i == 0) {
            // Without an attached listener nothing happens; when one is attached, the cast assumes
            // it is a PagamentiRRRActivity.
            if (this.host.listener != null) {
                PagamentiRRRActivity pagamentiRRRActivity = (PagamentiRRRActivity) this.host.listener;
                // settlePending runs before the lookup in R.id.frame. If the fragment found there
                // is not an InstallmentChoiceFragment, the reset does nothing.
                pagamentiRRRActivity.getScreenManager().settlePending();
                BaseFragment fragment = pagamentiRRRActivity.getScreenManager().findByContainer(R.id.frame);
                if (fragment instanceof InstallmentChoiceFragment) {
                    InstallmentChoiceFragment installmentChoiceFragment = (InstallmentChoiceFragment) fragment;
                    ArrayList rates = installmentChoiceFragment.rates;
                    Intrinsics.t(rates);
                    // Java zero-fills the new array, so with 4 rates all four entries start false
                    // and none is checked.
                    installmentChoiceFragment.checked = new boolean[rates.size()];
                    installmentChoiceFragment.selectedRates = new ArrayList();
                    HostActivity activity = installmentChoiceFragment.requireHostActivity();
                    ArrayList arrayList = installmentChoiceFragment.rates;
                    Intrinsics.t(arrayList);
                    boolean[] zArr = installmentChoiceFragment.checked;
                    Intrinsics.t(zArr);
                    // The new adapter is built over the fresh array and empty selection, so
                    // setting it on the list shows every rate unselected.
                    installmentChoiceFragment.adapter = new AppointmentGroup(activity, arrayList, zArr);
                    InstallmentsBinding installmentsBinding = installmentChoiceFragment.binding;
                    Intrinsics.t(installmentsBinding);
                    ((ListView) installmentsBinding.listView).setAdapter(installmentChoiceFragment.adapter);
                }
            }
        } else {
            ClientCallback clientCallback = new ClientCallback(view.getContext());
            String title = this.host.getString(R.string.pagamentirrr_attenzione);
            // Title and message are written straight into the builder's params, while the cancel
            // text is resolved from params.context.
            DialogParams params = (DialogParams) clientCallback.params;
            params.title = title;
            params.message = this.host.getString(R.string.msg_pagamenti_pos);
            // Proceed hands the host fragment to GenericOkListener; cancel uses a
            // DialogDismissListener set directly on the params.
            clientCallback.setPositiveButton(R.string.pagamentirrr_procedi, new GenericOkListener(16, this.host));
            DialogDismissListener dialogDismissListener = new DialogDismissListener(9);
            params.negativeText = params.context.getText(R.string.pagamentirrr_annulla);
            params.negativeListener = dialogDismissListener;
            clientCallback.show();
        }
    }
}
