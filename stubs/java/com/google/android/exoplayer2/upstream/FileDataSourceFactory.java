// Stand-in for ExoPlayer's FileDataSourceFactory: the stand-in player (android.media.MediaPlayer)
// reads the file itself from the media source's Uri.
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory {
    public FileDataSourceFactory() {
    }
}
