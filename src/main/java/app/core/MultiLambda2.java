/*
 * Zero-argument callback whose key picks one of seven actions on the stored content. Each action
 * casts content to the type it needs, so a key paired with the wrong object fails with
 * ClassCastException. Key 2 is the invalidation callback that AnimatedPainterState installs on its
 * surface state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import it.inps.mobile.app.home.activity.login.fragment.VerifyPinFragment;

import java.math.BigInteger;
import java.util.List;

public final class MultiLambda2 extends AbstractLambda implements ActionCallback3 {
    public final int key;
    public final Object content;

    public MultiLambda2(int i, Object obj) {
        super(0);
        this.key = i;
        this.content = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.key) {
            case 0:
                ErrorKind kind = ErrorKind.CANNOT_COMPUTE_ERASED_BOUND;
                Object obj = this.content;
                return ErrorTypes.createErrorType(kind, ((WebViewHolder) obj).toString());
            case 1:
                return (List) ((ReplacedTypeDescriptor) this.content).lazyType.getValue();
            case 2:
                AnimatedPainterState painter = (AnimatedPainterState) this.content;
                // Raises the counter only when the last draw read its current value, so repeated
                // invalidations before the next draw count once.
                if (painter.lastFrame == painter.frameCounter.getInt()) {
                    painter.frameCounter.setInt(painter.frameCounter.getInt() + 1);
                }
                return Unit.INSTANCE;
            case 3:
                Fragment fragment = (VerifyPinFragment) this.content;
                // Returns the fragment's argument bundle, or throws an exception that names the
                // fragment when the bundle is null.
                Bundle bundle = fragment.q;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            case 4:
                IntTriple placement = (IntTriple) this.content;
                // Packs the three ints into one BigInteger as first·2^64 + second·2^32 + third, so
                // 1, 2, 3 gives 18446744082299486211. A negative second or third, sign-extended by
                // valueOf, sets every higher bit in the or.
                return BigInteger.valueOf(placement.first).shiftLeft(32).or(BigInteger.valueOf(placement.second)).shiftLeft(32).or(BigInteger.valueOf(placement.third));
            case 5:
                ((ActionCallback3) ((RequestBuilder2) this.content).callback).invoke();
                return Unit.INSTANCE;
            default:
                Object marker = CompatLayoutInflater.marker;
                ContextWrapper context = (ThemedContextWrapper) this.content;
                LayoutInflater from = LayoutInflater.from(context.getBaseContext());
                Intrinsics.s(from, "LayoutInflater.from(baseContext)");
                return new CompatLayoutInflater(from, context, false);
        }
    }
}
