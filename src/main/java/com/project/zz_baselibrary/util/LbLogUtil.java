/*
 * Wraps the AppRoot logging facade, which init configures with a line-splitting console printer
 * and a date-named file printer. The file printer writes under the path built by LbFileUtil.
 * Messages pass through formatStr, which injects printf-style arguments and falls back to a
 * readable concatenation when formatting fails. e logs at error level and i at debug level. After
 * init, initLogCache deletes files in the log directory whose base name is not one of the last
 * sixteen dates, and zipLogDir packs that directory into one archive.
 */
package com.project.zz_baselibrary.util;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import lib.log.core.AppRoot;
import lib.log.core.LogConfig;
import lib.log.core.ZipUtil;
import lib.log.core.format.array.ArrayFormatter;
import lib.log.core.format.intent.IntentFormatter;
import lib.log.core.format.message.border.BorderFormatter;
import lib.log.core.format.message.stack.StackTraceFormatter;
import lib.log.core.format.message.thread.ThreadInfoFormatter;
import lib.log.core.format.object.ObjectFormatter;
import lib.log.core.pattern.TaskSyncMapper;
import app.logging.LineSplittingLogPrinter;
import app.logging.file.FileLogPrinter;
import app.logging.file.filter.KeepAllFilter;
import lib.log.core.printer.file.naming.DateFileNamer;
import app.logging.file.policy.NeverCleanPolicy;
import app.logging.file.writer.PlainFileLogWriter;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class LbLogUtil {

    /**
     * Directory and archive names are both passed to LbFileUtil.getDownFileAppend, so changing
     * either one moves where init writes and where zipLogDir reads and writes.
     */
    public static String getLogDirName(){
        return "appLog";
    }
    public static String getLogZipName(){
        return "appLog.zip";
    }

    /**
     * 获取日志文件路径
     */
    public static String getLogDirPath(){
        return LbFileUtil.getDownFileAppend(getLogDirName());
    }

    /**
     * 获取压缩包路径
     */
    public static String getLogZipPath(){
        return LbFileUtil.getDownFileAppend(getLogZipName());
    }

    /**
     * 格式化日志文件(注入参数)
     */
    private final static String formatStr(String msg,Object... params){
        // Returns msg untouched when it is not a valid string or no arguments are given; otherwise
        // it runs String.format. Any formatting exception is caught: the arguments are appended in
        // parentheses, and the result is logged as an error and returned. For example, "count %d"
        // with "x" gives "count %d(x ， )".
        try {
            if (!BL_StringUtil.isValidString(msg)){
                return msg;
            }else if (params==null || params.length<=0){
                return msg;
            }else {
                return String.format(msg,params);
            }
        } catch (Exception ex){//格式化异常检查
            StringBuilder builder=new StringBuilder(msg);
            if (params!=null && params.length>0){
                builder.append("(");
                for (Object object:params) {
                    builder.append(String.valueOf(object)+" ， ");
                }
                builder.append(")");
            }
            AppRoot.error(builder.toString(),ex);
            return builder.toString();
        }
    }

    /**
     * Builds the yyyy-MM-dd keys that initLogCache compares each file's base name against; the
     * HashSet gives one lookup per file.
     */
    private static Set<String> getKeepLogFileSet(){
        Set<String> set = new HashSet<>();
        Calendar instance = Calendar.getInstance();
        // Today's file is kept, and the date steps back one day before each further key is
        // formatted, so those keys run from yesterday back to 15 days ago. Run on the 20th, they
        // cover the 5th through the 20th.
        set.add(BL_DateUtil.formatDateTime(instance.getTime(),"yyyy-MM-dd"));
        for (int i=0;i<15;i++){//保留最近15个
            instance.add(Calendar.DATE,-1);
            set.add(BL_DateUtil.formatDateTime(instance.getTime(),"yyyy-MM-dd"));
        }
        return set;
    }

    /**
     * Set to true only at the end of init, after both printers are installed and old files are
     * pruned; nothing in this class reads it.
     */
    public static boolean isInit=false;

    public static final void e(String errMsg,Throwable ex, Object... params){
        // The formatted text is normalized through toValidString; if it is still not a valid
        // string, the fixed placeholder replaces it, so an error entry always has text.
        errMsg=BL_StringUtil.toValidString(formatStr(errMsg,params));
        if (ex!=null){
            //异常判空
            //log打印异常
            AppRoot.error(BL_StringUtil.isValidString(errMsg)?errMsg:"未知错误...",ex);
        }else{
            //log打印异常
            AppRoot.error(BL_StringUtil.isValidString(errMsg)?errMsg:"未知错误...");
        }
    }


    public static final void e(String errMsg,Throwable ex){
        // Passes one empty argument, so the message still goes through String.format: a lone %s
        // becomes empty, and a stray % sends the message into formatStr's fallback.
        e(errMsg,ex,"");
    }

    public static final void i(String errMsg, Object... params){
        // Invalid messages are dropped before formatting; the rest go out at debug level, which
        // init's minimum level lets through.
        if (!BL_StringUtil.isValidString(errMsg)){return;}

        AppRoot.debug(formatStr(errMsg,params));
    }

    /**
     * 初始化log框架
     */
    public static void init(){
        // A minimum level of Integer.MIN_VALUE lets every level pass. Each entry reaches both
        // printers, and file lines start with a date-time followed by fields separated by ||.
        // Pruning of old files in this class happens in initLogCache, which runs right after.
        AppRoot.init(
                new LogConfig.Builder()
                        .setMinLevel(Integer.MIN_VALUE)
                        .setTag("DtwbLog")
                        .enableThreadInfo()
                        .enableStackTrace()
                        .enableBorder()
                        .setThreadFormatter(new ThreadInfoFormatter())
                        .setStackFormatter(new StackTraceFormatter())
                        .setBorderFormatter(new BorderFormatter())
                        .setObjectFormatter(new ObjectFormatter())
                        .setArrayFormatter(new ArrayFormatter())
                        .setIntentFormatter(new IntentFormatter())
                        .build(),

                new LineSplittingLogPrinter(true),

                // 文件输出
                new FileLogPrinter.Builder(getLogDirPath())
                        .setFileNamer(new DateFileNamer())
                        .setRollingPolicy(new NeverCleanPolicy())
                        .setDeleteFilter(new KeepAllFilter())
                        .setFormatter(new TaskSyncMapper("{d yyyy-MM-dd HH:mm:ss} || {l} || {t}:{m}"))
                        .setWriter(new PlainFileLogWriter())
                        .build()
        );
        initLogCache();
        isInit=true;
    }

    /**
     * 初始化缓存目录
     * 用于清除超过15天的缓存日志
     */
    public static void initLogCache(){
        // Returns early without an application, because LbPmUtil.checkPm reads permissions through
        // the application context.
        if (BL_Application.getApplication() == null){return;}
        if (!LbPmUtil.checkPm(LbPmUtil.PM_EXTERNAL)){return;}//检查权限
        File file=new File(getLogDirPath());
        // There is nothing to prune when the directory is absent or the path is a plain file.
        if (!file.exists() || file.isFile()){return;}
        String[] files = file.list();
        if (files==null || files.length<=0){
            return;
        }
        Set<String> keepSet = getKeepLogFileSet();
        for (String fileName:files) {
            if (!BL_StringUtil.isValidString(fileName)){continue;}
            File file2=new File(file,fileName);
            if (!file2.exists()){continue;}
            // A file stays only when its name minus the suffix exactly matches a key in keepSet.
            // Any other non-empty base name is deleted, and a failed delete is ignored.
            String dateStr= LbFileUtil.getFileNameNoSuf(fileName);
            if (!BL_StringUtil.isValidString(dateStr)){continue;}
            if (!keepSet.contains(dateStr)){
                file2.delete();
            }
        }
    }

    /**
     * 生成日志压缩包
     */
    public static String zipLogDir(){
        // Returns the archive path on success and an empty string after logging an IOException, so
        // callers must test for empty before using the result.
        try {
            ZipUtil.compress(getLogDirPath(),getLogZipPath());
            return getLogZipPath();
        } catch (IOException e) {
            AppRoot.error("Log日志文件压缩失败...",e);
            return "";
        }
    }

}
