/*
 * Declares one operation taking a collecting coroutine and a processor context.
 */
package app.core;

public interface Processor {
    Object process(FlowCollectCoroutine flowCollectCoroutine, ProcessorContext processorContext);
}
