/*
 * Turns a pair of arguments into a navigation call. kind selects a route template, the arguments
 * are cast to the types that route needs, checked where required, substituted or appended into the
 * route, and passed to NavigationController.navigate with the fixed value 6. Every branch returns
 * UnitValue.INSTANCE. Any Throwable, including the checked UnsupportedEncodingException that
 * URLEncoder declares, is rethrown unchanged rather than wrapped.
 */
package app.core;

import android.content.Context;

import java.net.URLEncoder;
import java.util.List;

public final class RouteNavigator implements SuspendFunction2 {
    public final NavigationController navController;
    public final int kind;

    /**
     * The int argument is ignored; this constructor always yields kind 2.
     */
    public RouteNavigator(NavigationController navigationController, int ignored) {
        this.kind = 2;
        this.navController = navigationController;
    }

    /**
     * The byte marker only tells this constructor apart from the two-argument one; kind picks the
     * branch in invoke.
     */
    public RouteNavigator(NavigationController navigationController, int kind, byte marker) {
        this.kind = kind;
        this.navController = navigationController;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            NavigationController navigationController = this.navController;
            switch (this.kind) {
                case 0: {
                    String address = (String) first;
                    Context context = (Context) second;
                    // The address is encoded with UrlEncoder2.encodeParam before it replaces
                    // {indirizzo}; the context is only checked and is not used.
                    RuntimeChecks.checkParameter(address, "indirizzo");
                    RuntimeChecks.checkParameter(context, "<unused var>");
                    List arguments = ListRoutes.arguments;
                    NavigationController.navigate(navigationController, StringUtils3.replace("ListaIndirizzi/{indirizzo}", "{indirizzo}", UrlEncoder2.encodeParam(address)), null, 6);
                    return unit;
                }
                case 1: {
                    String mobileBookingId = (String) first;
                    String slotBookingId = (String) second;
                    RuntimeChecks.checkParameter(mobileBookingId, "idPrenotazioneMobile");
                    RuntimeChecks.checkParameter(slotBookingId, "idPrenotazioneSlot");
                    NavigationController.navigate(navigationController, MeetingRoutes.destination.createRoute(mobileBookingId, slotBookingId), null, 6);
                    return unit;
                }
                case 2: {
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).intValue();
                    BodyReader.show(navigationController, composer, AppSupportUtils.interleaveBits(1));
                    return unit;
                }
                case 3: {
                    String appointmentId = (String) first;
                    // Unboxing a null flag throws; otherwise it becomes the text "true" or "false"
                    // in the route.
                    boolean booleanValue = (Boolean) second;
                    RuntimeChecks.checkParameter(appointmentId, "idAppuntamento");
                    NavigationController.navigate(navigationController, AppointmentRoutes.destination.createRoute(appointmentId, String.valueOf(booleanValue)), null, 6);
                    return unit;
                }
                case 4: {
                    String teamsUrl = (String) first;
                    String appointmentId = (String) second;
                    RuntimeChecks.checkParameter(teamsUrl, "urlTeams");
                    RuntimeChecks.checkParameter(appointmentId, "idAppuntamento");
                    List arguments = WebMeetingRoutes.arguments;
                    // The Teams URL is encoded twice: first by URLEncoder as UTF-8, which turns
                    // '/' and ':' into %2F and %3A, and again by UrlEncoder2 when it replaces
                    // {urlTeams}.
                    String encodedUrl = URLEncoder.encode(teamsUrl, "UTF-8");
                    RuntimeChecks.checkValue(encodedUrl, "encode(...)");
                    NavigationController.navigate(navigationController, StringUtils3.replace(StringUtils3.replace("WebMeeting/{idAppuntamento}/{urlTeams}", "{idAppuntamento}", UrlEncoder2.encode(appointmentId)),
                            "{urlTeams}", UrlEncoder2.encode(encodedUrl)), null, 6);
                    return unit;
                }
                case 5: {
                    String rowId = (String) first;
                    String requestType = (String) second;
                    // The route starts with "dettaglio_richiesta?rowId=" and is completed with
                    // rowId, "&requestType=" and requestType; neither value is URL-encoded in this
                    // method.
                    NavigationController.navigate(navigationController, ErrorMessageBuilder.completeRoute(ErrorMessageBuilder.startRoute(rowId, "rowId", requestType, "requestType", "dettaglio_richiesta?rowId="), rowId,
                            "&requestType=", requestType), null, 6);
                    return unit;
                }
                case 6: {
                    String rowId = (String) first;
                    String requestType = (String) second;
                    NavigationController.navigate(navigationController, ErrorMessageBuilder.completeRoute(ErrorMessageBuilder.startRoute(rowId, "rowId", requestType, "requestType", "dettaglio_comunicazione_entrata?rowId="),
                            rowId, "&requestType=", requestType), null, 6);
                    return unit;
                }
                case 7: {
                    String rowId = (String) first;
                    String requestType = (String) second;
                    // Kind 7 builds the same dettaglio_richiesta route as kind 5.
                    NavigationController.navigate(navigationController, ErrorMessageBuilder.completeRoute(ErrorMessageBuilder.startRoute(rowId, "rowId", requestType, "requestType", "dettaglio_richiesta?rowId="), rowId,
                            "&requestType=", requestType), null, 6);
                    return unit;
                }
                default: {
                    String rowId = (String) first;
                    String requestType = (String) second;
                    // Every other kind opens the cronologia_comunicazione route with the same two
                    // query values.
                    NavigationController.navigate(navigationController, ErrorMessageBuilder.completeRoute(ErrorMessageBuilder.startRoute(rowId, "rowId", requestType, "requestType", "cronologia_comunicazione?rowId="), rowId,
                            "&requestType=", requestType), null, 6);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves with its own type; the
        // declared RuntimeException is never returned and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
