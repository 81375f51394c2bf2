// Stand-in for ExoPlayer's ExoPlayerFactory: builds the stand-in SimpleExoPlayer. Track selection
// is left to android.media.MediaPlayer, so the selector is not used.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
