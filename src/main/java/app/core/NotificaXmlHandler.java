/*
 * SAX handler that turns a notification XML document into a list of Notifica objects. startElement
 * clears the text buffer and, depending on the tag, opens a new list, notification or payment
 * object. characters fill the buffer. endElement copies the buffered text into the open
 * notification or payment, and a closing Notifica adds the notification to the list. All tag
 * matching ignores case. The Codename value is also looked up in the "servizi" preferences to set
 * a service name, and a Segnalazione element aborts parsing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class NotificaXmlHandler extends DefaultHandler {
    /**
     * Used only when a Codename element closes, to read preferences and the fallback app name
     * string.
     */
    public final Context context;

    /**
     * Structural tags: rootTag aborts the parse, listTag resets the list, itemTag opens and closes
     * a notification, and emptyTag's text goes into setIdPNC.
     */
    public final String rootTag;
    public final String listTag;
    public final String itemTag;
    public final String emptyTag;

    /**
     * Child tags whose text goes into the open Notifica. paymentTag closes the payment block, and
     * the five tags after it fill the open DatiPagamento.
     */
    public final String idVistaTag;
    public final String titoloTag;
    public final String testoTag;
    public final String linkTag;
    public final String descrizioneTag;
    public final String idStatoTag;
    public final String codenameTag;
    public final String dataTag;
    public final String provenienzaTag;
    public final String paymentTag;
    public final String cfDatoreTag;
    public final String cfLavoratoreTag;
    public final String codiceRdlTag;
    public final String annoTag;
    public final String trimestreTag;

    /**
     * Result list. It is replaced with an empty list at every ArrayOfNotifica start, so only
     * notifications parsed after the last such start remain.
     */
    public ArrayList notifiche;
    /**
     * Set at each Notifica start and left in place after the element ends, so child tags outside
     * any Notifica still write to the last one.
     */
    public Notifica currentNotifica;
    /**
     * Attached to currentNotifica only when DatiPagamento closes, and, like currentNotifica, never
     * cleared.
     */
    public Notifica.DatiPagamento currentPayment;
    /**
     * Holds the text of the element started most recently. It is null only before the first
     * startElement, so any text seen then is dropped.
     */
    public StringBuilder textBuffer;

    public NotificaXmlHandler(Context context) {
        this.context = context;
        this.rootTag = "Segnalazione";
        this.listTag = "ArrayOfNotifica";
        this.itemTag = "Notifica";
        this.emptyTag = "IdPNC";

        this.idVistaTag = "IdVista";
        this.titoloTag = "Titolo";
        this.testoTag = "Testo";
        this.linkTag = "Link";
        this.descrizioneTag = "DescrizoneStato";
        this.idStatoTag = "IdStato";
        this.codenameTag = "Codename";
        this.dataTag = "DataNotifica";
        this.provenienzaTag = "Provenienza";
        this.paymentTag = "DatiPagamento";
        this.cfDatoreTag = "cf_datore";
        this.cfLavoratoreTag = "cf_lavoratore";
        this.codiceRdlTag = "codice_rdl";
        this.annoTag = "anno";
        this.trimestreTag = "trimestre";

        this.notifiche = new ArrayList();
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        StringBuilder sb = this.textBuffer;
        // SAX may deliver one element's text in several chunks, so chunks are appended rather than
        // assigned.
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        // Tags are tested in a fixed order and only the first match acts; unknown tags change
        // nothing.
        super.endElement(uri, localName, qName);
        // Each text field below receives the whole buffer, which starts at the last startElement,
        // so for a leaf element it holds just that element's text. When no notification or payment
        // is open, the value is dropped.
        if (StringsKt.equals(localName, emptyTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setIdPNC(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.idVistaTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setIdVista(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.titoloTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setTitolo(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.testoTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setTesto(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.linkTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setLink(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.descrizioneTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setDescrizoneStato(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.idStatoTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setIdStato(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.codenameTag, true)) {
            // The code is read once and used both as the Codename and as the preferences key.
            String statoNotifica = ((this.textBuffer != null) ? this.textBuffer.toString() : null);

            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setCodename(statoNotifica);
            }

            // Set human-readable service title
            Notifica notifica2 = this.currentNotifica;
            if (notifica2 != null) {
                Context context = this.context;
                String prefsFileName = "servizi";
                // When the "servizi" preferences hold no entry for the code, the app name string
                // becomes the service name.
                SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(context, prefsFileName);
                String defaultValue = context.getString(R.string.app_name);
                notifica2.setServiceName(sharedPreferences.getString(statoNotifica, defaultValue));
            }
        } else if (StringsKt.equals(localName, this.dataTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setDataNotifica(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.provenienzaTag, true)) {
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setProvenienza(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.cfDatoreTag, true)) {
            Notifica.DatiPagamento datiPagamento = this.currentPayment;
            if (datiPagamento != null) {
                datiPagamento.setCfDatoreLavoro(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.cfLavoratoreTag, true)) {
            Notifica.DatiPagamento datiPagamento = this.currentPayment;
            if (datiPagamento != null) {
                datiPagamento.setCfLavoratore(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.codiceRdlTag, true)) {
            Notifica.DatiPagamento datiPagamento = this.currentPayment;
            if (datiPagamento != null) {
                datiPagamento.setCodiceRdl(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.annoTag, true)) {
            Notifica.DatiPagamento datiPagamento = this.currentPayment;
            if (datiPagamento != null) {
                datiPagamento.setAnno(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.trimestreTag, true)) {
            Notifica.DatiPagamento datiPagamento = this.currentPayment;
            if (datiPagamento != null) {
                datiPagamento.setTrimestre(((this.textBuffer != null) ? this.textBuffer.toString() : null));
            }
        } else if (StringsKt.equals(localName, this.paymentTag, true)) {
            // The payment is attached only here, after its child tags have filled it. A
            // notification without a DatiPagamento element never has setDatiPagamento called.
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                notifica.setDatiPagamento(this.currentPayment);
            }
        } else if (StringsKt.equals(localName, this.itemTag, true)) {
            // Each Notifica start creates a new object, so every list entry is a distinct
            // notification.
            Notifica notifica = this.currentNotifica;
            if (notifica != null) {
                ArrayList list = this.notifiche;
                if (list != null) {
                    list.add(notifica);
                }
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // The buffer is reset on every start tag, container tags included, so text collected for a
        // parent is discarded when a child starts.
        this.textBuffer = new StringBuilder();
        // A Segnalazione element stops the whole parse with a SAXException carrying no message.
        // The caller has to catch it, and notifications already added stay in the list.
        if (StringsKt.equals(localName, this.rootTag, true)) {
            throw new SAXException();
        }
        if (StringsKt.equals(localName, this.listTag, true)) {
            this.notifiche = new ArrayList();
        } else if (StringsKt.equals(localName, this.itemTag, true)) {
            this.currentNotifica = new Notifica();
        } else if (StringsKt.equals(localName, this.paymentTag, true)) {
            this.currentPayment = new Notifica.DatiPagamento();
        }
    }
}
