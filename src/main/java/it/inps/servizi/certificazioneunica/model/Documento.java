/*
 * Mutable holder for a document's content string, extension and name; two constants hold the
 * extension values "PDF" and "TIFF". Content and extension start as null and accept null, while
 * the name setter rejects null through a Kotlin null check.
 */
package it.inps.servizi.certificazioneunica.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Documento {
    public static final int $stable = 8;
    public static final DocumentoCompanion Companion = new DocumentoCompanion();
    public static final String EXT_PDF = "PDF";
    public static final String EXT_TIFF = "TIFF";
    private String contenuto;
    private String estensione;
    /**
     * This default stays until setNome is called, and because the setter rejects null the name is
     * never null.
     */
    private String nome = "file_generico";

    public final String getContenuto() {
        return this.contenuto;
    }

    public final String getEstensione() {
        return this.estensione;
    }

    public final String getNome() {
        return this.nome;
    }

    public final void setContenuto(String contenuto) {
        this.contenuto = contenuto;
    }

    public final void setEstensione(String estensione) {
        this.estensione = estensione;
    }

    public final void setNome(String nome) {
        Intrinsics.checkNotNullParameter(nome, "<set-?>");
        this.nome = nome;
    }

    /** The Kotlin companion: it holds only the constants above. */
    public static final class DocumentoCompanion {
    }
}
