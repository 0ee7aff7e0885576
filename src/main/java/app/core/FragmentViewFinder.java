/*
 * FragmentContainer that looks up views inside one fragment's current view; each lookup needs that
 * view to exist.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainer;

import android.view.View;

public final class FragmentViewFinder extends FragmentContainer {
    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View onFindViewById(int id) {
        Fragment fragment = this.fragment;
        View view = fragment.getView();
        if(view != null) {
            return view.findViewById(id);
        }
        // Fails fast when the fragment has no view; callers can check onHasView first to avoid
        // this exception.
        throw new IllegalStateException("Fragment " + fragment + " does not have a view");
    }

    @Override
    public final boolean onHasView() {
        return this.fragment.getView() != null;
    }
}
