/*
 * Float values read by index, with size and dimension queries and a range setter.
 */
package app.core;

public interface ScalarBuffer {
    float getValue(int i);

    int getDepth();

    int getWidth();

    int getHeight();

    int getSize();

    void setRange(int i, int i2);
}
