/*
 * Three-argument composable content for a dropdown field. It takes a wt0 scope, an OP composer and
 * change flags, and draws FormComponents.DropdownField with a description and trailing icon that
 * follow the open state. Only when the field is writable does it add the option list through the
 * scope's a call. The expand, toggle, dismiss and option actions all receive the same Dx1 isOpen,
 * so they read and update one shared flag. Each action is cached between calls and rebuilt only
 * when needed.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;

import java.util.List;

import app.core.Dx1;
import app.core.NP;
import app.core.OP;
import app.core.RX2;
import app.core.VP;
import app.core.bD2;
import app.core.iB0;
import app.core.pU2;
import app.core.sB0;
import app.core.wB0;
import app.core.wt0;
import app.core.zu0;

public final class ExposedDropdownContent implements wB0 {
    public final iB0 $onChange;
    public final List $options;
    public final sB0 $optionsState;
    public final String $subtitle;
    public final String $title;
    public final String $value;
    public final boolean $writable;
    public final Dx1 $isOpen;
    public final Context $context;

    public ExposedDropdownContent(Context context, String title, String subtitle, iB0 onChange, String value, boolean writable, Dx1 isOpen, List options, sB0 optionsState) {
        this.$context = context;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onChange = onChange;
        this.$value = value;
        this.$writable = writable;
        this.$isOpen = isOpen;
        this.$options = options;
        this.$optionsState = optionsState;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        wt0 menuBoxScope = (wt0) p1;
        OP composer = (OP) p2;
        int changed = ((Number) p3).intValue();
        // When the bits in mask 6 are empty, the scope's change status is worked out here: bit 8
        // picks h over f, and the result adds 4 if true or 2 if false.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? ((VP) composer).f(menuBoxScope) : ((VP) composer).h(menuBoxScope)) ? 4 : 2;
        }
        // Skip path: under mask 0x13 the flags must equal 18, as changed 0x12 does, and C() must
        // return true; then only R() runs and nothing is drawn.
        if ((changed & 0x13) == 18 && ((VP) composer).C()) {
            ((VP) composer).R();
        } else {
            String infoDescription = this.$context.getString(R.string.pensami_accessibilita_info);
            String toggleDescription = ((Boolean) this.$isOpen.getValue()).booleanValue()
                    ? this.$context.getString(R.string.pensami_accessibilita_chiudi_spinner)
                    : this.$context.getString(R.string.pensami_accessibilita_apri_spinner);
            // This uses the same isOpen test as the description above, so the icon and the spoken
            // label always agree.
            zu0 trailingIcon = ((Boolean) this.$isOpen.getValue()).booleanValue() ? pU2.f : pU2.c_2;
            VP composerImpl = (VP) composer;
            composerImpl.X(1346633768);
            Object rememberedAction = composerImpl.N();
            bD2 empty = NP.a;
            // Each cached action follows one pattern: N() is read, and a new object is built and
            // passed to h0 only when the read equals NP.a; otherwise the earlier object is reused.
            if (rememberedAction == empty) {
                rememberedAction = new IndexedAction(8);
                composerImpl.h0(rememberedAction);
            }
            sB0 fieldAction = (sB0) rememberedAction;
            composerImpl.q(false);
            composerImpl.X(1346641103);
            boolean writable = this.$writable;
            boolean writableChanged = composerImpl.g(writable);
            Object rememberedExpand = composerImpl.N();
            // The expand and toggle actions capture writable, so they are also rebuilt whenever
            // g(writable) returns true; variants 0 and 1 of WritableExpandAction tell them apart.
            if (writableChanged || rememberedExpand == empty) {
                rememberedExpand = new WritableExpandAction(writable, this.$isOpen, 0);
                composerImpl.h0(rememberedExpand);
            }
            iB0 expandAction = (iB0) rememberedExpand;
            composerImpl.q(false);
            composerImpl.X(1346645519);
            boolean writableChanged2 = composerImpl.g(writable);
            Object rememberedToggle = composerImpl.N();
            if (writableChanged2 || rememberedToggle == empty) {
                rememberedToggle = new WritableExpandAction(writable, this.$isOpen, 1);
                composerImpl.h0(rememberedToggle);
            }
            iB0 toggleAction = (iB0) rememberedToggle;
            composerImpl.q(false);
            FormComponents.DropdownField(this.$title, null, false, fieldAction, null, trailingIcon, toggleDescription, this.$subtitle, this.$onChange,
                    infoDescription, this.$value, null, this.$writable, null, null, expandAction, toggleAction, composerImpl, 3072, 0, 26646);
            // Read-only fields show only the field itself, with no menu attached.
            if (writable) {
                boolean expanded = (Boolean) this.$isOpen.getValue();
                composerImpl.X(1346669050);
                Object rememberedDismiss = composerImpl.N();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateAction(this.$isOpen, 15);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 dismissAction = (iB0) rememberedDismiss;
                composerImpl.q(false);
                // Bits 1 to 3 of changed are shifted into bits 16 to 18 of the mask: changed 4
                // gives 0x20000, so the mask passed is 0x26030.
                menuBoxScope.a(expanded, dismissAction, null, null,
                        RX2.N(1678637537, new IndexedContent(2, this.$options, this.$optionsState, this.$isOpen), composerImpl), composerImpl,
                        0x6030 | changed << 15 & 0x70000, 12);
            }
        }
        return Unit.INSTANCE;
    }
}
