/*
 * A one-argument function object whose behavior is picked by kind. The static constants hold
 * shared instances with fixed kinds from 0 to 29, so callers reuse them rather than allocating new
 * ones. Some kinds filter members by their static modifier, read a declaration or a member
 * collection, build an IntPair, LatLngWrapper or FlagState, walk from the composition's Context to
 * its Activity, or detach a node. Many others only cast or null-check the argument and return
 * Unit, true or false.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;

public final class LambdaSwitch extends AbstractLambda implements UnaryFunction {
    /**
     * Each constant has arity 1 and is told apart only by its kind, which invoke switches on; what
     * each one does is defined by its case.
     */
    public static final LambdaSwitch NOT_STATIC_METHOD = new LambdaSwitch(1, 0);
    public static final LambdaSwitch IS_DECLARED_IN_CLASS = new LambdaSwitch(1, 1);
    public static final LambdaSwitch SELECT_MOST_SPECIFIC = new LambdaSwitch(1, 2);
    public static final LambdaSwitch COLLECTION_OF_MEMBERS = new LambdaSwitch(1, 3);

    public static final LambdaSwitch FIND_ACTIVITY_CONTEXT = new LambdaSwitch(1, 4);
    public static final LambdaSwitch CLOSE_LAYOUT_NODE = new LambdaSwitch(1, 5);
    public static final LambdaSwitch RETURN_NULL_LONG = new LambdaSwitch(1, 6);
    public static final LambdaSwitch RETURN_NULL_INT = new LambdaSwitch(1, 7);
    public static final LambdaSwitch CREATE_INT_PAIR = new LambdaSwitch(1, 8);
    public static final LambdaSwitch RETURN_NULL_LIST = new LambdaSwitch(1, 9);
    public static final LambdaSwitch RETURN_NULL_LIST_ITEM = new LambdaSwitch(1, 10);
    public static final LambdaSwitch RETURN_NULL_ARG = new LambdaSwitch(1, 11);
    public static final LambdaSwitch RETURN_NULL_REFERENCE = new LambdaSwitch(1, 12);
    public static final LambdaSwitch REMOVE_NODE_IF_ATTACHED = new LambdaSwitch(1, 13);
    public static final LambdaSwitch RETURN_UNIT_LONG = new LambdaSwitch(1, 14);

    public static final LambdaSwitch LATLNG_CALLBACK = new LambdaSwitch(1, 15);
    public static final LambdaSwitch LATLNG_CALLBACK_ALT = new LambdaSwitch(1, 16);
    public static final LambdaSwitch LOCATION_CALLBACK = new LambdaSwitch(1, 17);
    public static final LambdaSwitch CLICK_CALLBACK = new LambdaSwitch(1, 18);
    public static final LambdaSwitch MARKER_CALLBACK_FALSE = new LambdaSwitch(1, 19);
    public static final LambdaSwitch MARKER_CALLBACK = new LambdaSwitch(1, 20);
    public static final LambdaSwitch MARKER_CALLBACK_ALT = new LambdaSwitch(1, 21);

    public static final LambdaSwitch CREATE_LATLNG_WRAPPER = new LambdaSwitch(1, 22);
    public static final LambdaSwitch LAYOUT_SCOPE = new LambdaSwitch(1, 23);
    public static final LambdaSwitch CONFIGURE_FLAG = new LambdaSwitch(1, 24);
    public static final LambdaSwitch CREATE_FLAG_STATE = new LambdaSwitch(1, 25);
    public static final LambdaSwitch RETURN_TRUE_CHECK = new LambdaSwitch(1, 26);
    public static final LambdaSwitch CALL_CE_HANDLER = new LambdaSwitch(1, 27);
    public static final LambdaSwitch RETURN_TRUE_QG = new LambdaSwitch(1, 28);
    public static final LambdaSwitch RETURN_TRUE_DEFAULT = new LambdaSwitch(1, 29);

    /**
     * Chooses the case in invoke; kinds outside 0 to 28 fall to the default branch.
     */
    public final int kind;

    public LambdaSwitch(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Kinds 0 and 2 are complementary filters: 0 is true for instance members and 2 is
            // true for static members, both read from the reflected member's modifiers.
            case 0: {
                MemberInfo member0 = (MemberInfo) arg;
                Checks.checkParameterNotNull(member0, "it");
                int modifiers = member0.getMember().getModifiers();
                return !Modifier.isStatic(modifiers);
            }

            // Identity after a null check: the argument itself is returned.
            case 1: {
                OverridableMember scope = (OverridableMember) arg;
                Checks.checkParameterNotNull(scope, "$this$selectMostSpecificInEachOverridableGroup");
                return scope;
            }

            case 2: {
                MemberInfo member1 = (MemberInfo) arg;
                Checks.checkParameterNotNull(member1, "it");
                int modifiers1 = member1.getMember().getModifiers();
                return Modifier.isStatic(modifiers1);
            }

            // The cast only widens the static type of the holder's member list; nothing is copied
            // here.
            case 3: {
                MemberHolder descriptor1 = (MemberHolder) arg;
                Checks.checkParameterNotNull(descriptor1, "it");
                return (Collection) descriptor1.getMembers();
            }

            // Returns the declaration only when it is a ClassEntry, otherwise null; the callback
            // itself is not null-checked, so a null argument throws.
            case 4: {
                Callback2 callback = (Callback2) arg;
                Classifier classifier = callback.getType().getDeclaration();
                return classifier instanceof ClassEntry
                        ? (ClassEntry) classifier : null;
            }

            // Kinds 5 and 7 only unbox the argument and return null; a null or non-Number argument
            // throws.
            case 5:
                ((Number) arg).intValue();
                return null;

            // Kinds 6, 9 and 10 only cast the argument and return Unit.
            case 6: {
                LayoutMeasureScope scope3 = (LayoutMeasureScope) arg;
                return UnitValue.INSTANCE;
            }

            case 7:
                ((Number) arg).intValue();
                return null;

            // Takes the first two elements, so [3, 7, 9] gives IntPair(3, 7); a list with fewer
            // than two elements throws IndexOutOfBoundsException.
            case 8: {
                List list = (List) arg;
                int i1 = ((Number) list.get(0)).intValue();
                int i2 = ((Number) list.get(1)).intValue();
                return new IntPair(i1, i2);
            }

            case 9: {
                PropertyScope scope2 = (PropertyScope) arg;
                return UnitValue.INSTANCE;
            }

            case 10: {
                List list0 = (List) arg;
                return UnitValue.INSTANCE;
            }

            // The action value is read but unused; the read still throws on a null argument.
            case 11: {
                ImeActionMapper mapper0 = (ImeActionMapper) arg;
                int imeAction = mapper0.value;
                return UnitValue.INSTANCE;
            }

            // Reads LocalContext from the given locals and returns the nearest enclosing Activity,
            // or null.
            case 12: {
                LocalValues map = (LocalValues) arg;
                ColorSpace2 key = AndroidCompositionLocals_androidKt.LocalContext;
                ComposeScopeImpl scope1 = (ComposeScopeImpl) map;
                // getClass() here serves as a null check and throws before the local is read if
                // map is null.
                scope1.getClass();
                Context context = (Context) ActivityScopeProvider.readLocal(scope1, key);

                // unwrap context wrappers until an Activity is reached
                while (true) {
                    // Traced cases: an Activity is returned as is, any other ContextWrapper is
                    // replaced by its base context and checked again, and a context that is not a
                    // wrapper (null included) becomes null.
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof Activity)) {
                            ContextWrapper wrapper = (ContextWrapper) context;
                            context = wrapper.getBaseContext();
                            continue;
                        }
                    } else {
                        context = null;
                    }

                    // Reached only with an Activity or with null from the non-wrapper case.
                    return (Activity) context;
                }
            }

            case 13: {
                NodeFrame frame = (NodeFrame) arg;
                // Detaching only when attached makes repeated calls on the same frame do nothing
                // after the first.
                if (frame.isAttached()) {
                    NodeOwner manager = frame.owner;
                    manager.detach(frame);
                }

                return UnitValue.INSTANCE;
            }

            // Unboxes the argument as a long and returns Unit; a null argument throws.
            case 14:
                ((Number) arg).longValue();
                return UnitValue.INSTANCE;

            // Kinds 15 to 21 only null-check their argument; all return Unit except 19, which
            // returns false.
            case 15:
                Checks.checkParameterNotNull((LatLng) arg, "it");
                return UnitValue.INSTANCE;

            case 16:
                Checks.checkParameterNotNull((LatLng) arg, "it");
                return UnitValue.INSTANCE;

            case 17:
                Checks.checkParameterNotNull((Location) arg, "it");
                return UnitValue.INSTANCE;

            case 18:
                Checks.checkParameterNotNull((ClickEvent) arg, "it");
                return UnitValue.INSTANCE;

            case 19:
                Checks.checkParameterNotNull((LatLngHolder) arg, "it");
                return Boolean.FALSE;

            case 20:
                Checks.checkParameterNotNull((LatLngHolder) arg, "it");
                return UnitValue.INSTANCE;

            case 21:
                Checks.checkParameterNotNull((LatLngHolder) arg, "it");
                return UnitValue.INSTANCE;

            // The LatLng is wrapped after the null check, so a null value fails here rather than
            // inside the wrapper.
            case 22: {
                LatLng latLng = (LatLng) arg;
                Checks.checkParameterNotNull(latLng, "it");
                return new LatLngWrapper(latLng);
            }

            case 23:
                Checks.checkParameterNotNull((LayoutMeasureScope) arg, "$this$layout");
                return UnitValue.INSTANCE;

            // Kind 24 clears the active flag of an existing state, and kind 25 builds a new state
            // from a boolean, whose unboxing throws on null.
            case 24: {
                FlagState state0 = (FlagState) arg;
                Checks.checkParameterNotNull(state0, "it");
                state0.setActive(false);
                return UnitValue.INSTANCE;
            }

            case 25: {
                boolean active = (Boolean) arg;
                return new FlagState(active);
            }

            // Kinds 26 and 28 and the default branch always return true; the default covers kind
            // 29 and any other value.
            case 26: {
                NameRef nameRef = (NameRef) arg;
                Checks.checkParameterNotNull(nameRef, "it");
                return Boolean.TRUE;
            }

            // The only effect is the call to SemanticsHelper.configure on the given builder.
            case 27: {
                SemanticsHelper.configure((SemanticsBuilder) arg);
                return UnitValue.INSTANCE;
            }

            case 28: {
                MapCameraState state = (MapCameraState) arg;
                return Boolean.TRUE;
            }

            default: {
                AnyState state1 = (AnyState) arg;
                return Boolean.TRUE;
            }
        }
    }
}
