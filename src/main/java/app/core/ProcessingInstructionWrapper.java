package app.core;

import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Every call is delegated to the wrapped node. That node must be a ProcessingInstruction, or the
 * first call throws ClassCastException.
 */
public final class ProcessingInstructionWrapper extends XmlAttr implements ProcessingInstruction, WrappedNode {
    @Override
    public final String getData() {
        String data = ((ProcessingInstruction) this.node).getData();
        // This throws if the DOM returns null, so callers never receive null data.
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        return data;
    }

    @Override
    public final String getTarget() {
        String target = ((ProcessingInstruction) this.node).getTarget();
        Intrinsics.checkNotNullExpressionValue(target, "getTarget(...)");
        return target;
    }

    @Override
    public final void setData(String str) {
        ((ProcessingInstruction) this.node).setData(str);
    }

    public ProcessingInstructionWrapper(Node node) {
        super(node);
    }
}
