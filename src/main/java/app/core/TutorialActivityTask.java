/*
 * Zero-argument task bound to a TutorialActivity: mode 0 returns how many tutorial images it has,
 * and any other mode reports RESULT_OK and finishes the activity.
 */
package app.core;

import android.app.Activity;

import it.inps.mobile.app.home.activity.TutorialActivity;

public final class TutorialActivityTask implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final TutorialActivity activity;

    public TutorialActivityTask(TutorialActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        TutorialActivity tutorialActivity = activity;
        switch (i) {
            case 0:
                return tutorialActivity.getTutorialImages().size();
            case 1:
            // Mode 1 and every unlisted mode share this branch and return Unit.
            default:
                tutorialActivity.setResult(Activity.RESULT_OK);
                tutorialActivity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
