/*
 * Passes input's animatable and 0.0f to bf.c and returns its result.
 */
package app.core

import app.core.bf

suspend fun ResetFloatCoroutine(input: InputController): Any? {
    val animatable = input.animatable
    return bf.c(animatable, 0.0f, null, null, 14)
}
