/*
 * Looks up the OnBackPressedDispatcherOwner for the current composition in three stages. It first
 * reads the value provided through DispatcherOwnerLocal, then walks up the Android view tree from
 * the composition's view, then unwraps the composition's context. The first stage that yields an
 * owner wins and the later stages are skipped, and if every stage fails the result is null. Each
 * stage runs inside its own replace group, so every branch gives the composer a matching start and
 * end.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;

import it.inps.mobile.app.servizi.activity.R;

/**
 * Finds the back-pressed dispatcher owner from the composition local, the view tree or the context chain.
 */
public abstract class ComposeBackPressedOwners {

    static {
        // The default is null, so consuming the local without a provider sends the lookup on to
        // the view tree.
        final Function0 creator = () -> null;
        DispatcherOwnerLocal = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), creator);
    }

    public static final ProvidableCompositionLocal DispatcherOwnerLocal;

    public static OnBackPressedDispatcherOwner findBackPressedOwner(Composer composer) {
        Composer composerImpl = composer;
        OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) composerImpl.consume(DispatcherOwnerLocal);
        if (owner == null) {
            composerImpl.startReplaceGroup(544166745);
            View view = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Intrinsics.checkNotNullParameter(view, "<this>");
            while (true) {
                if (view != null) {
                    // A view that carries the owner under this tag ends the walk.
                    Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    OnBackPressedDispatcherOwner taggedOwner = tag instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tag : null;
                    if (taggedOwner != null) {
                        owner = taggedOwner;
                        break;
                    }
                    ViewParent parent = view.getParent();
                    // A view with no real parent may record another parent in a tag, and the walk
                    // continues from it when it is a View.
                    if (parent == null) {
                        Object tag2 = view.getTag(R.id.view_tree_disjoint_parent);
                        parent = tag2 instanceof ViewParent ? (ViewParent) tag2 : null;
                    }
                    view = parent instanceof View ? (View) parent : null;
                } else {
                    owner = null;
                    break;
                }
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(544164296);
            composerImpl.endReplaceGroup();
        }
        if (owner != null) {
            composerImpl.startReplaceGroup(544164377);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(544168748);
            Object obj = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            while (true) {
                // Ends with null as soon as the context is not a ContextWrapper, so only contexts
                // reachable by unwrapping are checked.
                if (!(obj instanceof ContextWrapper)) {
                    obj = null;
                    break;
                }
                // A wrapper that is itself an owner, such as a ComponentActivity, is returned
                // before it is unwrapped further.
                if (obj instanceof OnBackPressedDispatcherOwner) {
                    break;
                }
                obj = ((ContextWrapper) obj).getBaseContext();
            }
            owner = (OnBackPressedDispatcherOwner) obj;
            composerImpl.endReplaceGroup();
        }
        return owner;
    }
}
