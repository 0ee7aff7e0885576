/*
 * Holds an optional, mutable tree of accounting sections where every property defaults to null, so
 * an instance can start empty and be filled through its var setters. Each section wraps a
 * trattenere value, four of them also a rimborsare value, while Conguaglio keeps plain strings.
 * Every class implements Serializable so the whole tree can pass through Java serialization
 * together.
 */
package it.inps.servizi.gestione730.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DatiContabili(
    var irpef: Irpef? = null,
    var addRegionale: AddRegionale? = null,
    var addComunaleSaldo: AddComunaleSaldo? = null,
    var irpefPrimaRata: IrpefPrimaRata? = null,
    var irpefSecondaRata: IrpefSecondaRata? = null,
    var tassSepAcconto: TassSepAcconto? = null,
    var addComunaleAcconto: AddComunaleAcconto? = null,
    var premiRisultato: PremiRisultato? = null,
    var cedolareSecca: CedolareSecca? = null,
    var cedolarePrimaRata: CedolarePrimaRata? = null,
    var cedolareSecondaRata: CedolareSecondaRata? = null,
    var conguaglio: Conguaglio? = null
):Serializable{
    /**
     * Sections with both directions have two independent nullable fields, so either, both or
     * neither may be set.
     */
    @Keep
    data class Irpef(
        var trattenere: Trattenere? = null,
        var rimborsare: Rimborsare? = null
    ):Serializable
    @Keep
    data class AddRegionale(
        var trattenere: Trattenere? = null,
        var rimborsare: Rimborsare? = null
    ):Serializable
    @Keep
    data class AddComunaleSaldo(
        var trattenere: Trattenere? = null,
        var rimborsare: Rimborsare? = null
    ):Serializable
    @Keep
    data class IrpefPrimaRata(
        var trattenere: Trattenere? = null
    ):Serializable
    @Keep
    data class IrpefSecondaRata(
        var trattenere: Trattenere? = null
    ):Serializable
    @Keep
    data class TassSepAcconto(
        var trattenere: Trattenere? = null
    ):Serializable
    @Keep
    data class AddComunaleAcconto(
        var trattenere: Trattenere? = null
    ):Serializable
    @Keep
    data class PremiRisultato(
        var trattenere: Trattenere? = null
    ):Serializable
    @Keep
    data class CedolareSecca(
        var trattenere: Trattenere? = null,
        var rimborsare: Rimborsare? = null
    ):Serializable
    @Keep
    data class CedolarePrimaRata(
        var trattenere: Trattenere? = null
    ):Serializable
    @Keep
    data class CedolareSecondaRata(
        var trattenere: Trattenere? = null
    ):Serializable
    /**
     * Unlike the other sections, these values are raw strings, so numeroRate and the amounts get
     * no numeric check here.
     */
    @Keep
    data class  Conguaglio(
        var rimborsare:String? = null,
        var trattenere:String? = null,
        var numeroRate:String? = null
    ):Serializable
}
