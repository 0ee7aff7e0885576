/*
 * Converts a deserialized entry into the app's StatoDomandaElenco, and JvmName fixes the name of
 * the Java class that holds this function.
 */
@file:JvmName("StatoDomandaStatoDomandaVOKt")

package it.inps.mobile.app.home.model

import it.inps.mobile.app.model.StatoDomandaElenco

/**
 * Arguments are passed by position, so their order must match the StatoDomandaElenco constructor.
 */
fun StatoDomandaDomandaVO.toEntity() = StatoDomandaElenco(
    nomePrestazione,
    dataPresentazione,
    numeroDomus,
    numeroProtocollo.orEmpty(),
    progressivoIstanza,
    statoDomanda.stato
)
