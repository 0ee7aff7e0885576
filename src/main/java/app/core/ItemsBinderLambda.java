/*
 * Wraps a one-argument callback that binds a target to a captured list and LinkedHashMap. The
 * constructor stores the binder, the two collections and a variant number. invoke casts its
 * argument to BindTarget, calls binder.bind with the captured collections and returns
 * UnitValue.instance. Each numbered case from 0 to 22 and the default run those same steps, so the
 * variant does not change the outcome. The collections are held by reference, so later changes the
 * caller makes to them are seen by every invocation.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;

public final class ItemsBinderLambda extends ArityLambda implements Action1 {
    /**
     * Selects a switch branch in invoke. Any value outside 0 to 22 falls to the default, which
     * behaves the same way.
     */
    public final int variant;
    /**
     * Receives every bind call. invoke dereferences it with no null check, so a null binder throws
     * NullPointerException on the first invocation.
     */
    public final ItemsBinder binder;
    /**
     * Passed to bind as the second argument, after the target and before itemMap.
     */
    public final List items;
    /**
     * Declared with the raw LinkedHashMap type, so bind receives it unchecked. It is passed as the
     * third argument to bind.
     */
    public final LinkedHashMap itemMap;

    /**
     * The parameter order differs from the field order: variant comes last here but is assigned
     * first. Callers must pass binder, items, map and then variant.
     */
    public ItemsBinderLambda(ItemsBinder binder, List items, LinkedHashMap itemMap, int variant) {
        // Declares arity 1 to the base class, matching the single argument of invoke, before any
        // field is assigned.
        super(1);
        this.variant = variant;
        this.binder = binder;
        this.items = items;
        this.itemMap = itemMap;
    }

    /**
     * Accepts only BindTarget arguments; any other type throws ClassCastException before bind is
     * reached. Whenever bind returns normally, the result is UnitValue.instance, and exceptions
     * from bind propagate unchanged.
     */
    @Override
    public final Object invoke(Object argument) {
        // Cases 0 through 22 are listed one by one, yet each body matches the default exactly.
        switch (variant) {
            case 0:
                {
                    // The cast comes first, so a wrong argument type fails before either
                    // collection is read.
                    BindTarget target = (BindTarget) argument;
                    // These locals shadow the fields but hold the same references, so bind sees
                    // the stored collections.
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    // The value bind returns is discarded.
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 1:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 2:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 3:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 4:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 5:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 6:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 7:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 8:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 9:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 10:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 11:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 12:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 13:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 14:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 15:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 16:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 17:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 18:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 19:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 20:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 21:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            case 22:
                {
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
            // Reached for negative variants and for any value above 22.
            default:
                {
                    // Performs the same cast-then-bind sequence as the numbered cases.
                    BindTarget target = (BindTarget) argument;
                    LinkedHashMap itemMap = this.itemMap;
                    List items = this.items;
                    binder.bind(target, items, itemMap);
                    return UnitValue.instance;
                }
        }
    }
}
