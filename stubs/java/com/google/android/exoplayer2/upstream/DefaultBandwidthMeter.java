// Stand-in for ExoPlayer's DefaultBandwidthMeter: the stand-in player (android.media.MediaPlayer)
// measures nothing through it.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {
    }
}
