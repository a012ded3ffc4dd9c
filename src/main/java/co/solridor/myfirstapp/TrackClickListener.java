/*
 * Applies the audio entry picked in the dialog. It records the label, then goes through every
 * renderer of type 1. For each one it either fixes the selection to track 0 of group which minus
 * one, or clears its overrides and enables it. Parameters are applied once after the loop. Without
 * a track selector or mapped track info, only the label changes before focus drops and the dialog
 * closes.
 */
package co.solridor.myfirstapp;

import android.content.DialogInterface;

import java.util.Objects;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

public final class TrackClickListener implements DialogInterface.OnClickListener {
    public final TrackFocusListener focusListener;
    public final String[] choices;
    
    public TrackClickListener(final TrackFocusListener focusListener, final String[] choices) {
        this.focusListener = focusListener;
        this.choices = choices;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final LiveTvDetails details = this.focusListener.details;
        // audioQuality is the value TrackChoiceAdapter compares against to place the check icon.
        details.audioQuality = this.choices[which];
        final DefaultTrackSelector trackSelector = details.trackSelector;
        if (trackSelector != null) {
            final MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
            if (info != null) {
                final DefaultTrackSelector.Parameters settings = trackSelector.getParameters();
                Objects.requireNonNull(settings);
                final DefaultTrackSelector.Parameters.Builder builder = settings.buildUpon();
                for (int i = 0; i < info.getRendererCount(); ++i) {
                    // In Media3, type 1 is C.TRACK_TYPE_AUDIO, so only audio renderers are
                    // changed.
                    if (info.getRendererType(i) == 1) {
                        final TrackGroupArray trackGroups = info.getTrackGroups(i);
                        // Entry 0 of the choice list has no track group of its own
                        final int groupIndex = which - 1;
                        // With which 2, groupIndex is 1, so group 1 track 0 is forced. With which
                        // 0, or an index past the last group, control falls through to the
                        // clearing steps.
                        if (groupIndex >= 0 && groupIndex < trackGroups.length) {
                            final int[] tracks = { 0 };
                            final DefaultTrackSelector.SelectionOverride selection = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks);
                            if (which > 0) {
                                builder.setSelectionOverride(i, trackGroups, selection);
                                // continue skips the clearing steps below, which would otherwise
                                // undo the override just set.
                                continue;
                            }
                        }
                        // Clearing overrides and re-enabling the renderer hands audio selection
                        // back to the selector's own choice.
                        builder.clearSelectionOverrides(i);
                        builder.setRendererDisabled(i, false);
                    }
                }
                // One setParameters call after the loop applies the changes for all renderers
                // together.
                details.trackSelector.setParameters(builder);
            }
        }
        // Removing focus from backgroundImage ends the control session that the matching focus
        // listener began.
        this.focusListener.details.controlsFocused = false;
        this.focusListener.details.backgroundImage.clearFocus();
        dialogInterface.dismiss();
    }
}
