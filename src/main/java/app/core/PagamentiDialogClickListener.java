/*
 * Handles a click on a dialog owned by a payment detail fragment, acting on the mode fixed at
 * construction rather than on the clicked button. Mode 0 dismisses the dialog and, when the
 * fragment has a listener, builds a PagamentiDettaglioFragment. It fills it from the fragment's
 * payment detail, JSON detail and token, three endpoints read from endpoint.properties, and the
 * activity's cookie and source portal, then swaps it into the activity's frame container. Any
 * other mode ends the owning activity with result 403.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson;

import java.io.FileInputStream;
import java.util.Properties;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

public final class PagamentiDialogClickListener implements DialogInterface.OnClickListener {
    public final PagamentiLDDettaglioPagamentoFragment owner;
    /**
     * 0 opens the detail screen; every other value closes the activity.
     */
    public final int mode;

    public PagamentiDialogClickListener(PagamentiLDDettaglioPagamentoFragment pagamentiLDDettaglioPagamentoFragment, int mode) {
        this.mode = mode;
        this.owner = pagamentiLDDettaglioPagamentoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                PagamentiLDDettaglioPagamentoFragment pagamentiLDDettaglioPagamentoFragment = this.owner;
                Object pagamentiLDDettaglioListener = pagamentiLDDettaglioPagamentoFragment.getListener();
                // With no listener, mode 0 only dismisses the dialog.
                if (pagamentiLDDettaglioListener != null) {
                    PagamentiDettaglio pagamentiDettaglio = pagamentiLDDettaglioPagamentoFragment.getDettaglioPagamentoPLD();
                    // The detail, its JSON form and the token must all be set on the fragment
                    // before the click, since a null in any of them throws here.
                    Intrinsics.checkNotNull(pagamentiDettaglio);
                    PagamentiDettaglioJson pagamentiDettaglioJson = pagamentiLDDettaglioPagamentoFragment.getPagamentoDettaglioJson();
                    Intrinsics.checkNotNull(pagamentiDettaglioJson);
                    String token = pagamentiLDDettaglioPagamentoFragment.getToken();
                    Intrinsics.checkNotNull(token);
                    // The listener must be a PagamentiLDActivity; the cast throws otherwise.
                    PagamentiLDActivity pagamentiLDActivity = (PagamentiLDActivity) pagamentiLDDettaglioListener;
                    new ActivityHolder(pagamentiLDActivity);
                    String serializedDettaglio = new Gson().toJson(pagamentiDettaglio);
                    Intrinsics.checkNotNullExpressionValue(serializedDettaglio, "toJson(...)");
                    String cancelEndpoint = "";
                    String endpoint;
                    // Each endpoint opens and parses the app-private endpoint.properties file
                    // anew, and try-with-resources closes the stream; a missing file or read error
                    // is printed and leaves that endpoint empty.
                    try (FileInputStream fileInputStreamOpenFileInput = pagamentiLDActivity.openFileInput("endpoint.properties")) {
                        Properties properties = new Properties();
                        properties.load(fileInputStreamOpenFileInput);
                        String property = properties.getProperty("endpoint_pagamentild_creacarrello");
                        // A missing key also yields an empty endpoint, so the bundle gets an empty
                        // string rather than null for it.
                        if (property == null) {
                            property = "";
                        }
                        endpoint = property;
                    } catch (Exception e) {
                        e.printStackTrace();
                        endpoint = "";
                    }
                    String resultEndpoint = "";
                    // The result endpoint follows the same pattern and stays empty on any failure.
                    try (FileInputStream fileInputStreamOpenFileInput2 = pagamentiLDActivity.openFileInput("endpoint.properties")) {
                        Properties properties2 = new Properties();
                        properties2.load(fileInputStreamOpenFileInput2);
                        String property2 = properties2.getProperty("endpoint_pagamentild_esitopagamento");
                        if (property2 == null) {
                            property2 = "";
                        }
                        resultEndpoint = property2;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The cancel endpoint keeps its initial empty value when the key is absent or
                    // reading fails.
                    try (FileInputStream fileInputStreamOpenFileInput3 = pagamentiLDActivity.openFileInput("endpoint.properties")) {
                        Properties properties3 = new Properties();
                        properties3.load(fileInputStreamOpenFileInput3);
                        String property3 = properties3.getProperty("endpoint_pagamentild_annullacarrello");
                        if (property3 != null) {
                            cancelEndpoint = property3;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    String cookie = pagamentiLDActivity.getCookie();
                    // A null cookie, and at the later check a null source portal, throws before
                    // the fragment is built.
                    Intrinsics.checkNotNullExpressionValue(cookie, "getCookie(...)");
                    String srcPortal = pagamentiLDActivity.getSrcPortal();
                    String serializedDettaglioJson = new Gson().toJson(pagamentiDettaglioJson);
                    Intrinsics.checkNotNullExpressionValue(serializedDettaglioJson, "toJson(...)");
                    Intrinsics.checkNotNullParameter(srcPortal, "srcPortal");
                    // Pass the payment data and endpoints to the detail fragment
                    PagamentiDettaglioFragment pagamentiDettaglioFragment = new PagamentiDettaglioFragment();
                    Bundle bundle = new Bundle();
                    // Four keys come from the new fragment's own getters; the other five are
                    // literal strings.
                    bundle.putString(pagamentiDettaglioFragment.getDettaglioKey(), serializedDettaglio);
                    bundle.putString("KEY_ENDPOINT", endpoint);
                    bundle.putString(pagamentiDettaglioFragment.getGetResultKey(), resultEndpoint);
                    bundle.putString("KEY_ENDPOINT_1", cancelEndpoint);
                    bundle.putString("KEY_Cookie", cookie);
                    bundle.putString("KEY_SRC_PORTAL", srcPortal);
                    bundle.putString("KEY_VERSIONE_APP", "4.1.3");
                    bundle.putString(pagamentiDettaglioFragment.getDettaglioJsonKey(), serializedDettaglioJson);
                    bundle.putString(pagamentiDettaglioFragment.getTokenKey(), token);
                    pagamentiDettaglioFragment.setArguments(bundle);
                    FragmentManager fragmentManager = pagamentiLDActivity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replacing the frame container's content and adding to the back stack lets
                    // Back return to the previous fragment; commit schedules the change rather
                    // than running it at once.
                    transaction.replace(R.id.frame, pagamentiDettaglioFragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            default:
                // getActivity is null once the fragment is detached, in which case the click does
                // nothing.
                Activity activity = this.owner.getActivity();
                if (activity != null) {
                    // Result code 403 goes to whichever activity started this one, then the
                    // activity closes.
                    activity.setResult(403);
                    activity.finish();
                }
                break;
        }
    }
}
