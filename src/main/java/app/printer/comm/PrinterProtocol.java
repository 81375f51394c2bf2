/*
 * Encodes and decodes the byte frames exchanged with a label printer, and runs the polling loops
 * that wait for the printer to become idle or finish a page. Most frames share one layout: two
 * 0x55 bytes, a command byte, a length byte L, L payload bytes, an XOR checksum, then two 0xAA
 * bytes, so a frame is L + 7 bytes. The scanners look for that layout anywhere in a raw read
 * buffer, check the checksum, and then pull out a status byte, a payload, an RFID record or
 * printer info. Status frames update cover, paper, battery and status fields held statically in
 * CommandCodes, and fire listener callbacks only when a value changes. The two wait methods first
 * consume any reply already pending, then send a query up to 50 times, mapping reply variants and
 * error codes to return values or PrinterException.
 */
package app.printer.comm;

import android.os.SystemClock;

import printer.task.PrintLog;
import printer.info.PrinterInfo;
import printer.listener.PrintJobCallback;
import printer.listener.PrinterStatusListener;
import printer.task.CommandCodes;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PrinterProtocol {
    public static int sendCommandAndRead(int read_times, OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // Passes the retry count, both streams and the callback straight to PrinterChannel and
        // returns its result unchanged.
        return PrinterChannel.sendEndInstruction(read_times, outputStream, inputStream, callback);
    }

    public static int sendCommandAndReadAlt(int read_times, OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        return PrinterChannel.sendPageCommand(read_times, outputStream, inputStream, callback);
    }

    /**
     * Any length other than exactly two yields the string "-1" rather than a number.
     */
    public static String formatPaperLength(byte[] bytes, boolean sixteenBit) {
        if (bytes.length == 2) {
            return formatDecimalValue(bytes, sixteenBit);
        }
        return "-1";
    }

    public static String formatPaperWidth(byte[] bytes, boolean sixteenBit) {
        if (bytes.length == 2) {
            return formatDecimalValue(bytes, sixteenBit);
        }
        return "-1";
    }

    /**
     * Formats two bytes as a number with two decimals: either one 16-bit value in hundredths,
     * or an integer part followed by a hundredths part.
     */
    private static String formatDecimalValue(byte[] bytes, boolean sixteenBit) {
        if (bytes == null || bytes.length != 2) {
            return "-1";
        }
        double value;
        if (sixteenBit) {
            value = ((ByteUtils.toUnsigned(bytes[0]) * 256) + ByteUtils.toUnsigned(bytes[1])) / 100.0;
        } else {
            value = (ByteUtils.toUnsigned(bytes[1]) / 100.0) + ByteUtils.toUnsigned(bytes[0]);
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(value);
    }

    /**
     * Big-endian unsigned read. Two bytes {0x01, 0x02} give 258, a single byte is taken as the
     * high byte so {0x02} gives 512, and null or any other length gives -1.
     */
    public static int readBigEndianInt(byte[] bytes) {
        if (bytes == null) {
            return -1;
        }
        int length = bytes.length;
        if (length == 1) {
            return ByteUtils.toUnsigned(bytes[0]) * 256;
        }
        if (length != 2) {
            return -1;
        }
        return (ByteUtils.toUnsigned(bytes[0]) * 256) + ByteUtils.toUnsigned(bytes[1]);
    }

    /**
     * XORs the command byte at offset + 2, the length byte at offset + 3 and that many following
     * payload bytes. For 55 55 01 01 05 the result is 1 ^ 1 ^ 5 = 5. The bytes stay signed, so the
     * result compares directly with a stored checksum byte. When the length byte does not fit in
     * the bytes after offset + 3, the result is -1.
     */
    public static int computeXorChecksum(byte[] frame, int offset) {
        int checksum = frame[offset + 2] ^ frame[offset + 3];
        if (frame[offset + 3] < (frame.length - 3) - offset) {
            for (int k = 1; k <= frame[offset + 3]; k++) {
                checksum ^= frame[offset + 3 + k];
            }
            return checksum;
        }
        return -1;
    }

    /**
     * Checks the whole response for the not-supported pattern first (-3), then the busy pattern
     * (-2), so either wins over a valid frame in the same buffer. Otherwise it returns the status
     * byte of the first eight-byte frame whose command matches
     * CommandCodes.commandCodes[commandIndex] and whose checksum matches, or -1.
     */
    public static int findStatusByte(int commandIndex, byte[] response) {
        byte[] copyOf = new byte[response.length];
        System.arraycopy(response, 0, copyOf, 0, response.length);
        if (containsSequence(response, CommandCodes.notSupportedResponse)) {
            return -3;
        }
        if (containsSequence(response, CommandCodes.busyResponse)) {
            return -2;
        }
        // frame: 0x55 0x55 ... 0xAA 0xAA, eight bytes long
        for (int pos = 0; pos < response.length && pos + 7 < response.length; pos++) {
            if (85 == copyOf[pos] && copyOf[pos + 1] == 85 && copyOf[(pos + 7) - 1] == -86 && copyOf[pos + 7] == -86) {
                int checksum = computeXorChecksum(copyOf, pos);
                // In this eight-byte frame the single payload byte at pos + 4 is the status and
                // pos + 5 holds the checksum.
                if (copyOf[pos + 2] == CommandCodes.commandCodes[commandIndex] && checksum == copyOf[pos + 5]) {
                    return copyOf[pos + 4];
                }
            }
        }
        return -1;
    }

    /**
     * Every path returns the same seven keys: the six set by putRfidDefaults plus
     * RfidDefaultState. The state is 0 only when a record is parsed, -3 for not supported, -2 for
     * busy, and -1 for an empty tag or anything unrecognised.
     */
    public static HashMap<String, Object> parseRfidResponse(byte[] response) {
        HashMap<String, Object> hashMap = new HashMap<>(7);
        // The block-reply check comes first, so an empty-tag pattern counts only inside a block
        // reply. Command byte 27 is the frame type the RFID data must carry.
        if (containsSequence(response, CommandCodes.RESPONSE_BLOCK_REPLY)) {
            if (containsSequence(response, CommandCodes.rfidEmptyResponse)) {
                putRfidDefaults(hashMap);
                hashMap.put("RfidDefaultState", -1);
                return hashMap;
            }
            return parseRfidData(response, (byte) 27);
        }
        if (containsSequence(response, CommandCodes.notSupportedResponse)) {
            putRfidDefaults(hashMap);
            hashMap.put("RfidDefaultState", -3);
            return hashMap;
        }
        if (containsSequence(response, CommandCodes.busyResponse)) {
            putRfidDefaults(hashMap);
            hashMap.put("RfidDefaultState", -2);
            return hashMap;
        }
        putRfidDefaults(hashMap);
        hashMap.put("RfidDefaultState", -1);
        return hashMap;
    }

    /**
     * Sets the six data keys to "" or -1 but leaves RfidDefaultState to the caller.
     */
    public static void putRfidDefaults(HashMap<String, Object> hashMap) {
        hashMap.put("RfidUuid", "");
        hashMap.put("RfidBarCode", "");
        hashMap.put("RfidBatchSerialNumber", "");
        Integer num = -1;
        hashMap.put("RfidAllPaperMetres", num);
        hashMap.put("RfidUsedPaperMetres", num);
        hashMap.put("RfidConsumablesType", num);
    }

    /**
     * Once a header with the given command is seen, payloadLength keeps that frame's length for
     * later positions. A zero length returns the defaults at once.
     */
    private static HashMap<String, Object> parseRfidData(byte[] response, byte command) {
        byte[] copyOf = new byte[response.length];
        System.arraycopy(response, 0, copyOf, 0, response.length);
        HashMap<String, Object> hashMap = new HashMap<>(7);
        int payloadLength = 0;
        for (int pos = 0; pos < response.length; pos++) {
            if (copyOf[pos] == 85 && (pos + 3) + 1 < response.length && copyOf[pos + 1] == 85 && copyOf[pos + 2] == command) {
                payloadLength = ByteUtils.toUnsigned(copyOf[pos + 3]);
            }
            if (payloadLength == 0) {
                putRfidDefaults(hashMap);
                hashMap.put("RfidDefaultState", -1);
                return hashMap;
            }
            // Frame of L + 7 bytes. The XOR starts at the command byte and covers the length byte
            // and the L payload bytes, which is checkLength = L + 2 bytes. The checksum sits right
            // after the payload, followed by the two 0xAA bytes. With L = 20 the frame is 27
            // bytes, the checksum is at pos + 24 and the 0xAA bytes are at pos + 25 and pos + 26.
            int frameLength = payloadLength + 7;
            if (copyOf[pos] == 85 && pos + frameLength <= response.length) {
                int bodyLength = frameLength - 3;
                int dataStart = pos + 3;
                int checksum = copyOf[dataStart - 1];
                int k = 1;
                int checkLength = bodyLength - 2;
                while (k < checkLength) {
                    checksum ^= copyOf[(dataStart - 1) + k];
                    k++;
                }
                int end = dataStart + checkLength;
                if (checksum == copyOf[end - 1] && copyOf[end] == -86 && copyOf[end + 1] == -86) {
                    // The whole buffer is passed on, not the frame slice, and parseRfidFrame reads
                    // it by fixed indices from 0.
                    return parseRfidFrame(copyOf);
                }
            }
        }
        putRfidDefaults(hashMap);
        hashMap.put("RfidDefaultState", -1);
        return hashMap;
    }

    /**
     * Layout from index 4: an 8-byte UUID (4 to 11), then a bar-code length n at 12 and n bar-code
     * bytes, then a batch length m and m batch bytes, then total metres (2 bytes, big-endian),
     * used metres (2 bytes) and one consumable-type byte. With n = 3 and m = 2 the batch length is
     * at 16, the batch is at 17 to 18, the metres are at 19 to 22 and the type is at 23, so at
     * least 24 bytes are needed.
     */
    private static HashMap<String, Object> parseRfidFrame(byte[] frame) {
        byte[] copyOf = new byte[frame.length];
        System.arraycopy(frame, 0, copyOf, 0, frame.length);
        HashMap<String, Object> hashMap = new HashMap<>(7);
        if (copyOf.length < 13) {
            putRfidDefaults(hashMap);
            hashMap.put("RfidDefaultState", -1);
            return hashMap;
        }
        byte[] uuidBytes = new byte[8];
        int i = 0;
        for (int pos = 4; pos < 12; pos++) {
            uuidBytes[i] = copyOf[pos];
            i++;
        }
        hashMap.put("RfidUuid", ByteUtils.bytesToHexString(uuidBytes));
        int barCodeEnd = ByteUtils.toUnsigned(copyOf[12]) + 12 + 1;
        if (barCodeEnd >= copyOf.length) {
            // Clearing drops the UUID (and later the bar code) already stored, so a truncated
            // record never returns partial data.
            hashMap.clear();
            putRfidDefaults(hashMap);
            hashMap.put("RfidDefaultState", -1);
            return hashMap;
        }
        byte[] barCodeBytes = new byte[barCodeEnd - 13];
        int j = 0;
        for (int pos = 13; pos < barCodeEnd; pos++) {
            barCodeBytes[j] = copyOf[pos];
            j++;
        }
        // Text is decoded with the platform default charset.
        hashMap.put("RfidBarCode", new String(barCodeBytes));
        int batchEnd = ByteUtils.toUnsigned(copyOf[barCodeEnd]) + barCodeEnd + 1;
        // Requiring batchEnd + 4 to be inside the buffer covers the four metre bytes and the type
        // byte read below.
        if (batchEnd + 4 >= copyOf.length) {
            hashMap.clear();
            putRfidDefaults(hashMap);
            hashMap.put("RfidDefaultState", -1);
            return hashMap;
        }
        byte[] batchBytes = new byte[batchEnd - (barCodeEnd + 1)];
        int k = 0;
        for (int pos = barCodeEnd + 1; pos < batchEnd; pos++) {
            batchBytes[k] = copyOf[pos];
            k++;
        }
        hashMap.put("RfidBatchSerialNumber", new String(batchBytes));
        int metresIndex = batchEnd + 1;
        hashMap.put("RfidAllPaperMetres", Integer.valueOf((ByteUtils.toUnsigned(copyOf[batchEnd]) * 256) + ByteUtils.toUnsigned(copyOf[metresIndex])));
        int usedIndex = metresIndex + 2;
        hashMap.put("RfidUsedPaperMetres", Integer.valueOf((ByteUtils.toUnsigned(copyOf[metresIndex + 1]) * 256) + ByteUtils.toUnsigned(copyOf[usedIndex])));
        hashMap.put("RfidConsumablesType", Integer.valueOf(ByteUtils.toUnsigned(copyOf[usedIndex + 1])));
        hashMap.put("RfidDefaultState", 0);
        return hashMap;
    }

    /**
     * Payload layout: 0-1 software version, 2-3 hardware version, 4-5 print head width
     * (big-endian), 6 printing accuracy, 7 print head alignment, 8 RFID flag, 9 RFID write flag.
     * Only a value of 1 counts as true for either flag.
     */
    public static PrinterInfo parseLabelInfo(byte[] response, boolean sixteenBit) {
        PrinterInfo printerInfo = new PrinterInfo();
        byte[] payload = extractFramePayload(response, CommandCodes.PAGE_RESPONSE_REPLY);
        // On result -1 the version, size and flag fields are left unset.
        if (payload == null || payload.length < 10) {
            // Only -1 or 0 is set here: 0 after a full parse, -1 when no verified payload of at
            // least ten bytes was found.
            printerInfo.setSupportGetPrinterInfo(-1);
        } else {
            byte[] softwareBytes = new byte[2];
            System.arraycopy(payload, 0, softwareBytes, 0, 2);
            printerInfo.setPrinterSoftwareVersion(formatDecimalValue(softwareBytes, sixteenBit));
            byte[] hardwareBytes = new byte[2];
            System.arraycopy(payload, 2, hardwareBytes, 0, 2);
            printerInfo.setPrinterHardwareVersion(formatDecimalValue(hardwareBytes, sixteenBit));
            byte[] widthBytes = new byte[2];
            System.arraycopy(payload, 4, widthBytes, 0, 2);
            // {0x01, 0x80} gives 1 * 256 + 128 = 384.
            printerInfo.setPrinterHeadWidth((widthBytes[0] * 256) + ByteUtils.toUnsigned(widthBytes[1]));
            printerInfo.setPrintingAccuracy(ByteUtils.toUnsigned(payload[6]));
            printerInfo.setPrintHeadAlignment(ByteUtils.toUnsigned(payload[7]));
            boolean supported = true;
            printerInfo.setSupportRfid(payload[8] == 1);
            if (payload[9] != 1) {
                supported = false;
            }
            printerInfo.setPrinterSupportWriteRfid(supported);
            printerInfo.setSupportGetPrinterInfo(0);
        }
        return printerInfo;
    }

    /**
     * Types 512, 513, 2304, 1792, 3584 and 2560 report the cover state as is. For every other type
     * the value is normalised so that raw 0 becomes 1 and any nonzero raw value becomes 0. The
     * callback fires only when the normalised value differs from the one last stored in
     * CommandCodes.coverStatus.
     */
    private static void updateCoverStatus(PrinterStatusListener callback, byte value, int printerType) {
        int unsigned = ByteUtils.toUnsigned(value);
        // all other printer types report the cover state inverted
        if (printerType != 512 && printerType != 513 && printerType != 2304 && printerType != 1792 && printerType != 3584 && printerType != 2560) {
            unsigned = unsigned == 0 ? 1 : 0;
        }
        if (CommandCodes.coverStatus != unsigned) {
            CommandCodes.coverStatus = unsigned;
            callback.onCoverStatus(CommandCodes.coverStatus);
        }
    }

    /**
     * Stores the unsigned value and notifies only on change, so repeated identical status frames
     * produce no callbacks.
     */
    private static void updatePaperStatus(PrinterStatusListener callback, byte value) {
        int unsigned = ByteUtils.toUnsigned(value);
        if (CommandCodes.paperStatus != unsigned) {
            CommandCodes.paperStatus = unsigned;
            callback.onPaperStatus(CommandCodes.paperStatus);
        }
    }

    /**
     * Same change-only rule as the paper status, kept in CommandCodes.electricity.
     */
    private static void updateElectricityStatus(PrinterStatusListener callback, byte value) {
        int unsigned = ByteUtils.toUnsigned(value);
        if (CommandCodes.electricity != unsigned) {
            CommandCodes.electricity = unsigned;
            callback.onElectricityChange(CommandCodes.electricity);
        }
    }

    /**
     * Always overwrites CommandCodes.statusValue and never notifies the listener.
     */
    private static void updateStatusField(PrinterStatusListener callback, byte value, int printerType) {
        CommandCodes.statusValue = ByteUtils.toUnsigned(value);
    }

    /**
     * Reads the first status frame at or after start whose three header bytes match
     * WAIT_PAGE_NUMBER_REPLY and whose checksum holds. It then passes the type-specific bytes to
     * the update methods and returns. Frames that fail the checksum are skipped, and the scan goes
     * on.
     */
    public static void dispatchStatusFrame(int printerType, int start, byte[] response, PrinterStatusListener callback) {
        byte[] header = CommandCodes.WAIT_PAGE_NUMBER_REPLY;
        // The frame length depends on the printer type. Types not listed get 0 and are not read.
        int frameLength = (printerType == 512 || printerType == 513 || printerType == 2304 || printerType == 2560 || printerType == 256 || printerType == 260 || printerType == 262 || printerType == 257 || printerType == 258 || printerType == 1792 || printerType == 3584) ? CommandCodes.statusLengthType512 : printerType == 1025 ? CommandCodes.statusLengthType1025 : (printerType == 2049 || printerType == 2050 || printerType == 2051 || printerType == 2052) ? CommandCodes.statusLengthType2049 : (printerType == 768 || printerType == 769 || printerType == 770 || printerType == 771 || printerType == 2816 || printerType == 772 || printerType == 775 || printerType == 774) ? CommandCodes.statusLengthType768 : 0;
        // An empty response, or a type without a known frame length, does nothing and fires no
        // callback.
        if (response.length != 0 && frameLength != 0) {
            boolean headerFound = false;
            for (int index = start; index < response.length; index++) {
                if (response[index] == header[0] && index + frameLength <= response.length) {
                    // Reset for each candidate so that a match at an earlier position cannot carry
                    // over.
                    headerFound = false;
                    for (int k = 1; k < 3 && response[index + k] == header[k]; k++) {
                        if (k == 2) {
                            headerFound = true;
                        }
                    }
                    if (headerFound) {
                        int dataStart = index + 3;
                        // checkLength is frameLength - 5, so a frame fills exactly frameLength
                        // bytes: the XOR runs from the command byte to index + frameLength - 4,
                        // the checksum is at index + frameLength - 3, and the 0xAA pair closes the
                        // frame.
                        int checkLength = (frameLength - 3) - 2;
                        int checksum = response[dataStart - 1];
                        for (int k = 1; k < checkLength; k++) {
                            checksum ^= response[(dataStart - 1) + k];
                        }
                        int end = dataStart + checkLength;
                        if (checksum == response[end - 1] && response[end] == -86 && response[end + 1] == -86) {
                            // Offsets count from dataStart, the length byte, so dataStart + 9 is
                            // payload byte 8 counting from zero. Each type family puts its status
                            // fields at different payload positions.
                            if (printerType == 256 || printerType == 260 || printerType == 262 || printerType == 258) {
                                updateCoverStatus(callback, response[dataStart + 9], printerType);
                            } else if (printerType == 512 || printerType == 513 || printerType == 2304 || printerType == 2560 || printerType == 1792 || printerType == 3584) {
                                updateCoverStatus(callback, response[dataStart + 9], printerType);
                                updateElectricityStatus(callback, response[dataStart + 10]);
                                // For this family the status field is read from the same byte as
                                // the cover state.
                                updateStatusField(callback, response[dataStart + 9], printerType);
                            } else if (printerType == 2049 || printerType == 2050 || printerType == 2051 || printerType == 2052) {
                                updateCoverStatus(callback, response[dataStart + 16], printerType);
                                updateElectricityStatus(callback, response[dataStart + 17]);
                                updatePaperStatus(callback, response[dataStart + 18]);
                                updateStatusField(callback, response[dataStart + 19], printerType);
                            } else if (printerType == 1025) {
                                updatePaperStatus(callback, response[dataStart + 19]);
                                updateStatusField(callback, response[dataStart + 20], printerType);
                            } else if (printerType == 768 || printerType == 769 || printerType == 770 || printerType == 771 || printerType == 2816 || printerType == 772 || printerType == 775 || printerType == 774) {
                                // Marks that a status frame has been received for this family.
                                if (CommandCodes.statusReceived != 1) {
                                    CommandCodes.statusReceived = 1;
                                }
                                updateCoverStatus(callback, response[dataStart + 10], printerType);
                                updateElectricityStatus(callback, response[dataStart + 11]);
                                updatePaperStatus(callback, response[dataStart + 12]);
                                updateStatusField(callback, response[dataStart + 13], printerType);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Plain substring search: true if pattern occurs anywhere in data. For example, {1, 2, 3}
     * contains {2, 3}. An empty data array or an empty pattern gives false.
     */
    public static boolean containsSequence(byte[] data, byte[] pattern) {
        int length = data.length;
        int patternLength = pattern.length;
        if (length == 0 || patternLength == 0) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (data[i] == pattern[0] && i + patternLength <= length) {
                int k = 1;
                while (k < patternLength && data[i + k] == pattern[k]) {
                    k++;
                }
                if (k == patternLength) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only header[2], the command byte, and the header length are used. The two 0x55 bytes are
     * matched literally. The checksum starts at the byte just before headerEnd and the payload is
     * copied from headerEnd + 1. With a three-byte header this is the L + 7 layout above. A zero
     * length byte returns null at once instead of scanning further, and frames failing the
     * checksum are skipped.
     */
    public static byte[] extractFramePayload(byte[] data, byte[] header) {
        int length = data.length;
        int headerLength = header.length;
        byte[] payload = null;
        for (int i = 0; i < length; i++) {
            if (data[i] == 85) {
                int headerEnd = i + headerLength;
                int payloadStart = headerEnd + 1;
                if (payloadStart < length && data[i + 1] == 85 && data[i + 2] == header[2]) {
                    int payloadLength = ByteUtils.toUnsigned(data[i + 3]);
                    if (payloadLength == 0) {
                        return null;
                    }
                    payload = new byte[payloadLength];
                    int frameLength = payloadLength + 7;
                    if (data[i] == 85 && i + frameLength <= length) {
                        int bodyLength = frameLength - headerLength;
                        int checkLength = bodyLength - 2;
                        int checksum = data[headerEnd - 1];
                        for (int k = 1; k < checkLength; k++) {
                            checksum ^= data[(headerEnd - 1) + k];
                        }
                        int end = headerEnd + checkLength;
                        if (checksum == data[end - 1] && data[end] == -86 && data[end + 1] == -86) {
                            for (int k = 0; k < payloadLength; k++) {
                                payload[k] = data[payloadStart + k];
                            }
                            return payload;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Like extractFramePayload but with a caller-given frameLength and the full header compared.
     * The checksum covers frameLength - headerLength - 2 bytes starting at the last header byte.
     * The result only reports that a checked frame exists.
     */
    public static boolean containsChecksummedFrame(byte[] data, byte[] header, int frameLength) {
        int length = data.length;
        int headerLength = header.length;
        if (length == 0 || frameLength == 0) {
            return false;
        }
        boolean headerFound = false;
        for (int i = 0; i < length; i++) {
            if (data[i] == header[0] && i + frameLength <= length) {
                for (int k = 1; k < headerLength && data[i + k] == header[k]; k++) {
                    if (k == headerLength - 1) {
                        headerFound = true;
                    }
                }
                if (headerFound) {
                    int checkLength = (frameLength - headerLength) - 2;
                    int dataStart = i + headerLength;
                    int checksum = data[dataStart - 1];
                    for (int k = 1; k < checkLength; k++) {
                        checksum ^= data[(dataStart - 1) + k];
                    }
                    int end = dataStart + checkLength;
                    if (checksum == data[end - 1] && data[end] == -86 && data[end + 1] == -86) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the header only, and only where at least frameLength bytes remain. No checksum or
     * trailer check is done.
     */
    public static boolean containsFrameHeader(byte[] data, byte[] header, int frameLength) {
        int length = data.length;
        int headerLength = header.length;
        if (length == 0 || frameLength == 0) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (data[i] == header[0] && i + frameLength <= length) {
                for (int k = 1; k < headerLength && data[i + k] == header[k]; k++) {
                    if (k == headerLength - 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the first full header match starting at 0x55 decides the result; later positions are
     * not tried. Null inputs give false.
     */
    public static boolean isValidFrame(byte[] data, byte[] header) {
        if (data != null && header != null) {
            int length = data.length;
            int headerLength = header.length;
            for (int i = 0; i < length; i++) {
                if (data[i] == 85 && i + headerLength + 1 < length) {
                    boolean matches = true;
                    int k = 0;
                    while (true) {
                        if (k < headerLength) {
                            if (data[i + k] != header[k]) {
                                matches = false;
                                break;
                            }
                            k++;
                        } else {
                            break;
                        }
                    }
                    if (matches) {
                        // frameEnd is the exclusive end: the length byte after the header plus 7.
                        // With a three-byte header and L = 2 at i, frameEnd = i + 9, the bytes i +
                        // 2 to i + 6 (command, length, two payload bytes, checksum) are collected,
                        // and 0xAA must be at i + 7 and i + 8.
                        int frameEnd = ByteUtils.toUnsigned(data[i + headerLength]) + i + 7;
                        if (length < frameEnd) {
                            return false;
                        }
                        ArrayList arrayList = new ArrayList();
                        for (int n = 0; n < frameEnd - i - 4; n++) {
                            int pos = i + n + 2;
                            if (pos >= data.length) {
                                break;
                            }
                            arrayList.add(Byte.valueOf(data[pos]));
                        }
                        // the last collected byte is the XOR of all bytes before it
                        byte checksum = 0;
                        for (int n = 0; n < arrayList.size() - 1; n++) {
                            checksum = (byte) (checksum ^ ((Byte) arrayList.get(n)).byteValue());
                        }
                        if (checksum != ((Byte) arrayList.get(arrayList.size() - 1)).byteValue()) {
                            return false;
                        }
                        return data[frameEnd + (-2)] == -86 && data[frameEnd + (-1)] == -86;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds three variants of the length command for the same value: variant 2 is sent as the
     * query, a reply containing variant 0 means ready, and a reply containing variant 1 means wait
     * 100 ms before asking again. Any other reply asks again at once. A reply already waiting is
     * checked first, before anything is sent.
     */
    public static boolean waitForPrinterIdle(OutputStream outputStream, InputStream inputStream, int i, boolean silent) {
        byte[] buildLengthCommand = PacketBuilder.buildLengthCommand(i, 0);
        byte[] buildLengthCommand2 = PacketBuilder.buildLengthCommand(i, 1);
        byte[] buildLengthCommand3 = PacketBuilder.buildLengthCommand(i, 2);
        try {
            byte[] response = new byte[20];
            if (PrinterChannel.waitForData(inputStream)) {
                PrinterChannel.readAvailableData(inputStream, response);
                int parseDataLength = StatusPacketParser.parseDataLength(response);
                // A nonzero code from StatusPacketParser is a printer error and is thrown with
                // 1536 reported as 1539. PrinterException is unchecked, as no throws clause is
                // declared, so it passes the IOException handler.
                if (parseDataLength != 0) {
                    if (parseDataLength == 1536) {
                        parseDataLength = 1539;
                    }
                    throw new JCPrinter.PrinterException(parseDataLength);
                } else if (containsSequence(response, buildLengthCommand)) {
                    return true;
                }
            }
            for (int attempt = 0; attempt < 50; attempt++) {
                byte[] retryResponse = new byte[20];
                PrinterChannel.writeData(outputStream, buildLengthCommand3);
                if (PrinterChannel.waitForData(inputStream)) {
                    PrinterChannel.readAvailableData(inputStream, retryResponse);
                    int errorCode = StatusPacketParser.parseDataLength(retryResponse);
                    if (errorCode != 0) {
                        if (errorCode == 1536) {
                            errorCode = 1539;
                        }
                        throw new JCPrinter.PrinterException(errorCode);
                    }
                    PrintLog.logDebug(PrinterProtocol.class.getSimpleName(), "repeatCheckData", "bytesCheckData200Allow is " + ByteUtils.bytesToHexLiteral(buildLengthCommand));
                    if (containsSequence(retryResponse, buildLengthCommand)) {
                        return true;
                    }
                    if (containsSequence(retryResponse, buildLengthCommand2)) {
                        SystemClock.sleep(100L);
                    }
                }
            }
            // 50 queries without a ready reply give error 5643. A stream IOException gives 5632,
            // or false when silent.
            throw new JCPrinter.PrinterException(5643);
        } catch (IOException e) {
            if (!silent) {
                throw new JCPrinter.PrinterException(5632);
            }
            return false;
        }
    }

    /**
     * Returns 1 when the page-done variant arrives and 3 when the position reply arrives. Variant
     * 1 means wait 100 ms and ask again. When silent, a stream IOException returns 0 instead of
     * throwing 5632.
     */
    public static int waitForPrintComplete(OutputStream outputStream, InputStream inputStream, int i, boolean silent) {
        byte[] buildPageCommand = PacketBuilder.buildPageCommand(i, 0);
        byte[] buildPageCommand2 = PacketBuilder.buildPageCommand(i, 1);
        byte[] buildPageCommand3 = PacketBuilder.buildPageCommand(i, 2);
        byte[] buildPositionCommand = PacketBuilder.buildPositionCommand(i);
        try {
            byte[] response = new byte[20];
            if (PrinterChannel.waitForData(inputStream)) {
                PrinterChannel.readAvailableData(inputStream, response);
                int parseDataLength = StatusPacketParser.parseDataLength(response);
                if (parseDataLength != 0) {
                    if (parseDataLength == 1536) {
                        parseDataLength = 1539;
                    }
                    throw new JCPrinter.PrinterException(parseDataLength);
                } else if (containsSequence(response, buildPageCommand)) {
                    return 1;
                } else {
                    // An initial reply containing variant 1 is not taken as the position reply; it
                    // falls through to the query loop.
                    if (!containsSequence(response, buildPageCommand2) && containsSequence(response, buildPositionCommand)) {
                        return 3;
                    }
                }
            }
            int missedReads = 0;
            for (int attempt = 0; attempt < 50; attempt++) {
                byte[] retryResponse = new byte[20];
                PrinterChannel.writeData(outputStream, buildPageCommand3);
                if (PrinterChannel.waitForData(inputStream)) {
                    PrinterChannel.readAvailableData(inputStream, retryResponse);
                    int errorCode = StatusPacketParser.parseDataLength(retryResponse);
                    if (errorCode != 0) {
                        if (errorCode == 1536) {
                            errorCode = 1539;
                        }
                        throw new JCPrinter.PrinterException(errorCode);
                    }
                    PrintLog.logDebug(PrinterProtocol.class.getSimpleName(), "repeatCheckData", "bytesCheckData200Allow is " + ByteUtils.bytesToHexLiteral(buildPageCommand));
                    if (containsSequence(retryResponse, buildPageCommand)) {
                        return 1;
                    } else {
                        // Variant 1 is checked before the position reply, so a reply containing
                        // both leads to a wait, not a return of 3.
                        if (containsSequence(retryResponse, buildPageCommand2)) {
                            SystemClock.sleep(100);
                        } else if (containsSequence(retryResponse, buildPositionCommand)) {
                            return 3;
                        }
                    }
                } else {
                    // Counts reads with no data over all attempts, not just consecutive ones. The
                    // tenth such read throws 5632, before the 50-attempt limit gives 5643.
                    missedReads++;
                    if (missedReads >= 10) {
                        throw new JCPrinter.PrinterException(5632);
                    }
                }
            }
            throw new JCPrinter.PrinterException(5643);
        } catch (IOException e) {
            if (!silent) {
                throw new JCPrinter.PrinterException(5632);
            }
            return 0;
        }
    }
}
