/*
 * Wraps block in a composition scope and collects it into a SourceProducer.
 */
package app.core

public suspend fun SourceScope.sourceCollectSuspend(sequence: AuthorizedRequest, block: SourceHolder) {
  val flow = StringFormatter.createCompositionScope(SourceFlowBlock(block, 0))
  flow.collect(SourceProducer(this, block, sequence, 0))
}
