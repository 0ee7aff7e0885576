/*
 * Interface for adding and moving children, setting up panels and slots from many inputs, and
 * start, stop, reset and release callbacks; it sets no call order.
 */
package app.core;

public interface PanelBinder {
    void addChild(ConstraintSpec constraintSpec);

    void moveChild(PropertyScope propertyScope, PropertyScope propertyScope2);

    void onStart();

    void onStop();

    void reset();

    void release();

    void setupPanels(PropertyScope propertyScope, IntRemapper intRemapper, ItemInfo itemInfo, RenderOptions renderOptions, ConstraintSpec constraintSpec, ConstraintSpec constraintSpec2);

    void setupSlots(PropertyScope propertyScope, ImeOptions imeOptions, CapturedLambda capturedLambda, DrawTarget drawTarget);
}
