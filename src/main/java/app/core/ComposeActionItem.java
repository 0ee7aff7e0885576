/*
 * Captures a title, three navigation items and two flag values, and on each h call passes them to
 * ComposeWidgetsA.a or ComposeWidgetsB.c, chosen by kind.
 */
package app.core;

import kotlin.Unit;

import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;
import app.core.OP;
import app.core.vB0;

public final class ComposeActionItem implements vB0 {
 public final SirioAppNavigationItemData primaryItem;
 public final SirioAppNavigationItemData secondaryItem;
 public final SirioAppNavigationItemData tertiaryItem;
 /**
  * Forwarded on every call with bit 0 set before AppSupportUtils.interleaveBits, so a stored 6
  * goes in as 7.
  */
 public final int changedFlags;
 public final int defaultFlags;
 public final int kind;
 public final String title;

 public ComposeActionItem(String title, SirioAppNavigationItemData primaryItem, SirioAppNavigationItemData secondaryItem, SirioAppNavigationItemData tertiaryItem, int changedFlags, int defaultFlags, int kind) {
  this.kind = kind;
  this.title = title;
  this.primaryItem = primaryItem;
  this.secondaryItem = secondaryItem;
  this.tertiaryItem = tertiaryItem;
  this.changedFlags = changedFlags;
  this.defaultFlags = defaultFlags;
 }

 @Override
 public final Object h(Object obj, Object obj2) {
  OP composer = (OP) obj;
  // Kind 0 selects ComposeWidgetsA; every other kind, including negatives, falls to
  // ComposeWidgetsB.
  switch (this.kind) {
   // In both arms the second argument is only cast and dereferenced, so a non-Integer throws
   // ClassCastException and a null throws NullPointerException before the widget call.
   case 0:
    ((Integer) obj2).getClass();
    ComposeWidgetsA.a(this.title, this.primaryItem, this.secondaryItem, this.tertiaryItem, composer, AppSupportUtils.interleaveBits(this.changedFlags | 1), this.defaultFlags);
    return Unit.INSTANCE;
   default:
    ((Integer) obj2).getClass();
    ComposeWidgetsB.c(this.title, this.primaryItem, this.secondaryItem, this.tertiaryItem, composer, AppSupportUtils.interleaveBits(this.changedFlags | 1), this.defaultFlags);
    return Unit.INSTANCE;
  }
 }
}
