package app.core;

/**
 * Takes the input and a ResumeHandle continuation, and returns the produced value as Object.
 */
public interface ValueProducer {
    Object produce(Object obj, ResumeHandle continuation);
}
