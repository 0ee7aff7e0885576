/*
 * Converts a date-time to epoch seconds and answers temporal queries for a subclass that must be a
 * ZonedDateTimeValue, because both methods cast this to that type.
 */
package app.core;

public abstract class AbstractZonedTemporal extends TemporalBase implements TemporalObject, Comparable {
    @Override
    public Object query(TemporalQuery temporalQuery) {
        if (temporalQuery == DateFormatter.chronology) {
            return IsoChronologyValue.INSTANCE;
        }
        if (temporalQuery == DateFormatter.precision) {
            return WeekUnit.NANOS;
        }
        if (temporalQuery == DateFormatter.localDate) {
            return LocalDateValue.ofEpochDay(((ZonedDateTimeValue) this).date.toEpochDay());
        }
        if (temporalQuery == DateFormatter.localTime) {
            return ((ZonedDateTimeValue) this).time;
        }
        // Zone, zone id and offset queries all answer null, so this query path exposes no zone
        // information.
        if (temporalQuery == DateFormatter.zone || temporalQuery == DateFormatter.zoneId || temporalQuery == DateFormatter.offset) {
            return null;
        }
        return super.query(temporalQuery);
    }

    public final long toEpochSecond(ZoneOffsetValue zoneOffsetValue) {
        ColorKt.checkNotNullWithMessage(zoneOffsetValue, "offset");
        ZonedDateTimeValue dateTime = (ZonedDateTimeValue) this;
        // Epoch day times 86400, plus seconds into the day, minus the offset: day 1 at 01:00 with
        // offset +3600 gives 86400 + 3600 - 3600 = 86400.
        return (dateTime.date.toEpochDay() * 86400L) + dateTime.time.toSecondOfDay() + (-zoneOffsetValue.totalSeconds);
    }
}
