package app.core;

import android.view.View;

public final class FragmentViewFinder extends Coroutines {
    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int id) {
        Fragment fragment = this.fragment;
        View view = fragment.view;
        if(view != null) {
            return view.findViewById(id);
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a view");
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}
