package standin.hat;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.media.MediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts a HatStandIn (or PitStandIn) behind a bonded Bluetooth device under Robolectric. The test
 * class runs with {@code @Config(shadows = HatLink.Device.class)}: every RFCOMM socket the app
 * opens to an attached address then carries a new session of that stand-in, so the app's
 * reconnects (release, then a new socket) reach the device again.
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
     * The phone's media metadata for the helmet's videos and what the app merges of them:
     * Robolectric's retriever knows only the metadata given to it, this one reads a file's duration
     * from its own MP4 movie header.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            String value = super.extractMetadata(keyCode);
            if (value != null || keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null) {
                return value;
            }
            try (IsoFile file = new IsoFile(path)) {
                MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
                return String.valueOf(header.getDuration() * 1000 / header.getTimescale());
            } catch (Exception e) {
                return null; // not an MP4
            }
        }
    }
}
