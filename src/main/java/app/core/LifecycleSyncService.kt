package app.core

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class LifecycleSyncService : Modifier.Node(), PointerInputModifierNode {

  lateinit var sink: MutableInteractionSource
  private var pendingSubscription: HoverInteraction.Enter? = null

  /** Emette una nuova sottoscrizione se non ce n'è già una pendente. */
  suspend fun activate() {
    // At most one subscription is pending, so repeated calls add nothing.
    if (pendingSubscription == null) {
      val subscription = HoverInteraction.Enter()
      sink.emit(subscription)
      pendingSubscription = subscription
    }
  }

  /** Emette la chiusura della sottoscrizione pendente, se presente, e la azzera. */
  suspend fun end() {
    pendingSubscription?.also {
      // Ending emits a handle wrapping the pending subscription, then clears it.
      sink.emit(HoverInteraction.Exit(it))
      pendingSubscription = null
    }
  }

  override fun interceptOutOfBoundsChildEvents(): Boolean = false

  /**
   * Every lifecycle callback except onReset withdraws the pending subscription from sink.
   */
  override fun onDetach() {
    cancelSubscription()
  }

  override fun onDensityChange() {
    onCancelPointerInput()
  }

  override fun onReset() {}

  override fun onCancelPointerInput() {
    cancelSubscription()
  }

  override fun onViewConfigurationChange() {
    onCancelPointerInput()
  }

  override fun onPointerEvent(
    event: PointerEvent,
    pass: PointerEventPass,
    size: IntSize
  ) {
    // Only Main-pass Enter or Exit events act. All other events are ignored.
    if (pass == PointerEventPass.Main) {
      val type = event.type
      if (type == PointerEventType.Enter) {
        coroutineScope.launch { activate() }
      } else if (type == PointerEventType.Exit) {
        coroutineScope.launch { end() }
      }
    }
  }

  fun cancelSubscription() {
    pendingSubscription?.let {
      sink.tryEmit(HoverInteraction.Exit(it))
      pendingSubscription = null
    }
  }
}
