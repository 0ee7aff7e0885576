package app.core

import kotlinx.coroutines.launch

class LifecycleSyncService : ModifierNode(), PointerInputHandler {

  lateinit var sink: ScopeHolder
  private var pendingSubscription: Subscription? = null

  /** Emette una nuova sottoscrizione se non ce n'è già una pendente. */
  suspend fun activate() {
    // At most one subscription is pending, so repeated calls add nothing.
    if (pendingSubscription == null) {
      val subscription = Subscription()
      sink.add(subscription)
      pendingSubscription = subscription
    }
  }

  /** Emette la chiusura della sottoscrizione pendente, se presente, e la azzera. */
  suspend fun end() {
    pendingSubscription?.also {
      // Ending emits a handle wrapping the pending subscription, then clears it.
      sink.add(SubscriptionHandle(it))
      pendingSubscription = null
    }
  }

  override fun canDismiss(): Boolean = false

  /**
   * Every lifecycle callback except onResume withdraws the pending subscription from sink.
   */
  override fun onStart() {
    cancelSubscription()
  }

  override fun onStop() {
    onPause()
  }

  override fun onResume() {}

  override fun onPause() {
    cancelSubscription()
  }

  override fun onDestroy() {
    onPause()
  }

  override fun onPointerEvent(
    event: PointerEventData,
    pass: PointerPass,
    size: Long
  ) {
    // Only Main-pass events of type 4 or 5 act. All other events are ignored.
    if (pass == PointerPass.Main) {
      val type = event.type
      if (type == 4) {
        nodeScope.launch { activate() }
      } else if (type == 5) {
        nodeScope.launch { end() }
      }
    }
  }

  fun cancelSubscription() {
    pendingSubscription?.let {
      sink.remove(SubscriptionHandle(it))
      pendingSubscription = null
    }
  }
}
