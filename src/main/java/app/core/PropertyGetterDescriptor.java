/*
 * Describes a property getter named "<get-" plus the property name plus ">", and tracks its
 * original descriptor and its return type. The constructor checks required arguments through
 * reportNull, which builds a NotNull-style message and throws. When no original is given, the
 * getter is its own original, so getOriginal and its three typed variants return a non-null
 * getter. The getter has no value parameters, takes its overridden descriptors from
 * getOverriddenAccessors(true), and dispatches visitors to visitPropertyGetter.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PropertyGetterDescriptor extends PropertyAccessorBase implements PropertyAccessor {
    public final PropertyGetterDescriptor original;
    public Callback2 returnType;

    public PropertyGetterDescriptor(PropertyDescriptorBase propertyDescriptorBase, Annotations annotations, int i, Visibility visibility, boolean z, boolean z2, boolean z3, int i2, PropertyGetterDescriptor propertyGetterDescriptor, SourceElement sourceElement) {
        // For example, a property named count yields the special name <get-count>.
        super(i, visibility, propertyDescriptorBase, annotations, NameRef.special("<get-" + propertyDescriptorBase.getName() + ">"), z, z2, z3, i2, sourceElement);
        if (annotations == null) {
            reportNull(1);
        }
        // Modality and kind arrive as ints, so 0 is treated as a missing value and rejected like a
        // null.
        if (i == 0) {
            reportNull(2);
        }
        if (visibility == null) {
            reportNull(3);
        }
        if (i2 == 0) {
            reportNull(4);
        }
        if (sourceElement == null) {
            reportNull(5);
        }
        // A null original means this getter stands as its own original.
        this.original = propertyGetterDescriptor == null ? this : propertyGetterDescriptor;
    }

    public static void reportNull(int i) {
        // The array size matches the chosen format's placeholders: two for "%s.%s" and three for
        // "'%s' of %s.%s".
        Object[] objArr = new Object[(i == 6 || i == 7 || i == 8) ? 2 : 3];
        switch (i) {
            case 6:
            case 7:
            case 8:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
                break;
            // Code 0 and any unlisted code name correspondingProperty; placing default before
            // cases 1 to 5 does not change which case matches.
            default:
                objArr[0] = "correspondingProperty";
                break;
            case 1:
                objArr[0] = "annotations";
                break;
            case 2:
                objArr[0] = "modality";
                break;
            case 3:
                objArr[0] = "visibility";
                break;
            case 4:
                objArr[0] = "kind";
                break;
            case 5:
                objArr[0] = "source";
                break;
        }
        if (i == 6) {
            objArr[1] = "getOverriddenDescriptors";
        } else if (i == 7) {
            objArr[1] = "getValueParameters";
        } else if (i != 8) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
        } else {
            objArr[1] = "getOriginal";
        }
        if (i != 6 && i != 7 && i != 8) {
            objArr[2] = "<init>";
        }
        String str = String.format(((i == 6 || i == 7 || i == 8) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null"), objArr);
        if (i != 6 && i != 7 && i != 8) {
            throw new IllegalArgumentException(str);
        }
        throw new IllegalStateException(str);
    }

    @Override
    public final Object accept(DescriptorVisitor descriptorVisitor, Object obj) {
        return descriptorVisitor.visitPropertyGetter(this, obj);
    }

    @Override
    public final MemberDescriptor getOriginalMember() {
        return getOriginal();
    }

    @Override
    public final ValueDescriptor getOriginalValue() {
        return getOriginal();
    }

    @Override
    public final SimpleDescriptor getOriginalSimple() {
        return getOriginal();
    }

    @Override
    public final PropertyGetterDescriptor getOriginal() {
        PropertyGetterDescriptor propertyGetterDescriptor = this.original;
        // Cannot be null after construction because the constructor substitutes this, and the
        // check keeps the code-8 contract.
        if (propertyGetterDescriptor == null) {
            reportNull(8);
        }
        return propertyGetterDescriptor;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return getOverriddenAccessors(true);
    }

    @Override
    public final Callback2 getReturnType() {
        // Stays null until setReturnType is called.
        return this.returnType;
    }

    public final void setReturnType(Callback2 callback2) {
        // Passing null falls back to the corresponding property's type.
        if (callback2 == null) {
            callback2 = getCorrespondingProperty().getType();
        }
        this.returnType = callback2;
    }

    @Override
    public final List getValueParameters() {
        // Collections.emptyList never returns null, so the code-7 check does not fire.
        List list = Collections.emptyList();
        if (list == null) {
            reportNull(7);
        }
        return list;
    }
}
