/*
 * Splits a printer response into frames: two 0x55 bytes, a type byte, a length byte, the payload,
 * a checksum and two 0xAA bytes. A frame is kept only when its length is positive, it fits in the
 * buffer, both trailer bytes match and the checksum equals type XOR length XOR every payload byte.
 */
package printer.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 打印机返回的进度信息解析
 */
public class PrintFrame {
    public byte type;
    public byte[] payload = new byte[0];

    public PrintFrame(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    public static PrintFrame[] parseFrames(byte[] response) {
        if (response == null) {
            return new PrintFrame[0];
        }

        List<PrintFrame> frames = new ArrayList<>();
        try {

            // Stops 8 bytes before the end, the size of a frame with a one-byte payload; for
            // example 55 55 E0 02 00 05 E7 AA AA holds payload 00 05 with checksum E0^02^00^05 =
            // E7.
            for (int i = 0; i <= response.length - 8; i++) {
                if (response[i] == (byte) 0x55 && response[i + 1] == (byte) 0x55) {
                    // len is a signed byte, so values above 127 read as negative and are skipped
                    // by the len <= 0 test.
                    byte len = response[i + 3];
                    if (len <= 0 || i + 6 + len >= response.length || response[i + 5 + len] != (byte) 0xAA || response[i + 6 + len] != (byte) 0xAA) {
                        continue;
                    }

                    byte type = response[i + 2];
                    byte xor = (byte) (type ^ len);
                    for (int j = 0; j < len; j++) {
                        xor ^= response[i + 4 + j];
                    }
                    if (xor == response[i + 4 + len]) {
                        byte[] payload = Arrays.copyOfRange(response, i + 4, i + 4 + len);
                        frames.add(new PrintFrame(type, payload));
                    }
                }
            }
            return frames.toArray(new PrintFrame[0]);
        } catch (Exception e) {
            return new PrintFrame[0];
        }
    }
}
