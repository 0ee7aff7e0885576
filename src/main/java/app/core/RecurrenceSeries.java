/*
 * Recurrence that accepts every day and emits one week of occurrences, seven consecutive days
 * starting at the given cursor; its span count is 2 when the inherited wide flag is set, otherwise
 * 1.
 */
package app.core;

import java.util.ArrayList;

public final class RecurrenceSeries extends RecurrenceBase {
    @Override
    public final boolean accepts(CalendarDay calendarDay) {
        return true;
    }

    @Override
    public final int getSpanCount() {
        return wide ? 2 : 1;
    }

    @Override
    public final void populate(ArrayList arrayList, CalendarCursor calendarCursor) {
        // One occurrence for each day of the week
        for (int i = 0; i < 7; i++) {
            addOccurrence(arrayList, calendarCursor);
            calendarCursor = calendarCursor.plusDays(1L);
        }
    }

    public RecurrenceSeries(SeriesSpec seriesSpec, CalendarDay calendarDay, SeriesLayout seriesLayout, boolean z) {
        super(seriesSpec, calendarDay, seriesLayout, z);
    }
}
