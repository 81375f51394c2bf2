// Stand-in for ExoPlayer's ExtractorMediaSource: the Uri that the stand-in SimpleExoPlayer hands
// to android.media.MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.FileDataSourceFactory;

public final class ExtractorMediaSource {
    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        private final FileDataSourceFactory dataSourceFactory;

        public Factory(FileDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * The data source factory is ignored and the Uri is only carried through, whereas
         * ExoPlayer loads the source through that factory.
         */
        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
