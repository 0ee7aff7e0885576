/*
 * Converts a TimeSpan to and from ISO-8601 duration text, with a primitive string descriptor.
 * deserialize reads one string from the decoder, parses it into the raw long with
 * StaticResources.parseDuration and wraps that long in a new TimeSpan. serialize works on the
 * absolute value. It splits that value into whole hours, minutes and seconds modulo 60, plus a
 * nanosecond part, and writes only the components the rules below require.
 */
package app.core;

public final class IsoDurationSerializer implements ValueSerializer {
    public static final IsoDurationSerializer instance = new IsoDurationSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKindValues.string);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int marker = TimeSpan.marker;
        String value = decoder.decodeString();
        Checks.requireNotNullParam(value, "value");
        long rawValue;
        try {
            rawValue = StaticResources.parseDuration(value);
        } catch (IllegalArgumentException e) {
            // A parse failure is rethrown with the input quoted in the message and the original
            // exception kept as the cause.
            throw new IllegalArgumentException(StringConcat.concat("Invalid ISO duration string format: '", value, "'."), e);
        }
        return new TimeSpan(rawValue);
    }

    @Override
    public final DescriptorInfo getDescriptor() {
        return descriptor;
    }

    // Writes the duration as ISO-8601 text, e.g. PT1H30M
    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        long rawValue = ((TimeSpan) value).rawValue;
        int marker = TimeSpan.marker;
        StringBuilder builder = new StringBuilder();
        // The sign goes before the PT prefix, so minus ninety minutes is written -PT1H30M.
        if (rawValue < 0L) {
            builder.append('-');
        }
        builder.append("PT");
        long absolute;
        if (rawValue < 0L) {
            absolute = TimeSpan.negate(rawValue);
        } else {
            absolute = rawValue;
        }
        long hours = TimeSpan.toUnit(absolute, TimeUnitKind.HOURS);
        boolean infinite = TimeSpan.isInfinite(absolute);
        int hasMinutes = 0;
        int minutes;
        if (infinite) {
            minutes = 0;
        } else {
            minutes = (int) (TimeSpan.toUnit(absolute, TimeUnitKind.MINUTES) % 60);
        }
        int seconds;
        if (TimeSpan.isInfinite(absolute)) {
            seconds = 0;
        } else {
            seconds = (int) (TimeSpan.toUnit(absolute, TimeUnitKind.SECONDS) % 60);
        }
        int nanos = TimeSpan.nanosComponent(absolute);
        // Infinite durations are written with a fixed large hour count
        if (TimeSpan.isInfinite(rawValue)) {
            hours = 9999999999999L;
        }
        int hasHours;
        if (hours != 0L) {
            hasHours = 1;
        } else {
            hasHours = 0;
        }
        int hasSeconds;
        if (seconds == 0 && nanos == 0) {
            hasSeconds = 0;
        } else {
            hasSeconds = 1;
        }
        // && binds tighter than ||, so minutes appear when they are non-zero or when both hours
        // and seconds appear. For example, 3605 seconds gives hours 1, minutes 0 and seconds 5,
        // and is written PT1H0M5S.
        if (minutes != 0 || hasSeconds != 0 && hasHours != 0) {
            hasMinutes = 1;
        }
        if (hasHours != 0) {
            builder.append(hours);
            builder.append('H');
        }
        if (hasMinutes != 0) {
            builder.append(minutes);
            builder.append('M');
        }
        // Seconds are also written when neither hours nor minutes were, so a zero duration still
        // ends with a seconds component. The nanos are passed with 9 as the fraction digit count.
        if (hasSeconds != 0 || hasHours == 0 && hasMinutes == 0) {
            TimeSpan.appendFractional(builder, seconds, nanos, 9, "S", true);
        }
        encoder.encodeString(builder.toString());
    }
}
