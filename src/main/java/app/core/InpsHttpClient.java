/*
 * Sends form posts and page fetches to a server and keeps the session cookies they return in a
 * shared static list. postForm and getPage each build a fresh Apache client and seed it from a
 * cookie string; on success they replace the cookie list with that client's store, and
 * cookieHeader renders the list. postRequest sends a similar post with OkHttp and does not touch
 * cookies. Non-success replies become an XML error body, and a reply containing the login page
 * title raises SessionExpiredException. parseXml feeds bodies to a SAX handler, and the two ping
 * methods fetch a URL and discard the response.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import javax.xml.parsers.SAXParserFactory;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public abstract class InpsHttpClient {
    /**
     * Null until postForm or getPage first succeeds. Each success replaces the whole list with
     * that call's cookie store contents.
     */
    public static List cookies;

    /**
     * Each cookie is prefixed with "; ", so the result starts with a separator: cookies a=1 and
     * b=2 give "; a=1; b=2". Returns an empty string when the list is null or empty.
     */
    public static String cookieHeader() {
        StringBuilder sb = new StringBuilder();
        List list = cookies;
        if (list != null) {
            for (Cookie cookie : (List<Cookie>) list) {
                sb.append("; ");
                sb.append(cookie.getName());
                sb.append("=");
                sb.append(cookie.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Reads the response to its end and discards it. Exceptions are logged rather than thrown, so
     * the caller gets no signal of success.
     */
    public static void pingLogin(String address) {
        try {
            URL url = new URL(address);
            // The inner catch handles open and read failures; the outer catch handles a malformed
            // URL.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                while (bufferedReader.readLine() != null) {
                }
            } catch (Exception e) {
                Log.e("HttpRequest", e.toString());
            }
        } catch (Exception e2) {
            Log.e("Ff2", "Login Piwik Exception", e2);
        }
    }

    /**
     * Any parser error, including SAXException and IOException, is rethrown through sneakyThrow,
     * so callers can receive checked exceptions they did not declare.
     */
    public static void parseXml(String xml, DefaultHandler defaultHandler) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // the app's handlers match tags on localName, which only a namespace-aware parser fills
            factory.setNamespaceAware(true);
            XMLReader xmlReader = factory.newSAXParser().getXMLReader();
            // external entities in server responses are never resolved
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            xmlReader.setContentHandler(defaultHandler);
            xmlReader.parse(new InputSource(new StringReader(xml)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Looks up key in the app-private file endpoint.properties and pings that address. If the file
     * can't be read or lacks the key, address stays empty, new URL fails, and the outer catch logs
     * it.
     */
    public static void pingEndpoint(Context context, String key) {
        try {
            String address = "";
            Intrinsics.checkNotNullParameter(context, "context");
            try (FileInputStream openFileInput = context.openFileInput("endpoint.properties")) {
                Properties properties = new Properties();
                properties.load(openFileInput);
                String property = properties.getProperty(key);
                if (property != null) {
                    address = property;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            URL url = new URL(address);
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                while (bufferedReader.readLine() != null) {
                }
            } catch (Exception e) {
                Log.e("HttpRequest", e.toString());
            }
        } catch (Exception e2) {
            Log.e("Ff2", "Piwik Exception", e2);
        }
    }

    /**
     * Parts are split on ";" then "=". A part without a non-empty value, such as "a" or "a=", is
     * skipped. The value runs to the part's end: "a=b=c" gives value "b=c". Surrounding
     * spaces stay in the name.
     */
    public static void addCookiesFromHeader(DefaultHttpClient defaultHttpClient, String cookieString, String host) {
        for (String part : cookieString.split(";")) {
            // split("=").length > 1 requires a non-empty value because split drops trailing empty
            // strings. The limit-2 split then keeps any further "=" inside the value.
            BasicClientCookie basicClientCookie = part.split("=").length > 1 ? new BasicClientCookie(part.split("=")[0], part.split("=", 2)[1]) : null;
            if (basicClientCookie != null) {
                // The domain is the request host and the path is "/", so the cookie matches every
                // path on that host.
                basicClientCookie.setDomain(host);
                basicClientCookie.setPath("/");
                defaultHttpClient.getCookieStore().addCookie(basicClientCookie);
            }
        }
    }

    /**
     * Keys are matched by substring, not equality, so a key such as "xcodelineRate" is sent under
     * the fixed name codelineRate. Returns the body, the XML error template for a non-200 status,
     * or throws SessionExpiredException when the login page comes back.
     */
    public static String postForm(String url, HashMap params, String cookieString, String clientHeader, String srcPortal) {
        try {
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            // Both the connect timeout and the socket read timeout are 45000 ms, which is 45
            // seconds each.
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, 45000);
            HttpConnectionParams.setSoTimeout(basicHttpParams, 45000);
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient(basicHttpParams);
            HttpPost httpPost = new HttpPost(url);
            httpPost.setHeader("INPS_PDA_ANDROID", clientHeader);
            ArrayList pairs = new ArrayList();
            for (String key : (Set<String>) params.keySet()) {
                if (key.contains("codelineRate")) {
                    pairs.add(new BasicNameValuePair("codelineRate", (String) params.get(key)));
                } else if (key.contains("settimanePrimoMeseMod")) {
                    // Precondition: the value holds at least five comma-separated items. Only the
                    // first five are sent, each as a repeated parameter under the same name. Fewer
                    // items raise ArrayIndexOutOfBoundsException, which escapes through
                    // sneakyThrow.
                    String[] weeks = ((String) params.get(key)).split(",");
                    for (int i = 0; i < 5; i++) {
                        pairs.add(new BasicNameValuePair("settimanePrimoMeseMod", weeks[i]));
                    }
                } else if (key.contains("settimaneSecondoMeseMod")) {
                    String[] weeks = ((String) params.get(key)).split(",");
                    for (int i = 0; i < 5; i++) {
                        pairs.add(new BasicNameValuePair("settimaneSecondoMeseMod", weeks[i]));
                    }
                } else if (key.contains("settimaneTerzoMeseMod")) {
                    String[] weeks = ((String) params.get(key)).split(",");
                    for (int i = 0; i < 5; i++) {
                        pairs.add(new BasicNameValuePair("settimaneTerzoMeseMod", weeks[i]));
                    }
                } else if (key.contains("infoSoggettiDichiarazione")) {
                    // Unlike the week fields, every comma-separated value is sent. An empty string
                    // still sends one empty value, because "".split(",") yields one empty element.
                    for (String value : ((String) params.get(key)).split(",")) {
                        pairs.add(new BasicNameValuePair("infoSoggettiDichiarazione", value));
                    }
                } else if (key.contains("listaVecchiePrenotazioni")) {
                    String[] split = ((String) params.get(key)).split(",");
                    // An empty string splits into one empty element, so this check sends no
                    // listaVecchiePrenotazioni parameter at all rather than one empty one.
                    if (split.length != 0 && !split[0].equals("")) {
                        for (String value : split) {
                            pairs.add(new BasicNameValuePair("listaVecchiePrenotazioni", value));
                        }
                    }
                } else {
                    pairs.add(new BasicNameValuePair(key, (String) params.get(key)));
                }
            }
            // srcPortal is always appended last, after all the caller's parameters.
            pairs.add(new BasicNameValuePair("srcPortal", srcPortal));
            httpPost.setEntity(new UrlEncodedFormEntity(pairs));
            UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(pairs, "UTF-8");
            urlEncodedFormEntity.setContentType("application/x-www-form-urlencoded;");
            // setEntity replaces the earlier entity, so the request carries this UTF-8 encoded
            // form with an explicit form content type.
            httpPost.setEntity(urlEncodedFormEntity);
            // Cookies are seeded only for a non-empty string, and cookieString must not be null.
            if (!cookieString.equals("")) {
                addCookiesFromHeader(defaultHttpClient, cookieString, httpPost.getURI().getHost());
            }
            HttpResponse response = defaultHttpClient.execute(httpPost);
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            // Any status other than 200 replaces the already-read body with an XML error carrying
            // code 1, with the status put in place of %code; for example, 404 ends the description
            // with "(404)".
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><inps><risposta><segnalazione><codice>1</codice><descrizione>Si è verificato il seguente errore: Error Bad request (%code)</descrizione></segnalazione></risposta></inps>".replace("%code", "" + response.getStatusLine().getStatusCode());
            }
            // Checked after the status mapping. The error template lacks this title, so only a 200
            // response can trigger the exception.
            if (body.contains("<title>INPS - Autenticazione</title>")) {
                throw new SessionExpiredException();
            }
            // Reached only on success. The store holds the seeded cookies plus any cookies the
            // response set.
            cookies = defaultHttpClient.getCookieStore().getCookies();
            return body;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Uses 10-second connect and read timeouts and a RequestInterceptor. Values are added with
     * addEncoded, so they must already be URL-encoded, and srcPortal is always sent empty. An
     * IOException makes the method return an empty string instead of throwing.
     */
    public static String postRequest(String url, HashMap params, String clientHeader) throws SessionExpiredException {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10L, timeUnit).readTimeout(10L, timeUnit).addInterceptor(new RequestInterceptor()).build();
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.addEncoded((String) entry.getKey(), (String) entry.getValue());
        }
        builder.add("srcPortal", "");
        Request request = new Request.Builder().url(url).header("INPS_PDA_ANDROID", clientHeader).addHeader("Content-Type", "application/x-www-form-urlencoded").post(builder.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // OkHttp's isSuccessful accepts codes 200 to 299, so any 2xx passes here. Other
                // codes get the same XML error template with the code substituted.
                return "<?xml version=\"1.0\" encoding=\"utf-8\"?><inps><risposta><segnalazione><codice>1</codice><descrizione>Si è verificato il seguente errore: Error Bad request (%code)</descrizione></segnalazione></risposta></inps>".replace("%code", String.valueOf(response.code()));
            }
            ResponseBody body = response.body();
            String string = body != null ? body.string() : "";
            Log.d("Ff2", string);
            if (string.contains("<title>INPS - Autenticazione</title>")) {
                throw new SessionExpiredException(0);
            }
            body.close();
            return string;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * GET counterpart of postForm, with the same cookie seeding, status mapping, login-page check
     * and cookie capture, but with the client's default timeouts.
     */
    public static String getPage(String url, String cookieString, String clientHeader) {
        try {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            httpGet.setHeader("INPS_PDA_ANDROID", clientHeader);
            if (!cookieString.equals("")) {
                addCookiesFromHeader(defaultHttpClient, cookieString, httpGet.getURI().getHost());
            }
            HttpResponse response = defaultHttpClient.execute(httpGet);
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><inps><risposta><segnalazione><codice>1</codice><descrizione>Si è verificato il seguente errore: Error Bad request (%code)</descrizione></segnalazione></risposta></inps>".replace("%code", "" + response.getStatusLine().getStatusCode());
            }
            if (body.contains("<title>INPS - Autenticazione</title>")) {
                throw new SessionExpiredException();
            }
            cookies = defaultHttpClient.getCookieStore().getCookies();
            return body;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees that the branch ends.
        throw (T) thrown;
    }
}
