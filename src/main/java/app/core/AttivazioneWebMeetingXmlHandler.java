/*
 * SAX handler that turns one of several small XML responses into a model object, with the response
 * type chosen by the integer mode fixed at construction. startElement starts a fresh text buffer
 * on every opening tag. It also throws a SAXException when the mode's abort tag opens, and in most
 * modes it creates the result object when the container tag opens. characters appends text to that
 * buffer, and endElement copies the buffer into a field of the result when a matching tag closes.
 * The tag names sit in rootTag, serviceInfo, serviceInfoDe and targetTag, whose roles change with
 * the mode, and the parsed result is left in target.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import it.inps.mobile.app.home.model.EsitoAbilitaNotifiche;
import it.inps.mobile.app.home.model.customhome.obism.Certificato;
import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Esito;
import it.inps.mobile.app.servizi.pagamentorrr.model.AiutoPage;
import it.inps.mobile.app.servizi.sportellotelematico.model.AbilitaPersistenzaInElencoPrenotazioniDaCfAM;
import it.inps.mobile.app.servizi.sportellotelematico.model.AttivazioneWebMeeting;
import it.inps.mobile.app.servizi.webcrm.model.InfoPrivacy;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class AttivazioneWebMeetingXmlHandler extends DefaultHandler {
	/**
	 * Holds a different kind of value per mode. It is a closing-tag name in modes 0, 1, 2, 6 and
	 * 8, the abort tag in mode 5 and the default mode, the Context in mode 4, the Certificato
	 * being filled in mode 7, and the NomeSede text in mode 3.
	 */
	public Object targetTag;
	/**
	 * Parsed result: a model object made by startElement (or by the constructor in mode 0), an
	 * ArrayList of Certificato in mode 7, or the CodiceSede text in mode 3. In the other modes it
	 * stays null until the container tag opens.
	 */
	public Object target;
	/**
	 * Text collected since the most recent opening tag, and null until the first startElement.
	 * Every opening tag replaces it, so a closing parent sees only text from its last child
	 * onward: <a><b>x</b>y</a> leaves "xy" when a closes.
	 */
	public StringBuilder buffer;
	/**
	 * Tag name whose role depends on the mode (abort, container or value tag). In mode 4 it holds
	 * the language code given to the Context constructor instead.
	 */
	public final String rootTag;
	/**
	 * Tag name matched in most modes. In mode 4 it accumulates the text of InformazioniServizio
	 * instead.
	 */
	public String serviceInfo;
	/**
	 * Tag name matched in most modes. In mode 4 it accumulates the text of
	 * InformazioniServizioTedesco instead.
	 */
	public String serviceInfoDe;
	/**
	 * Selects the branch taken in every callback. The Context constructor always sets 4, and any
	 * value not listed in a switch falls to its default branch.
	 */
	public final int mode;

	/**
	 * Builds a mode 4 handler. rootTag carries the language code later compared with "de", and the
	 * Context is kept in targetTag for the preferences write. Both text fields start empty, so a
	 * missing element yields an empty description rather than null.
	 */
	public AttivazioneWebMeetingXmlHandler(Context context, String rootTag) {
		super();
		this.mode = 4;
		this.rootTag = rootTag;
		this.targetTag = context;
		this.serviceInfo = "";
		this.serviceInfoDe = "";
	}

	/**
	 * Appends the chunk to buffer in every mode, because SAX may split one element's text over
	 * several calls. Text that arrives before any opening tag is dropped, since buffer is still
	 * null then.
	 */
	@Override
	public final void characters(char[] ch, int start, int length) throws SAXException {
		switch (this.mode) {
			case 0: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 1: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 2: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 3: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 4: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 5: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 6: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 7: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			case 8: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
			default: {
				super.characters(ch, start, length);
				StringBuilder sb = this.buffer;
				if (sb != null) {
					sb.append(ch, start, length);
					return;
				}
				return;
			}
		}
	}

	/**
	 * On each closing tag, compares the local name with the mode's tag names and stores the buffer
	 * into the result. Most modes skip the store while target is still null, that is, when the
	 * value tag closed before the container opened. String.valueOf turns a null buffer into the
	 * text "null", whereas the sb != null checks pass null through.
	 */
	@Override
	public final void endElement(String uri, String localName, String qName) throws SAXException {
		switch (this.mode) {
			// Mode 0 needs no null check because the constructor always creates target. The esito
			// and descrizione_esito close tags fill it.
			case 0:
				super.endElement(uri, localName, qName);
				if (localName.equalsIgnoreCase(this.serviceInfoDe)) {
					AbilitaPersistenzaInElencoPrenotazioniDaCfAM persistence = (AbilitaPersistenzaInElencoPrenotazioniDaCfAM) this.target;
					StringBuilder sb = this.buffer;
					persistence.setEsito(sb != null ? sb.toString() : null);
					return;
				}
				if (localName.equalsIgnoreCase((String) this.targetTag)) {
					AbilitaPersistenzaInElencoPrenotazioniDaCfAM persistence = (AbilitaPersistenzaInElencoPrenotazioniDaCfAM) this.target;
					StringBuilder sb = this.buffer;
					persistence.setDescrizione_esito(sb != null ? sb.toString() : null);
					return;
				}
				return;
			// Mode 1 stores Codice into esito and UrlTeams into urlTeams.
			case 1:
				super.endElement(uri, localName, qName);
				if (localName.equalsIgnoreCase(this.serviceInfoDe)) {
					AttivazioneWebMeeting meeting = (AttivazioneWebMeeting) this.target;
					if (meeting != null) {
						meeting.setEsito(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				if (localName.equalsIgnoreCase((String) this.targetTag)) {
					AttivazioneWebMeeting meeting = (AttivazioneWebMeeting) this.target;
					if (meeting != null) {
						meeting.setUrlTeams(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				return;
			// Mode 2 reads the same tags as mode 1 into the other AttivazioneWebMeeting model
			// class, storing UrlTeams through setLinkTeams.
			case 2:
				super.endElement(uri, localName, qName);
				if (localName.equalsIgnoreCase(this.serviceInfoDe)) {
					it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting meeting = (it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting) this.target;
					if (meeting != null) {
						meeting.setEsito(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				if (localName.equalsIgnoreCase((String) this.targetTag)) {
					it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting meeting = (it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting) this.target;
					if (meeting != null) {
						meeting.setLinkTeams(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				return;
			// Mode 3 builds no model object. The CodiceSede text replaces target and the NomeSede
			// text replaces targetTag, both matched ignoring case, and a tag that never appears
			// leaves its field as an empty string.
			case 3:
				super.endElement(uri, localName, qName);
				if (StringsKt.equals(localName, this.rootTag, true)) {
					this.target = String.valueOf(this.buffer);
					return;
				} else {
					if (StringsKt.equals(localName, this.serviceInfo, true)) {
						this.targetTag = String.valueOf(this.buffer);
						return;
					}
					return;
				}
			// Mode 4 sets the title as soon as titolo closes. The two InformazioniServizio texts
			// are only buffered into fields and applied when SportelliSede closes, so they must
			// close before it.
			case 4:
				super.endElement(uri, localName, qName);
				if (localName.equalsIgnoreCase("titolo")) {
					DescrizioneServizio descrizioneServizio = (DescrizioneServizio) this.target;
					if (descrizioneServizio != null) {
						descrizioneServizio.setTitolo(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				if (localName.equalsIgnoreCase("InformazioniServizio")) {
					this.serviceInfo = String.valueOf(this.buffer);
					return;
				}
				if (localName.equalsIgnoreCase("InformazioniServizioTedesco")) {
					this.serviceInfoDe = String.valueOf(this.buffer);
					return;
				}
				// Records in the Impostazioni preferences whether serviceInfo contains "COVID-19",
				// matched case-sensitively, by setting or removing the COVID key. apply() writes
				// asynchronously.
				if (localName.equalsIgnoreCase("SportelliSede")) {
					Context context = (Context) this.targetTag;
					SharedPreferences.Editor editor = PreferencesHelper.getPreferences(context, "Impostazioni").edit();
					if (StringsKt.contains(this.serviceInfo, "COVID-19", false)) {
						editor.putBoolean("COVID", true);
						editor.apply();
					} else {
						editor.remove("COVID");
						editor.apply();
					}
					// Chooses the description. Language "de" in any case, together with a
					// non-empty serviceInfoDe, uses serviceInfoDe; anything else uses serviceInfo,
					// and a null language sets nothing. For example, "DE" with an empty
					// serviceInfoDe falls back to serviceInfo.
					String language = this.rootTag;
					if (language != null) {
						if (language.equalsIgnoreCase("de") && this.serviceInfoDe.length() > 0) {
							DescrizioneServizio descrizioneServizio = (DescrizioneServizio) this.target;
							if (descrizioneServizio != null) {
								descrizioneServizio.setDescrizione(this.serviceInfoDe);
								return;
							}
							return;
						}
						DescrizioneServizio descrizioneServizio = (DescrizioneServizio) this.target;
						if (descrizioneServizio != null) {
							descrizioneServizio.setDescrizione(this.serviceInfo);
							return;
						}
						return;
					}
					return;
				}
				return;
			// Matches the aiuto close tag case-sensitively through Objects.equals, so only an
			// exact "aiuto" fills the text. The case-insensitive Aiuto branch stores nothing.
			case 5:
				super.endElement(uri, localName, qName);
				if (Objects.equals(localName, this.serviceInfo)) {
					AiutoPage aiutoPage = (AiutoPage) this.target;
					if (aiutoPage != null) {
						aiutoPage.setTesto(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				if (StringsKt.equals(localName, this.serviceInfoDe, true)) {
					return;
				}
				return;
			case 6:
				super.endElement(uri, localName, qName);
				if (StringsKt.equals(localName, this.serviceInfoDe, true)) {
					InfoPrivacy infoPrivacy = (InfoPrivacy) this.target;
					if (infoPrivacy != null) {
						StringBuilder sb = this.buffer;
						infoPrivacy.setTestoInformativa(sb != null ? sb.toString() : null);
						return;
					}
					return;
				}
				if (StringsKt.equals(localName, (String) this.targetTag, true)) {
					InfoPrivacy infoPrivacy = (InfoPrivacy) this.target;
					if (infoPrivacy != null) {
						StringBuilder sb = this.buffer;
						infoPrivacy.setTestoTrattamentoDati(sb != null ? sb.toString() : null);
						return;
					}
					return;
				}
				return;
			// Each closing anno sets the year on the current Certificato and appends it to the
			// list. If GetAnniDisponibili never opened, the list is null and the item is not kept.
			case 7:
				super.endElement(uri, localName, qName);
				if (StringsKt.equals(localName, this.serviceInfo, true)) {
					Certificato certificato = (Certificato) this.targetTag;
					if (certificato != null) {
						certificato.setAnno(String.valueOf(this.buffer));
					}
					ArrayList arrayList = (ArrayList) this.target;
					if (arrayList != null) {
						Certificato current = (Certificato) this.targetTag;
						Objects.requireNonNull(current);
						arrayList.add(current);
						return;
					}
					return;
				}
				return;
			case 8:
				super.endElement(uri, localName, qName);
				if (StringsKt.equals(localName, this.serviceInfoDe, true)) {
					Esito esito = (Esito) this.target;
					if (esito != null) {
						StringBuilder sb = this.buffer;
						esito.setCodice(sb != null ? sb.toString() : null);
						return;
					}
					return;
				}
				if (StringsKt.equals(localName, (String) this.targetTag, true)) {
					Esito esito = (Esito) this.target;
					if (esito != null) {
						StringBuilder sb = this.buffer;
						esito.setDescrizione(sb != null ? sb.toString() : null);
						return;
					}
					return;
				}
				return;
			// Covers mode 9 and any unlisted value. Codice and Descrizione fill the
			// EsitoAbilitaNotifiche created when the rootTag element opened.
			default:
				super.endElement(uri, localName, qName);
				if (StringsKt.equals(localName, this.serviceInfo, true)) {
					EsitoAbilitaNotifiche esitoAbilitaNotifiche = (EsitoAbilitaNotifiche) this.target;
					if (esitoAbilitaNotifiche != null) {
						esitoAbilitaNotifiche.setCodiceEsitoInserimentoDevice(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				if (StringsKt.equals(localName, this.serviceInfoDe, true)) {
					EsitoAbilitaNotifiche esitoAbilitaNotifiche = (EsitoAbilitaNotifiche) this.target;
					if (esitoAbilitaNotifiche != null) {
						esitoAbilitaNotifiche.setDescrizioneEsitoInserimentoDevice(String.valueOf(this.buffer));
						return;
					}
					return;
				}
				return;
		}
	}

	/**
	 * Starts a fresh buffer for every opening tag. Depending on the mode, it then throws a bare
	 * SAXException when the abort tag opens, which ends the parse, or creates the empty result
	 * when the container tag opens. Matching uses localName, which a SAX parser leaves empty
	 * unless namespace processing is on.
	 */
	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		switch (this.mode) {
			// When AbilitaPersistenzaInElencoPrenotazioniDaCfAM opens, this replaces the
			// constructor-made object, discarding any values set before it.
			case 0:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (localName.equalsIgnoreCase(this.rootTag)) {
					throw new SAXException();
				}
				if (localName.equalsIgnoreCase(this.serviceInfo)) {
					this.target = new AbilitaPersistenzaInElencoPrenotazioniDaCfAM();
					return;
				}
				return;
			case 1:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (localName.equalsIgnoreCase(this.rootTag)) {
					throw new SAXException();
				}
				if (localName.equalsIgnoreCase(this.serviceInfo)) {
					this.target = new AttivazioneWebMeeting();
					return;
				}
				return;
			case 2:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (localName.equalsIgnoreCase(this.rootTag)) {
					throw new SAXException();
				}
				if (localName.equalsIgnoreCase(this.serviceInfo)) {
					this.target = new it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting();
					return;
				}
				return;
			// Mode 3 aborts on segnalazione and creates nothing, because its results are plain
			// strings.
			case 3:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (StringsKt.equals(localName, this.serviceInfoDe, true)) {
					throw new SAXException();
				}
				return;
			// Mode 4 matches literal tag names, since its fields hold the language and the
			// collected texts instead of tag names.
			case 4:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (localName.equalsIgnoreCase("Segnalazione")) {
					throw new SAXException();
				}
				if (localName.equalsIgnoreCase("SportelliSede")) {
					this.target = new DescrizioneServizio();
					return;
				}
				return;
			case 5:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (StringsKt.equals(localName, (String) this.targetTag, true)) {
					throw new SAXException();
				}
				if (StringsKt.equals(localName, this.rootTag, true)) {
					this.target = new AiutoPage();
					return;
				}
				return;
			case 6:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (StringsKt.equals(localName, this.rootTag, true)) {
					throw new SAXException();
				}
				if (StringsKt.equals(localName, this.serviceInfo, true)) {
					this.target = new InfoPrivacy();
					return;
				}
				return;
			// Mode 7 keeps two objects: the list created when the root opens, and a new
			// Certificato in targetTag for each anno, which endElement then appends.
			case 7:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (StringsKt.equals(localName, this.serviceInfoDe, true)) {
					throw new SAXException();
				}
				if (StringsKt.equals(localName, this.rootTag, true)) {
					this.target = new ArrayList();
					return;
				} else {
					if (StringsKt.equals(localName, this.serviceInfo, true)) {
						this.targetTag = new Certificato();
						return;
					}
					return;
				}
			case 8:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (StringsKt.equals(localName, this.rootTag, true)) {
					throw new SAXException();
				}
				if (StringsKt.equals(localName, this.serviceInfo, true)) {
					this.target = new Esito();
					return;
				}
				return;
			// The default mode aborts on Segnalazione and creates the result when Esito opens.
			default:
				super.startElement(uri, localName, qName, attributes);
				this.buffer = new StringBuilder();
				if (StringsKt.equals(localName, (String) this.targetTag, true)) {
					throw new SAXException();
				}
				if (StringsKt.equals(localName, this.rootTag, true)) {
					this.target = new EsitoAbilitaNotifiche();
					return;
				}
				return;
		}
	}

	/**
	 * Sets the tag names for each numbered mode, and every branch assigns the final rootTag. Mode
	 * 7 leaves targetTag null until the first anno opens. Unlisted values, including 0 and 4, take
	 * the default branch, which also creates the result object up front.
	 */
	public AttivazioneWebMeetingXmlHandler(int mode) {
		this.mode = mode;
		switch (mode) {
			case 1:
				this.rootTag = "Segnalazione";
				this.serviceInfo = "GetTeamsUrlWithIdAppuntamentoResult";
				this.serviceInfoDe = "Codice";
				this.targetTag = "UrlTeams";
				return;
			case 2:
				this.rootTag = "Segnalazione";
				this.serviceInfo = "GetTeamsUrlWithPinResult";
				this.serviceInfoDe = "Codice";
				this.targetTag = "UrlTeams";
				return;
			case 3:
				this.rootTag = "CodiceSede";
				this.serviceInfo = "NomeSede";
				this.serviceInfoDe = "segnalazione";
				this.targetTag = "";
				this.target = "";
				return;
			case 5:
				this.rootTag = "pagamentirrr";
				this.serviceInfo = "aiuto";
				this.serviceInfoDe = "Aiuto";
				this.targetTag = "Segnalazione";
				return;
			case 6:
				this.rootTag = "Segnalazione";
				this.serviceInfo = "getInfoPrivacy";
				this.serviceInfoDe = "TestoInformativa";
				this.targetTag = "TestoTrattamentoDati";
				return;
			case 7:
				this.rootTag = "GetAnniDisponibili";
				this.serviceInfo = "anno";
				this.serviceInfoDe = "Segnalazione";
				return;
			case 8:
				this.rootTag = "Segnalazione";
				this.serviceInfo = "Esito";
				this.serviceInfoDe = "Codice";
				this.targetTag = "Descrizione";
				return;
			case 9:
				this.rootTag = "Esito";
				this.serviceInfo = "Codice";
				this.serviceInfoDe = "Descrizione";
				this.targetTag = "Segnalazione";
				return;
			default:
				this.rootTag = "Segnalazione";
				this.serviceInfo = "AbilitaPersistenzaInElencoPrenotazioniDaCfAM";
				this.serviceInfoDe = "esito";
				this.targetTag = "descrizione_esito";
				this.target = new AbilitaPersistenzaInElencoPrenotazioniDaCfAM();
				return;
		}
	}
}
