/*
 * Implements one Runnable whose integer kind picks a UI, animation, networking or discovery
 * action, each applied to target cast to the type that action needs. run() dispatches on kind;
 * most branches act once, but kind 4 reposts itself each animation frame while scrolling and kind
 * 17 loops on a UDP socket until the registry stops. That loop shares the registry's expiries map
 * with expireEntries and registerEntry, which lock this task instance. A target of the wrong type
 * for its kind fails at the cast.
 */
package app.core

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.mediarouter.app.d
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Date

// Posted action; [kind] selects what is done with [target].
class RunnableTask(val kind: Int, val target: Any) : Runnable {

  /**
   * Builds a kind-7 task, so run() calls sendClosed on the given session.
   */
  constructor(target: ChannelSession, channel: Client) : this(7, target)

  private fun layoutGrid() { (target as StaggeredGridLayoutManager).E0() }
  private fun clickEndIcon() { (target as TextInputLayout).m.q.apply { performClick(); jumpDrawablesToCurrentState() } }
  private fun dismissOverflowMenu() { (target as Toolbar).k?.D?.l() }

  // Resends the pending event unless it already ended the gesture or hover.
  private fun feedbackPerform() = (target as FocusableView).run {
    // Drops any other queued copy of this task so the resend happens once per post.
    removeCallbacks(this@RunnableTask)
    val event = pendingEvent
    if (event != null) {
      // Mouse input ends on HOVER_EXIT or UP, touch only on UP; an ended event is not resent.
      val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
      val actionMasked = event.actionMasked
      if (if (isMouse) actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
          else actionMasked != MotionEvent.ACTION_UP) {
        // Hover events are replayed as HOVER_MOVE and all others as MOVE, so a stored ACTION_DOWN
        // goes back out as ACTION_MOVE.
        val action = if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER)
          MotionEvent.ACTION_MOVE
        else
          MotionEvent.ACTION_HOVER_MOVE
        dispatchTouch(event, action, touchDownPoint, false)
      }
    }
  }

  private fun updateSheetState() = (target as SheetHolder).run {
    updatePending = false
    val behavior = bottomSheet as BottomSheetBehavior<*>
    val dragHelper = behavior.M
    // While the drag helper still reports settling, keeps settling toward targetState; otherwise,
    // if the behavior's L equals STATE_SETTLING, passes targetState to C.
    if (dragHelper != null && dragHelper.continueSettling())
      continueSettlingToState(targetState)
    else if (behavior.L == BottomSheetBehavior.STATE_SETTLING)
      behavior.C(targetState)
  }

  private fun sendClosed() = (target as ChannelSession).run {
    // Does nothing when discovery is null; otherwise marks the UI disconnected, drops
    // tizenSession, empties the device list, then stops and restarts tizenSearch.
    discovery?.apply {
      Log.d("NIO", "Application.disconnect onSuccess()")
      owner.updateUiState(owner.currentUiState().copy(isConnected = false))
      owner.tizenSession = null
      owner.updateUiState(owner.currentUiState().copy(devices = ArrayList()))
      owner.tizenSearch.also {
        it.stop()
        it.start("20".toBoolean())
      }
    }
  }

  private fun resetFingerprintDialog() {
    val fragment = target as FingerprintFragment
    val context = fragment.context
    // A detached fragment has no context for the string lookup, so the reset is skipped with a
    // warning.
    if (context == null) {
      Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
    } else {
      fragment.statusView.setIcon(1)
      fragment.statusView.setHelpText(context.getString(R.string.fingerprint_dialog_touch_sensor))
    }
  }

  /**
   * Locks the RunnableTask instance, not the registry, so only calls through the same task are
   * serialized with registerEntry.
   */
  @Synchronized
  fun expireEntries(): Unit = (target as ServiceRegistry).run {
    // Values are absolute deadlines: ttl 5000 registered at 10000 gives 15000, so the first pass
    // at 15001 or later expires it.
    val now = Date().time
    for (uuid in expiries.keys) {
      if ((expiries[uuid] as Long) < now) {
        // The expiry is dropped even when no device is found; a found device is also removed and
        // unregistered.
        val service = findDevice(uuid as String)
        expiries.remove(uuid)
        if (null != service) {
          removeDevice(service)
          multiHandler?.unregister(service)
        }
      }
    }
  }

  @Synchronized
  fun registerEntry(uuid: String, ttl: Long) {
    (target as ServiceRegistry).expiries[uuid] = Date().time + ttl
  }

  override fun run() {
    // Any kind outside 0..28 falls to the last branch and resets a DragHelper's drag state to 0.
    when (kind) {
      0 -> feedbackPerform()
      1 -> (target as PendingUpdate).apply { applyPending() }
      2 -> (target as ConnectionHolder).apply { connection?.close() }
      3 -> try {
        (target as SelectorLoop).inputReady()
      } catch (e: Exception) {
        Log.i("NIO", "Selector Exception? L Preview?")
      }
      // Auto-scroll frame: while animating, scrolls by a velocity-scaled step and reposts itself;
      // it stops once the ramp-down after stopTime has passed or shouldAnimate() is false.
      4 -> (target as TouchFeedbackListener).run {
        if (animating) {
          // The first frame sets startTime and deltaTime to now and stopTime to -1, so the stop
          // test cannot fire until a stop time is set.
          if (pendingStart) {
            pendingStart = false
            val startTime = AnimationUtils.currentAnimationTimeMillis()
            scroller.startTime = startTime
            scroller.stopTime = -1L
            scroller.deltaTime = startTime
            scroller.stopValue = 0.5f
          }
          if (scroller.stopTime > 0L &&
              AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration ||
              !shouldAnimate()) {
            animating = false
          } else {
            if (pendingCancel) {
              // A synthetic ACTION_CANCEL makes the view abandon the touch it was tracking before
              // scrolling starts.
              pendingCancel = false
              val now = SystemClock.uptimeMillis()
              val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
              view.onTouchEvent(cancel)
              cancel.recycle()
            }
            // deltaTime holds the previous frame time; zero means the start step never ran.
            if (scroller.deltaTime == 0L) {
              throw RuntimeException("Cannot compute scroll delta before calling start()")
            }
            val currentTime = AnimationUtils.currentAnimationTimeMillis()
            val value = scroller.getValueAt(currentTime)
            val elapsed = currentTime - scroller.deltaTime
            scroller.deltaTime = currentTime
            // 4v(1-v) peaks at 1 when v is 0.5, so 16 ms elapsed with targetVelocity 2 scrolls by
            // 32; toInt truncates toward zero.
            val delta = (elapsed * (value * 4f + -4f * value * value) * scroller.targetVelocity).toInt()
            scrollList.scrollListBy(delta)
            view.postOnAnimation(this@RunnableTask)
          }
        }
      }
      5 -> updateSheetState()
      6 -> (target as ConnectionWatcher).retry()
      7 -> sendClosed()
      8 -> (target as CacheEditor).run {
        val now = Date().time
        // Example: lastPingTime 1000 gives deadline 16000, so a check at 16001 closes the web
        // socket, while earlier checks publish a pong to the client's own id.
        val deadline = ChannelSession.lastPingTime + 15000
        val session = channel as ChannelSession
        if (now > deadline) {
          Log.w("Channel", "Ping not received in 15000 ms")
          session.webSocket.close()
        } else {
          session.publish(session.client.me().id, "channel.ping", "pong")
          Date().time
        }
      }
      9 -> (target as ViewInflatingFragment).let { it.dismissListener.onDismiss(it.dialog) }
      10 -> (target as AnimatedDrawable).apply { setAnimating(true); invalidateSelf() }
      11 -> (target as DropDownListView).apply { clickRunnable = null; drawableStateChanged() }
      12 -> (target as FingerprintView).run {
        // State 1 cancels the running animator first, state 2 animates from its current value,
        // other states return; both go to state 3 and fade to 0 over 500 ms.
        val state = animationState
        if (state != 1) {
          if (state != 2) {
            return
          }
        } else {
          animator.cancel()
        }
        animationState = 3
        animator.setFloatValues(animator.animatedValue as Float, 0f)
        animator.duration = 500
        animator.start()
      }
      13 -> resetFingerprintDialog()
      14 -> (target as HostFragment).run { if (animationInfo != null) ensureAnimationInfo() }
      15 -> (target as LoggedBinding).executePendingActions(true)
      16 -> (target as DragView).run {
        // Swaps pendingData for NOT_SET under dataLock, then calls setValue outside the lock.
        val newValue = synchronized(dataLock) {
          val value = pendingData
          pendingData = DragView.NOT_SET
          value
        }
        setValue(newValue)
      }
      // Receive loop: runs while registry.running, reusing one 1024-byte buffer; discover messages
      // are ignored, down removes a known device, alive or up register or refresh an expiry.
      17 -> (target as ServiceRegistry).let { registry ->
        try {
          val discoveryBuffer = ByteArray(1024)
          val packet = DatagramPacket(discoveryBuffer, 1024)
          while (registry.running) {
            try {
              expireEntries()
              registry.socket.receive(packet)
              if (packet.length <= 0) continue
              val result: Map<*, *>?
              try {
                // Invalid JSON is logged and skipped without stopping the loop.
                result = AppUtils.parseJsonMap(String(packet.data, 0, packet.length, Charsets.UTF_8))
              } catch (e: Exception) {
                Log.e("MSFDSearchProvider", Log.getStackTraceString(e))
                continue
              }
              if (null != result && result.isNotEmpty()) {
                val type = result["type"] as String?
                if ("discover" == type) continue
                val uuid = result["sid"] as String?
                if (null != uuid) {
                  val service = registry.findDevice(uuid)
                  if ("alive" != type && "up" != type) {
                    if (null != service && "down" == type) {
                      registry.expiries.remove(uuid)
                      registry.removeDevice(service)
                      registry.multiHandler?.unregister(service)
                    }
                    continue
                  }
                  // A missing or non-Long ttl throws here and is logged by the generic catch
                  // below.
                  val ttl = result["ttl"] as Long
                  // A new uuid gets its deadline before fetching, so repeat announcements start no
                  // second fetch while it stays; details come from data.v2.uri with a 2000 ms
                  // limit.
                  if (null == service && !registry.expiries.containsKey(uuid)) {
                    registerEntry(uuid, ttl)
                    val data = result["data"] as Map<*, *>?
                    if (data != null) {
                      val v2 = data["v2"] as Map<*, *>?
                      if (v2 != null) {
                        val address = v2["uri"] as String?
                        if (address != null) {
                          CastDevice2.fetch(Uri.parse(address), 2000, DeviceFetchCallback(this@RunnableTask, uuid, ttl))
                        }
                      }
                    }
                    continue
                  }
                  // A known device just has its deadline pushed forward by ttl.
                  registerEntry(uuid, ttl)
                }
              }
            } catch (se: SocketTimeoutException) {
            } catch (se: SocketException) {
              // Timeouts are ignored so the loop rechecks running and expiries; a SocketException
              // ends the task, and the finally closes the socket.
              return
            } catch (e: IOException) {
              Log.e("MSFDSearchProvider", Log.getStackTraceString(e))
            } catch (e: Exception) {
              Log.e("MSFDSearchProvider", "receiveHandler exception: " + e.message)
            }
          }
        } finally {
          registry.socket?.close()
        }
      }
      18 -> (target as d).let {
        it.l(true)
        it.O.requestLayout()
        // Attached after requesting layout so GlobalLayoutTask(3, it) runs when that layout
        // completes.
        it.O.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutTask(3, it))
      }
      19 -> (target as ControllerHolder).apply { controller.apply { if (W != null) { W = null; if (m0) t(n0) } } }
      20 -> (target as VolumeController).apply { dismiss() }
      21 -> {
        // Starts the item animator's queued animations: removals at once, moves and changes after
        // removeDuration if anything was removed, additions after that plus the longer move or
        // change duration.
        val recyclerView = target as RecyclerView
        val itemAnimator = recyclerView.T
        if (itemAnimator != null) {
          val animator = itemAnimator as ListItemAnimator
          val removals = animator.pendingRemovals
          val noRemovals = removals.isEmpty()
          val moves = animator.pendingMoves
          val noMoves = moves.isEmpty()
          val changes = animator.pendingChanges
          val noChanges = changes.isEmpty()
          val additions = animator.pendingAdditions
          val noAdditions = additions.isEmpty()
          if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
            val removeDuration = animator.removeDuration
            for (holder in removals) {
              val view = holder.itemView
              val viewAnimator = view.animate()
              animator.removeAnimations.add(holder)
              viewAnimator.setDuration(removeDuration).alpha(0f)
                .setListener(RemoveAnimationListener(animator, holder, viewAnimator, view)).start()
            }
            removals.clear()
            if (!noMoves) {
              val moveList = ArrayList<MoveEntry>()
              moveList.addAll(moves)
              animator.movesList.add(moveList)
              moves.clear()
              val mover = PendingAnimationsRunner(animator, moveList, 0)
              if (!noRemovals) {
                // Posted on the first moved item's view so moves begin after the removal fades.
                moveList[0].holder.itemView.postOnAnimationDelayed(mover, removeDuration)
              } else {
                mover.run()
              }
            }
            if (!noChanges) {
              val changeList = ArrayList<ChangeEntry>()
              changeList.addAll(changes)
              animator.changesList.add(changeList)
              changes.clear()
              val changer = PendingAnimationsRunner(animator, changeList, 1)
              if (!noRemovals) {
                changeList[0].oldHolder.itemView.postOnAnimationDelayed(changer, removeDuration)
              } else {
                changer.run()
              }
            }
            if (!noAdditions) {
              val additionList = ArrayList<ItemHolder>()
              additionList.addAll(additions)
              animator.additionsList.add(additionList)
              additions.clear()
              val adder = PendingAnimationsRunner(animator, additionList, 2)
              if (noRemovals && noMoves && noChanges) {
                adder.run()
              } else {
                // Example: removeDuration 120, moveDuration 250 and no changes give 120 + max(250,
                // 0) = 370 ms before additions.
                val removeDelay = if (noRemovals) 0L else removeDuration
                val totalDelay = Math.max(
                  if (!noMoves) animator.moveDuration else 0L,
                  if (!noChanges) animator.changeDuration else 0L) + removeDelay
                additionList[0].itemView.postOnAnimationDelayed(adder, totalDelay)
              }
            }
          }
        }
        recyclerView.u0 = false
      }
      22 -> (target as TaskHolder).finish()
      23 -> TaskRunner.execute(target as Task)
      // Only logs how many items the provider found; a null provider skips the log.
      24 -> ((target as MultiHandler).search as ServiceSearch).let {
        if (it.searchProvider != null) {
          Log.d("NIO", "Search onStop() services found: " +
              Collections.unmodifiableList(it.searchProvider.listener.searchState.items).size)
        }
      }
      // Broadcasts the payload on the local network.
      25 -> {
        var socket: DatagramSocket? = null
        try {
          // Binds port 2014 with address reuse, then sends the target bytes as one datagram to the
          // broadcast address on that port.
          socket = DatagramSocket(null)
          socket.reuseAddress = true
          socket.bind(InetSocketAddress(2014))
          val payload = target as ByteArray
          val packet = DatagramPacket(payload, payload.size)
          packet.address = InetAddress.getByName("255.255.255.255")
          packet.port = 2014
          socket.send(packet)
        } catch (e: Exception) {
          // Failures are only printed; finally always closes the socket.
          e.printStackTrace()
        } finally {
          socket?.close()
        }
      }
      26 -> layoutGrid()
      27 -> clickEndIcon()
      28 -> dismissOverflowMenu()
      else -> (target as DragHelper).setDragState(0)
    }
  }
}
