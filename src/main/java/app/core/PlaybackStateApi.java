/*
 * Collects one-line static helpers over the platform's PlaybackState and
 * PlaybackState.CustomAction and their builders. Each method forwards a single call and adds no
 * checks, so a null receiver throws NullPointerException as the direct call would. Builder setters
 * change the builder that is passed in, in place.
 */
package app.core;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public abstract class PlaybackStateApi {
    public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction customAction) {
        builder.addCustomAction(customAction);
    }

    public static PlaybackState.CustomAction buildCustomAction(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }

    public static PlaybackState buildPlaybackState(PlaybackState.Builder builder) {
        return builder.build();
    }

    public static PlaybackState.Builder newPlaybackStateBuilder() {
        return new PlaybackState.Builder();
    }

    /**
     * The arguments are the action string, the display name and an icon resource id, in the order
     * the platform constructor takes them.
     */
    public static PlaybackState.CustomAction.Builder newCustomActionBuilder(String str, CharSequence charSequence, int i) {
        return new PlaybackState.CustomAction.Builder(str, charSequence, i);
    }

    public static String getCustomActionAction(PlaybackState.CustomAction customAction) {
        return customAction.getAction();
    }

    /**
     * Returns the bitmask of supported ACTION_ flags; test a single action with a bitwise and.
     */
    public static long getActions(PlaybackState playbackState) {
        return playbackState.getActions();
    }

    public static long getActiveQueueItemId(PlaybackState playbackState) {
        return playbackState.getActiveQueueItemId();
    }

    public static long getBufferedPosition(PlaybackState playbackState) {
        return playbackState.getBufferedPosition();
    }

    public static List<PlaybackState.CustomAction> getCustomActions(PlaybackState playbackState) {
        return playbackState.getCustomActions();
    }

    public static CharSequence getErrorMessage(PlaybackState playbackState) {
        return playbackState.getErrorMessage();
    }

    public static Bundle getCustomActionExtras(PlaybackState.CustomAction customAction) {
        return customAction.getExtras();
    }

    public static int getCustomActionIcon(PlaybackState.CustomAction customAction) {
        return customAction.getIcon();
    }

    /**
     * The time is on the elapsed-realtime clock. Together with getPosition and getPlaybackSpeed it
     * lets callers extrapolate the current position.
     */
    public static long getLastPositionUpdateTime(PlaybackState playbackState) {
        return playbackState.getLastPositionUpdateTime();
    }

    public static CharSequence getCustomActionName(PlaybackState.CustomAction customAction) {
        return customAction.getName();
    }

    public static float getPlaybackSpeed(PlaybackState playbackState) {
        return playbackState.getPlaybackSpeed();
    }

    public static long getPosition(PlaybackState playbackState) {
        return playbackState.getPosition();
    }

    public static int getState(PlaybackState playbackState) {
        return playbackState.getState();
    }

    /**
     * Replaces the whole action mask instead of adding to it.
     */
    public static void setActions(PlaybackState.Builder builder, long j) {
        builder.setActions(j);
    }

    public static void setActiveQueueItemId(PlaybackState.Builder builder, long j) {
        builder.setActiveQueueItemId(j);
    }

    public static void setBufferedPosition(PlaybackState.Builder builder, long j) {
        builder.setBufferedPosition(j);
    }

    public static void setErrorMessage(PlaybackState.Builder builder, CharSequence charSequence) {
        builder.setErrorMessage(charSequence);
    }

    public static void setCustomActionExtras(PlaybackState.CustomAction.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * The arguments are the state, the position in milliseconds, the playback speed and the update
     * time, in that order; a speed of 1.0 means normal rate.
     */
    public static void setState(PlaybackState.Builder builder, int i, long j, float f, long j2) {
        builder.setState(i, j, f, j2);
    }
}
