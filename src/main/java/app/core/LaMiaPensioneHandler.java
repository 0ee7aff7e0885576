/*
 * Builds a GestioneMobileVO tree from a streamed XML document through SAX callbacks. startElement
 * resets the text buffer and creates the object or list for each opening tag. characters collects
 * the element's text, and endElement stores that text in the first matching current object or
 * appends a finished object to its list. Lists are attached to their parent when their container
 * tag closes, and every tag comparison ignores case. The parse state lives in public fields that
 * are not reset when a document starts, and a Segnalazione element aborts parsing with a
 * SAXException.
 */
package app.core;

import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO;
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO;
import it.inps.mobile.app.servizi.lamiapensione.model.IntervalloFondoVO;
import it.inps.mobile.app.servizi.lamiapensione.model.LegendaVO;
import it.inps.mobile.app.servizi.lamiapensione.model.MessaggioVO;
import it.inps.mobile.app.servizi.lamiapensione.model.PostillaVO;
import it.inps.mobile.app.servizi.lamiapensione.model.SimulazioneVO;
import it.inps.mobile.app.servizi.lamiapensione.model.VoceVO;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class LaMiaPensioneHandler extends DefaultHandler {

    /**
     * Holds all character data received since the most recent start tag. For an element with
     * children, this means the text of its last child plus any trailing text of its own.
     */
    public StringBuilder textBuffer;
    /**
     * Root result, created when LaMiaPensione opens. If the root tag never appears it stays null,
     * and every setter call on it is skipped.
     */
    public GestioneMobileVO gestione;
    /**
     * Current required-input item. It is never cleared, so after the first DatoRichiesto it keeps
     * taking Nome, Descrizione and Valore text.
     */
    public DatoRichiestoVO datoRichiesto;
    /**
     * Filled as each Messaggio closes and handed to gestione when Messaggi closes.
     */
    public ArrayList messaggi;
    public ArrayList datiRichiesti;
    public ArrayList voci;
    public ArrayList legende;
    public ArrayList postille;
    /**
     * Plain strings, one for each Descrizione that closes while inInformazioni is set and no
     * earlier Descrizione owner exists.
     */
    public ArrayList informazioni;
    public VoceVO voce;
    public LegendaVO legenda;
    public PostillaVO postilla;
    public SimulazioneVO simulazione;
    /**
     * True from the Informazioni start tag until its end tag. Descrizione text reaches the
     * informazioni list only while this is set and messaggio, intervallo, datoRichiesto, voce,
     * legenda and postilla are all null.
     */
    public boolean inInformazioni;
    public IntervalloFondoVO intervallo;
    public ArrayList intervalli;
    /**
     * Never set back to null, so once a Messaggio has been seen it stays the first owner tried for
     * Descrizione.
     */
    public MessaggioVO messaggio;
    /**
     * Tag names matched by startElement and endElement. All comparisons are case-insensitive, so
     * for example messaggio and MESSAGGIO both match.
     */
    public final String tagRoot;
    public final String tagMessaggi;
    public final String tagMessaggio;
    public final String tagTipologia;
    public final String tagTitolo;
    public final String tagDescrizione;
    public final String tagFlagNonSimulabile;
    public final String tagFlagNonSimulabileMsg;
    public final String tagNomeCasoSpeciale;
    public final String tagDatiRichiestiInput;
    public final String tagDatoRichiesto;
    public final String tagNome;
    public final String tagObbligatorio;
    public final String tagTipoInput;
    public final String tagTipoValore;
    public final String tagValore;
    public final String tagValoreMinimo;
    public final String tagValoreMassimo;
    public final String tagTipoSimulazione;
    public final String tagSimulazione;
    public final String tagSimulazioni;
    public final String tagVoci;
    public final String tagVoce;
    public final String tagInformazioni;
    public final String tagLegende;
    public final String tagLegenda;
    public final String tagPostilla;
    public final String tagPostille;
    public final String tagIntervalloValori;
    public final String tagIntervallo;
    public final String tagId;
    public final String tagSegnalazione;
    /**
     * Unlike the other lists, starts non-null and is never set to null. It is replaced with a
     * fresh list when Simulazioni opens and again after it closes.
     */
    public ArrayList simulazioni;

    public LaMiaPensioneHandler() {
        super();
        tagRoot = "LaMiaPensione";
        tagMessaggi = "Messaggi";
        tagMessaggio = "Messaggio";
        tagTipologia = "Tipologia";
        tagTitolo = "Titolo";
        tagDescrizione = "Descrizione";
        tagFlagNonSimulabile = "FlagPensioneNonSimulabile";
        tagFlagNonSimulabileMsg = "FlagPensioneNonSimulabileMessaggio";
        tagNomeCasoSpeciale = "NomeCasoSpeciale";
        tagDatiRichiestiInput = "DatiRichiestiInput";
        tagDatoRichiesto = "DatoRichiesto";
        tagNome = "Nome";
        tagObbligatorio = "Obbligatorio";
        tagTipoInput = "TipoInput";
        tagTipoValore = "TipoValore";
        tagValore = "Valore";
        tagValoreMinimo = "ValoreMinimo";
        tagValoreMassimo = "ValoreMassimo";
        tagTipoSimulazione = "TipoSimulazione";
        tagSimulazione = "Simulazione";
        tagSimulazioni = "Simulazioni";
        tagVoci = "Voci";
        tagVoce = "Voce";
        tagInformazioni = "Informazioni";
        tagLegende = "Legende";
        tagLegenda = "Legenda";
        tagPostilla = "Postilla";
        tagPostille = "Postille";
        tagIntervalloValori = "IntervalloValori";
        tagIntervallo = "Intervallo";
        tagId = "ID";
        tagSegnalazione = "Segnalazione";
        simulazioni = new ArrayList();
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        if (textBuffer != null) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        // Tags shared by several objects (Descrizione, Valore) go to the first owner that is set;
        // when an owner is missing, the check falls through to the next one.
        if (StringsKt.equals(localName, tagMessaggi, true)) {
            // If gestione is null, the tag falls through the remaining checks. None of them match
            // Messaggi, so the tag is then ignored.
            if (gestione != null) {
                gestione.setMessaggi(messaggi);
                return;
            }
        }
        if (StringsKt.equals(localName, tagMessaggio, true)) {
            if (messaggi != null) {
                // Throws if Messaggio closes without having opened, because messaggio would still
                // be null. The object stays referenced by the field after being added.
                Intrinsics.checkNotNull(messaggio);
                messaggi.add(messaggio);
                return;
            }
        }
        if (StringsKt.equals(localName, tagDatiRichiestiInput, true)) {
            if (gestione != null) {
                gestione.setDatiRichiesti(datiRichiesti);
                return;
            }
        }
        if (StringsKt.equals(localName, tagDatoRichiesto, true)) {
            if (datiRichiesti != null) {
                Intrinsics.checkNotNull(datoRichiesto);
                datiRichiesti.add(datoRichiesto);
                return;
            }
        }
        // Titolo and Tipologia belong only to messaggio. When it is null the text is dropped and
        // no other owner is tried.
        if (StringsKt.equals(localName, tagTitolo, true)) {
            if (messaggio != null) {
                // String.valueOf would turn a null buffer into the text "null". Here the buffer is
                // always set, because a start tag has run before any end tag.
                messaggio.setTitolo(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagTipologia, true)) {
            if (messaggio != null) {
                messaggio.setTipologia(String.valueOf(textBuffer));
            }
        } else {
            // Descrizione owners are tried in this order: messaggio, intervallo, datoRichiesto,
            // voce, legenda, postilla, and finally the informazioni list.
            if (StringsKt.equals(localName, tagDescrizione, true)) {
                if (messaggio != null) {
                    messaggio.setDescrizione(String.valueOf(textBuffer));
                    return;
                }
            }
            if (StringsKt.equals(localName, tagDescrizione, true)) {
                if (intervallo != null) {
                    intervallo.setDescrizione(String.valueOf(textBuffer));
                    return;
                }
            }
            // ID only ever reaches intervallo. Without an interval the tag matches nothing
            // further.
            if (StringsKt.equals(localName, tagId, true)) {
                if (intervallo != null) {
                    intervallo.setId(String.valueOf(textBuffer));
                    return;
                }
            }
            if (StringsKt.equals(localName, tagFlagNonSimulabile, true)) {
                if (gestione != null) {
                    gestione.setFlagPensioneNoSimulabile(String.valueOf(textBuffer));
                }
            } else if (StringsKt.equals(localName, tagFlagNonSimulabileMsg, true)) {
                if (gestione != null) {
                    gestione.setFlagPensioneNoSimulabileMsg(String.valueOf(textBuffer));
                }
            } else if (StringsKt.equals(localName, tagNome, true)) {
                if (datoRichiesto != null) {
                    datoRichiesto.setNome(String.valueOf(textBuffer));
                }
            } else {
                if (StringsKt.equals(localName, tagDescrizione, true)) {
                    if (datoRichiesto != null) {
                        datoRichiesto.setDescrizione(String.valueOf(textBuffer));
                        return;
                    }
                }
                if (StringsKt.equals(localName, tagObbligatorio, true)) {
                    if (datoRichiesto != null) {
                        datoRichiesto.setObbligatorio(String.valueOf(textBuffer));
                    }
                } else if (StringsKt.equals(localName, tagTipoInput, true)) {
                    if (datoRichiesto != null) {
                        datoRichiesto.setTipoinput(String.valueOf(textBuffer));
                    }
                } else if (StringsKt.equals(localName, tagTipoValore, true)) {
                    if (datoRichiesto != null) {
                        datoRichiesto.setTipovalore(String.valueOf(textBuffer));
                    }
                } else {
                    // Valore owners are tried in this order: datoRichiesto, voce, legenda,
                    // postilla. The first one that is non-null takes the text.
                    if (StringsKt.equals(localName, tagValore, true)) {
                        if (datoRichiesto != null) {
                            datoRichiesto.setValore(String.valueOf(textBuffer));
                            return;
                        }
                    }
                    if (StringsKt.equals(localName, tagValoreMinimo, true)) {
                        if (datoRichiesto != null) {
                            datoRichiesto.setValoreminimo(String.valueOf(textBuffer));
                        }
                    } else if (StringsKt.equals(localName, tagValoreMassimo, true)) {
                        if (datoRichiesto != null) {
                            datoRichiesto.setValoremassimo(String.valueOf(textBuffer));
                        }
                    } else {
                        if (StringsKt.equals(localName, tagValore, true)) {
                            if (voce != null) {
                                voce.setValore(String.valueOf(textBuffer));
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagDescrizione, true)) {
                            if (voce != null) {
                                voce.setDescrizione(String.valueOf(textBuffer));
                                return;
                            }
                        }
                        // Appends the current voce, which is set back to null only when Voci
                        // closes. Throws if Voce closes without a Voce start.
                        if (StringsKt.equals(localName, tagVoce, true)) {
                            if (voci != null) {
                                Intrinsics.checkNotNull(voce);
                                voci.add(voce);
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagValore, true)) {
                            if (legenda != null) {
                                legenda.setValore(String.valueOf(textBuffer));
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagDescrizione, true)) {
                            if (legenda != null) {
                                legenda.setDescrizione(String.valueOf(textBuffer));
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagLegenda, true)) {
                            if (legende != null) {
                                Intrinsics.checkNotNull(legenda);
                                legende.add(legenda);
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagValore, true)) {
                            if (postilla != null) {
                                postilla.setValore(String.valueOf(textBuffer));
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagDescrizione, true)) {
                            if (postilla != null) {
                                postilla.setDescrizione(String.valueOf(textBuffer));
                                return;
                            }
                        }
                        if (StringsKt.equals(localName, tagPostilla, true)) {
                            if (postille != null) {
                                Intrinsics.checkNotNull(postilla);
                                postille.add(postilla);
                                return;
                            }
                        }
                        // NomeCasoSpeciale is stored only on gestione.
                        if (StringsKt.equals(localName, tagNomeCasoSpeciale, true)) {
                            if (gestione != null) {
                                gestione.setNomeCasoSpeciale(String.valueOf(textBuffer));
                            }
                        } else if (StringsKt.equals(localName, tagInformazioni, true)) {
                            if (gestione != null) {
                                gestione.setListaInformazioni(informazioni);
                            }
                            inInformazioni = false;
                        } else if (StringsKt.equals(localName, tagDescrizione, true) && inInformazioni) {
                            if (informazioni != null) {
                                informazioni.add(String.valueOf(textBuffer));
                            }
                        } else {
                            // Clearing voci and voce after the list is attached means Valore and
                            // Descrizione text no longer lands on the finished voce. It also means
                            // a Voce closing outside a Voci block is ignored.
                            if (StringsKt.equals(localName, tagVoci, true)) {
                                if (simulazione != null) {
                                    if (voci != null) {
                                        simulazione.setListaVoci(voci);
                                    }
                                    voci = null;
                                    voce = null;
                                    return;
                                }
                            }
                            if (StringsKt.equals(localName, tagTipoSimulazione, true)) {
                                if (simulazione != null) {
                                    simulazione.setTipoSimulazione(String.valueOf(textBuffer));
                                    return;
                                }
                            }
                            // Gives gestione the collected list, then swaps in a new empty list
                            // and clears simulazione. A later Simulazione is therefore collected
                            // into a list gestione does not hold, and TipoSimulazione stops
                            // matching until a new Simulazione opens.
                            if (StringsKt.equals(localName, tagSimulazioni, true)) {
                                if (gestione != null) {
                                    gestione.setListaSimulazioni(simulazioni);
                                }
                                simulazioni = new ArrayList();
                                simulazione = null;
                            } else if (StringsKt.equals(localName, tagLegende, true)) {
                                if (gestione != null) {
                                    gestione.setListaLegende(legende);
                                }
                                // Clearing legende and legenda makes a Legenda that closes outside
                                // a Legende block unmatched. It also removes legenda as an owner
                                // for Valore and Descrizione.
                                legende = null;
                                legenda = null;
                            } else if (StringsKt.equals(localName, tagPostille, true)) {
                                if (gestione != null) {
                                    gestione.setListaPostille(postille);
                                }
                                // Same reset for postille and postilla, so postilla stops taking
                                // Valore and Descrizione text.
                                postille = null;
                                postilla = null;
                            } else {
                                // simulazioni is never null anywhere in this class, so this check
                                // passes every time Simulazione closes. The call throws only if no
                                // Simulazione has opened since the last reset.
                                if (StringsKt.equals(localName, tagSimulazione, true)) {
                                    if (simulazioni != null) {
                                        Intrinsics.checkNotNull(simulazione);
                                        simulazioni.add(simulazione);
                                        return;
                                    }
                                }
                                // Attaches the interval list to the current datoRichiesto, then
                                // clears both fields. After that, Descrizione and ID no longer go
                                // to the last interval.
                                if (StringsKt.equals(localName, tagIntervalloValori, true)) {
                                    if (datoRichiesto != null) {
                                        datoRichiesto.setListaIntervalli(intervalli);
                                    }
                                    intervalli = null;
                                    intervallo = null;
                                } else if (StringsKt.equals(localName, tagIntervallo, true)) {
                                    if (intervalli != null) {
                                        Intrinsics.checkNotNull(intervallo);
                                        intervalli.add(intervallo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        textBuffer = new StringBuilder();

        // A Segnalazione element anywhere in the document stops parsing with a message-less
        // SAXException. Whatever has been built up to that point stays in the fields.
        if (StringsKt.equals(localName, tagSegnalazione, true)) {
            throw new SAXException();
        }
        if (StringsKt.equals(localName, tagRoot, true)) {
            // A second root tag replaces the previous result. The other fields keep their values.
            gestione = new GestioneMobileVO();
            return;
        }
        if (StringsKt.equals(localName, tagMessaggi, true)) {
            messaggi = new ArrayList();
            return;
        }
        if (StringsKt.equals(localName, tagIntervalloValori, true)) {
            intervalli = new ArrayList();
            return;
        }
        if (StringsKt.equals(localName, tagMessaggio, true)) {
            messaggio = new MessaggioVO();
            return;
        }
        if (StringsKt.equals(localName, tagDatiRichiestiInput, true)) {
            datiRichiesti = new ArrayList();
            return;
        }
        if (StringsKt.equals(localName, tagDatoRichiesto, true)) {
            datoRichiesto = new DatoRichiestoVO();
            return;
        }
        if (StringsKt.equals(localName, tagSimulazione, true)) {
            simulazione = new SimulazioneVO();
            return;
        }
        if (StringsKt.equals(localName, tagVoce, true)) {
            voce = new VoceVO();
            return;
        }
        if (StringsKt.equals(localName, tagLegenda, true)) {
            legenda = new LegendaVO();
            return;
        }
        if (StringsKt.equals(localName, tagLegende, true)) {
            legende = new ArrayList();
            return;
        }
        if (StringsKt.equals(localName, tagPostilla, true)) {
            postilla = new PostillaVO();
            return;
        }
        if (StringsKt.equals(localName, tagPostille, true)) {
            postille = new ArrayList();
            return;
        }
        if (StringsKt.equals(localName, tagVoci, true)) {
            voci = new ArrayList();
            return;
        }
        // Raises the flag that lets endElement send Descrizione text into this list.
        if (StringsKt.equals(localName, tagInformazioni, true)) {
            informazioni = new ArrayList();
            inInformazioni = true;
            return;
        }
        // A Simulazioni start discards any Simulazione entries collected before it.
        if (StringsKt.equals(localName, tagSimulazioni, true)) {
            simulazioni = new ArrayList();
        } else if (StringsKt.equals(localName, tagIntervallo, true)) {
            intervallo = new IntervalloFondoVO();
        }
    }
}
