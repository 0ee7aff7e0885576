/*
 * Exposes a wrapped DOM ProcessingInstruction through the xmlutil node interfaces by forwarding
 * target and data calls to the delegate node held by NodeImpl.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import nl.adaptivity.xmlutil.core.impl.dom.NodeImpl;
import nl.adaptivity.xmlutil.core.impl.idom.IProcessingInstruction;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

public final class ProcessingInstructionWrapper extends NodeImpl implements ProcessingInstruction, IProcessingInstruction {
    @Override
    public final String getData() {
        // The delegate is cast on each call, so a node that isn't a ProcessingInstruction fails
        // here with ClassCastException, and a null result throws instead of being returned.
        String data = ((ProcessingInstruction) this.getDelegate()).getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        return data;
    }

    @Override
    public final String getTarget() {
        String target = ((ProcessingInstruction) this.getDelegate()).getTarget();
        Intrinsics.checkNotNullExpressionValue(target, "getTarget(...)");
        return target;
    }

    @Override
    public final void setData(String str) {
        ((ProcessingInstruction) this.getDelegate()).setData(str);
    }

    public ProcessingInstructionWrapper(Node node) {
        super(node);
    }
}
