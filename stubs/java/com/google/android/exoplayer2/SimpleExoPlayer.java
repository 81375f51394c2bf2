// Stand-in for ExoPlayer's SimpleExoPlayer: plays the media source's Uri (a file path, file:,
// content: or http(s): Uri) with android.media.MediaPlayer and draws into the surface of the
// PlayerView it is attached to.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class SimpleExoPlayer implements Player {
    private static final String TAG = "SimpleExoPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private SurfaceHolder surfaceHolder;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts loading the source; playback begins once it is loaded if play-when-ready is set.
     */
    public void prepare(ExtractorMediaSource mediaSource) {
        releaseMediaPlayer();
        Uri uri = mediaSource.getUri();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            // Playback goes through android.media.MediaPlayer, not ExoPlayer's extractors, so only
            // the formats and Uri schemes MediaPlayer accepts will play.
            player.setDataSource(context, uri);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                player.setDisplay(surfaceHolder);
            }
            player.setOnPreparedListener(mp -> {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            });
            // Errors are only logged and swallowed here. ExoPlayer reports them to its listeners'
            // onPlayerError, but this stub gives callers no notice and simply never starts.
            player.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "playback error " + what + "/" + extra + " for " + uri);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + uri, e);
            releaseMediaPlayer();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Stops playback and drops the loaded source; prepare may be called again.
     */
    @Override
    public void stop() {
        releaseMediaPlayer();
    }

    /**
     * Stops playback and detaches the surface; the player is not used again.
     */
    @Override
    public void release() {
        releaseMediaPlayer();
        setVideoSurfaceHolder(null);
    }

    /**
     * Draws the video into this holder's surface (null detaches it).
     */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
        }
        if (mediaPlayer != null) {
            boolean valid = holder != null && holder.getSurface() != null && holder.getSurface().isValid();
            mediaPlayer.setDisplay(valid ? holder : null);
        }
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            try {
                player.reset();
            } catch (Exception ignored) {
            }
            player.release();
        }
    }
}
