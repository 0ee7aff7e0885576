/*
 * Holds four groups of income entries (Italian pensions, foreign pensions, self-employment, other
 * income) and serves each group filtered by subject. Each getter either returns the whole stored
 * list or builds a new list of the entries whose subject matches. Only the self-employment and
 * other-income lists have setters in this class.
 */
package it.inps.servizi.redest.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RedEstSoggettiCampagnaVO
{
    /**
     * The lists start empty, so a new object returns empty results instead of failing.
     */
    private List<RedEstPensioneVO> listaRedditiPensioniItaliane = new ArrayList<>();
    private List<RedEstPensioneVO> listaRedditiPensioniEstere = new ArrayList<>();
    private List<RedEstLavoroAutonomoVO> listaRedditiLavoroAutonomo = new ArrayList<>();
    private List<RedEstAltroRedditoVO> listaAltriRedditi = new ArrayList<>();

    public List<RedEstPensioneVO> getListaRedditiPensioniItaliane(String soggetto)
    {
        // An empty subject returns the stored list itself, not a copy, so changes made by the
        // caller alter this object. A null subject throws NullPointerException here.
        if(soggetto.equals(""))
            return listaRedditiPensioniItaliane;

        List<RedEstPensioneVO> listaItaliane= new ArrayList<>();
        for(RedEstPensioneVO item: listaRedditiPensioniItaliane)
        {
            // equals is called on the argument, so entries with a null subject never match. For
            // example, subject "A" over entries A, B, A yields a new two-item list.
            if(soggetto.equals(item.getSoggetto()))
                listaItaliane.add(item);
        }
        return listaItaliane;
    }

    public List<RedEstPensioneVO> getListaRedditiPensioniEstere(String soggetto)
    {
        // Same rule as the Italian pensions getter: an empty string returns the live list.
        if(soggetto.equals(""))
            return listaRedditiPensioniEstere;

        List<RedEstPensioneVO> listaEstere= new ArrayList<>();
        for(RedEstPensioneVO item: listaRedditiPensioniEstere)
        {
            if(soggetto.equals(item.getSoggetto()))
                listaEstere.add(item);
        }
        return listaEstere;
    }

    public List<RedEstLavoroAutonomoVO> getListaRedditiLavoroAutonomo(String soggetto)
    {
        if(soggetto.equals(""))
            return listaRedditiLavoroAutonomo;

        List<RedEstLavoroAutonomoVO> listaAutonomo= new ArrayList<>();
        for(RedEstLavoroAutonomoVO item: listaRedditiLavoroAutonomo)
        {
            if(soggetto.equals(item.getSoggetto()))
                listaAutonomo.add(item);
        }
        return listaAutonomo;
    }

    public List<RedEstAltroRedditoVO> getListaAltriRedditi(String soggetto)
    {
        if(soggetto.equals(""))
            return listaAltriRedditi;

        List<RedEstAltroRedditoVO> listaAltri= new ArrayList<>();
        for(RedEstAltroRedditoVO item: listaAltriRedditi)
        {
            if(soggetto.equals(item.getSoggetto()))
                listaAltri.add(item);
        }
        return listaAltri;
    }

    /**
     * Stores the caller's list reference as is, replacing the initial empty list; later reads
     * filter this list.
     */
    public void setListaAltriRedditi(List<RedEstAltroRedditoVO> listaAltriRedditi) {
        this.listaAltriRedditi = listaAltriRedditi;
    }

    public void setListaRedditiLavoroAutonomo(List<RedEstLavoroAutonomoVO> listaRedditiLavoroAutonomo) {
        this.listaRedditiLavoroAutonomo = listaRedditiLavoroAutonomo;
    }
}
