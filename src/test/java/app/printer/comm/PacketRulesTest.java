/*
 * Checks PacketBuilder output and the parsing in StatusPacketParser and PrinterProtocol against
 * hand-built frames of the 0x55 0x55, command, length, data, XOR, 0xAA 0xAA form.
 * StatusPacketParser keeps its ignored bytes in static state, so clearIgnoredBytes resets them to
 * an empty array after every test, keeping one test's setting from changing another test's
 * results.
 */
package app.printer.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import printer.listener.PrinterStatusListener;
import printer.task.CommandCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames the SDK builds (PacketBuilder) and the status frames it reads (StatusPacketParser).
 */
public class PacketRulesTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @After
    public void clearIgnoredBytes() {
        StatusPacketParser.setIgnoredBytes(new byte[0]);
    }

    @Test
    public void pageCommandIsZeroBasedWithModeFlag() {
        // 300 goes out as index 299 (0x01 0x2B); mode 0 flags 1, mode 1 flags 0, mode 2 polls with 0x86.
        assertArrayEquals(bytes(0x55, 0x55, 0xD3, 0x03, 0x01, 0x2B, 0x01, 0xD3 ^ 0x03 ^ 0x01 ^ 0x2B ^ 0x01, 0xAA, 0xAA),
                PacketBuilder.buildPageCommand(300, 0));
        // Index 6 is the flag byte after the header, command, length and two index bytes.
        assertEquals(0, PacketBuilder.buildPageCommand(300, 1)[6]);
        // Index 2 is the command byte, which mode 2 changes from 0xD3 to 0x86.
        assertEquals((byte) 0x86, PacketBuilder.buildPageCommand(300, 2)[2]);
        // The band length counts whole bands of 200 rows: 3 bands end at row 599 (0x02 0x57).
        byte[] length = PacketBuilder.buildLengthCommand(3, 0);
        // Bytes 4 and 5 hold the end row high then low: 3 × 200 − 1 = 599 = 0x0257.
        assertEquals(0x02, length[4]);
        assertEquals(0x57, length[5]);
        // The speed value is not offset: 1000 is 0x03 0xE8.
        byte[] speed = PacketBuilder.buildSpeedCommand(1000);
        // The slice from 2 to 7 skips the fixed header and trailer and keeps the command, length,
        // the two value bytes and the checksum.
        assertArrayEquals(bytes(0x15, 0x02, 0x03, 0xE8, 0x15 ^ 0x02 ^ 0x03 ^ 0xE8), java.util.Arrays.copyOfRange(speed, 2, 7));
    }

    @Test
    public void typeCommandSendsListedTypesOnly() {
        // The checksum 0xD9 is 0xDB ^ 0x01 ^ 0x03.
        assertArrayEquals(bytes(0x55, 0x55, 0xDB, 0x01, 0x03, 0xD9, 0xAA, 0xAA), PacketBuilder.buildTypeCommand(3));
        // Types 13 and 9 both go out with data byte 0 instead of their own value.
        assertEquals(0, PacketBuilder.buildTypeCommand(13)[4]);
        assertEquals(0, PacketBuilder.buildTypeCommand(9)[4]);
    }

    @Test
    public void statusFrameGivesErrorCodeOfItsType() {
        // A null reply gives 1541, which is 0x0605, not 0, so a missing reply does not count as no
        // error.
        assertEquals(1541, StatusPacketParser.parseDataLength(null));
        byte[] reply = new byte[20];
        // The frame is copied to offset 5 of a 20-byte buffer, so the parser has to find it behind
        // leading bytes; type 3 gives 768, that is 3 << 8.
        System.arraycopy(PacketBuilder.buildTypeCommand(3), 0, reply, 5, 8);
        assertEquals(768, StatusPacketParser.parseDataLength(reply));
        // Type 10 gives 5120, 0x1400, so the code is not always the type shifted left by 8.
        assertEquals(5120, StatusPacketParser.parseDataLength(PacketBuilder.buildTypeCommand(10)));
        // Unmapped types and broken checksums are no error.
        assertEquals(0, StatusPacketParser.parseDataLength(bytes(0x55, 0x55, 0xDB, 0x01, 0x09, 0xD3, 0xAA, 0xAA)));
        assertEquals(0, StatusPacketParser.parseDataLength(bytes(0x55, 0x55, 0xDB, 0x01, 0x03, 0x00, 0xAA, 0xAA)));
        // Once type 3 is ignored, the same reply that gave 768 gives 0.
        StatusPacketParser.setIgnoredBytes(new byte[]{3});
        assertEquals(0, StatusPacketParser.parseDataLength(reply));
    }

    @Test
    public void batteryFrameReachesListener() {
        List<Integer> levels = new ArrayList<>();
        PrinterStatusListener listener = new PrinterStatusListener() {
            @Override
            public void onElectricityChange(int electricity) {
                levels.add(electricity);
            }

            @Override
            public void onCoverStatus(int isOpen) {
            }

            @Override
            public void onPaperStatus(int hasPaper) {
            }

            @Override
            public void onDisConnect() {
            }

            @Override
            public void onConnectSuccess(String macAddress) {
            }

            @Override
            public void onHeartDisConnect() {
            }
        };
        // One zero byte before and one after the frame, which carries command 0xDC, the single
        // data byte 87 and its XOR checksum.
        StatusPacketParser.notifyElectricity(bytes(0, 0x55, 0x55, 0xDC, 0x01, 87, 0xDC ^ 0x01 ^ 87, 0xAA, 0xAA, 0), listener);
        // A speed frame has another command byte and two data bytes; the size and value checks
        // below show it did not reach the listener.
        StatusPacketParser.notifyElectricity(PacketBuilder.buildSpeedCommand(87), listener);
        assertEquals(1, levels.size());
        assertEquals(87, (int) levels.get(0));
    }

    @Test
    public void replyBehindAStrayByteIsValid() {
        // ERROR_REPLY holds only the three header bytes, so this matches on the command byte found
        // after the stray 0x00.
        assertTrue(PrinterProtocol.isValidFrame(bytes(0x00, 0x55, 0x55, 0xDB, 0x01, 0x03, 0xD9, 0xAA, 0xAA), CommandCodes.ERROR_REPLY));
    }

    @Test
    public void statusFrameOfType262IsRead() {
        // A proxy that returns null from every method is enough here, since the result is read
        // from CommandCodes rather than from the listener.
        PrinterStatusListener listener = (PrinterStatusListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{PrinterStatusListener.class}, (proxy, method, args) -> null);
        // a 17-byte status frame; type 262 reports the cover byte inverted, so 1 reads as 0
        PrinterProtocol.dispatchStatusFrame(262, 0, bytes(0x55, 0x55, 0xB3, 0x0B, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0xB9, 0xAA, 0xAA), listener);
        // The frame is 17 bytes, CommandCodes.statusLengthType512, and the cover value lands in
        // the static CommandCodes.coverStatus.
        assertEquals(0, CommandCodes.coverStatus);
    }
}
