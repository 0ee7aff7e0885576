/*
 * Describes a two-int operation: invokeWithArgs reads int arguments 0 and 1 and passes them in
 * that order to OperationTarget.apply, and describeOperation names them removeIndex and count for
 * slots 0 and 1.
 */
package app.core;

public final class OperationDescriptor extends OperationBase {
    /**
     * One shared descriptor built with 2 ints, 0 objects and flags 2.
     */
    public static final OperationDescriptor INSTANCE = new OperationDescriptor(2, 0, 2);

    public OperationDescriptor(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public final String describeOperation(int parameter) {
        // Other parameter indices fall back to the base class naming.
        return ContextUtil.isIndex(parameter, 0) ? "removeIndex" : ContextUtil.isIndex(parameter, 1) ? "count" : super.describeOperation(parameter);
    }

    @Override
    public final void invokeWithArgs(OperationArgs operationArgs, OperationTarget operationTarget, OperationContext operationContext, OperationListener operationListener) {
        operationTarget.apply(operationArgs.getInt(0), operationArgs.getInt(1));
    }
}
