/*
 * Orders values for sorting: the mode given to the constructor picks which of eighteen rules
 * compare applies and which type both arguments are cast to. Modes 0 to 16 each have a case, and
 * any other value, negative ones included, falls to the SortableEntry rule. Most rules pull a
 * string, date or character from each argument and pass the pair to PreferencesHelper.compare. The
 * remaining rules subtract ints or compare a span flag. Any exception raised inside leaves compare
 * unwrapped through sneakyThrow.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import it.inps.mobile.app.home.model.News;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.infosportellisede.model.ComuneVO;
import it.inps.mobile.app.servizi.infosportellisede.model.ProvinciaVO;
import it.inps.mobile.app.servizi.infosportellisede.model.Regione;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.xml.namespace.QName;


public final class ItemComparator implements Comparator {
    /**
     * Fixed at construction, so one instance always applies one rule. Both compared objects must
     * be of the type that rule casts to.
     */
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a,Object b) {
        // A mismatched argument type raises ClassCastException. The catch below rethrows it
        // unchanged.
        try {
            switch (this.mode) {
                case 0:
                    // Map entries are compared by their String keys. A non-String key fails the
                    // cast.
                    return PreferencesHelper.compare((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
                case 1:
                    // News dates are parsed as dd/MM/yyyy with Locale.ITALY, using a new formatter
                    // on every call, and turned into epoch milliseconds. The times are then passed
                    // as (b, a) rather than (a, b), reversing the order used elsewhere. An
                    // unparseable date throws ParseException out of compare.
                    News news2 = (News) b;
                    Long firstTime = null;
                    Date date2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).parse(news2.getData());
                    Long secondTime = date2 != null ? Long.valueOf(date2.getTime()) : null;
                    News news = (News) a;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
                    String data = news.getData();
                    Date date = simpleDateFormat.parse(data);
                    if (date != null) {
                        firstTime = Long.valueOf(date.getTime());
                    }
                    return PreferencesHelper.compare(secondTime, firstTime);
                case 2:
                    // Cases 2, 4 and 5 share this rule. Names are lowered with Locale.ROOT, so
                    // case is ignored regardless of device locale, and a null name is passed to
                    // compare as null.
                    Servizio servizio = (Servizio) a;
                    String nome = servizio.getNome();
                    String lowerCase = null;
                    if (nome != null) {
                        lowerCase = nome.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    }
                    Servizio servizio2 = (Servizio) b;
                    String nome2 = servizio2.getNome();
                    String lowerCase2 = nome2 != null ? nome2.toLowerCase(Locale.ROOT) : null;
                    return PreferencesHelper.compare(lowerCase, lowerCase2);
                case 3:
                    // Unlike case 2, names are passed exactly as returned, so letter case affects
                    // the order.
                    return PreferencesHelper.compare(((Servizio) a).getNome(), ((Servizio) b).getNome());
                case 4:
                    Servizio servizio3 = (Servizio) a;
                    String nome3 = servizio3.getNome();
                    String lowerCase3 = null;
                    if (nome3 != null) {
                        lowerCase3 = nome3.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                    }
                    Servizio servizio4 = (Servizio) b;
                    String nome4 = servizio4.getNome();
                    String lowerCase4 = nome4 != null ? nome4.toLowerCase(Locale.ROOT) : null;
                    return PreferencesHelper.compare(lowerCase3, lowerCase4);
                case 5:
                    Servizio servizio5 = (Servizio) a;
                    String nome5 = servizio5.getNome();
                    String lowerCase5 = null;
                    if (nome5 != null) {
                        lowerCase5 = nome5.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                    }
                    Servizio servizio6 = (Servizio) b;
                    String nome6 = servizio6.getNome();
                    String lowerCase6 = nome6 != null ? nome6.toLowerCase(Locale.ROOT) : null;
                    return PreferencesHelper.compare(lowerCase5, lowerCase6);
                case 6:
                    OrderedItem firstItem = (OrderedItem) a;
                    OrderedItem secondItem = (OrderedItem) b;
                    // Ascending by order: an item with order 2 sorts before one with order 5,
                    // since 2 - 5 = -3.
                    return firstItem.order - secondItem.order;
                case 7:
                    return PreferencesHelper.compare(((Regione) a).getNome(), ((Regione) b).getNome());
                case 8:
                    return PreferencesHelper.compare(((ProvinciaVO) a).getNome(), ((ProvinciaVO) b).getNome());
                case 9:
                    // Municipalities are ordered by getComune(), not getNome() as for regions and
                    // provinces.
                    return PreferencesHelper.compare(((ComuneVO) a).getComune(), ((ComuneVO) b).getComune());
                case 10:
                    return PreferencesHelper.compare((Character) a, (Character) b);
                case 11:
                    Servizio servizio7 = (Servizio) a;
                    String nome7 = servizio7.getNome();
                    // Same lowering as case 2, except that a null name becomes "" rather than null
                    // before the compare call.
                    String lowerCase7 = "";
                    if (nome7 != null) {
                        lowerCase7 = nome7.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase7, "toLowerCase(...)");
                    }
                    Servizio servizio8 = (Servizio) b;
                    String nome8 = servizio8.getNome();
                    String lowerCase8 = nome8 != null ? nome8.toLowerCase(Locale.ROOT) : "";
                    return PreferencesHelper.compare(lowerCase7, lowerCase8);
                case 12:
                    // Longer keys come first because the b length is subtracted from the a length.
                    // Example: keys "abc" and "a" give 1 - 3 = -2, so "abc" sorts first.
                    return ((String) ((Map.Entry) b).getKey()).length() - ((String) ((Map.Entry) a).getKey()).length();
                case 13:
                    // Views are ordered by top edge, with smaller getTop() values first.
                    return ((View) a).getTop() - ((View) b).getTop();
                case 14:
                    return ((AnimationState) a).count - ((AnimationState) b).count;
                case 15:
                    GridLayoutParams layoutParams = (GridLayoutParams) ((View) a).getLayoutParams();
                    GridLayoutParams layoutParams2 = (GridLayoutParams) ((View) b).getLayoutParams();
                    boolean isSpan = layoutParams.spanAll;
                    // Views with equal spanAll flags are ordered by position. When the flags
                    // differ, the one with spanAll true sorts after the other. Example: a spanAll
                    // true and b false returns 1.
                    return isSpan == layoutParams2.spanAll ? layoutParams.position - layoutParams2.position : isSpan ? 1 : -1;
                case 16:
                    return PreferencesHelper.compare(((QName) a).getLocalPart(), ((QName) b).getLocalPart());
                default:
                    // Reached for every mode outside 0 to 16. Both arguments must be SortableEntry
                    // and are compared by key.
                    return PreferencesHelper.compare(((SortableEntry) a).key, ((SortableEntry) b).key);
            }
        } catch (Throwable thrown) {
            // The outer throw is never reached, because sneakyThrow itself throws. It only lets
            // this branch end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as date parse errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown as is, whatever its
        // type.
        throw (T) thrown;
    }
}
