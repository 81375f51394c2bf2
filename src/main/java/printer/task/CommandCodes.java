package printer.task;

/**
 * 打印机指令、应答与共享状态。
 * <p>
 * Every frame is 0x55 0x55, command, data length, data, XOR of command/length/data, 0xAA 0xAA
 * (the layout PacketBuilder and PrinterChannel build). Replies are matched either as whole frames
 * or, for the 3-byte headers below, by their command byte.
 */
public class CommandCodes {

    /**
     * 组帧：命令、数据与校验
     */
    public static byte[] frame(int command, int... data) {
        byte[] frame = new byte[data.length + 7];
        frame[0] = 0x55;
        frame[1] = 0x55;
        frame[2] = (byte) command;
        frame[3] = (byte) data.length;
        byte checksum = (byte) (command ^ data.length);
        for (int i = 0; i < data.length; i++) {
            frame[4 + i] = (byte) data[i];
            checksum ^= (byte) data[i];
        }
        frame[4 + data.length] = checksum;
        frame[5 + data.length] = (byte) 0xAA;
        frame[6 + data.length] = (byte) 0xAA;
        return frame;
    }

    private static byte[] header(int command) {
        return new byte[]{0x55, 0x55, (byte) command};
    }

    // ---- 连接与状态 ----

    /** 查询打印头状态；应答 READY/PRINTING/DONE 同时给出打印机的传输模式 0/1/2 */
    public static final byte[] STATUS_QUERY = frame(0xA1, 1);
    public static final byte[] READY_REPLY = frame(0xB1, 0);
    public static final byte[] PRINTING_REPLY = frame(0xB1, 1);
    public static final byte[] DONE_REPLY = frame(0xB1, 2);
    public static final byte[] STATUS_QUERY_OK_4 = frame(0xB1, 4);
    public static final byte[] STATUS_QUERY_FAIL = frame(0xB1, 0xFF);
    /** A head status reply with none of the modes above: the printer is not supported */
    public static final byte[] STATUS_HEADER = header(0xB1);

    /** 查询分包参数（模式2）；应答 0xB5：包大小、最大包数，长度为10时再带分片大小与分片模式 */
    public static final byte[] STATE_QUERY = frame(0xA5, 1);

    /**
     * 信息查询（PacketBuilder.buildSettingCommand, command 0x40 with the item number) are answered
     * with command 0x40 + item and two data bytes: item 8 the model code, 9 the software version,
     * 12 the hardware version.
     */
    public static final byte[] MODEL_QUERY = header(0x48);
    public static final byte[] querySerialCommand = header(0x49);
    public static final byte[] queryNameCommand = header(0x4C);

    /** 打印机参数查询；应答 10 字节：软件版本、硬件版本、打印头宽度、精度、对齐、RFID 标志 */
    public static final byte[] PAGE_RESPONSE_QUERY = frame(0xAF, 1);
    public static final byte[] PAGE_RESPONSE_REPLY = header(0xBF);

    /** RFID 信息查询；应答命令 0x1B，数据为 0 时表示没有 RFID 标签 */
    public static final byte[] RESPONSE_BLOCK_QUERY = frame(0x1A, 1);
    public static final byte[] RESPONSE_BLOCK_REPLY = header(0x1B);
    public static final byte[] rfidEmptyResponse = frame(0x1B, 0);

    /** 错误/状态上报（PacketBuilder.buildTypeCommand），数据字节为类型：1–8 等为错误 */
    public static final byte[] ERROR_REPLY = header(0xDB);
    /** 打印机忙 */
    public static final byte[] BUSY_REPLY = header(0xEB);
    /** 不支持该指令（-3） */
    public static final byte[] notSupportedResponse = frame(0xDB, 9);
    /** 暂时无法应答（-2） */
    public static final byte[] busyResponse = frame(0xEB, 1);

    /** 打印头自检（固件 3.0 起） */
    public static final byte[] STATUS_CHECK = frame(0x5A, 1);
    public static final byte[] STATUS_CHECK_OK = frame(0x5B, 1);

    /** 打印方向 */
    public static final byte[] PRINT_DIRECTION_1 = frame(0x0D, 1);
    public static final byte[] PRINT_DIRECTION_2 = frame(0x0D, 2);
    public static final byte[] PRINT_DIRECTION_OK = frame(0x0E, 1);
    public static final byte[] PRINT_DIRECTION_FAIL = frame(0x0E, 0);

    /** 复位，结束打印机上未完成的任务 */
    public static final byte[] RESET_CMD = frame(0x20, 1);

    // ---- 打印参数的应答 ----

