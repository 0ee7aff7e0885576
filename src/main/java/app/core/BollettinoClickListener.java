/*
 * Handles clicks on a quarter-editing screen by acting on one fragment that owns a view binding
 * with fifteen week cells (primoMese, secondoMese and terzoMese, each 0 to 4), a string array
 * valori, a model modificaBollettino and a flag pagamentoAttivo. A mode number fixed at
 * construction picks one of three behaviors for every click. Mode 0 hands control to the
 * fragment's listener, which must be a PagamentiLDActivity, and works with the activity's frame
 * container. Mode 1 copies every cell's "green" tag into valori and into the model, then starts a
 * BackgroundTask. Any other mode flips pagamentoAttivo, then re-tags and clicks each clickable
 * cell.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino;

import java.util.ArrayList;

import app.core.MA0;
import app.core.Vn;
import app.core.rA0;

/**
 * One instance always runs the same branch, because the mode and the fragment are both final and
 * set only in the constructor. Different buttons get different behavior only through separate
 * instances built with different modes.
 */
public final class BollettinoClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. A value of 0 runs the listener path and 1 runs the tag
     * snapshot. Every other value, negative ones included, falls to the default branch that
     * toggles pagamentoAttivo.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The fragment whose fields every branch reads and writes. Mode 0 uses its listener. Mode 1
     * uses binding, valori, modificaBollettino and task. The default mode uses binding and
     * pagamentoAttivo. It is never null-checked, so a null fragment throws NullPointerException at
     * the first field access in any branch.
     */
    public final /* synthetic */ PagamentiLdModificaTrimestreFragment f$0;

    /**
     * Parameters arrive fragment first, mode second, while the fields are declared the other way
     * round. The mode passed here decides which branch a click runs for the whole life of the
     * instance.
     */
    public /* synthetic */ BollettinoClickListener(PagamentiLdModificaTrimestreFragment pagamentiLdModificaTrimestreFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = pagamentiLdModificaTrimestreFragment;
    }

    /**
     * The clicked View is never read. Each branch works only through the stored fragment, so the
     * behavior is the same whichever view this listener is attached to.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // These six Integer locals hold either a month's week-list size or null. They are read
        // only to guard the model writes for the fifth week (index 4) in mode 1: num5 and num6 for
        // the first month, num3 and num4 for the second, num2 and num for the third.
        Integer num;
        Integer num2;
        Integer num3;
        Integer num4;
        Integer num5;
        Integer num6;
        switch (this.$r8$classId) {
            // Mode 0 does nothing when the fragment has no listener. Otherwise it calls T() three
            // times on the object returned by the activity's t(), then calls E with R.id.frame.
            // Only when E returns non-null does it build a Vn from the same t() object, call k on
            // it and then call f.
            case 0:
                PagamentiLdModificaTrimestreFragment pagamentiLdModificaTrimestreFragment = this.f$0;
                PagamentiLDModBollDatiTrimestreListener pagamentiLDModBollDatiTrimestreListener = pagamentiLdModificaTrimestreFragment.listener;
                if (pagamentiLDModBollDatiTrimestreListener != null) {
                    // The cast assumes the listener object is a PagamentiLDActivity. Any other
                    // implementation of PagamentiLDModBollDatiTrimestreListener makes this line
                    // throw ClassCastException before any call is made.
                    PagamentiLDActivity pagamentiLDActivity = (PagamentiLDActivity) pagamentiLDModBollDatiTrimestreListener;
                    pagamentiLDActivity.t().T();
                    pagamentiLDActivity.t().T();
                    pagamentiLDActivity.t().T();
                    // When E returns null the branch returns without building a Vn, so k and f are
                    // never reached.
                    rA0 findFragmentById = pagamentiLDActivity.t().E(R.id.frame);
                    if (findFragmentById != null) {
                        MA0 fragmentManager = pagamentiLDActivity.t();
                        // Calling getClass() here dereferences fragmentManager and discards the
                        // result. A null from t() therefore throws NullPointerException at this
                        // point, before Vn is constructed.
                        fragmentManager.getClass();
                        Vn transactionBuilder = new Vn(fragmentManager);
                        // k receives the frame id, the object E returned and a null third
                        // argument. f is called after k, and the Vn is not kept once f returns.
                        transactionBuilder.k(R.id.frame, findFragmentById, null);
                        transactionBuilder.f();
                        return;
                    }
                    // Reached when E returned null. The three T() calls have still run, and no Vn
                    // is built.
                    return;
                }
                return;
            // Mode 1 snapshots all fifteen cells. A cell counts as selected only when
            // Intrinsics.areEqual finds its tag equal to the string "green". A null tag or any
            // other value falls to the not-selected branch. Each result is written twice: as
            // "true" or "false" into valori[month * 5 + week], and as
            // SETTIMANA_SELEZIONATA_PER_PAGAMENTO or SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO
            // through that month's setter, which takes the bare week index.
            case 1:
                PagamentiLdModificaTrimestreFragment pagamentiLdModificaTrimestreFragment2 = this.f$0;
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding = pagamentiLdModificaTrimestreFragment2.binding;
                // checkNotNull throws NullPointerException when the binding is null. Because this
                // is the first check, a null binding stops the branch before any valori slot or
                // model status changes. The same check is repeated before each later cell.
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding);
                // The index rule in action: primoMese0 is month 0, week 0, so it maps to valori[0]
                // and to setStatoSettimanaPrimoMese(0, ...).
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding.primoMese0.getTag(), "green")) {
                    // valori must have at least 15 slots, because this branch writes indexes 0
                    // through 14. A shorter array throws ArrayIndexOutOfBoundsException partway
                    // through, after the earlier slots have already changed.
                    pagamentiLdModificaTrimestreFragment2.valori[0] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    // A null modificaBollettino skips only the model write. valori is still
                    // updated, so after the click valori can hold a state that the model never
                    // received.
                    if (pagamentiDettaglioJsonModificaBollettino != null) {
                        // Weeks 0 to 3 of each month go to the model with no check on the length
                        // of that month's list. Only week 4 is guarded by a size test.
                        pagamentiDettaglioJsonModificaBollettino.setStatoSettimanaPrimoMese(0, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[0] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino2 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino2 != null) {
                        pagamentiDettaglioJsonModificaBollettino2.setStatoSettimanaPrimoMese(0, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding2 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding2);
                // primoMese1 maps to valori[1] and model week 1. The mapping from cell to slot is
                // fixed by the cell's position in this sequence, not computed at run time.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding2.primoMese1.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[1] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino3 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino3 != null) {
                        pagamentiDettaglioJsonModificaBollettino3.setStatoSettimanaPrimoMese(1, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[1] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino4 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino4 != null) {
                        pagamentiDettaglioJsonModificaBollettino4.setStatoSettimanaPrimoMese(1, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding3 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding3);
                // primoMese2 maps to valori[2] and to week 2 of the first month.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding3.primoMese2.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[2] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino5 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino5 != null) {
                        pagamentiDettaglioJsonModificaBollettino5.setStatoSettimanaPrimoMese(2, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[2] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino6 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino6 != null) {
                        pagamentiDettaglioJsonModificaBollettino6.setStatoSettimanaPrimoMese(2, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding4 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding4);
                // primoMese3 maps to valori[3] and to week 3 of the first month. It is the last
                // first-month week written without a size check.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding4.primoMese3.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[3] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino7 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino7 != null) {
                        pagamentiDettaglioJsonModificaBollettino7.setStatoSettimanaPrimoMese(3, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[3] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino8 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino8 != null) {
                        pagamentiDettaglioJsonModificaBollettino8.setStatoSettimanaPrimoMese(3, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding5 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding5);
                // The fifth first-month cell always sets valori[4]. The model gets its status only
                // when the first-month list holds 5 or more entries.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding5.primoMese4.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[4] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino9 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino9 != null) {
                        // num5 is null when modificaBollettino is null or its first-month list is
                        // null. The model write below is then skipped, as for the other weeks.
                        ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese> settimanePrimoMese = pagamentiDettaglioJsonModificaBollettino9.getSettimanePrimoMese();
                        if (settimanePrimoMese != null) {
                            num5 = Integer.valueOf(settimanePrimoMese.size());
                        } else {
                            num5 = null;
                        }
                    } else {
                        num5 = null;
                    }
                    // With a first-month list of 4 entries, num5 is 4, the test 4 >= 5 fails and
                    // setStatoSettimanaPrimoMese is not called. With a list of 5, num5 is 5 and
                    // the call goes ahead with week index 4.
                    if (num5 != null && num5.intValue() >= 5) {
                        PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino10 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                        if (pagamentiDettaglioJsonModificaBollettino10 != null) {
                            pagamentiDettaglioJsonModificaBollettino10.setStatoSettimanaPrimoMese(4, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                        }
                    }
                } else {
                    // This mirrors the selected branch. valori[4] becomes "false", and the model
                    // is updated only for a list of 5 or more weeks, and only when
                    // modificaBollettino and its list are present.
                    pagamentiLdModificaTrimestreFragment2.valori[4] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino11 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino11 != null) {
                        ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese> settimanePrimoMese2 = pagamentiDettaglioJsonModificaBollettino11.getSettimanePrimoMese();
                        if (settimanePrimoMese2 != null) {
                            num6 = Integer.valueOf(settimanePrimoMese2.size());
                        } else {
                            num6 = null;
                        }
                    } else {
                        num6 = null;
                    }
                    if (num6 != null && num6.intValue() >= 5) {
                        PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino12 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                        if (pagamentiDettaglioJsonModificaBollettino12 != null) {
                            pagamentiDettaglioJsonModificaBollettino12.setStatoSettimanaPrimoMese(4, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                        }
                    }
                }
                // The second month starts at valori[5] because the first month used slots 0 to 4.
                // Its model setter still takes week indexes 0 to 4, so secondoMese0 goes to
                // valori[5] and to setStatoSettimanaSecondoMese(0, ...).
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding6 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding6);
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding6.secondoMese0.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[5] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino13 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino13 != null) {
                        pagamentiDettaglioJsonModificaBollettino13.setStatoSettimanaSecondoMese(0, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[5] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino14 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino14 != null) {
                        pagamentiDettaglioJsonModificaBollettino14.setStatoSettimanaSecondoMese(0, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding7 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding7);
                // secondoMese1 gives 1 * 5 + 1 = 6 for valori and week 1 for the second-month
                // setter.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding7.secondoMese1.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[6] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino15 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino15 != null) {
                        pagamentiDettaglioJsonModificaBollettino15.setStatoSettimanaSecondoMese(1, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[6] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino16 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino16 != null) {
                        pagamentiDettaglioJsonModificaBollettino16.setStatoSettimanaSecondoMese(1, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding8 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding8);
                // secondoMese2 gives 1 * 5 + 2 = 7 for valori and week 2 for the second-month
                // setter.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding8.secondoMese2.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[7] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino17 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino17 != null) {
                        pagamentiDettaglioJsonModificaBollettino17.setStatoSettimanaSecondoMese(2, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[7] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino18 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino18 != null) {
                        pagamentiDettaglioJsonModificaBollettino18.setStatoSettimanaSecondoMese(2, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding9 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding9);
                // secondoMese3 maps to valori[8] and to week 3 of the second month. It is the last
                // second-month week written without a size check.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding9.secondoMese3.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[8] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino19 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino19 != null) {
                        pagamentiDettaglioJsonModificaBollettino19.setStatoSettimanaSecondoMese(3, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[8] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino20 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino20 != null) {
                        pagamentiDettaglioJsonModificaBollettino20.setStatoSettimanaSecondoMese(3, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding10 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding10);
                // The fifth second-month cell always writes valori[9]. The model write depends on
                // getSettimaneSecondoMese having at least 5 entries. That list is checked
                // separately from the first month's list, so one month can be updated while
                // another is skipped.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding10.secondoMese4.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[9] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino21 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino21 != null) {
                        // num3 is null when modificaBollettino or its second-month list is null.
                        // The model write below is then skipped.
                        ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese> settimaneSecondoMese = pagamentiDettaglioJsonModificaBollettino21.getSettimaneSecondoMese();
                        if (settimaneSecondoMese != null) {
                            num3 = Integer.valueOf(settimaneSecondoMese.size());
                        } else {
                            num3 = null;
                        }
                    } else {
                        num3 = null;
                    }
                    // A second-month list of 5 entries gives num3 = 5, so week 4 is set. A list of
                    // 3 gives num3 = 3 and nothing is written.
                    if (num3 != null && num3.intValue() >= 5) {
                        PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino22 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                        if (pagamentiDettaglioJsonModificaBollettino22 != null) {
                            pagamentiDettaglioJsonModificaBollettino22.setStatoSettimanaSecondoMese(4, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                        }
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[9] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino23 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino23 != null) {
                        ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese> settimaneSecondoMese2 = pagamentiDettaglioJsonModificaBollettino23.getSettimaneSecondoMese();
                        if (settimaneSecondoMese2 != null) {
                            num4 = Integer.valueOf(settimaneSecondoMese2.size());
                        } else {
                            num4 = null;
                        }
                    } else {
                        num4 = null;
                    }
                    // The unselected fifth cell uses the same 5-entry threshold. A null
                    // getSettimaneSecondoMese leaves num4 null, and the write is skipped without
                    // throwing.
                    if (num4 != null && num4.intValue() >= 5) {
                        PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino24 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                        if (pagamentiDettaglioJsonModificaBollettino24 != null) {
                            pagamentiDettaglioJsonModificaBollettino24.setStatoSettimanaSecondoMese(4, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                        }
                    }
                }
                // The third month uses valori[10] to valori[14] and setStatoSettimanaTerzoMese
                // with week indexes 0 to 4. terzoMese0 maps to 2 * 5 + 0 = 10.
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding11 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding11);
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding11.terzoMese0.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[10] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino25 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino25 != null) {
                        pagamentiDettaglioJsonModificaBollettino25.setStatoSettimanaTerzoMese(0, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[10] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino26 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino26 != null) {
                        pagamentiDettaglioJsonModificaBollettino26.setStatoSettimanaTerzoMese(0, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding12 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding12);
                // terzoMese1 maps to 2 * 5 + 1 = 11 and to week 1 of the third month.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding12.terzoMese1.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[11] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino27 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino27 != null) {
                        pagamentiDettaglioJsonModificaBollettino27.setStatoSettimanaTerzoMese(1, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[11] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino28 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino28 != null) {
                        pagamentiDettaglioJsonModificaBollettino28.setStatoSettimanaTerzoMese(1, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding13 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding13);
                // terzoMese2 maps to valori[12] and to week 2 of the third month.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding13.terzoMese2.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[12] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino29 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino29 != null) {
                        pagamentiDettaglioJsonModificaBollettino29.setStatoSettimanaTerzoMese(2, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[12] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino30 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino30 != null) {
                        pagamentiDettaglioJsonModificaBollettino30.setStatoSettimanaTerzoMese(2, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding14 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding14);
                // terzoMese3 maps to valori[13]. It is the last third-month week written
                // unconditionally.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding14.terzoMese3.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[13] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino31 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino31 != null) {
                        pagamentiDettaglioJsonModificaBollettino31.setStatoSettimanaTerzoMese(3, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[13] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino32 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino32 != null) {
                        pagamentiDettaglioJsonModificaBollettino32.setStatoSettimanaTerzoMese(3, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                    }
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding15 = pagamentiLdModificaTrimestreFragment2.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding15);
                // terzoMese4 writes valori[14], the highest index used, which is why valori needs
                // at least 15 slots. Its model write again waits on the third-month list reaching
                // 5 entries.
                if (Intrinsics.areEqual(pagamentiLdModificaTrimestreBinding15.terzoMese4.getTag(), "green")) {
                    pagamentiLdModificaTrimestreFragment2.valori[14] = "true";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino33 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino33 != null) {
                        // num2 is null when modificaBollettino or its third-month list is null.
                        // The model write below is then skipped.
                        ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese> settimaneTerzoMese = pagamentiDettaglioJsonModificaBollettino33.getSettimaneTerzoMese();
                        if (settimaneTerzoMese != null) {
                            num2 = Integer.valueOf(settimaneTerzoMese.size());
                        } else {
                            num2 = null;
                        }
                    } else {
                        num2 = null;
                    }
                    // A third-month list of 6 entries gives num2 = 6, and 6 >= 5 lets week index 4
                    // be set. Entries beyond index 4 are never written by this branch.
                    if (num2 != null && num2.intValue() >= 5) {
                        PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino34 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                        if (pagamentiDettaglioJsonModificaBollettino34 != null) {
                            pagamentiDettaglioJsonModificaBollettino34.setStatoSettimanaTerzoMese(4, "SETTIMANA_SELEZIONATA_PER_PAGAMENTO");
                        }
                    }
                } else {
                    pagamentiLdModificaTrimestreFragment2.valori[14] = "false";
                    PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino35 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                    if (pagamentiDettaglioJsonModificaBollettino35 != null) {
                        ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese> settimaneTerzoMese2 = pagamentiDettaglioJsonModificaBollettino35.getSettimaneTerzoMese();
                        if (settimaneTerzoMese2 != null) {
                            num = Integer.valueOf(settimaneTerzoMese2.size());
                        } else {
                            num = null;
                        }
                    } else {
                        num = null;
                    }
                    // num is null when the model or its third-month list is null. The unselected
                    // status for week 4 is then skipped, as in the other months.
                    if (num != null && num.intValue() >= 5) {
                        PagamentiDettaglioJsonModificaBollettino pagamentiDettaglioJsonModificaBollettino36 = pagamentiLdModificaTrimestreFragment2.modificaBollettino;
                        if (pagamentiDettaglioJsonModificaBollettino36 != null) {
                            pagamentiDettaglioJsonModificaBollettino36.setStatoSettimanaTerzoMese(4, "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO");
                        }
                    }
                }
                // The task starts only after all fifteen valori slots and every permitted model
                // status have been written. execute receives an empty LG2 array. Its return value
                // overwrites task on every click, so each click builds a fresh BackgroundTask and
                // the field keeps only the latest result.
                pagamentiLdModificaTrimestreFragment2.task = new BackgroundTask(pagamentiLdModificaTrimestreFragment2).execute(new LG2[0]);
                return;
            // Any mode other than 0 or 1 lands here. pagamentoAttivo is flipped before any cell is
            // visited, so every tag below follows the new value: true tags a cell "blank" and
            // false tags it "green".
            default:
                PagamentiLdModificaTrimestreFragment pagamentiLdModificaTrimestreFragment3 = this.f$0;
                // If pagamentoAttivo was false, it becomes true, and each clickable cell is tagged
                // "blank" before being clicked. The next click in this mode sets it back to false,
                // and the cells are tagged "green".
                pagamentiLdModificaTrimestreFragment3.pagamentoAttivo = !pagamentiLdModificaTrimestreFragment3.pagamentoAttivo;
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding16 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding16);
                // A cell that is not clickable is skipped entirely. Its tag is not changed and it
                // is not clicked, so it keeps whatever state it had.
                if (pagamentiLdModificaTrimestreBinding16.primoMese0.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding17 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding17);
                        // With pagamentoAttivo now true the tag becomes "blank". Mode 1 reads this
                        // as not selected, because it is not "green".
                        pagamentiLdModificaTrimestreBinding17.primoMese0.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding18 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding18);
                        // With pagamentoAttivo now false the tag becomes "green". Because mode 1
                        // treats exactly "green" as selected, a later snapshot records this cell
                        // as selected unless something changes the tag in between.
                        pagamentiLdModificaTrimestreBinding18.primoMese0.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding19 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding19);
                    // performClick calls the cell's click listener, if one is set, synchronously
                    // and after the tag has been written. That listener therefore runs with the
                    // new tag before the next cell is visited.
                    pagamentiLdModificaTrimestreBinding19.primoMese0.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding20 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding20);
                // Cells are visited week by week across the three months: week 0 of the first,
                // second and third month, then week 1 of each, and so on. Mode 1 instead goes
                // month by month.
                if (pagamentiLdModificaTrimestreBinding20.secondoMese0.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding21 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding21);
                        pagamentiLdModificaTrimestreBinding21.secondoMese0.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding22 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding22);
                        pagamentiLdModificaTrimestreBinding22.secondoMese0.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding23 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding23);
                    pagamentiLdModificaTrimestreBinding23.secondoMese0.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding24 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding24);
                // terzoMese0 closes week 0. Week 1 of each month follows in the same first,
                // second, third order.
                if (pagamentiLdModificaTrimestreBinding24.terzoMese0.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding25 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding25);
                        pagamentiLdModificaTrimestreBinding25.terzoMese0.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding26 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding26);
                        pagamentiLdModificaTrimestreBinding26.terzoMese0.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding27 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding27);
                    pagamentiLdModificaTrimestreBinding27.terzoMese0.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding28 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding28);
                // Week 1 starts here with the first month. The steps are the same as for week 0:
                // the clickable test, a tag chosen from pagamentoAttivo, then performClick.
                if (pagamentiLdModificaTrimestreBinding28.primoMese1.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding29 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding29);
                        pagamentiLdModificaTrimestreBinding29.primoMese1.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding30 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding30);
                        pagamentiLdModificaTrimestreBinding30.primoMese1.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding31 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding31);
                    pagamentiLdModificaTrimestreBinding31.primoMese1.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding32 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding32);
                if (pagamentiLdModificaTrimestreBinding32.secondoMese1.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding33 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding33);
                        pagamentiLdModificaTrimestreBinding33.secondoMese1.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding34 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding34);
                        pagamentiLdModificaTrimestreBinding34.secondoMese1.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding35 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding35);
                    pagamentiLdModificaTrimestreBinding35.secondoMese1.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding36 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding36);
                // terzoMese1 is the last week-1 cell. pagamentoAttivo is read from the field for
                // each cell, so if a listener run by an earlier performClick changed it, later
                // cells use the changed value.
                if (pagamentiLdModificaTrimestreBinding36.terzoMese1.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding37 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding37);
                        pagamentiLdModificaTrimestreBinding37.terzoMese1.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding38 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding38);
                        pagamentiLdModificaTrimestreBinding38.terzoMese1.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding39 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding39);
                    pagamentiLdModificaTrimestreBinding39.terzoMese1.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding40 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding40);
                // Week 2 follows for all three months, visited in the same first, second, third
                // order.
                if (pagamentiLdModificaTrimestreBinding40.primoMese2.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding41 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding41);
                        pagamentiLdModificaTrimestreBinding41.primoMese2.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding42 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding42);
                        pagamentiLdModificaTrimestreBinding42.primoMese2.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding43 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding43);
                    pagamentiLdModificaTrimestreBinding43.primoMese2.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding44 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding44);
                if (pagamentiLdModificaTrimestreBinding44.secondoMese2.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding45 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding45);
                        pagamentiLdModificaTrimestreBinding45.secondoMese2.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding46 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding46);
                        pagamentiLdModificaTrimestreBinding46.secondoMese2.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding47 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding47);
                    pagamentiLdModificaTrimestreBinding47.secondoMese2.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding48 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding48);
                if (pagamentiLdModificaTrimestreBinding48.terzoMese2.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding49 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding49);
                        pagamentiLdModificaTrimestreBinding49.terzoMese2.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding50 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding50);
                        pagamentiLdModificaTrimestreBinding50.terzoMese2.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding51 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding51);
                    pagamentiLdModificaTrimestreBinding51.terzoMese2.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding52 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding52);
                // Week 3 of each month follows. Each cell's clickable state is read at its own
                // turn, after the clicks on the cells before it.
                if (pagamentiLdModificaTrimestreBinding52.primoMese3.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding53 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding53);
                        pagamentiLdModificaTrimestreBinding53.primoMese3.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding54 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding54);
                        pagamentiLdModificaTrimestreBinding54.primoMese3.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding55 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding55);
                    pagamentiLdModificaTrimestreBinding55.primoMese3.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding56 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding56);
                if (pagamentiLdModificaTrimestreBinding56.secondoMese3.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding57 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding57);
                        pagamentiLdModificaTrimestreBinding57.secondoMese3.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding58 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding58);
                        pagamentiLdModificaTrimestreBinding58.secondoMese3.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding59 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding59);
                    pagamentiLdModificaTrimestreBinding59.secondoMese3.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding60 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding60);
                if (pagamentiLdModificaTrimestreBinding60.terzoMese3.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding61 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding61);
                        pagamentiLdModificaTrimestreBinding61.terzoMese3.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding62 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding62);
                        pagamentiLdModificaTrimestreBinding62.terzoMese3.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding63 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding63);
                    pagamentiLdModificaTrimestreBinding63.terzoMese3.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding64 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding64);
                // The fifth cells are handled with no check on the model's week-list sizes, unlike
                // mode 1. Only isClickable decides whether a fifth cell is tagged and clicked.
                if (pagamentiLdModificaTrimestreBinding64.primoMese4.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding65 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding65);
                        pagamentiLdModificaTrimestreBinding65.primoMese4.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding66 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding66);
                        pagamentiLdModificaTrimestreBinding66.primoMese4.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding67 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding67);
                    pagamentiLdModificaTrimestreBinding67.primoMese4.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding68 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding68);
                if (pagamentiLdModificaTrimestreBinding68.secondoMese4.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding69 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding69);
                        pagamentiLdModificaTrimestreBinding69.secondoMese4.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding70 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding70);
                        pagamentiLdModificaTrimestreBinding70.secondoMese4.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding71 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding71);
                    pagamentiLdModificaTrimestreBinding71.secondoMese4.performClick();
                }
                PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding72 = pagamentiLdModificaTrimestreFragment3.binding;
                Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding72);
                // terzoMese4 is the last of the fifteen cells. Whether or not it is clickable, the
                // method returns right after it.
                if (pagamentiLdModificaTrimestreBinding72.terzoMese4.isClickable()) {
                    if (pagamentiLdModificaTrimestreFragment3.pagamentoAttivo) {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding73 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding73);
                        pagamentiLdModificaTrimestreBinding73.terzoMese4.setTag("blank");
                    } else {
                        PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding74 = pagamentiLdModificaTrimestreFragment3.binding;
                        Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding74);
                        pagamentiLdModificaTrimestreBinding74.terzoMese4.setTag("green");
                    }
                    PagamentiLdModificaTrimestreBinding pagamentiLdModificaTrimestreBinding75 = pagamentiLdModificaTrimestreFragment3.binding;
                    Intrinsics.checkNotNull(pagamentiLdModificaTrimestreBinding75);
                    pagamentiLdModificaTrimestreBinding75.terzoMese4.performClick();
                    // This branch starts no BackgroundTask itself and writes neither valori nor
                    // modificaBollettino. Before the clicks, it changes only pagamentoAttivo and
                    // the cell tags.
                    return;
                }
                return;
        }
    }
}
