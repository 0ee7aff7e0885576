/*
 * Builds one notification color set from fixed ColorTokens3 values when the class loads: two type
 * color groups plus one state color group.
 */
package app.core;

import it.inps.sirio.ui.notification.SirioNotificaColors;
import it.inps.sirio.ui.notification.SirioNotificaStateColors;
import it.inps.sirio.ui.notification.SirioNotificaTypeColors;

public abstract class NotificationColorPresets {
 public static final SirioNotificaColors defaultNotificationColors;
 public static final SirioNotificaColors notificationColors;

 static {
  SirioNotificaStateColors sirioNotificaStateColors = new SirioNotificaStateColors(ColorTokens3.J, ColorTokens3.K, ColorTokens3.M, ColorTokens3.L, null);
  // The first type group wraps token g in a BrushValue for its second slot, while the second group
  // passes null in that slot.
  defaultNotificationColors = new SirioNotificaColors(new SirioNotificaTypeColors(ColorTokens3.g, new BrushValue(ColorTokens3.g), ColorTokens3.g, ColorTokens3.C, ColorTokens3.C, ColorTokens3.q, null), new SirioNotificaTypeColors(ColorTokens3.g, null, ColorTokens3.C, ColorTokens3.C, ColorTokens3.C, ColorTokens3.q, null), sirioNotificaStateColors);
  notificationColors = defaultNotificationColors;
 }
}
