/*
 * Reads printer status from raw reply bytes. parseDataLength looks for an eight-byte frame with
 * command -37, the layout buildTypeCommand produces, and maps its data byte to a fixed size.
 * notifyElectricity forwards a status byte to a listener. A static set of data bytes, shared by
 * every caller and replaced through setIgnoredBytes, suppresses the mapping for chosen values.
 */
package app.printer.comm;

import com.melbebex.www.jcprintersdk.util.ByteUtils;

import printer.listener.PrinterStatusListener;

import java.util.HashSet;

public class StatusPacketParser {
  /**
   * Starts empty, so no data byte is suppressed until setIgnoredBytes runs.
   */
  private static HashSet<Byte> ignoredBytes = new HashSet<>();

  public static void notifyElectricity(byte[] data, PrinterStatusListener listener) {
    // A result of -1 is treated as no reading and skips the listener.
    int electricity = PrinterProtocol.findStatusByte(9, data);
    if (electricity != -1) {
      listener.onElectricityChange(electricity);
    }

  }

  /**
   * Returns the size for the first matching frame, and 1541 for null input. Data bytes 1–8 give
   * 256 times their value. Frames whose data byte is ignored, 9 or unmapped are skipped and the
   * scan continues; if no frame matches, the result is 0.
   */
  public static int parseDataLength(byte[] data) {
    if (data != null) {
      // Both conditions require eight bytes from offset, which is the frame's full length.
      for (int offset = 0; offset < data.length && offset + 7 < data.length; ++offset) {
        int tailIndex = offset + 6;
        if (85 == data[offset] && data[offset + 1] == 85 && data[tailIndex] == -86 && data[offset + 7] == -86) {
          int index = offset + 2;
          if (data[index] == -37) {
            byte checksum = data[offset + 5];
            // The checksum byte at offset + 5 must equal PrinterProtocol.computeXorChecksum for
            // the frame starting at offset.
            if (checksum == PrinterProtocol.computeXorChecksum(data, offset) && data[index] == -37 && checksum == PrinterProtocol.computeXorChecksum(data, offset)) {
              index = offset + 4;
              if (!ignoredBytes.contains(data[index])) {
                switch (ByteUtils.toUnsigned(data[index])) {
                  case 1:
                    return 256;
                  case 2:
                    return 512;
                  case 3:
                    return 768;
                  case 4:
                    return 1024;
                  case 5:
                    return 1280;
                  case 6:
                    return 1536;
                  case 7:
                    return 1792;
                  case 8:
                    return 2048;
                  case 9:
                  default:
                    break;
                  case 10:
                  case 12:
                    return 5120;
                  case 11:
                    return 6912;
                  case 13:
                    return 7424;
                  case 14:
                    return 3328;
                  case 15:
                    return 3072;
                  case 17:
                    return 3840;
                }
              }
            }
          }
        }
      }
    } else {
      return 1541;
    }

    return 0;
  }

  /**
   * Replaces the whole set with the given bytes, collapsing duplicates; null leaves the current
   * set in place.
   */
  public static void setIgnoredBytes(byte[] data) {
    if (data != null) {
      ignoredBytes.clear();
      int length = data.length;

      for (int index = 0; index < length; ++index) {
        ignoredBytes.add(data[index]);
      }

    }
  }
}
