// Stand-in for ExoPlayer's TrackSelector: the stand-in player (android.media.MediaPlayer) picks
// its tracks itself.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
