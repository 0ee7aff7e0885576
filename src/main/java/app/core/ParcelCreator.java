/*
 * Parcelable creator shared by several saved-state types; the type field chooses which type each
 * instance reads and which array it allocates. Type 0 restores a MutableState2 from a value and a
 * policy code. Type 1 accepts only an empty super state and returns the shared
 * SavedStateBase.EMPTY. Types 2 to 10 call the matching SavedState constructor, and any other
 * number builds SavedState11. Both createFromParcel overloads and newArray follow this same
 * mapping.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    // Selects which Parcelable type this creator builds
    public final int type;

    /**
     * Reads the held value first and then an int policy code, so the writer must use the same
     * order. Codes 0, 1 and 2 map to fixed MutationPolicy objects; any other code, such as 3,
     * throws IllegalStateException with a message naming that code.
     */
    public static MutableState2 readFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Without a supplied loader, this class's own loader resolves the value's class.
        Object value = parcel.readValue(classLoader == null ? ParcelCreator.class.getClassLoader() : classLoader);
        int policyCode = parcel.readInt();
        MutationPolicy policy;
        switch (policyCode) {
            case 0:
                policy = ActivityFinder.policyForCode0;
                break;
            case 1:
                policy = AlignmentCompanion.policyForCode1;
                break;
            case 2:
                policy = ActivityFinder.policyForCode2;
                break;
            default:
                throw new IllegalStateException(
                        StringResolver.join(
                                "Unsupported MutableState policy ",
                                policyCode,
                                " was restored"
                        )
                );
        }
        return new MutableState2(value, policy);
    }

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                return readFromParcel(parcel, classLoader);
            case 1:
                // Type 1 state carries nothing of its own. A non-null super state is rejected, and
                // a null one returns the single shared EMPTY instance rather than a new object.
                Parcelable superState = parcel.readParcelable(classLoader);
                if (superState == null) {
                    return SavedStateBase.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            case 2:
                return new SavedState2(parcel, classLoader);
            case 3:
                return new SavedState3(parcel, classLoader);
            case 4:
                return new SavedState4(parcel, classLoader);
            case 5:
                return new SavedState5(parcel, classLoader);
            case 6:
                return new SavedState6(parcel, classLoader);
            case 7:
                return new SavedState7(parcel, classLoader);
            case 8:
                return new SavedState8(parcel, classLoader);
            case 9:
                return new SavedState9(parcel, classLoader);
            case 10:
                return new SavedState10(parcel, classLoader);
            // Type 11 and any out-of-range number, negatives included, fall through to
            // SavedState11.
            default:
                return new SavedState11(parcel, classLoader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Same mapping as the loader overload, with a null loader passed everywhere, so type 0
        // falls back to this class's loader.
        switch (this.type) {
            case 0:
                return readFromParcel(parcel, null);
            case 1:
                Parcelable superState = parcel.readParcelable(null);
                if (superState == null) {
                    return SavedStateBase.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            case 2:
                return new SavedState2(parcel, null);
            case 3:
                return new SavedState3(parcel, null);
            case 4:
                return new SavedState4(parcel, null);
            case 5:
                return new SavedState5(parcel, null);
            case 6:
                return new SavedState6(parcel, null);
            case 7:
                return new SavedState7(parcel, null);
            case 8:
                return new SavedState8(parcel, null);
            case 9:
                return new SavedState9(parcel, null);
            case 10:
                return new SavedState10(parcel, null);
            default:
                return new SavedState11(parcel, null);
        }
    }

    @Override
    public Object[] newArray(int i) {
        // Array element types match the objects createFromParcel returns for the same type. For
        // example, type 4 with size 3 gives a SavedState4 array of length 3.
        switch (this.type) {
            case 0:
                return new MutableState2[i];
            case 1:
                return new SavedStateBase[i];
            case 2:
                return new SavedState2[i];
            case 3:
                return new SavedState3[i];
            case 4:
                return new SavedState4[i];
            case 5:
                return new SavedState5[i];
            case 6:
                return new SavedState6[i];
            case 7:
                return new SavedState7[i];
            case 8:
                return new SavedState8[i];
            case 9:
                return new SavedState9[i];
            case 10:
                return new SavedState10[i];
            default:
                return new SavedState11[i];
        }
    }
}
