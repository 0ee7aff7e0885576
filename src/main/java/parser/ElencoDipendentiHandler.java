/*
 * Builds one page of an employee list from a SAX parse. Each Dipendente element opens a new
 * Dipendente, and the leaf elements closed inside it fill its fields by case-insensitive name.
 * Closing it appends it to the list. NumPagina and AltrePagine are kept as raw text wherever they
 * appear, and getPagina and getAltrePagine turn them into a page number and a flag after the
 * parse.
 */
package parser;

import it.inps.mobile.app.servizi.greenpass.model.Dipendente;
import java.util.ArrayList;
import java.util.List;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of a page of employees (green pass):
 * {@code <Dipendenti><Dipendente><Nome/><Cognome/><CodiceFiscale/>...</Dipendente></Dipendenti>}
 * with the page number ({@code NumPagina}) and whether more pages follow ({@code AltrePagine}).
 */
public class ElencoDipendentiHandler extends DefaultHandler {
    private final List<Dipendente> dipendenti = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private Dipendente current;
    private String numPagine;
    private String more;

    public List<Dipendente> getDipendenti() { return dipendenti; }

    /** The page number the answer reported, as text ({@code NumPagina}). */
    public String getNumPagine() { return numPagine; }

    /** Whether more pages follow, as text ({@code AltrePagine}). */
    public String getMore() { return more; }

    /** The page number the answer reported; 1 when it gave none. */
    public int getPagina() {
        try {
            // Parses the trimmed text, so " 3 " gives 3; a missing or non-numeric value such as
            // "x" gives page 1 instead of throwing.
            return numPagine == null ? 1 : Integer.parseInt(numPagine.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Matching ignores case, so "true", "TRUE", "s" and "S" mean more pages; null or any other
     * text means none.
     */
    public boolean getAltrePagine() { return "true".equalsIgnoreCase(more) || "S".equalsIgnoreCase(more); }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Uses localName when the parser reports one, qName otherwise.
        String name = localName == null || localName.isEmpty() ? qName : localName;
        text.setLength(0);
        if (name.equalsIgnoreCase("Dipendente")) current = new Dipendente();
    }

    @Override
    public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        String value = text.toString().trim();
        // Checked before the field names, so closing Dipendente stores the record and clears
        // current; leaf elements after it and outside any Dipendente are then ignored.
        if (name.equalsIgnoreCase("Dipendente") && current != null) {
            dipendenti.add(current);
            current = null;
        } else if (name.equalsIgnoreCase("NumPagina")) {
            numPagine = value;
        } else if (name.equalsIgnoreCase("AltrePagine")) {
            more = value;
        } else if (current != null) {
            // Lower-casing makes the match ignore case, so CodiceFiscale and codicefiscale both
            // set codiceFiscale; unknown children are skipped.
            switch (name.toLowerCase()) {
                case "nome": current.setNome(value); break;
                case "cognome": current.setCognome(value); break;
                case "codicefiscale": current.setCodiceFiscale(value); break;
                case "datanascita": current.setDataNascita(value); break;
                case "esitovariato": current.setEsitoVariato(value); break;
                case "datavariazione": current.setDataVariazione(value); break;
                case "unitaoperativa": current.setUnitaOperativa(value); break;
                case "esito": current.setEsito(value); break;
                default: break;
            }
        }
        text.setLength(0);
    }
}
