/*
 * Dialog click listener that finishes the given NotificheSettingsActivity whichever button is
 * pressed. Both switch branches call finish, so the variant value does not change the outcome.
 */
package app.core;

import android.content.DialogInterface;

import it.inps.mobile.app.notifiche.NotificheSettingsActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
  public final int variant;
  public final NotificheSettingsActivity activity;

  public FinishOnClickListener(NotificheSettingsActivity activity, int variant) {
    this.variant = variant;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (variant) {
      case 0:
        activity.finish();
        return;
      default:
        activity.finish();
        return;
    }
  }
}
