/*
 * Integer command codes, one constant per command, in three blocks: 0 to 28, 100 to 106 and 300 to
 * 316. The class is abstract and holds only statics, so it acts as a namespace, and to() wraps a
 * code in a new ExecDTO so callers can build a command from a constant.
 */
package cloud.syrovan.iot.hat.blue.dto;

public abstract class ExecConstants {
    /**
     * Every value in the class is distinct; a new command needs an unused number, since to()
     * carries nothing but the int.
     */
    public final static int HEART = 0;//心跳
    public final static int GET_CONFIG = 1;//获取集成配置BlueConfig
    public final static int LED_ON = 2;//led开
    public final static int LED_OFF = 3;//led 关
    public final static int HD_OFF = 4;//标清
    public final static int HD_ON = 5;//高清
    public final static int WIFI_AUTO_UPLOAD_OFF = 6;//仅有wifi自动上传
    public final static int WIFI_AUTO_UPLOAD_ON = 7;//4G + wifi自动传
    public final static int VIDEO_ON = 8;//启动录像
    public final static int VIDEO_OFF = 9;//结束录像
    public final static int SYNC_VIDEO_BY_UUID = 10;//【手动】按照UUID（调度任务的唯一ID）筛选上传
    public final static int RECORD_VOICE_ON = 11;//开启声音录制
    public final static int RECORD_VOICE_OFF = 12;//关闭声音录制
    public final static int DELETE_SINGLE_FILE = 13;//【手动】传入当前文件名称，删除当前文件夹下的此文件
    public final static int WIFI_CONFIG = 14;//【手动】配置硬件WIFI
    public final static int GET_WIFI_IP = 15;//【手动】当前IP地址
    public final static int SYNC_APK = 16;//【手动】硬件版本升级
    public final static int SYNC_VIDEO_RECORDING = 17;//【手动】当前正在录制的数据文件同步
    public final static int SYNC_VIDEO_BY_CHECK_LOG_ID = 18;//【手动】通过checkLogId手动上传
    public final static int HAT_OFF = 19;
    public final static int CLEAR_SPACE = 20;
    public final static int SYNC_LOG_ZIP = 21;//根据checkLogIds收集、压缩、上传日志
    public final static int VOICE_TIPS_ON = 22;//声音提示音：开
    public final static int VOICE_TIPS_OFF = 23;//声音提示音：关
    public final static int CONNECT_CLOSE = 24;//关闭连接
    public final static int VIDEO_UPLOAD_BY_TASK = 25;//上传某个调度的视频
    public final static int VIDEO_UPLOAD_ALL = 26;//全部上传
    public final static int VIDEO_UPLOAD_BY_TASK_LIST = 27;//根据调度任务ids上传
    public final static int CLEAR_ERR_QUIT_TAG = 28;
    /**
     * Within the 100 block the source order differs from numeric order: MOVE_FILE_TEMP is 100 and
     * DELETE_BY_TASK is 101.
     */
    public final static int DELETE_BY_TASK = 101;
    public final static int MOVE_FILE_TEMP = 100;
    public final static int REOPEN_WIFI_SERVER = 102;
    public final static int CREATE_HAT_WIFI_SERVER = 103;
    public final static int GET_HAT_WIFI_IP = 104;
    public final static int CLOSE_WIFI = 105;

    public static final int DELETE_BY_TASK_FILE_RANGE = 106;

    /**
     * The 300 block runs without gaps up to UPDATE_LED_LEVEL at 316.
     */
    public static final int JIGUANG_ON = 300;
    public static final int JIGUANG_OFF = 301;
    public final static int VOICE_SET = 302;
    public static final int GET_VIDEO_INFO = 303;
    public static final int GET_BASE_DIR_LIST = 304;
    public static final int UPDATE_BASE_DIR = 305;
    public static final int GET_VIDEO_RECORD_INFO_HAS_FILE_BY_TASK = 306;
    public static final int GET_VIDEO_RECORD_INFO_HAS_FILE_UN_UPLOAD_ALL = 307;
    /**
     * Single and _LIST variants sit on consecutive codes: by task 308/309, by uuid 310/311, by
     * start time 312/313.
     */
    public static final int UPDATE_STATUS_UPLOAD_BY_TASK = 308;
    public static final int UPDATE_STATUS_UPLOAD_BY_TASK_LIST = 309;
    public static final int UPDATE_STATUS_UPLOAD_BY_UUID = 310;
    public static final int UPDATE_STATUS_UPLOAD_BY_UUID_LIST = 311;
    public static final int UPDATE_STATUS_UPLOAD_BY_START_TIME = 312;
    public static final int UPDATE_STATUS_UPLOAD_BY_START_TIME_LIST = 313;
    public static final int GET_VIDEO_RECORD_INFO_HAS_FILE_UN_UPLOAD_USER = 314;
    public static final int GET_VIDEO_RECORD_INFO_HAS_FILE_UN_UPLOAD_USER_COUNT = 315;
    public static final int UPDATE_LED_LEVEL = 316;

    /**
     * Accepts any int with no range check and builds a new ExecDTO on each call; final on a static
     * method stops subclasses from hiding it.
     */
    public static final ExecDTO to(int type) {
        return new ExecDTO(type);
    }
}
