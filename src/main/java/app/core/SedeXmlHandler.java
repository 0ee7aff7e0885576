/*
 * SAX handler that builds a list of SedeVO entries from an XML feed, each with a contact object
 * and a list of opening days. startElement creates the object for each container tag and resets
 * the text buffer, characters appends text to that buffer, and endElement copies the buffered text
 * into whichever object is current and attaches finished children to their parent. All state lives
 * in fields shared across the callbacks, so events must arrive in document order, and the
 * collected entries are read from sedi once parsing ends.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.infosportellisede.model.ContattoVO;
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class SedeXmlHandler extends DefaultHandler {
    /**
     * Replaced by an empty buffer at every start tag, so when a leaf element ends the buffer holds
     * only that element's text.
     */
    public StringBuilder text;
    public ContattoVO contatto;
    public GiornoAperturaVO giornoApertura;
    /**
     * True between a contatti start tag and its end tag. It decides whether a sede tag is a
     * contact field or a whole office entry.
     */
    public boolean inContatti;
    public SedeVO sede;
    public ArrayList giorniApertura;
    /**
     * Created fresh on each sedi or SportelliSede start tag, so a second such tag discards the
     * entries collected before it.
     */
    public ArrayList sedi;

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        Intrinsics.checkNotNullParameter(ch, "ch");
        super.characters(ch, start, length);
        StringBuilder sb = this.text;
        // The buffer is null only before the first start tag, so text appearing before any element
        // is dropped.
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(localName, "localName");
        Intrinsics.checkNotNullParameter(qName, "qName");
        super.endElement(uri, localName, qName);
        // Matching is case-insensitive on the local name.
        if (localName.equalsIgnoreCase("sede")) {
            // inside <contatti>, <sede> is a contact field, otherwise it closes an office entry
            if (this.inContatti) {
                ContattoVO contattoVO = this.contatto;
                if (contattoVO != null) {
                    contattoVO.setSede(String.valueOf(this.text));
                }
            } else {
                SedeVO sedeVO = this.sede;
                if (sedeVO != null) {
                    // The day list is attached by reference and is replaced only when the next
                    // giorni_apertura tag starts.
                    sedeVO.setGiorniApertura(this.giorniApertura);
                }
                ArrayList sediList = this.sedi;
                if (sediList != null) {
                    SedeVO sedeToAdd = this.sede;
                    // Throws if no office start tag has been seen. If no list tag was opened, sedi
                    // is null and the finished office is not collected.
                    Intrinsics.checkNotNull(sedeToAdd);
                    sediList.add(sedeToAdd);
                }
            }
        } else if (localName.equalsIgnoreCase("contatti")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                // Contacts attach when contatti closes. Clearing the flag lets the next sede tag
                // start a new office again.
                sedeVO.setContatti(this.contatto);
            }
            this.inContatti = false;
        } else if (localName.equalsIgnoreCase("GiornoApertura")) {
            ArrayList giorni = this.giorniApertura;
            if (giorni != null) {
                GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
                // Throws if a GiornoApertura end tag arrives before any GiornoApertura start tag
                // has created a day object.
                Intrinsics.checkNotNull(giornoAperturaVO);
                giorni.add(giornoAperturaVO);
            }
        } else if (localName.equalsIgnoreCase("denominazione")) {
            // From here on, each branch copies the buffered text into one field of the current
            // office, contact or opening day, and does nothing if that object has not been created
            // yet.
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setDenominazione(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("codice_sede")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setCodiceSede(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("gestione_sportelli")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setGestioneSportelli(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("prenotabile_da_app")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setSportelliPrenotabili(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("santoPatrono")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setSantoPatrono(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("latitudine_sede")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setLatitudine(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("longitudine_sede")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setLongitudine(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("indirizzo")) {
            ContattoVO contattoVO = this.contatto;
            if (contattoVO != null) {
                // Contact fields go to the current contact whatever the value of inContatti, so
                // such a tag outside contatti overwrites the last contact's field.
                contattoVO.setIndirizzo(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("telefono")) {
            ContattoVO contattoVO = this.contatto;
            if (contattoVO != null) {
                contattoVO.setTelefono(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("fax")) {
            ContattoVO contattoVO = this.contatto;
            if (contattoVO != null) {
                contattoVO.setFax(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("mattina")) {
            GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
            if (giornoAperturaVO != null) {
                giornoAperturaVO.setMattina(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("pomeriggio")) {
            GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
            if (giornoAperturaVO != null) {
                giornoAperturaVO.setPomeriggio(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("orario_mattina_apertura")) {
            GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
            if (giornoAperturaVO != null) {
                giornoAperturaVO.setOrarioMattinaApertura(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("orario_mattina_chiusura")) {
            GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
            if (giornoAperturaVO != null) {
                giornoAperturaVO.setOrarioMattinaChiusura(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("orario_pomeriggio_apertura")) {
            GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
            if (giornoAperturaVO != null) {
                giornoAperturaVO.setOrarioPomeriggioApertura(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("orario_pomeriggio_chiusura")) {
            GiornoAperturaVO giornoAperturaVO = this.giornoApertura;
            if (giornoAperturaVO != null) {
                giornoAperturaVO.setOrarioPomeriggioChiusura(String.valueOf(this.text));
            }
        } else if (localName.equalsIgnoreCase("idPuntoINPS")) {
            SedeVO sedeVO = this.sede;
            if (sedeVO != null) {
                sedeVO.setIdPuntoINPS(String.valueOf(this.text));
            }
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(localName, "localName");
        Intrinsics.checkNotNullParameter(qName, "qName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        super.startElement(uri, localName, qName, attributes);
        // The buffer is reset for every tag, including container tags, so text never carries over
        // from one element to the next.
        this.text = new StringBuilder();
        if (localName.equalsIgnoreCase("Segnalazione")) {
            // A Segnalazione element stops parsing with a SAXException that carries no message,
            // and the exception reaches the caller of the parse.
            throw new SAXException();
        }
        if (localName.equalsIgnoreCase("sedi") || localName.equalsIgnoreCase("SportelliSede")) {
            this.sedi = new ArrayList();
            return;
        }
        if (localName.equalsIgnoreCase("sede")) {
            // A sede tag inside contatti is a contact field, so no new office is created; its text
            // is read when its end tag arrives.
            if (this.inContatti) {
                return;
            }
            this.sede = new SedeVO();
            return;
        }
        if (localName.equalsIgnoreCase("contatti")) {
            // Each contatti start tag replaces the current contact and sets the flag that its end
            // tag clears.
            this.contatto = new ContattoVO();
            this.inContatti = true;
        } else if (localName.equalsIgnoreCase("giorni_apertura")) {
            this.giorniApertura = new ArrayList();
        } else if (localName.equalsIgnoreCase("GiornoApertura")) {
            // A fresh day object is made for each GiornoApertura, filled from its child tags, and
            // appended to the list when it closes.
            this.giornoApertura = new GiornoAperturaVO();
        }
    }
}
