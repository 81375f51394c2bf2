/*
 * Builds framed binary commands for a label printer, writes them to an OutputStream and polls the
 * paired InputStream until a reply arrives. A reply ends the exchange when it contains an expected
 * byte sequence, an error or busy frame, or a refusal. Each public sender fills a small buffer,
 * encodes its fields and hands off to one of several retry loops, which share writeData,
 * waitForData, readAvailableData and clearStaleInput. Results come back as int codes, raw reply
 * buffers or a thrown JCPrinter.PrinterException. The static retryCount bounds most loops, and
 * some senders hold LOCK for the whole exchange, while writeData and readAvailableData each also
 * hold the class monitor.
 */
package app.printer.comm;

import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;

import printer.task.CommandCodes;
import printer.task.PrintLog;
import printer.listener.PrintJobCallback;
import printer.listener.PrinterStatusListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class PrinterChannel {
    // Lock object for synchronization
    public static final Object LOCK = new Object();
    /**
     * Attempt count shared by most retry loops below. With waitForData's roughly 500 ms poll, the
     * default 10 bounds a loop at about 5 s of waiting. It is a mutable static, so changing it
     * affects every caller at once.
     */
    public static int retryCount = 10;
    public static volatile boolean stopRequested = false;

    /**
     * Sends STATUS_QUERY and maps the reply through sendCommandWithAlternatives. READY_REPLY,
     * PRINTING_REPLY, DONE_REPLY or STATUS_QUERY_OK_4 give 0, BUSY_REPLY gives -2, and
     * STATUS_QUERY_FAIL or no usable reply gives -1. An IOException also gives -1. hasAlternative
     * only controls whether each raw reply is passed to the listener.
     */
    public static int sendCancelCommand(OutputStream out, InputStream is, PrinterStatusListener listener, boolean hasAlternative) {
        byte[] buffer = new byte[20]; // Buffer
        try {
            return sendCommandWithAlternatives(out, is, buffer, CommandCodes.STATUS_QUERY, CommandCodes.READY_REPLY, CommandCodes.STATUS_QUERY_FAIL, CommandCodes.BUSY_REPLY, listener, hasAlternative);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Builds an eight-byte frame of type 0x21 carrying the one-byte id and waits for CMD_21_OK or
     * CMD_21_FAIL while holding LOCK. Results are those of sendAndWaitResult: 0, -1, -2, -3, or -4
     * once attempts run out. An IOException gives -1.
     */
    public static int sendStopCommand(int id, OutputStream out, InputStream is, PrinterStatusListener listener, boolean status) {
        if (id < 0) {
            id += 256; // Handle signed byte
        }
        // The checksum byte is the XOR of type, length and payload, as in buildFrame: 0x21 ^ 0x01
        // = 0x20, so id 5 gives 5 ^ 0x20 = 0x25.
        byte[] command = {
                (byte) 0x55, (byte) 0x55, 0x21, 0x01, (byte) id, (byte) (id ^ 0x20), (byte) 0xAA, (byte) 0xAA
        };
        byte[] buffer = new byte[20]; // Buffer
        try {
            synchronized (LOCK) {
                return sendAndWaitResult(out, is, buffer, command, CommandCodes.CMD_21_OK, CommandCodes.CMD_21_FAIL, listener, status);
            }
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Encodes true as mode 1 and false as mode 2 in a type 0xA6 frame and waits for PRINT_MODE_OK
     * while holding LOCK. For true the frame is 55 55 A6 01 01 A6 AA AA, since 0xA7 = 0xA6 ^ 0x01
     * and 0x01 ^ 0xA7 = 0xA6. Unlike most senders, this one lets an IOException propagate.
     */
    public static int sendPrintModeFlag(boolean param, OutputStream out, InputStream is, PrintJobCallback callback) throws IOException {
        byte[] buffer = new byte[30]; // Buffer
        int mode = param ? 1 : 2;
        byte[] command = {
                (byte) 0x55, (byte) 0x55, (byte) 0xA6, 0x01, (byte) mode, (byte) (mode ^ 0xA7), (byte) 0xAA, (byte) 0xAA
        };
        synchronized (LOCK) {
            return sendAndCheckStatus(out, is, callback, buffer, command, CommandCodes.PRINT_MODE_OK);
        }
    }

    /**
     * Sends three 16-bit fields, each split big-endian into a high and a low byte, in a type 0x13
     * frame of length 6, and waits for LABEL_SIZE_OK. Returns the 0, -3 or 5632 of
     * sendAndCheckStatus, and also 5632 on IOException.
     */
    public static int sendLabelSize(int size, int width, int height, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            // Values above 65535 lose their upper bits in the byte cast: 65536 / 256 = 256, which
            // becomes 0.
            byte highSize = (byte) (size / 256);
            byte lowSize = (byte) (size % 256);
            byte highW = (byte) (width / 256);
            byte lowW = (byte) (width % 256);
            byte highV = (byte) (height / 256);
            byte lowV = (byte) (height % 256);
            // The seed 0x15 is 0x13 ^ 0x06, the type and length. Example: size 1, width 300 and
            // height 200 give payload 00 01 01 2C 00 C8 and checksum 0x15 ^ 0x01 ^ 0x01 ^ 0x2C ^
            // 0xC8 = 0xF1.
            byte checksum = (byte) (0x15 ^ highSize ^ lowSize ^ highW ^ lowW ^ highV ^ lowV);

            byte[] command = {
                    (byte) 0x55, (byte) 0x55, 0x13, 0x06, highSize, lowSize, highW, lowW, highV, lowV, checksum, (byte) 0xAA, (byte) 0xAA
            };

            return sendAndCheckStatus(out, in, callback, buffer, command, CommandCodes.LABEL_SIZE_OK);
        } catch (IOException e) {
            return 5632;
        }
    }

    /**
     * Uses the same layout as sendLabelSize but carries only height, then width. The length byte
     * is therefore 4 and the checksum seed 0x17 is 0x13 ^ 0x04. Waits for LABEL_PARAMS_OK and
     * returns 5632 on IOException.
     */
    public static int sendLabelParams(int height, int width, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            byte highHeight = (byte) (height / 256);
            byte lowHeight = (byte) (height % 256);
            byte highWidth = (byte) (width / 256);
            byte lowWidth = (byte) (width % 256);
            byte checksum = (byte) (0x17 ^ highHeight ^ lowHeight ^ highWidth ^ lowWidth);

            byte[] command = {
                    (byte) 0x55, (byte) 0x55, 0x13, 0x04, highHeight, lowHeight, highWidth, lowWidth, checksum, (byte) 0xAA, (byte) 0xAA
            };

            return sendAndCheckStatus(out, in, callback, buffer, command, CommandCodes.LABEL_PARAMS_OK);
        } catch (IOException e) {
            return 5632;
        }
    }

    /**
     * Sends x, then y, as big-endian 16-bit values in a type 0x05 frame of length 4, with checksum
     * seed 0x05 ^ 0x04 = 0x01, and waits for PRINT_POSITION_OK. Unlike the label senders, an
     * IOException yields -1 here rather than 5632.
     */
    public static int sendPrintPosition(int x, int y, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            byte highX = (byte) (x / 256);
            byte lowX = (byte) (x % 256);
            byte highY = (byte) (y / 256);
            byte lowY = (byte) (y % 256);
            byte checksum = (byte) (0x01 ^ highX ^ lowX ^ highY ^ lowY);

            byte[] command = {
                    (byte) 0x55, (byte) 0x55, 0x05, 0x04, highX, lowX, highY, lowY, checksum, (byte) 0xAA, (byte) 0xAA
            };

            return sendAndCheckStatus(out, in, callback, buffer, command, CommandCodes.PRINT_POSITION_OK);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sends STATUS_QUERY through waitForReply and returns the first reply read, without checking
     * its content. If nothing arrives within retryCount attempts, the 20-byte buffer comes back
     * zeroed or holding a kept stale frame. An IOException becomes an unchecked PrinterException
     * 5632.
     */
    public static byte[] queryHeadStatus(OutputStream out, InputStream in) {
        byte[] buffer = new byte[20]; // Buffer
        try {
            return waitForReply(out, in, buffer, CommandCodes.STATUS_QUERY);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Sends CANCEL_PRINT and waits for CANCEL_PRINT_OK through repeatRequestWithRefuse; a
     * CANCEL_PRINT_REFUSE reply causes a 500 ms pause and another attempt. Exhausting retryCount
     * returns 5641, the mapped form of 5632 for this command. A nonzero parsed status is thrown as
     * a PrinterException, with 1536 remapped to 1542. An IOException returns -1.
     */
    public static int queryStatusCode(OutputStream out, InputStream in) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return repeatRequestWithRefuse(retryCount, out, in, null, buffer, CommandCodes.CANCEL_PRINT, CommandCodes.CANCEL_PRINT_OK, CommandCodes.CANCEL_PRINT_REFUSE);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Performs exactly the same exchange and result mapping as queryStatusCode.
     */
    public static int queryStatusCodeAlt(OutputStream out, InputStream in) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return repeatRequestWithRefuse(retryCount, out, in, null, buffer, CommandCodes.CANCEL_PRINT, CommandCodes.CANCEL_PRINT_OK, CommandCodes.CANCEL_PRINT_REFUSE);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Wraps param in a type 0x70 frame and waits for DATA_BLOCK_OK, retrying on DATA_BLOCK_REFUSE.
     * The frame is a freshly built array, so the Arrays.equals checks in mapErrorCode never match
     * it. Exhaustion therefore returns plain 5632, and status codes are thrown unmapped. An
     * IOException propagates.
     */
    public static int sendDataBlock(byte[] param, OutputStream out, InputStream is, PrintJobCallback callback) throws IOException {
        byte[] buffer = new byte[30]; // Buffer
        // Example: payload {01, 02} gives 55 55 70 02 01 02 71 AA AA, as 0x70 ^ 0x02 ^ 0x01 ^ 0x02
        // = 0x71.
        byte[] command = buildFrame((byte) 0x70, param);
        return repeatRequestWithRefuse(retryCount, out, is, callback, buffer, command, CommandCodes.DATA_BLOCK_OK, CommandCodes.DATA_BLOCK_REFUSE);
    }

    /**
     * Sends PRINT_END with param attempts, holding LOCK for the whole exchange. On exhaustion it
     * returns 5640, and a parsed status of 1536 is thrown as 1545. An IOException is logged and
     * gives 5632.
     */
    public static int sendEndInstruction(int param, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            synchronized (LOCK) {
                // Drains up to 100 bytes of leftover input into a separate scratch array before
                // the first probe. This keeps an old reply already sitting in the stream from
                // being taken as the answer to PRINT_END.
                clearStaleInput(in, new byte[100]);
                return repeatRequestWithRefuse(param, out, in, callback, buffer, CommandCodes.PRINT_END, CommandCodes.PRINT_END_OK, CommandCodes.PRINT_END_REFUSE);
            }
        } catch (IOException e) {
            e.printStackTrace();
            PrintLog.logDebug("DataSend", "printEndInstructionSend", "IOException:" + e.getMessage() + "返回通讯异常");
            return 5632;
        }
    }

    /**
     * Builds a type 0x01 frame carrying batchId as a big-endian 16-bit value and runs
     * checkPrintStart while holding LOCK. It returns 0 only on PRINT_START_OK; every other outcome
     * is an exception. Example: batchId 258 gives bytes 01 02 and checksum 0x03 ^ 0x01 ^ 0x02 =
     * 0x00, where 0x03 is 0x01 ^ 0x02, the type and length.
     */
    public static int sendPrintResultQuery(OutputStream out, InputStream in, int batchId) {
        synchronized (LOCK) {
            byte[] buffer = new byte[30]; // Buffer
            try {
                byte high = (byte) (batchId / 256);
                byte low = (byte) (batchId % 256);
                byte checksum = (byte) (0x03 ^ high ^ low);

                byte[] command = {
                        (byte) 0x55, (byte) 0x55, 0x01, 0x02, high, low, checksum, (byte) 0xAA, (byte) 0xAA
                };

                return checkPrintStart(out, in, buffer, command, CommandCodes.PRINT_START_OK, CommandCodes.PRINT_START_REFUSE);
            } catch (IOException e) {
                // An IOException is turned into PrinterException 5888, while PrinterExceptions
                // from checkPrintStart pass through unchanged.
                throw new JCPrinter.PrinterException(5888);
            }
        }
    }

    /**
     * Sends the fixed PRINT_START frame through checkPrintStart without taking LOCK. It returns 0
     * or throws, and an IOException becomes PrinterException 5888.
     */
    public static int queryPrintResult(OutputStream out, InputStream in) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return checkPrintStart(out, in, buffer, CommandCodes.PRINT_START, CommandCodes.PRINT_START_OK, CommandCodes.PRINT_START_REFUSE);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5888);
        }
    }

    /**
     * The frame comes from PacketBuilder.buildSpeedCommand(code), and success needs SPEED_OK.
     * Returns the 0, -3 or 5632 of sendAndCheckStatus, or -1 on IOException.
     */
    public static int sendCommandCode(int code, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            byte[] command = PacketBuilder.buildSpeedCommand(code);
            return sendAndCheckStatus(out, in, callback, buffer, command, CommandCodes.SPEED_OK);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Encodes speed as a big-endian 16-bit value in a type 0x13 frame of length 2, with seed 0x11
     * = 0x13 ^ 0x02. It accepts LABEL_PARAMS_OK as its success reply and returns 5632 on
     * IOException.
     */
    public static int sendSpeedCommand(int speed, OutputStream out, InputStream in,
                                       PrintJobCallback callback) {
        byte[] buffer = new byte[30];
        try {
            byte high = (byte) (speed / 256);
            byte low = (byte) (speed % 256);
            byte checksum = (byte) (0x11 ^ high ^ low);
            byte[] command = {
                    (byte) 0x55, (byte) 0x55, 0x13, 0x02, high, low, checksum, (byte) 0xAA, (byte) 0xAA
            };

            return sendAndCheckStatus(out, in, callback, buffer, command, CommandCodes.LABEL_PARAMS_OK);
        } catch (IOException e) {
            return 5632;
        }
    }

    /**
     * Sends PRINT_END and returns the first reply that validates as END_HEADER, ERROR_REPLY,
     * BUSY_REPLY or PAGE_HEADER; otherwise it returns a zeroed 30-byte buffer. It returns null on
     * IOException, so callers must handle both a zeroed array and null.
     */
    public static byte[] waitForEndPageNumber(OutputStream out, InputStream in) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return waitForReplyMatching(out, in, buffer, CommandCodes.PRINT_END, CommandCodes.END_HEADER);
        } catch (IOException e) {
            e.printStackTrace();
            PrintLog.logDebug("DataSend", "printEndInstructionSendWaitPageNumber", "IOException:" + e.getMessage());
            return null;
        }
    }

    /**
     * Sends WAIT_PAGE_NUMBER once while holding LOCK and returns the buffer in every case. The
     * buffer holds zeros if no reply came within about 500 ms, and the bytes read otherwise. On
     * IOException it returns the buffer as it stands rather than null.
     */
    public static byte[] waitForPrintPageCount(OutputStream out, InputStream in) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            synchronized (LOCK) {
                return waitForPageCount(out, in, buffer, CommandCodes.WAIT_PAGE_NUMBER, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
            }
        } catch (IOException e) {
            PrintLog.logDebug("DataSend", "printWaitPageNumber", "IOException:" + e.getMessage());
            e.printStackTrace();
            return buffer;
        }
    }

    /**
     * Works like waitForEndPageNumber but sends CANCEL_PRINT and accepts CANCEL_HEADER. Returns
     * null on IOException.
     */
    public static byte[] waitForCancelPageNumber(OutputStream out, InputStream in) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return waitForReplyMatching(out, in, buffer, CommandCodes.CANCEL_PRINT, CommandCodes.CANCEL_HEADER);
        } catch (IOException e) {
            PrintLog.logDebug("DataSend", "printCancelInstructionSendWaitPageNumber", "IOException:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends PAGE_RESPONSE_QUERY and collects a complete 55 55 ... AA AA frame into an 80-byte
     * buffer. The frame is returned if it validates as PAGE_RESPONSE_REPLY, ERROR_REPLY or
     * BUSY_REPLY. parse controls whether the listener is notified of each complete frame. On
     * IOException the buffer is returned as filled so far.
     */
    public static byte[] readPageResponse(OutputStream out, InputStream in, PrinterStatusListener listener, boolean parse) {
        byte[] buffer = new byte[80]; // Buffer
        try {
            return receiveRepeatedResponse(out, in, buffer, CommandCodes.PAGE_RESPONSE_QUERY, CommandCodes.PAGE_RESPONSE_REPLY, listener, parse);
        } catch (IOException e) {
            e.printStackTrace();
            return buffer;
        }
    }

    /**
     * Sends setting command 12 from PacketBuilder and returns the first reply that holds payload
     * as a checksummed frame of the given type, or an error or busy reply. The returned array is
     * newly allocated to the reply's length. On IOException the original 20-byte array comes back
     * instead, because the reassignment happened only inside receiveMatchingResponse.
     */
    public static byte[] requestWithPayload(OutputStream out, InputStream is, byte[] payload, int type, PrinterStatusListener listener, boolean status) {
        byte[] buffer = new byte[20]; // Buffer
        try {
            byte[] command = PacketBuilder.buildSettingCommand(12);
            return receiveMatchingResponse(out, is, buffer, command, payload, type, listener, status);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Sends PAGE_END with param attempts. Exhaustion returns 5638, and a parsed 1536 is thrown as
     * 1544. An IOException gives -1.
     */
    public static int sendPageCommand(int param, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return repeatRequestWithRefuse(param, out, in, callback, buffer, CommandCodes.PAGE_END, CommandCodes.PAGE_END_OK, CommandCodes.PAGE_END_REFUSE);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sends PAGE_START with param attempts. Exhaustion returns 5637, and a parsed 1536 is thrown
     * as 1543. An IOException gives 5632.
     */
    public static int sendRepeatCommand(OutputStream out, InputStream in, int param, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return repeatRequestWithRefuse(param, out, in, callback, buffer, CommandCodes.PAGE_START, CommandCodes.PAGE_START_OK, CommandCodes.PAGE_START_REFUSE);
        } catch (IOException e) {
            return 5632;
        }
    }

    /**
     * Does the same as sendRepeatCommand, using retryCount as the attempt count.
     */
    public static int sendPageStartCommand(OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            return repeatRequestWithRefuse(retryCount, out, in, callback, buffer, CommandCodes.PAGE_START, CommandCodes.PAGE_START_OK, CommandCodes.PAGE_START_REFUSE);
        } catch (IOException e) {
            return 5632;
        }
    }

    /**
     * Does the same as requestWithPayload, but with setting command 9.
     */
    public static byte[] requestWithPayloadType9(OutputStream out, InputStream is, byte[] payload, int type, PrinterStatusListener listener, boolean status) {
        byte[] buffer = new byte[20]; // Buffer
        try {
            byte[] command = PacketBuilder.buildSettingCommand(9);
            return receiveMatchingResponse(out, is, buffer, command, payload, type, listener, status);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Builds setting command 8 and uses the frame-assembling receiveRepeatedResponse, with payload
     * as the reply that isValidFrame must accept. The 20-byte buffer limits a complete frame to 13
     * payload bytes, since size + 7 must not exceed 20. On IOException the buffer is returned as
     * filled so far.
     */
    public static byte[] requestWithPayloadType8(OutputStream out, InputStream is, byte[] payload, int type, PrinterStatusListener listener, boolean status) {
        byte[] buffer = new byte[20]; // Buffer
        try {
            byte[] command = PacketBuilder.buildSettingCommand(8);
            return receiveRepeatedResponse(out, is, buffer, command, payload, listener, status);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Encodes copies big-endian in a type 0x1E frame of length 2, with seed 0x1C = 0x1E ^ 0x02.
     * Example: 3 copies gives 00 03 and checksum 0x1C ^ 0x03 = 0x1F. Returns the result of
     * sendAndCheckStatus for COPIES_OK, or -1 on IOException.
     */
    public static int sendCopies(int copies, OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[30]; // Buffer
        try {
            byte high = (byte) (copies / 256);
            byte low = (byte) (copies % 256);
            byte checksum = (byte) (0x1C ^ high ^ low);

            byte[] command = {
                    (byte) 0x55, (byte) 0x55, 0x1E, 0x02, high, low, checksum, (byte) 0xAA, (byte) 0xAA
            };

            return sendAndCheckStatus(out, in, callback, buffer, command, CommandCodes.COPIES_OK);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The stream bytes are consumed either way, up to clear.length of them. A kept frame stays in
     * the caller's buffer, and since later reads overwrite only as many bytes as arrive, its tail
     * can remain behind a shorter reply. A null stream returns at once and leaves the buffer
     * untouched.
     */
    public static void clearStaleInput(InputStream in, byte[] clear) throws IOException {
        // Stale data wash-out: if data present, read it and keep it when it holds a header (55 55) and tail (AA AA). Otherwise, reset buffer
        int length = clear.length;
        if (in == null) return;
        if (in.available() > 0) {
            readAvailableData(in, clear);
            byte[] left = {(byte) 0x55, (byte) 0x55};
            byte[] right = {(byte) 0xAA, (byte) 0xAA};
            if (PrinterProtocol.containsSequence(clear, left) && PrinterProtocol.containsSequence(clear, right)) {
                return;
            }
            for (int i = 0; i < length; i++) clear[i] = 0;
        } else {
            for (int i = 0; i < length; i++) clear[i] = 0;
        }
    }

    /**
     * Tries a fixed 15 times, regardless of retryCount. A reply is returned when it holds reply as
     * a checksummed frame of type, or contains ERROR_REPLY or BUSY_REPLY; the caller has to
     * inspect it to tell which. Each reply is copied into a new array sized to the bytes
     * available. Unmatched replies are zeroed, so total failure yields a zero-filled array, or the
     * original buffer if nothing ever arrived.
     */
    public static byte[] receiveMatchingResponse(OutputStream out, InputStream is,
                                                 byte[] buffer, byte[] command, byte[] reply, int type,
                                                 PrinterStatusListener listener, boolean status) throws IOException {
        for (int i = 0; i < 15; i++) {
            clearStaleInput(is, buffer);
            writeData(out, command);
            if (waitForData(is)) {
                int length = is.available();
                buffer = new byte[length];
                readAvailableData(is, buffer);

                // status gates listener notification. Notification happens before matching, so the
                // listener sees every reply, including ones later rejected.
                if (status) {
                    StatusPacketParser.notifyElectricity(buffer, listener);
                }

                if (PrinterProtocol.containsChecksummedFrame(buffer, reply, type)) {
                    return buffer;
                } else if (PrinterProtocol.containsSequence(buffer, CommandCodes.ERROR_REPLY)) {
                    return buffer;
                } else if (PrinterProtocol.containsSequence(buffer, CommandCodes.BUSY_REPLY)) {
                    return buffer;
                } else {
                    clearBuffer(buffer);
                }
            }
        }

        return buffer;
    }

    /**
     * Sends STATE_QUERY through waitForReply and returns the bytes without checking them. An
     * IOException becomes PrinterException 5632.
     */
    public static byte[] queryPrinterState(OutputStream out, InputStream in) {
        byte[] buffer = new byte[20]; // Buffer
        try {
            return waitForReply(out, in, buffer, CommandCodes.STATE_QUERY);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Retries only while no data arrives; the first reply of any content ends the loop. The buffer
     * is zeroed before reading, so bytes kept by clearStaleInput do not mix with the new reply.
     */
    public static byte[] waitForReply(OutputStream out, InputStream in, byte[] buffer, byte[] command) throws IOException {
        for (int i = 0; i < retryCount; i++) {
            clearStaleInput(in, buffer);
            writeData(out, command);
            if (waitForData(in)) {
                clearBuffer(buffer);
                readAvailableData(in, buffer);
                break;
            }
        }
        return buffer;
    }

    /**
     * Makes a single attempt while holding LOCK. Unlike waitForReply, the buffer is not zeroed
     * before the read, so a kept stale frame's tail can remain after a shorter reply. When nothing
     * arrives, the buffer is zeroed.
     */
    public static byte[] readReplyLocked(OutputStream out, InputStream in, byte[] buffer, byte[] command) throws IOException {
        synchronized (LOCK) {
            for (int i = 0; i < 1; i++) {
                clearStaleInput(in, buffer);
                writeData(out, command);
                if (waitForData(in)) {
                    readAvailableData(in, buffer);
                    break;
                } else {
                    clearBuffer(buffer);
                }
            }
        }
        return buffer;
    }

    /**
     * Sends the fixed STATUS_CHECK frame and waits for STATUS_CHECK_OK. Returns -1 on IOException.
     */
    public static int sendStatusCheck(OutputStream out, InputStream in, PrintJobCallback callback) {
        byte[] buffer = new byte[20]; // Buffer

        try {
            return sendAndCheckStatus(out, in, callback, buffer, CommandCodes.STATUS_CHECK, CommandCodes.STATUS_CHECK_OK);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Send and check status
     *
     * @param out Output stream
     * @param in Input stream
     * @param callback Print job callback
     * @param buffer Buffer
     * @param command Command
     * @param reply Reply expectation
     * @return int Result: 0 on the expected reply, -3 on an error reply, 5632 on communication failure
     * @throws IOException IO exception
     */
    public static int sendAndCheckStatus(OutputStream out, InputStream in, PrintJobCallback callback, byte[] buffer, byte[] command, byte[] reply) throws IOException {
        // Each attempt first takes any reply already waiting from an earlier exchange, then sends.
        // Up to retryCount attempts of about 500 ms each run before 5632 is returned.
        for (int i = 0; i < retryCount; i++) {
            // 1) Quick probe if data present
            if (in.available() > 0) {
                readAvailableData(in, buffer);
                // A nonzero code parsed from the reply aborts the whole exchange with an unchecked
                // PrinterException, whatever the callback.
                int errorCode = StatusPacketParser.parseDataLength(buffer); // Status code
                if (errorCode != 0) {
                    throw new JCPrinter.PrinterException(errorCode);
                }
                if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) {
                    return -3;
                }
                if (PrinterProtocol.containsSequence(buffer, reply)) {
                    return 0; // Response expectation satisfied
                }
            }
            // 2) Clear stale
            clearStaleInput(in, buffer);
            // 3) Write + wait
            writeData(out, command);
            if (waitForData(in)) {
                readAvailableData(in, buffer);
                // With a null callback, the status-code and error-frame checks are skipped for the
                // fresh reply, so only the expected sequence decides. The early probe above still
                // checks both regardless.
                if (callback != null) {
                    int errorCode = StatusPacketParser.parseDataLength(buffer); // Status code
                    if (errorCode != 0) {
                        throw new JCPrinter.PrinterException(errorCode);
                    }
                    if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) {
                        return -3;
                    }
                }
                if (PrinterProtocol.containsSequence(buffer, reply)) {
                    return 0; // Response expectation satisfied
                } else {
                    clearBuffer(buffer);
                }
            }
        }
        return 5632; // Communication exception
    }

    /**
     * Sends the low eight bits of errorCode as the one-byte payload of a type 0x23 frame, with
     * seed 0x22 = 0x23 ^ 0x01, and waits for CMD_23_OK or CMD_23_FAIL. Example: 300 gives value
     * 0x2C and checksum 0x0E. Returns the codes of sendAndWaitResult, or -1 on IOException. No
     * LOCK is taken.
     */
    public static int sendSimpleCommand(int errorCode, OutputStream out, InputStream is,
                                        PrinterStatusListener listener, boolean status) {
        byte value = (byte) errorCode;
        byte checksum = (byte) (0x22 ^ value);

        byte[] command = {
                (byte) 0x55, (byte) 0x55, 0x23, 0x01, value, checksum, (byte) 0xAA, (byte) 0xAA
        };

        byte[] response = new byte[20]; // Buffer
        try {
            return sendAndWaitResult(out, is, response, command, CommandCodes.CMD_23_OK, CommandCodes.CMD_23_FAIL, listener, status);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only 1 and 2 select a frame. Any other value returns -3 without sending, the same code
     * sendPrinterCommand gives for an error reply. Status parsing is off. On IOException the
     * listener is told of a disconnect before -1 is returned, so listener must be non-null on that
     * path.
     */
    public static int sendPrintDirectionCommand(int param, OutputStream out, InputStream in, PrinterStatusListener listener) {
        byte[] buffer = new byte[20]; // Buffer
        byte[] command;

        if (param == 1) {
            command = CommandCodes.PRINT_DIRECTION_1;
        } else if (param == 2) {
            command = CommandCodes.PRINT_DIRECTION_2;
        } else {
            return -3;
        }

        try {
            return sendPrinterCommand(out, in, buffer, command, CommandCodes.PRINT_DIRECTION_OK, CommandCodes.PRINT_DIRECTION_FAIL, listener, false);
        } catch (IOException e) {
            listener.onDisConnect();
            return -1;
        }
    }

    /**
     * Assembles the frame the same way as readPageResponse, but with RESPONSE_BLOCK_QUERY and
     * RESPONSE_BLOCK_REPLY.
     */
    public static byte[] readResponseBlock(OutputStream out, InputStream is, PrinterStatusListener listener, boolean parse) {
        byte[] buffer = new byte[80]; // Buffer
        try {
            return receiveRepeatedResponse(out, is, buffer, CommandCodes.RESPONSE_BLOCK_QUERY, CommandCodes.RESPONSE_BLOCK_REPLY, listener, parse);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Returns 0 for reply, -1 for alternative, -3 for ERROR_REPLY and -2 for BUSY_REPLY. These are
     * checked in that order, so a reply holding several sequences takes the first match.
     * Exhausting retryCount also gives -1, the same as an alternative reply. Each reply is read
     * into a new array sized to what is available.
     */
    public static int sendPrinterCommand(OutputStream out, InputStream is, byte[] response, byte[] command, byte[] reply, byte[] alternative, PrinterStatusListener listener, boolean status) throws IOException {
        for (int i = 0; i < retryCount; i++) {
            clearStaleInput(is, response);
            writeData(out, command);
            LogUtils.logDebug("DataSend", "SDK-功能测试-发送打印机指令：" + ByteUtils.bytesToHexLiteral(command));
            if (waitForData(is)) {
                int length = is.available();
                response = new byte[length];
                readAvailableData(is, response);

                if (status) {
                    StatusPacketParser.notifyElectricity(response, listener);
                }

                if (PrinterProtocol.containsSequence(response, reply)) {
                    return 0;
                } else if (PrinterProtocol.containsSequence(response, alternative)) {
                    return -1;
                } else if (PrinterProtocol.containsSequence(response, CommandCodes.ERROR_REPLY)) {
                    return -3;
                } else if (PrinterProtocol.containsSequence(response, CommandCodes.BUSY_REPLY)) {
                    return -2;
                } else {
                    clearBuffer(response);
                }
            }
        }
        return -1;
    }

    /**
     * Matches in the same order as sendPrinterCommand: 0 for expected, -1 for failure, -3 for
     * error and -2 for busy. Unmatched replies are zeroed, and the next attempt rewrites message.
     */
    public static int sendAndWaitResult(OutputStream os, InputStream is, byte[] response,
                                        byte[] message, byte[] expected, byte[] failure,
                                        PrinterStatusListener listener, boolean status) throws IOException {
        for (int i = 0; i < retryCount; i++) {
            clearStaleInput(is, response);

            writeData(os, message);
            LogUtils.logDebug("DataSend", "SDK-功能测试-发送打印机指令：" + ByteUtils.bytesToHexLiteral(message));

            if (waitForData(is)) {
                int length = is.available();
                response = new byte[length];
                readAvailableData(is, response);

                if (status) {
                    StatusPacketParser.notifyElectricity(response, listener);
                }

                if (PrinterProtocol.containsSequence(response, expected)) {
                    return 0;
                } else if (PrinterProtocol.containsSequence(response, failure)) {
                    return -1;
                } else if (PrinterProtocol.containsSequence(response, CommandCodes.ERROR_REPLY)) {
                    return -3;
                } else if (PrinterProtocol.containsSequence(response, CommandCodes.BUSY_REPLY)) {
                    return -2;
                } else {
                    clearBuffer(response);
                }
            }
        }
        // Running out of attempts gives -4, distinct from the -1 of a failure reply.
        return -4;
    }

    /**
     * The reply parameter is the working buffer, replaced by a new array sized to each incoming
     * reply. Running out of attempts gives -1, the same as a failure reply.
     */
    public static int sendCommandWithAlternatives(OutputStream out, InputStream in, byte[] reply, byte[] command,
                                                  byte[] expected, byte[] failure, byte[] busy,
                                                  PrinterStatusListener listener, boolean status) throws IOException {
        for (int i = 0; i < retryCount; i++) {
            clearStaleInput(in, reply);

            writeData(out, command);

            if (waitForData(in)) {
                int length = in.available();
                reply = new byte[length];
                readAvailableData(in, reply);

                if (status) {
                    StatusPacketParser.notifyElectricity(reply, listener);
                }

                // Success also covers PRINTING_REPLY and DONE_REPLY, whatever expected is
                // passed. Busy and failure are tested before STATUS_QUERY_OK_4, so they win
                // when both appear.
                boolean contains = PrinterProtocol.containsSequence(reply, expected);
                if (!contains) {
                    contains = PrinterProtocol.containsSequence(reply, CommandCodes.PRINTING_REPLY);
                }
                if (!contains) {
                    contains = PrinterProtocol.containsSequence(reply, CommandCodes.DONE_REPLY);
                }
                if (contains) return 0;
                if (PrinterProtocol.containsSequence(reply, busy)) return -2;
                if (PrinterProtocol.containsSequence(reply, failure)) return -1;
                if (PrinterProtocol.containsSequence(reply, CommandCodes.STATUS_QUERY_OK_4)) return 0;
                clearBuffer(reply);
            }
        }
        return -1;
    }

    // Write data
    public static synchronized void writeData(OutputStream out, byte[] command) throws IOException {
        // Because the method is static synchronized, writes serialise on the class monitor, which
        // is separate from LOCK. A failed write is logged with the hex frame and rethrown as a new
        // IOException without the original message or cause.
        try {
            out.write(command);
        } catch (IOException e) {
            PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(command)) + "    Exception:" + e.getMessage());
            throw new IOException();
        }

        PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", String.format("SDK测试数据-send data %s", ByteUtils.bytesToHexLiteral(command)));
    }

    /**
     * Polls available() up to 50 times with 10 ms sleeps, so it gives up after roughly 500 ms. A
     * true result means at least one byte is ready, not that a full frame has arrived.
     */
    public static boolean waitForData(InputStream in) throws IOException {
        for (int i = 0; i < 50; i++) {
            if (in.available() > 0) {
                return true;
            }
            SystemClock.sleep(10L);
        }
        return false;
    }

    /**
     * 读取数据
     *
     * @param is          输入流
     * @param readBuffer  读取缓冲区
     * @return 读取的字节数
     */
    public static synchronized int readAvailableData(InputStream is, byte[] readBuffer) {
        // Does a single read of up to readBuffer.length bytes, so a reply split across arrivals
        // may be only partly captured. Any Throwable, IOException included, is rethrown unchanged
        // through sneakyThrow. Callers' IOException handlers therefore still see it, even though
        // this method declares none.
        try {
            if (is.available() <= 0) {
                return 0;
            }
            int bytesRead = is.read(readBuffer);
            PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "readData", String.format("SDK测试-receive data %s", ByteUtils.bytesToHexLiteral(readBuffer)));
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows any throwable, checked ones included, without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable object is what propagates.
        // The declared return type only lets callers write throw.
        throw (T) thrown;
    }

    private static void clearBuffer(byte[] buffer) {
        int length = buffer.length;
        for (int i = 0; i < length; i++) {
            buffer[i] = 0;
        }
    }

    // Frame: 55 55, type, length, payload, XOR of type, length and payload, AA AA
    private static byte[] buildFrame(byte type, byte[] payload) {
        // length is written with ByteArrayOutputStream.write(int), which keeps only the low eight
        // bits. A payload over 255 bytes therefore gets a truncated length byte, and the byte-cast
        // checksum uses the same truncated value.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int length = payload.length;
        stream.write(0x55);
        stream.write(0x55);
        stream.write(type);
        byte checksum = (byte) (type ^ length);
        stream.write(length);
        for (int i = 0; i < payload.length; i++) {
            checksum ^= payload[i];
            stream.write(payload[i]);
        }
        stream.write(checksum);
        stream.write(0xAA);
        stream.write(0xAA);
        return stream.toByteArray();
    }

    /**
     * If bytes are already waiting, they are parsed straight away without sending command.
     * Otherwise each of up to records attempts drains up to 128 stale bytes, sends, and parses as
     * soon as data appears. An empty array means no attempt got a reply.
     */
    public static PrinterResponse[] readDeviceRecords(int records, OutputStream out, InputStream in, byte[] command) throws IOException {
        new ArrayList<>();
        if (in.available() > 0) {
            return PrinterResponse.parseStream(in);
        }
        for (int i = 0; i < records; ++i) {
            byte[] drain = new byte[128];
            PrinterChannel.clearStaleInput(in, drain);
            PrinterChannel.writeData(out, command);

            if (PrinterChannel.waitForData(in) && in.available() > 0) {
                return PrinterResponse.parseStream(in);
            }
        }
        return new PrinterResponse[0];
    }

    /**
     * Each attempt zeroes the buffer, sends, and accumulates reads at bufferIndex over up to 50
     * polls of 10 ms until a complete frame is seen. A complete frame is accepted only if
     * isValidFrame matches reply, ERROR_REPLY or BUSY_REPLY; otherwise it is zeroed and the
     * command resent. If no attempt completes a frame, the buffer is returned holding whatever the
     * last attempt read.
     */
    public static byte[] receiveRepeatedResponse(OutputStream out, InputStream is, byte[] buffer, byte[] command, byte[] reply, PrinterStatusListener listener, boolean status) throws IOException {
        for (int i = 0; i < retryCount; i++) {
            clearBuffer(buffer);
            writeData(out, command);

            int elementSize = buffer.length;
            int bufferIndex = 0; // Buffer index

            int size = 0; // Payload length from the last frame header
            boolean frameComplete = false; // Set once a frame ending in AA AA is seen
            for (int j = 0; j < 50; j++) {
                if (is != null) {
                    if (is.available() > 0) {
                        // Reads are limited to the space left. Once the buffer is full, further
                        // reads ask for zero bytes and add nothing.
                        bufferIndex += is.read(buffer, bufferIndex, elementSize - bufferIndex);
                        PrintLog.logInfo("DataSend", "repeatRequestAndTimeoutOrOtherProcessing", "repeatRequestAndTimeoutOrOtherProcessing读结束：" + ByteUtils.bytesToHexLiteral(buffer));

                        // Check validity
                        for (int k = 0; k < elementSize; k++) {
                            if (k + 4 > elementSize) {
                                break;
                            }

                            // 85 and -86 are 0x55 and 0xAA as signed bytes. From k the frame runs
                            // 55 55, type, length, size bytes of payload, checksum, AA AA, which
                            // is size + 7 bytes; a length of 2 at index 3 puts the tail at indices
                            // 7 and 8. size keeps the length of the latest header seen, 0 before
                            // any, and the tail test runs at every k with that value.
                            if (buffer[k] == 85 && buffer[k + 1] == 85) {
                                size = ByteUtils.toUnsigned(buffer[k + 3]);
                            }

                            // Stops scanning once a frame starting at k cannot fit. In an 80-byte
                            // buffer, for example, a header at index 0 needs size of at most 73.
                            if (size + 7 + k > elementSize) {
                                break;
                            }

                            if (buffer[(k + 4) + size + 1] == -86 && buffer[(k + 4) + size + 2] == -86) {
                                frameComplete = true;
                                break;
                            }
                        }

                        if (frameComplete) {
                            break;
                        }
                    } else {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A null stream returns the zeroed buffer right after the write.
                    return buffer;
                }
            }
            if (frameComplete) {
                if (status) {
                    StatusPacketParser.notifyElectricity(buffer, listener); // Callback with valid response
                }

                if (PrinterProtocol.isValidFrame(buffer, reply)) {
                    return buffer;
                } else if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) {
                    return buffer;
                } else if (PrinterProtocol.isValidFrame(buffer, CommandCodes.BUSY_REPLY)) {
                    return buffer;
                }

                clearBuffer(buffer);
            }
        }
        return buffer;
    }

    /**
     * Sends command up to retryCount times. A nonzero parsed status is thrown, postStart gives 0,
     * and BUSY_REPLY throws 2306 at once. maxFlag records the largest read: if no attempt read any
     * byte, the exchange throws 5635, and otherwise 2306. This method never returns on failure.
     */
    private static int checkPrintStart(OutputStream out, InputStream is, byte[] buffer,
                                       byte[] command, byte[] postStart, byte[] alt) throws IOException {
        int maxFlag = 0; // Most bytes read from any reply
        for (int i = 0; i < retryCount; i++) {
            clearStaleInput(is, buffer);

            writeData(out, command);

            if (waitForData(is)) {
                maxFlag = Math.max(maxFlag, readAvailableData(is, buffer));

                int errorCode = StatusPacketParser.parseDataLength(buffer); // Error code
                if (errorCode != 0) {
                    throw new JCPrinter.PrinterException(errorCode);
                }
                if (PrinterProtocol.containsSequence(buffer, postStart)) {
                    return 0;
                }
                if (PrinterProtocol.containsSequence(buffer, CommandCodes.BUSY_REPLY)) {
                    throw new JCPrinter.PrinterException(2306);
                }
            }
        }

        if (maxFlag == 0) {
            throw new JCPrinter.PrinterException(5635);
        } else {
            PrintLog.logDebug("DataSend", "sendPrintStart", "发送总开始读取到数据-进入忙碌-读取到的数据：" + ByteUtils.bytesToHexLiteral(buffer));
            throw new JCPrinter.PrinterException(2306);
        }
    }

    /**
     * Waits 10 ms before each send and does not drain stale input first, so an earlier reply still
     * in the stream can be read as the answer. A frame validating as reply, ERROR_REPLY,
     * BUSY_REPLY or PAGE_HEADER is returned. The loop ends at the first non-empty read; anything
     * unmatched breaks out and the buffer is zeroed, while zero-length reads let the next attempt
     * run.
     */
    public static byte[] waitForReplyMatching(OutputStream out, InputStream in, byte[] buffer, byte[] command, byte[] reply) throws IOException {
        for (int i = 0; i < retryCount; i++) {
            SystemClock.sleep(10L);
            writeData(out, command);
            if (waitForData(in)) {
                clearBuffer(buffer);
                int length = readAvailableData(in, buffer);
                if (length > 0) {
                    if (PrinterProtocol.isValidFrame(buffer, reply)) return buffer;
                    if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) return buffer;
                    if (PrinterProtocol.isValidFrame(buffer, CommandCodes.BUSY_REPLY)) return buffer;
                    if (PrinterProtocol.isValidFrame(buffer, CommandCodes.PAGE_HEADER)) return buffer;
                    break;
                }
            }
        }
        clearBuffer(buffer);
        return buffer;
    }

    /**
     * Makes a single send and read with no retry. The buffer comes back as passed if nothing
     * arrives within about 500 ms, and otherwise as read, whether or not it validates.
     */
    public static byte[] waitForPageCount(OutputStream out, InputStream in, byte[] buffer, byte[] command, byte[] reply) throws IOException {
        writeData(out, command);
        if (!waitForData(in)) {
            return buffer;
        }
        clearBuffer(buffer);
        if (readAvailableData(in, buffer) > 0) {
            if (PrinterProtocol.isValidFrame(buffer, reply)) return buffer;
            if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) return buffer;
            PrinterProtocol.isValidFrame(buffer, CommandCodes.BUSY_REPLY);
        }
        return buffer;
    }

    /**
     * param is the attempt count; 0 sends nothing and returns the mapped 5632 at once. Each
     * attempt takes any waiting reply first, then drains, sends and checks: a nonzero status is
     * thrown after mapErrorCode, ERROR_REPLY gives -3 and reply gives 0. A refuse reply pauses 500
     * ms and consumes an attempt; any other reply is zeroed before up to 50 more 10 ms polls.
     * Example: PAGE_START exhausting all attempts returns 5637.
     */
    private static int repeatRequestWithRefuse(int param, OutputStream out, InputStream is,
                                               PrintJobCallback callback, byte[] buffer,
                                               byte[] command, byte[] reply, byte[] refuse) throws IOException {
        for (int i = 0; i < param; i++) {
            if (is.available() > 0) {
                readAvailableData(is, buffer);
                logReceivedCommand(buffer, command);
                int errorCode = StatusPacketParser.parseDataLength(buffer); // Status code
                if (errorCode != 0) {
                    int mappedCode = mapErrorCode(errorCode, command);
                    throw new JCPrinter.PrinterException(mappedCode);
                }
                if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) {
                    return -3;
                }
                if (PrinterProtocol.containsSequence(buffer, reply)) {
                    return 0; // Response expectation satisfied
                }
            }

            clearStaleInput(is, buffer);
            writeData(out, command);

            if (waitForData(is)) {
                readAvailableData(is, buffer);
                logReceivedCommand(buffer, command);
                int errorCode = StatusPacketParser.parseDataLength(buffer); // Status code
                if (errorCode != 0) {
                    int mappedCode = mapErrorCode(errorCode, command);
                    throw new JCPrinter.PrinterException(mappedCode);
                }
                if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) {
                    return -3;
                }
                boolean matched = PrinterProtocol.containsSequence(buffer, reply);
                PrintLog.logInfo("DataSend", "repeatRequestAndTimeoutWithRefuseAndExceptionProcessing", "SDK-功能测试-比对数据：\n收到的数据："
                        + ByteUtils.bytesToHexLiteral(buffer) + "\n比对数据：" + ByteUtils.bytesToHexLiteral(reply)
                        + "\n是否通过：" + matched);
                if (matched) {
                    return 0; // Response expectation satisfied
                }

                if (PrinterProtocol.containsSequence(buffer, refuse)) {
                    clearBuffer(buffer);
                    SystemClock.sleep(500L);
                    continue; // Refuse -> retry
                }
                clearBuffer(buffer);

                // Short wait loop
                for (int j = 0; j < 50; j++) {
                    if (is.available() > 0) {
                        readAvailableData(is, buffer);
                        logReceivedCommand(buffer, command);
                        int errorCode1 = StatusPacketParser.parseDataLength(buffer); // Status code
                        if (errorCode1 != 0) {
                            int mappedCode = mapErrorCode(errorCode1, command);
                            throw new JCPrinter.PrinterException(mappedCode);
                        }
                        if (PrinterProtocol.isValidFrame(buffer, CommandCodes.ERROR_REPLY)) {
                            return -3;
                        }
                        boolean matched1 = PrinterProtocol.containsSequence(buffer, reply);
                        PrintLog.logInfo("DataSend", "repeatRequestAndTimeoutWithRefuseAndExceptionProcessing", "SDK-功能测试-比对数据：\n收到的数据：" + ByteUtils.bytesToHexLiteral(buffer) + "\n比对数据：" + ByteUtils.bytesToHexLiteral(reply) + "\n是否通过：" + matched1);
                        if (matched1) {
                            return 0; // Response expectation satisfied
                        }
                    } else {
                        SystemClock.sleep(10L);
                    }
                }

            }
        }
        int code = 5632;
        return mapErrorCode(code, command);
    }

    /**
     * Logs the reply only when command contains PAGE_END, PRINT_END or PAGE_START, and never
     * alters the buffer.
     */
    private static void logReceivedCommand(byte[] response, byte[] command) {
        if (PrinterProtocol.containsSequence(command, CommandCodes.PAGE_END)) {
            PrintLog.logInfo("DataSend", "logReceiveData", "SDK-功能测试-清除缓存-页结束收到指令:" + ByteUtils.bytesToHexLiteral(response));
        }
        if (PrinterProtocol.containsSequence(command, CommandCodes.PRINT_END)) {
            PrintLog.logInfo("DataSend", "logReceiveData", "SDK-功能测试--清除缓存-总结束收到指令:" + ByteUtils.bytesToHexLiteral(response));
        }
        if (PrinterProtocol.containsSequence(command, CommandCodes.PAGE_START)) {
            PrintLog.logInfo("DataSend", "logReceiveData", "SDK-功能测试-清除缓存-页开始收到指令:" + ByteUtils.bytesToHexLiteral(response));
        }
    }

    /**
     * Remaps only 1536 and 5632, and only when command is exactly one of the four fixed arrays by
     * Arrays.equals. Any other code or command returns errorCode unchanged. Example: 5632 with
     * PRINT_END gives 5640, while 5632 with a frame from buildFrame stays 5632.
     */
    private static int mapErrorCode(int errorCode, byte[] command) {
        if (errorCode == 1536) {
            if (Arrays.equals(command, CommandCodes.CANCEL_PRINT)) {
                return 1542; // Cancel
            }
            if (Arrays.equals(command, CommandCodes.PAGE_START)) {
                return 1543; // Page start
            }
            if (Arrays.equals(command, CommandCodes.PAGE_END)) {
                return 1544; // Page end
            }
            if (Arrays.equals(command, CommandCodes.PRINT_END)) {
                return 1545; // Print end
            }
        }
        if (errorCode == 5632) {
            if (Arrays.equals(command, CommandCodes.CANCEL_PRINT)) {
                return 5641; // Cancel timeout
            }
            if (Arrays.equals(command, CommandCodes.PAGE_START)) {
                return 5637; // Page start timeout
            }
            if (Arrays.equals(command, CommandCodes.PAGE_END)) {
                return 5638; // Page end timeout
            }
            if (Arrays.equals(command, CommandCodes.PRINT_END)) {
                return 5640; // Print end timeout
            }
        }
        return errorCode;
    }

}
