/*
 * Converts a dial angle into the hour or minute value stored on the receiver's time data, choosing
 * hours when selectionMode matches 0. It then passes the shifted angle to animatable: through c
 * with a spec when fromUser is true, and through e otherwise.
 */
package app.core

import app.core.HF2

// Snaps the angle to the nearest hour or minute step and moves the clock hand there
suspend fun TimePickerData.selectAngle(angle: Float, fromUser: Boolean): Any? {
    val clockType = time.selectionMode()
    val isHourMode = SelectionMode.isSame(clockType, 0)
    val timerData = time

    if (isHourMode) {
        val stepOffset = 0.2617994f + 1.5707963267948966
        val hourSlotAngle = 0.5235988f.toDouble()
        // For example, with angle 0: (0 + 1.8326) / 0.5236 = 3.5, truncated to 3, so hourAngle is
        // 1.5708. The next step then gives 6, plus 12 when the time is afternoon.
        hourAngle = ((angle + stepOffset) / hourSlotAngle).toInt() % 12 % 12 * 0.5235988f

        val hour24 = ((hourAngle + stepOffset) / hourSlotAngle).toInt() % 12 % 12 +
            (if (timerData.isAfternoon()) 12 else 0)
        timerData.setAfternoon(hour24 >= 12)
        timerData.hourState.f(hour24 % 12)
    } else {
        val stepOffset = 0.05235988f + 1.5707963267948966
        val minuteSlotAngle = 0.10471976f.toDouble()
        minuteAngle = ((angle + stepOffset) / minuteSlotAngle).toInt() % 60 * 0.10471976f

        val minuteStep = ((minuteAngle + stepOffset) / minuteSlotAngle).toInt() % 60
        timerData.minuteState.f(minuteStep)
    }

    if (fromUser) {
        val visualAngle = angle + 1.5707964f
        val targetAngle = animationTarget(if (visualAngle < 0.0f) visualAngle + 6.2831855f else visualAngle)
        return animatable.c(targetAngle, HF2.m0(700.0f, null, 4))
    }

    val visualAngle = angle + 1.5707964f
    animatable.e(if (visualAngle < 0.0f) visualAngle + 6.2831855f else visualAngle)
    return Unit
}
