/*
 * One handler class serves several unrelated callback interfaces, and kind chooses a branch where
 * a method supports more than one behaviour, with payload and callback cast to whatever that
 * branch expects. create builds either a traced component or a LibraryVersion from device or
 * package data, execute runs event-store deletions or dropped-event bookkeeping, and onComplete
 * reacts to finished tasks. The other callbacks ignore kind and cast the fields directly, so a
 * handler must be built with the field types the invoked method casts to, or a ClassCastException
 * follows.
 */
package app.core;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;

import it.inps.mobile.app.model.Regione;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MultiActionHandler implements ComponentFactory, DayClickListener, CastSessionCallbacks, ErrorCallback, TaskContinuation, DatabaseFunction, GuardedWork {
    /**
     * Selects the branch in create, execute and onComplete; the two-argument constructor fixes it
     * at 4.
     */
    public final int kind;
    public final Object payload;
    public final Object callback;

    public MultiActionHandler(int kind, Object payload, Object callback) {
    this.kind = kind;
    this.payload = payload;
    this.callback = callback;
  }

  @Override
  public Object create(final ComponentContainer container) {
    switch (this.kind) {
      // Kind 1: payload is a trace section name and callback a ComponentDefinition; the section
      // wraps only the factory call, and finally ends it even when the factory throws.
      case 1:
        {
          final String sectionName = (String) this.payload;
          final ComponentDefinition definition = (ComponentDefinition) this.callback;
          try {
            Trace.beginSection(sectionName);
            return definition.factory.create(container);
          } finally {
            Trace.endSection();
          }
        }
      // Any other kind builds a LibraryVersion named by payload, with a value chosen by the
      // VersionSource kind; each case falls back to an empty string when the data is unavailable.
      default:
        {
          final Context context = (Context) container.get(Context.class);
          String value;
          switch (((VersionSource) this.callback).kind) {
            case 19:
              {
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                break;
              }
            case 20:
              {
                // minSdkVersion is read only from API 24 on, so older devices report an empty
                // string.
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                value = applicationInfo != null && Build.VERSION.SDK_INT >= 24
                        ? String.valueOf(applicationInfo.minSdkVersion) : "";
                break;
              }
            case 21:
              {
                // Features are tested in order and the first match wins, so a device reporting
                // both television and watch yields "tv"; automotive needs API 23 and embedded
                // needs API 26.
                final int sdk = Build.VERSION.SDK_INT;
                value = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                        ? "tv"
                        : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                        ? "watch"
                        : sdk >= 23 && context.getPackageManager()
                        .hasSystemFeature("android.hardware.type.automotive") ? "auto"
                        : sdk >= 26 && context.getPackageManager()
                        .hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                break;
              }
            default:
              {
                // An unknown installer gives null and thus an empty value; a known installer name
                // is passed through FirebaseCommonRegistrar.a.
                final String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                break;
              }
          }
          return new LibraryVersion((String) this.payload, value);
        }
    }
  }

  @Override
  public Object execute() {
    switch (this.kind) {
      // Kind 10: payload is a Serializer whose store is an EventStore, and callback holds the ids
      // to delete; an empty id collection skips the statement entirely, so no DELETE runs.
      case 10:
        {
          final EventStore store = (EventStore) ((Serializer) payload).store;
          store.getClass();
          final Iterable<Long> ids = (Iterable<Long>) callback;
          if (ids.iterator().hasNext()) {
            final String statement = "DELETE FROM events WHERE _id in " + EventStore.joinIds(ids);
            store.getDatabase().compileStatement(statement).execute();
          }
          return null;
        }
      default:
        {
          // Other kinds: callback maps a key to a dropped count, and each entry becomes one
          // recordDroppedEvent call on the health store, passed with TimedPayload.INVALID_PAYLOD;
          // an empty map records nothing.
          final Serializer serializer = (Serializer) payload;
          serializer.getClass();
          for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) callback).entrySet()) {
            final long count = entry.getValue().intValue();
            ((EventStore) serializer.healthStore).recordDroppedEvent(count, TimedPayload.INVALID_PAYLOD, entry.getKey());
          }
          return null;
        }
    }
  }

  @Override
  public void onComplete(final CastTask ret) {
    switch (this.kind) {
      // Kind 2 ignores the task and hands the stored Intent to the IntentHandler.
      case 2:
      final IntentHandler handler = (IntentHandler) this.payload;
      handler.handle((Intent) this.callback);
      return;
      // Kind 5 forwards the token only on success, turning a null result into an empty string; a
      // failed task is dropped without logging.
      case 5:
                    Intrinsics.requireNotNull(ret, "it");
                    if (ret.isSuccessful()) {
                        Log.i((String) ((DispatchHolder)this.payload).tag, "getToken() received");
                        final String s2 = (String)ret.getResult();
                        final String token = s2 == null ? "" : s2;
                        ((TokenReceiver)this.callback).onToken(token);
                    }
      return;
      // Every other kind logs the topic subscription outcome under the holder's tag, naming the
      // region on success and the exception message, or null, on failure.
      default:
                    Intrinsics.requireNotNull(ret, "task");
                    final boolean k = ret.isSuccessful();
                    final DispatchHolder dispatchHolder = (DispatchHolder)this.payload;
                    if (k) {
                        Log.i((String) dispatchHolder.tag, "subscribe topic provincia completato: " + ((Regione)this.callback).getRegione());
                    }
                    else {
                        final String m = (String) dispatchHolder.tag;
                        final Throwable h = ret.getException();
                        Log.e(m, "subscribe topic provincia fallito: ret=" + ((h != null) ? h.getMessage() : null));
                    }
    }
  }

  @Override
  public Object removeEntry(final CastTask ret) {
    // Removes the key from the registry's pending map under the registry lock, so the removal does
    // not interleave with other code synchronizing on the same registry, then passes the task
    // through unchanged.
    final TaskRegistry registry = (TaskRegistry) this.payload;
    final String s = (String) this.callback;
    synchronized (registry) {
      ((TaskMap) registry.pending).remove(s);
      return ret;
    }
  }

    @Override
    public void onError(final Exception ex) {
                // Logs the exception, then reports false to the callback before checking the type;
                // only a ResolvableApiError adds the connectivity check, logged once through
                // Timber and once through Log.d.
                Log.e("createLocationRequest exception: ", CommonPlatformUtils.stackTraceString(ex));
                final Timber.Tree a = Timber.Forest;
                a.i(LogEntry.build("MapsScreen createLocationRequest", null, null,
                        "IOException: ".concat(CommonPlatformUtils.stackTraceString(ex))));
                ((SingleArgFunction)this.callback).invoke(Boolean.FALSE);
                if (!(ex instanceof ResolvableApiError)) {
                    return;
                }
                final Context context = (Context)this.payload;
                a.i(LogEntry.build("MapsScreen createLocationRequest", null, null, "exception is ResolvableApiException: connesso a internet " + Intrinsics.isInternetConnected(context)));
                final String k = "createLocationRequest";
                final StringBuilder sb = new StringBuilder();
                sb.append("exception is ResolvableApiException: connesso a internet ");
                sb.append(Intrinsics.isInternetConnected(context));
                Log.d(k, sb.toString());
    }

  @Override
  public void onDayClick(final CalendarCell cell, final CalendarDay calendarDay) {
                Intrinsics.requireNotNull(cell, "<unused var>");
                Intrinsics.requireNotNull(calendarDay, "calendarDay");
                // Payload must be a CalendarioSlotState, and callback a one-argument function that
                // receives the formatted date.
                final CalendarioSlotState calendarioSlotState = (CalendarioSlotState)this.payload;
                // Only days marked green, red or blue react to a click.
                if (!calendarioSlotState.getSetDaysVerdi().contains(calendarDay) && !calendarioSlotState.getSetDaysRossi().contains(calendarDay)) {
                    if (!calendarioSlotState.getSetDaysBlu().contains(calendarDay)) {
                        return;
                    }
                }
                Log.i("CalendarioSlotView", "click --> " + calendarDay);
                final CalendarDate k = calendarDay.date;
                // Builds day/month/year without zero padding, e.g. day 5 of month 3 gives "5/3/"
                // followed by the year.
                final StringBuilder sb = new StringBuilder();
                sb.append((int) k.dayOfMonth);
                sb.append("/");
                sb.append((int) k.month);
                sb.append("/");
                sb.append(k.year);
                final String string = sb.toString();
                ((SingleArgFunction)this.callback).invoke(string);
    }

    @Override
    public Object apply(final Object obj) {
                // Loads a batch of events for the request's priority, capped at the store's
                // maxBatchSize, then tops it up from the other priorities and attaches each
                // event's metadata rows.
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)obj;
                final EventStore e = (EventStore)this.payload;
                final StoreConfig m = e.config;
                final int b = m.maxBatchSize;
                final Request2 request2 = (Request2)this.callback;
                final ArrayList j = e.loadEvents(sqLiteDatabase, request2, b);
                // Fills the remaining batch with events of the other priorities.
                for (final ScheduleKey priority : ScheduleKey.values()) {
                    if (priority != request2.priority) {
                        final int size = j.size();
                        // n is the space left, e.g. maxBatchSize 100 with 60 loaded asks the next
                        // priority for at most 40; once the batch is full the loop stops.
                        final int n = m.maxBatchSize - size;
                        if (n <= 0) {
                            break;
                        }
                        // A copy of the request that differs only in priority and keeps the
                        // backend name and extras.
                        final ControllerHolder a = Request2.builder();
                        a.setBackendName(request2.backendName);
                        if (priority == null) {
                            throw new NullPointerException("Null priority");
                        }
                        a.priority = priority;
                        a.extras = request2.extras;
                        final Request2 r = a.build();
                        final ArrayList j2 = e.loadEvents(sqLiteDatabase, r, n);
                        j.addAll(j2);
                    }
                }
                final HashMap hashMap = new HashMap();
                // Ids are joined with commas and no trailing comma, e.g. ids 4, 7 and 9 give
                // event_id IN (4,7,9).
                final StringBuilder sb = new StringBuilder();
                sb.append("event_id IN (");
                for (int n3 = 0; n3 < j.size(); ++n3) {
                    sb.append(((PersistedEvent)j.get(n3)).id);
                    if (n3 < j.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Metadata rows are grouped by event id into sets of name/value pairs; the cursor
                // is closed in finally even if reading fails.
                final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null);
                try {
                    while (query.moveToNext()) {
                        final long long1 = query.getLong(0);
                        if (hashMap.get(long1) == null) {
                            hashMap.put(long1, new HashSet());
                        }
                        ((Set)hashMap.get(long1)).add(new StringPair(query.getString(1), query.getString(2)));
                    }
                }
                finally {
                    query.close();
                }
                // Events without metadata stay as loaded; the others are rebuilt from their record
                // with each pair added and replaced in place, so the batch order is kept.
                final ListIterator listIterator = j.listIterator();
                while (listIterator.hasNext()) {
                    final PersistedEvent wm = (PersistedEvent) listIterator.next();
                    if (!hashMap.containsKey(wm.id)) {
                        continue;
                    }
                    final CassettoCalendarBinding c = wm.record.toBuilder();
                    final long a2 = wm.id;
                    for (final StringPair stringPair : (Set<StringPair>) hashMap.get(a2)) {
                        c.addMetadata(stringPair.name, stringPair.value);
                    }
                    final EventRecord p2 = c.build();
                    listIterator.set(new PersistedEvent(a2, wm.request, p2));
                }
                return j;
    }

    /**
     * Fixes kind at 4; payload is the Context, and callback is the function that receives false in
     * onError.
     */
    public MultiActionHandler(SingleArgFunction callback, Context payload) {
    this.kind = 4;
    this.callback = callback;
    this.payload = payload;
  }
}
