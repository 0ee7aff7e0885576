/*
 * Builds a fixed set of shared option entries and paired options once, when the class is first
 * initialized, and offers a helper that resolves a value with a false fallback. Static blocks and
 * field initializers run in source order, so the first block reads BaseOptions.DEFAULT,
 * initializing that class, before any field here is built. Every OptionEntry takes the same
 * leading 12 and trailing false, varying only key and value.
 */
package app.core;

public abstract class OptionDefaults {

    static {
        OptionKey baseKey = OptionKey.BASE;
        LambdaDispatcher2 baseValue = LambdaDispatcher2.BASE;
        OptionEntry defaultEntry = BaseOptions.DEFAULT;
        new OptionEntry(12, baseKey, baseValue, false);
    }

    public static final OptionEntry primaryOption = new OptionEntry(12, OptionKey.PRIMARY, LambdaDispatcher2.PRIMARY, false);
    public static final OptionEntry secondaryOption = new OptionEntry(12, OptionKey.SECONDARY, LambdaDispatcher2.SECONDARY, false);

    public static final OptionEntry option3 = new OptionEntry(12, OptionKey.OPTION_3, OptionValue.OPTION_3, false);

    public static final OptionEntry option4 = new OptionEntry(12, OptionKey.OPTION_4, OptionValue.OPTION_4, false);

    public static final OptionEntry option5 = new OptionEntry(12, OptionKey.OPTION_5, OptionValue.OPTION_5, false);

    public static final OptionEntry option6 = new OptionEntry(12, OptionKey.OPTION_6, OptionValue.OPTION_6, false);

    public static final OptionEntry option7 = new OptionEntry(12, OptionKey.OPTION_7, OptionValue.OPTION_7, false);

    public static final OptionEntry option8 = new OptionEntry(12, OptionKey.OPTION_8, OptionValue.OPTION_8, false);

    public static final OptionEntry option9 = new OptionEntry(12, OptionKey.OPTION_9, OptionValue.OPTION_9, false);

    public static final OptionEntry option10 = new OptionEntry(12, OptionKey.OPTION_10, OptionValue.OPTION_10, false);

    public static final OptionEntry option11 = new OptionEntry(12, OptionKey.OPTION_11, OptionValue.OPTION_11, false);

    public static final OptionEntry option12 = new OptionEntry(12, OptionKey.OPTION_12, OptionValue.OPTION_12, false);

    public static final OptionEntry option13 = new OptionEntry(12, OptionKey.OPTION_13, OptionValue.OPTION_13, false);

    public static final OptionEntry option14 = new OptionEntry(12, OptionKey.OPTION_14, LambdaDispatcher2.OPTION_14, false);

    static {
        new OptionEntry(12, OptionKey.EXTRA, OptionValue.EXTRA, false);
    }

    public static final OptionEntry option15 = new OptionEntry(12, OptionKey.OPTION_15, OptionValue.OPTION_15, false);
    /**
     * Paired options carry just a key and its matching value, without the extra arguments of
     * OptionEntry.
     */
    public static final PairedOption METHOD_INVALID_GPA_CERT_FORMAT = new PairedOption(OptionKey.GPA_CERT_FORMAT, OptionValue.GPA_CERT_FORMAT);
    public static final PairedOption METHOD_LOCATION_UNAVAILABLE = new PairedOption(OptionKey.LOCATION_UNAVAILABLE, OptionValue.LOCATION_UNAVAILABLE);
    public static final PairedOption METHOD_MESSAGE_TOO_LARGE = new PairedOption(OptionKey.MESSAGE_TOO_LARGE, OptionValue.MESSAGE_TOO_LARGE);
    public static final OptionEntry option16 = new OptionEntry(12, OptionKey.OPTION_16, OptionValue.OPTION_16, false);
    public static final OptionEntry option17 = new OptionEntry(12, OptionKey.OPTION_17, OptionValue.OPTION_17, false);

    // Resolves the value through the resolver, falling back to Boolean.FALSE
    public static final Object resolveOrFalse(Object value, OptionResolver resolver, OptionContext context) {
        Object result;
        // A null value skips the resolver entirely, and a null resolver result also falls back, so
        // callers never receive null. For example, a resolver returning "x" gives "x", while one
        // returning null gives Boolean.FALSE.
        if (value != null) {
            result = resolver.resolve(context, value);
            if (result != null) {
                return result;
            }
        }
        result = Boolean.FALSE;
        return result;
    }
}
