package standin.hat;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts a HatStandIn (or PitStandIn) behind a bonded Bluetooth device under Robolectric. The test
 * class runs with {@code @Config(shadows = HatLink.Device.class)}: every RFCOMM socket the app
 * opens to an attached address then carries a new session of that stand-in, so the app's
 * reconnects (release, then a new socket) reach the device again. Its Retriever, Player and Video
 * shadows are the phone's media stack for the MP4s that the stand-ins make.
 */
public final class HatLink {

    private static final Map<String, HatStandIn> DEVICES = new ConcurrentHashMap<>();

    private HatLink() {
    }

    /** Makes the adapter on, the device bonded under the name, and its sockets reach the stand-in */
    public static BluetoothDevice attach(HatStandIn standIn, String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        DEVICES.put(address, standIn);
        return device;
    }

    public static void detach(String address) {
        HatStandIn standIn = DEVICES.remove(address);
        if (standIn != null) {
            standIn.stop();
        }
    }

    /** The Bluetooth device shadow that connects the attached addresses to their stand-ins */
    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice realDevice;

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws java.io.IOException {
            HatStandIn standIn = DEVICES.get(realDevice.getAddress());
            if (standIn == null) {
                return super.createRfcommSocketToServiceRecord(uuid);
            }
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            HatStandIn.Session session = standIn.openSession();
            ReflectionHelpers.setField(shadowOf(socket), "inputStream", session.hostInput());
            ReflectionHelpers.setField(shadowOf(socket), "outputStream", session.hostOutput());
            return socket;
        }
    }

    /**
     * What the phone's media extractor reads of an MP4 that the stand-ins make (the helmet's
     * recordings, the server's videos): the movie header's duration, the video track header's
     * picture size, and each sample of the video track (a JPEG frame) with its time.
     */
    static final class Movie {
        long durationMs;
        int width;
        int height;
        final List<Long> frameTimesUs = new ArrayList<>();
        final List<byte[]> frames = new ArrayList<>();

        static Movie read(byte[] bytes) {
            Movie movie = new Movie();
            try (IsoFile file = new IsoFile(new MemoryDataSourceImpl(bytes))) {
                MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
                movie.durationMs = header.getDuration() * 1000 / header.getTimescale();
                for (TrackBox trak : file.getMovieBox().getBoxes(TrackBox.class)) {
                    if (!"vide".equals(trak.getMediaBox().getHandlerBox().getHandlerType())) {
                        continue;
                    }
                    movie.width = (int) trak.getTrackHeaderBox().getWidth();
                    movie.height = (int) trak.getTrackHeaderBox().getHeight();
                    long timescale = trak.getMediaBox().getMediaHeaderBox().getTimescale();
                    Mp4TrackImpl track = new Mp4TrackImpl("video", trak);
                    long time = 0;
                    for (int i = 0; i < track.getSamples().size(); i++) {
                        ByteBuffer sample = track.getSamples().get(i).asByteBuffer();
                        byte[] frame = new byte[sample.remaining()];
                        sample.get(frame);
                        movie.frameTimesUs.add(time * 1_000_000 / timescale);
                        movie.frames.add(frame);
                        time += track.getSampleDurations()[i];
                    }
                    break;
                }
                return movie;
            } catch (Exception e) {
                return null; // not an MP4
            }
        }

        /** The index of the frame shown at that time */
        int frameAt(long timeUs) {
            int at = 0;
            while (at + 1 < frameTimesUs.size() && frameTimesUs.get(at + 1) <= timeUs) {
                at++;
            }
            return at;
        }

        static Movie readFile(String path) {
            try {
                return read(Files.readAllBytes(new File(path).toPath()));
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * The phone's media metadata retriever for those MP4s: Robolectric's retriever answers with the
     * metadata and frames given to it, this one gives it those of the file it is set to (by path or
     * by an open file, as Glide hands a video over), and picks the frame at a time as the option asks.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private Movie movie;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            learn(DataSource.toDataSource(path), Movie.readFile(path));
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected void setDataSource(FileDescriptor fd, long offset, long length) {
            Movie read = null;
            try {
                FileChannel channel = new FileInputStream(fd).getChannel(); // not closed: the fd stays the caller's
                ByteBuffer bytes = ByteBuffer.allocate((int) Math.min(length, channel.size() - offset));
                while (bytes.hasRemaining() && channel.read(bytes, offset + bytes.position()) > 0) {
                    // reads on
                }
                read = Movie.read(bytes.array());
            } catch (IOException e) {
                // not readable: no metadata
            }
            learn(DataSource.toDataSource(fd, offset, length), read);
            super.setDataSource(fd, offset, length);
        }

        private void learn(DataSource source, Movie read) {
            movie = read;
            if (read == null) {
                return;
            }
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(read.durationMs));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(read.width));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(read.height));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(read.frames.size()));
            for (int i = 0; i < read.frames.size(); i++) {
                byte[] frame = read.frames.get(i);
                addFrame(source, read.frameTimesUs.get(i), BitmapFactory.decodeByteArray(frame, 0, frame.length));
            }
        }

        /** Every frame is a sync frame: the one shown at the time, the next one for OPTION_NEXT_SYNC */
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            if (movie == null || movie.frames.isEmpty()) {
                return super.getFrameAtTime(timeUs, option);
            }
            int at = movie.frameAt(timeUs);
            if (option == MediaMetadataRetriever.OPTION_NEXT_SYNC && movie.frameTimesUs.get(at) < timeUs
                    && at + 1 < movie.frameTimesUs.size()) {
                at++;
            }
            return super.getFrameAtTime(movie.frameTimesUs.get(at), option);
        }

        /** The frame at the time, scaled to fit the size with its own proportions */
        @Implementation
        @Override
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
            Bitmap frame = getFrameAtTime(timeUs, option);
            if (frame == null) {
                return super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
            }
            float scale = Math.min((float) dstWidth / frame.getWidth(), (float) dstHeight / frame.getHeight());
            return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        }
    }

    /**
     * The phone's media player for those MP4s: Robolectric's player plays the media info given for
     * a source; this one gives it the file's duration and reports the picture size as the first
     * frame comes out.
     */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @RealObject
        private MediaPlayer player;
        private Movie movie;
        private MediaPlayer.OnVideoSizeChangedListener sizeListener;

        @Implementation
        @Override
        protected void setDataSource(String path) throws IOException {
            learn(DataSource.toDataSource(path), path);
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri) throws IOException {
            learn(DataSource.toDataSource(context, uri), uri.getPath());
            super.setDataSource(context, uri);
        }

        private void learn(DataSource source, String path) {
            movie = path == null ? null : Movie.readFile(path);
            if (movie != null && getMediaInfo(source) == null) {
                MediaInfo info = new MediaInfo((int) movie.durationMs, 0);
                info.scheduleEventAtOffset(0, (mp, shadow) -> ((Player) shadow).showSize());
                addMediaInfo(source, info);
            }
        }

        private void showSize() {
            if (sizeListener != null) {
                sizeListener.onVideoSizeChanged(player, getVideoWidth(), getVideoHeight());
            }
        }

        @Implementation
        protected void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
            sizeListener = listener;
        }

        @Implementation
        @Override
        protected int getVideoWidth() {
            return movie == null ? super.getVideoWidth() : movie.width;
        }

        @Implementation
        @Override
        protected int getVideoHeight() {
            return movie == null ? super.getVideoHeight() : movie.height;
        }
    }

    /**
     * The phone's VideoView: Robolectric's only records what the app asks of it; this one plays the
     * video through a media player as the framework's does: prepares it when the video is set,
     * starts it when asked (at once or once prepared) and hands the app the player's prepared and
     * completion events.
     */
    @Implements(VideoView.class)
    public static class Video extends ShadowVideoView {
        @RealObject
        private VideoView view;
        private MediaPlayer player;
        private boolean prepared;
        private boolean playWhenPrepared;
        private boolean started;
        private boolean drawing;

        @Implementation
        @Override
        protected void setVideoURI(Uri uri) {
            super.setVideoURI(uri);
            release();
            view.setWillNotDraw(false); // the surface's pictures show in what the view draws (draw below)
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                // the framework's view takes the picture's size to measure itself by
                ReflectionHelpers.setField(view, "mVideoWidth", mp.getVideoWidth());
                ReflectionHelpers.setField(view, "mVideoHeight", mp.getVideoHeight());
                view.requestLayout();
                if (getOnPreparedListener() != null) {
                    getOnPreparedListener().onPrepared(mp);
                }
                if (playWhenPrepared) {
                    mp.start();
                    started = true;
                }
            });
            player.setOnCompletionListener(mp -> {
                playWhenPrepared = false;
                if (getOnCompletionListener() != null) {
                    getOnCompletionListener().onCompletion(mp);
                }
            });
            try {
                player.setDataSource(view.getContext(), uri);
                player.prepareAsync();
            } catch (IOException | RuntimeException e) {
                if (getOnErrorListener() != null) {
                    getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        }

        @Implementation
        @Override
        protected void start() {
            super.start();
            playWhenPrepared = true;
            if (prepared) {
                player.start();
                started = true;
            }
        }

        @Implementation
        @Override
        protected void pause() {
            super.pause();
            playWhenPrepared = false;
            if (prepared && player.isPlaying()) {
                player.pause();
            }
        }

        @Implementation
        @Override
        protected void seekTo(int msec) {
            super.seekTo(msec);
            if (prepared) {
                player.seekTo(msec);
            }
        }

        @Implementation
        @Override
        protected boolean isPlaying() {
            return prepared && player.isPlaying();
        }

        @Implementation
        @Override
        protected int getDuration() {
            return prepared ? player.getDuration() : -1;
        }

        @Implementation
        @Override
        protected int getCurrentPosition() {
            return prepared ? player.getCurrentPosition() : 0;
        }

        /** The view and, on its surface once playing, the player's frame at its position, fitted in */
        @Implementation
        protected void draw(Canvas canvas) {
            ReflectionHelpers.ClassParameter<Canvas> on = ReflectionHelpers.ClassParameter.from(Canvas.class, canvas);
            if (drawing) { // View.draw, reached from the framework's VideoView.draw below
                Shadow.directlyOn(view, View.class, "draw", on);
                return;
            }
            drawing = true;
            try {
                Shadow.directlyOn(view, VideoView.class, "draw", on);
            } finally {
                drawing = false;
            }
            Movie movie = player == null || !started ? null : ((Player) Shadow.extract(player)).movie;
            if (movie == null || movie.frames.isEmpty()) {
                return;
            }
            byte[] frame = movie.frames.get(movie.frameAt(player.getCurrentPosition() * 1000L));
            Bitmap picture = BitmapFactory.decodeByteArray(frame, 0, frame.length);
            float scale = Math.min((float) view.getWidth() / picture.getWidth(), (float) view.getHeight() / picture.getHeight());
            float left = (view.getWidth() - picture.getWidth() * scale) / 2f;
            float top = (view.getHeight() - picture.getHeight() * scale) / 2f;
            canvas.drawBitmap(picture, null, new RectF(left, top, view.getWidth() - left, view.getHeight() - top), null);
        }

        @Implementation
        @Override
        protected void stopPlayback() {
            super.stopPlayback();
            release();
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
            prepared = false;
            playWhenPrepared = false;
            started = false;
        }
    }
}
