// Stand-in for ExoPlayer's Player interface (what PlayerView holds): the stand-in player is
// SimpleExoPlayer, built on android.media.MediaPlayer.
package com.google.android.exoplayer2;

public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void stop();

    void release();
}
