/*
 * Reads the three holder states when run is called, casts them to target, scope and image state,
 * and returns whatever ImagePipeline.execute produces from them and the remaining constructor
 * arguments.
 */
package app.core

class SuspendRunRoutine(private val source: ImagePipeline, private val first: HolderState, private val second: HolderState, private val mode: ImageSourceLoader, private val argument: Any?, private val third: HolderState, private val config: ImageRenderer) {
    suspend fun run(): Any? {
        val target = first.value as ImageTarget
        val scope = second.value as ImageScope
        val state = third.value as ImageState
        return ImagePipeline.execute(source, target, scope, mode, argument, state, config)
    }
}
