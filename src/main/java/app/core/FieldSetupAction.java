/*
 * Captures a flag, a scope, a repository, a float, a second flag and two Dx1 values at
 * construction. When invoked with a ModelNode, it first runs ModelUtils.configure with a
 * FieldSetupBlock built from the captured values, then calls setValue with the first flag, and
 * returns LG2.a.
 */
package app.core;

import app.core.Dx1;
import app.core.LG2;
import app.core.g71;
import app.core.sB0;

public final class FieldSetupAction extends g71 implements sB0 {
    public final Repository $contentDescription;
    public final float $elevation;
    public final CoroutineScope2 $icon;
    public final boolean $testTagEnabled;
    public final Dx1 $onClick;
    public final Dx1 $pathEvent;
    public final boolean $value;

    public FieldSetupAction(boolean z, CoroutineScope2 coroutineScope2, Repository repository, float f, boolean z2, Dx1 mutableState, Dx1 mutableState2) {
        super(1);
        this.$value = z;
        this.$icon = coroutineScope2;
        this.$contentDescription = repository;
        this.$elevation = f;
        this.$testTagEnabled = z2;
        this.$pathEvent = mutableState;
        this.$onClick = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelNode modelNode = (ModelNode) obj;
        CoroutineScope2 coroutineScope2 = this.$icon;
        Dx1 mutableState = this.$onClick;
        Repository repository = this.$contentDescription;
        float f = this.$elevation;
        boolean z = this.$testTagEnabled;
        Dx1 mutableState2 = this.$pathEvent;
        // The block receives the constructor's arguments in constructor order despite the swapped
        // local names: the fifth constructor argument ($pathEvent) goes fifth and the sixth
        // ($onClick) goes sixth.
        ModelUtils.configure(modelNode, new FieldSetupBlock(coroutineScope2, repository, f, z, mutableState2, mutableState));
        ModelUtils.setValue(modelNode, this.$value);
        return LG2.a;
    }
}