    /** 浓度（0x21） */
    public static final byte[] CMD_21_OK = frame(0x31, 1);
    public static final byte[] CMD_21_FAIL = frame(0x31, 0);
    /** 纸张类型（0x23） */
    public static final byte[] CMD_23_OK = frame(0x33, 1);
    public static final byte[] CMD_23_FAIL = frame(0x33, 0);
    /** 页高宽、标签尺寸、页高（0x13） */
    public static final byte[] LABEL_PARAMS_OK = frame(0x14, 1);
    public static final byte[] LABEL_SIZE_OK = frame(0x14, 1);
    /** 打印位置（0x05） */
    public static final byte[] PRINT_POSITION_OK = frame(0x06, 1);
    /** 本页份数（0x15） */
    public static final byte[] SPEED_OK = frame(0x16, 1);
    /** 份数（0x1E） */
    public static final byte[] COPIES_OK = frame(0x1F, 1);
    /** 暂停/继续（0xA6） */
    public static final byte[] PRINT_MODE_OK = frame(0xB6, 1);
    /** 数据块（0x70） */
    public static final byte[] DATA_BLOCK_OK = frame(0x71, 1);
    public static final byte[] DATA_BLOCK_REFUSE = frame(0x71, 0);

    // ---- 任务与页 ----

    /** 开始打印任务（0x01，数据为总页数） */
    public static final byte[] PRINT_START = frame(0x01, 0, 1);
    public static final byte[] PRINT_START_OK = frame(0x02, 1);
    public static final byte[] PRINT_START_REFUSE = frame(0x02, 0);

    public static final byte[] PAGE_START = frame(0x03, 1);
    public static final byte[] PAGE_START_OK = frame(0x04, 1);
    public static final byte[] PAGE_START_REFUSE = frame(0x04, 0);

    public static final byte[] PAGE_END = frame(0xE3, 1);
    public static final byte[] PAGE_END_OK = frame(0xE4, 1);
    public static final byte[] PAGE_END_REFUSE = frame(0xE4, 0);

    public static final byte[] PRINT_END = frame(0xF3, 1);
    public static final byte[] PRINT_END_OK = frame(0xF4, 1);
    public static final byte[] PRINT_END_REFUSE = frame(0xF4, 0);
    /** 结束应答，数据为1时结束完成 */
    public static final byte[] END_HEADER = header(0xF4);

    public static final byte[] CANCEL_PRINT = frame(0xDA, 1);
    public static final byte[] CANCEL_PRINT_OK = frame(0xD0, 1);
    public static final byte[] CANCEL_PRINT_REFUSE = frame(0xD0, 0);
    /** 取消应答，数据为1时取消完成 */
    public static final byte[] CANCEL_HEADER = header(0xD0);

    /** 页完成上报：两字节已打印页数 */
    public static final byte[] PAGE_HEADER = header(0xE0);

    /**
     * 查询打印进度与状态；应答 0xB3：0–1 本任务已打印页数，4–5 剩余可用包数，其后为各系列的
     * 盖子、电量、纸张与状态字节。心跳使用同一查询。
     */
    public static final byte[] WAIT_PAGE_NUMBER = frame(0xA3, 1);
    public static final byte[] WAIT_PAGE_NUMBER_REPLY = header(0xB3);
    /** Heartbeat request sent by PrintTaskRunner while no job uses the link */
    public static final byte[] printConfig = WAIT_PAGE_NUMBER;

    /** 0xB3 状态帧的总长度，按系列 */
    public static final int statusLengthType512 = 17;
    public static final int statusLengthType768 = 20;
    public static final int statusLengthType2049 = 26;
    public static final int statusLengthType1025 = 27;

    /**
     * Command byte of each report the printer sends, by report number: 0 error, 1 progress,
     * 2 head status, 3 packet settings, 4 printer info, 5 RFID, 6 page done, 7 cancel, 8 end,
     * 9 battery level (one data byte).
     */
    public static final byte[] commandCodes = {(byte) 0xDB, (byte) 0xB3, (byte) 0xB1, (byte) 0xB5, (byte) 0xBF,
            0x1B, (byte) 0xE0, (byte) 0xD0, (byte) 0xF4, (byte) 0xDC};

    // ---- 共享状态 ----

    /** 打印机上报过错误 */
    public static volatile boolean errorFlag = false;
    /** 德通打印机的打印模式 */
    public static int printMode = 1;
    /** 连接后缓存的打印参数，-1 表示未设置 */
    public static int gapType = -1;
    public static int speed = -1;
    public static int density = -1;
    public static int offsetLevel = -1;
    public static int widthLevel = -1;
    /** 状态帧中最近一次的值，-1 表示尚未收到；变化时才回调 */
    public static int coverStatus = -1;
    public static int paperStatus = -1;
    public static int electricity = -1;
    public static int statusValue = -1;
    public static int statusReceived = 0;

    /**
     * 打印错误码（JCPrinter 上报时右移8位）
     */
    public static class ErrorCodes {

        /**
         * Printer-side states reported by the printer (types 1–8, e.g. cover open or no paper):
         * the job is paused so that it can go on once the user has fixed it.
         */
        public static boolean isRetryable(int errorCode) {
            int type = errorCode >> 8;
            return type >= 1 && type <= 8;
        }

        /**
         * Lost link or timeouts (0x16xx, 0x17xx): no cancel command can reach the printer.
         */
        public static boolean isFatal(int errorCode) {
            int type = errorCode >> 8;
            return type == 0x16 || type == 0x17;
        }
    }
}
