/*
 * Maps one double to another through a single abstract method.
 */
package app.core;

public interface DoubleUnaryOp {
    double apply(double v);
}
