/*
 * SAX handler that turns a services XML document into three lists: services, categories and
 * themes. startElement clears the text buffer and raises flags for the category, user-type and
 * theme-list sections, and characters appends element text. endElement matches local names without
 * regard to case and stores that text on the object being filled. On a closing service, category
 * or tema tag it adds that object to its list and starts a fresh one. A segnalazione element
 * anywhere aborts parsing with a SAXException. Read the result lists only after parsing ends.
 */
package app.core;

import it.inps.mobile.app.home.model.Category;
import it.inps.mobile.app.home.model.Tema;
import it.inps.mobile.app.model.Servizio;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ServiceXmlHandler2 extends DefaultHandler {
    /**
     * Section flags are set by the opening tag and cleared by the closing one; they decide whether
     * a name tag belongs to a service, a category or a theme.
     */
    public boolean inCategory;
    public boolean inUserTypes;
    public boolean inThemeList;
    public final String serviceTag;
    public final String nameTag;
    public final String codeNameTag;
    public final String authRequiredTag;
    public final String categoryIdTag;
    public final String themeIdTag;
    public final String highlightTag;
    public final String categoryTag;
    public final String userTypeTag;
    public final String userTypesTag;
    public final String themeTag;
    public final String themeListTag;
    public final String classificationTag;
    public final String levelTag;
    public final String subtitleTag;
    public final String descriptionTag;
    public final String customHomeTag;
    public final String reportTag;
    /**
     * Replaced at each start tag, so at an end tag it holds only the text read since the most
     * recent opening tag.
     */
    public StringBuilder text;
    /**
     * userTypes and levels gather values until their enclosing tipiUtente or classificazione tag
     * closes; they are then handed to the service and replaced.
     */
    public ArrayList<String> userTypes;
    public Category category;
    public Servizio service;
    public Tema theme;
    public final ArrayList<Servizio> services;
    public final ArrayList<Category> categories;
    public final ArrayList<Tema> themes;
    public ArrayList<String> levels;

    public ServiceXmlHandler2() {
        serviceTag = "service";
        nameTag = "name";
        codeNameTag = "codeName";
        authRequiredTag = "isAuthRequired";
        categoryIdTag = "categoryID";
        themeIdTag = "temaID";
        highlightTag = "evidenza";
        categoryTag = "category";
        userTypeTag = "tipoUtente";
        userTypesTag = "tipiUtente";
        themeTag = "tema";
        themeListTag = "temiList";
        classificationTag = "classificazione";
        levelTag = "livello";
        subtitleTag = "subtitle";
        descriptionTag = "descrizione";
        customHomeTag = "availableForCustomHome";
        reportTag = "segnalazione";
        text = new StringBuilder();
        userTypes = new ArrayList<>();
        category = new Category();
        service = new Servizio();
        theme = new Tema();
        services = new ArrayList<>();
        categories = new ArrayList<>();
        themes = new ArrayList<>();
        levels = new ArrayList<>();
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        this.text.append(ch, start, length);
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        if (themeListTag.equalsIgnoreCase(localName)) {
            this.inThemeList = false;
        } else {
            // A name outside any category or theme list is the service's name. Inside a theme list
            // it goes to the theme branch below, and inside a category to the category branch.
            if (nameTag.equalsIgnoreCase(localName) && !this.inCategory && !this.inThemeList) {
                this.service.setNome(this.text.toString());
            } else if (codeNameTag.equalsIgnoreCase(localName)) {
                this.service.setCodice(this.text.toString());
            } else if (highlightTag.equalsIgnoreCase(localName)) {
                this.service.setEvidenza(this.text.toString());
            } else if (subtitleTag.equalsIgnoreCase(localName)) {
                this.service.setSottotitolo(this.text.toString());
            } else if (descriptionTag.equalsIgnoreCase(localName)) {
                this.service.setDescrizione(this.text.toString());
            } else if (customHomeTag.equalsIgnoreCase(localName)) {
                // This value is parsed untrimmed, so only "true" in any letter case gives true,
                // and " true" gives false.
                this.service.setAvailableForCustomHome(Boolean.parseBoolean(this.text.toString()));
            } else if (themeIdTag.equalsIgnoreCase(localName) && this.inThemeList) {
                this.theme.setIdTema(this.text.toString());
            } else if (nameTag.equalsIgnoreCase(localName) && this.inThemeList) {
                this.theme.setNome(this.text.toString());
            } else {
                // isAuthRequired is trimmed first: " true\n" leaves start 1 and end 4, giving
                // "true" and so true. An empty or all-blank value gives an empty string and so
                // false.
                if (authRequiredTag.equalsIgnoreCase(localName)) {
                    Servizio service = this.service;
                    String value = this.text.toString();
                    // strip characters up to and including the space from both ends
                    int end = value.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isBlank = value.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                    service.setAuthRequired(Boolean.parseBoolean(value.subSequence(start, end + 1).toString()));
                    return;
                }
                if (userTypeTag.equalsIgnoreCase(localName) && this.inUserTypes) {
                    this.userTypes.add(this.text.toString());
                } else if (nameTag.equalsIgnoreCase(localName) && this.inCategory) {
                    this.category.setNome(this.text.toString());
                } else if (categoryIdTag.equalsIgnoreCase(localName) && this.inCategory) {
                    this.category.setCategoryID(this.text.toString());
                } else if (categoryTag.equalsIgnoreCase(localName)) {
                    categories.add(this.category);
                    this.category = new Category();
                    this.inCategory = false;
                } else if (userTypesTag.equalsIgnoreCase(localName)) {
                    // The service gets a copy, and a new list replaces the buffer, so later user
                    // types never leak into this service.
                    this.service.setTipiUtente(new ArrayList<>(this.userTypes));
                    this.userTypes = new ArrayList<>();
                    this.inUserTypes = false;
                } else if (serviceTag.equalsIgnoreCase(localName)) {
                    // Closing a service commits the object built so far, even if some of its child
                    // tags were absent.
                    services.add(this.service);
                    this.service = new Servizio();
                } else if (themeTag.equalsIgnoreCase(localName)) {
                    themes.add(this.theme);
                    this.theme = new Tema();
                } else if (levelTag.equalsIgnoreCase(localName)) {
                    this.levels.add(this.text.toString());
                } else if (classificationTag.equalsIgnoreCase(localName)) {
                    // The levels list itself goes to the service and is then replaced, so each
                    // service owns its own classification list.
                    this.service.setClassificazione(this.levels);
                    this.levels = new ArrayList<>();
                }
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        this.text = new StringBuilder();
        // An exact "service" tag skips the checks below; a tag such as "Service" runs them but
        // matches none of them.
        if (!serviceTag.equals(localName)) {
            if (reportTag.equalsIgnoreCase(localName)) {
                throw new SAXException();
            }
            if (categoryTag.equalsIgnoreCase(localName)) {
                this.inCategory = true;
            } else if (userTypesTag.equalsIgnoreCase(localName)) {
                this.inUserTypes = true;
            } else if (themeListTag.equalsIgnoreCase(localName)) {
                this.inThemeList = true;
            } else {
                classificationTag.equalsIgnoreCase(localName);
            }
        }
    }
}
