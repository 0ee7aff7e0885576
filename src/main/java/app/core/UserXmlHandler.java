/*
 * SAX handler that fills a User from parsed XML. startElement resets a text buffer and starts a
 * fresh User on a user tag, and characters appends to that buffer. endElement copies the buffered
 * text into the User field chosen by the closing tag, matched case-insensitively. tipoUtente
 * values are collected as integers in one list, which is attached to the User when tipiUtente
 * closes, and the result is left in currentUser.
 */
package app.core;

import it.inps.mobile.app.home.model.User;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class UserXmlHandler extends DefaultHandler {
    public final String userTag = "user";
    public User currentUser;
    public final String nomeTag = "nome";
    public final String codiceFiscaleTag = "codiceFiscale";
    public final String cognomeTag = "cognome";
    public final String codiceEsitoTag = "codiceEsitoInserimentoDevice";
    public final String cellulareTag = "cellulare";
    public final String telefonoCasaTag = "telefonoCasa";
    public final String indirizzoEmailTag = "indirizzoEmail";
    public final String provinciaTag = "provinciaDiResidenza";
    public final String tipoUtenteTag = "tipoUtente";
    public final String tipiUtenteTag = "tipiUtente";
    /**
     * Accumulates across the whole parse; only additions are made to it, and it is handed to the
     * User by reference.
     */
    public final ArrayList<Integer> tipiUtenti = new ArrayList<>();
    /**
     * Recreated at every start tag, so it holds all text seen since the most recent opening tag,
     * including text that follows nested closing tags.
     */
    public StringBuilder userStr;
    public final String segnalazioneTag = "Segnalazione";

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // Text arriving before any start tag is dropped, because the buffer is still null.
        if (userStr != null) {
            userStr.append(ch, start, length);
        }
    }

    private String getTextContent() {
        String stringBuilder = userStr != null ? userStr.toString() : null;
        // Gives an empty string when no element has started yet.
        return stringBuilder != null ? stringBuilder : "";
    }

    @Override
    public final void endElement(String namespace, String tagName, String qName) throws SAXException {
        super.endElement(namespace, tagName, qName);
        if (StringsKt.equals(tagName, nomeTag, true)) {
            // Field values are kept only after a user element has opened; earlier ones are
            // discarded.
            if (currentUser != null) {
                User user = currentUser;
                user.setNome(getTextContent());
            }
        } else if (StringsKt.equals(tagName, cognomeTag, true)) {
            if (currentUser != null) {
                User user3 = currentUser;
                user3.setCognome(getTextContent());
            }
        } else if (StringsKt.equals(tagName, codiceFiscaleTag, true)) {
            if (currentUser != null) {
                User user4 = currentUser;
                user4.setCf(getTextContent());
            }
        } else if (StringsKt.equals(tagName, codiceEsitoTag, true)) {
            if (currentUser != null) {
                User user5 = currentUser;
                user5.setCodiceInserimentoCF(getTextContent());
            }
        } else if (StringsKt.equals(tagName, cellulareTag, true)) {
            if (currentUser != null) {
                User user6 = currentUser;
                user6.setCellulare(getTextContent());
            }
        } else if (StringsKt.equals(tagName, telefonoCasaTag, true)) {
            if (currentUser != null) {
                User user7 = currentUser;
                user7.setTelefonoCasa(getTextContent());
            }
        } else if (StringsKt.equals(tagName, indirizzoEmailTag, true)) {
            if (currentUser != null) {
                User user8 = currentUser;
                user8.setEmail(getTextContent());
            }
        } else if (StringsKt.equals(tagName, provinciaTag, true)) {
            if (currentUser != null) {
                User user9 = currentUser;
                user9.setProvinciaDiResidenza(getTextContent());
            }
        } else if (StringsKt.equals(tagName, tipoUtenteTag, true)) {
            // Blank text is skipped, but other text must be a plain integer: "3" adds 3, while
            // "abc" or " 3" makes parseInt throw NumberFormatException.
            String textContent = getTextContent();
            if (!StringsKt.isBlank(textContent)) {
                tipiUtenti.add(Integer.parseInt(textContent));
            }
        } else if (StringsKt.equals(tagName, tipiUtenteTag, true) && currentUser != null) {
            User user10 = currentUser;
            user10.setTipiUtente(tipiUtenti);
        }
    }

    @Override
    public final void startElement(String namespaceURI, String tagName, String qName, Attributes atts) throws SAXException {
        super.startElement(namespaceURI, tagName, qName, atts);
        this.userStr = new StringBuilder();
        // A Segnalazione element aborts the parsing.
        if (StringsKt.equals(tagName, segnalazioneTag, true)) {
            throw new SAXException();
        }
        // A second user tag replaces currentUser, while tipiUtenti keeps the entries gathered
        // before it.
        if (StringsKt.equals(tagName, userTag, true)) {
            this.currentUser = new User();
        }
    }
}
