package app.core;

import app.core.rA0;
import app.core.yR0;

public final class FragmentStateException extends RuntimeException {
    public final rA0 fragment;

    public FragmentStateException(rA0 fragment, String str) {
        super(str);
        yR0.w(fragment, "fragment");
        this.fragment = fragment;
    }
}
