/*
 * Groups Android runtime permissions into named arrays, checks whether they are granted and
 * requests them from an Activity or Fragment. It also opens the system pages for all-files access,
 * overlay drawing and the app's own details. Checks and the details jump run against the
 * application from BL_Application, so that must exist first. getTipsAskPm and getTipsGotoPmSystem
 * build prompt text from an LbPmTips, showPmDialog shows such text with confirm and cancel
 * callbacks, and mergePm combines several groups into one deduplicated array.
 */
package com.project.zz_baselibrary.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;

import java.util.HashSet;
import java.util.Set;

/*
 * 基础类:权限操作类
 * */
public class LbPmUtil {

    //定位权限组
    public final static String[] PM_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    //相机权限组
    public final static String[] PM_CAMERA = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    //存储读写权限组
    public final static String[] PM_EXTERNAL = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    //蓝牙权限组
    public final static String[] PM_BLUETOOTH = Build.VERSION.SDK_INT < 31 ?
            //android 11以前
            new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            }
            ://android 12以上增加蓝牙连接调用相关权限&端侧设备定位权限
            new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            }
    /**
     * The ternary is evaluated once at class load, so PM_BLUETOOTH keeps one array for the life of
     * the process, chosen by whether SDK_INT is below 31.
     */
    ;

    //手机/通话相关权限组
    public final static String[] PM_PHONE_CALL = new String[]{
            Manifest.permission.CALL_PHONE,
    };
    //手机/读取电话/短信
    public final static String[] PM_PHONE_READ = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_SMS,
    };

    /**
     * 获取应用权限
     * 非法入参判定
     * @param pmArr
     */
    public final static void askPm(Activity activity, String[] pmArr,int requestCode){
        // Returns silently on a null activity or a null or empty array; otherwise the grant result
        // is delivered to the activity's onRequestPermissionsResult with requestCode.
        if (activity==null || pmArr==null || pmArr.length<=0){
            return;
        }
        ActivityCompat.requestPermissions(activity,pmArr,requestCode);
    }

    /**
     * 获取应用权限
     * 非法入参判定
     * @param pmArr
     */
    public final static void askPm(Activity activity, String[] pmArr){
        // Activity requests use the fixed code 9998 and the Fragment overload uses 9999, so a
        // result handler can tell the two apart.
        askPm(activity,pmArr,9998);
    }

    /**
     * 获取应用权限
     * 非法入参判定
     * @param pmArr
     */
    public final static void askPm(Fragment fragment, String[] pmArr, int requestCode){
        // The array is passed as given, so callers supply a non-empty one. The result arrives in
        // the fragment's own onRequestPermissionsResult.
        if (fragment==null){
            return;
        }
        fragment.requestPermissions(pmArr,requestCode);
    }

    /**
     * 获取应用权限
     * 非法入参判定
     * @param pmArr
     */
    public final static void askPm(Fragment fragment, String[] pmArr){
        askPm(fragment,pmArr,9999);
    }

    /**
     * 跳转访问全部文件权限设置页面
     * @param context
     */
    public final static void askPmAskAllFile(Context context){
        // This settings action exists from API 30, and checkPmAskAllFile treats lower levels as
        // granted. NEW_TASK lets a non-activity context start it, and context must be non-null.
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 申请悬浮窗权限
     * @param activity
     */
    public final static void askPmFloatingWindow(Activity activity){
        if (activity==null){return;}
        // Opens the overlay permission page for this package; the return comes to onActivityResult
        // with request code 1003, where checkPmFloatingWindow can re-check the grant.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * 判断是否有权限
     * @param pmArr
     * @return
     */
    public final static boolean checkPm(String[] pmArr){
        // Returns true for a null or empty array and skips blank entries; otherwise it returns
        // false at the first entry not granted. For example, PM_EXTERNAL with only read granted
        // fails on the write entry, which is checked first.
        if (pmArr!=null && pmArr.length>0){
            for (String str:pmArr) {
                if (!LbStrUtil.isBlank(str)
                        && ContextCompat.checkSelfPermission(BL_Application.getApplication(),
                        str) != PackageManager.PERMISSION_GRANTED) {//未授权
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 检查是否有访问全部文件权限
     * @return
     */
    public final static boolean checkPmAskAllFile(){
        // Below API 30 the all-files permission does not exist, so it counts as granted.
        if (Build.VERSION.SDK_INT<30){return true;}
        return Environment.isExternalStorageManager();
    }

    /**
     * 检查悬浮窗权限
     * @param context
     * @return
     */
    public final static boolean checkPmFloatingWindow(Context context){
        // Before API 23 there is no runtime overlay check, so true is returned; on later levels a
        // null context counts as not granted.
        if (Build.VERSION.SDK_INT<23){return true;}
        if (context==null){return false;}
        return Settings.canDrawOverlays(context);
    }
    /**
     * 获取权限提示文本
     * @param tips
     * @return 文本提示
     */
    public final static String getTipsAskPm(LbPmTips tips){
        // An empty string means no prompt: tips is null, or the function or permission text is
        // blank. The use text, when present, adds its own clause between the bracketed permission
        // and the closing question.
        if (tips==null){return "";}
        if (LbStrUtil.isBlank(tips.getFunStr()) || LbStrUtil.isBlank(tips.getPmStr())){
            return "";
        }
        StringBuilder builder=new StringBuilder();
        //"%s"功能需获取权限【%s】%s，是否允许？
        //例如:
        //"学员识别"功能需获取权限【相机】，是否允许？
        //"学员识别"功能需获取权限【相机】，用于拍摄照片，是否允许？
        builder.append("\"");
        builder.append(LbStrUtil.toValidStr(tips.getFunStr()));
        builder.append("\"");
        builder.append("功能需获取");
        builder.append("权限");
        builder.append("【");
        builder.append(LbStrUtil.toValidStr(tips.getPmStr()));
        builder.append("】");
        if (LbStrUtil.isNotBlank(tips.getUseStr())){
            builder.append("，");
            builder.append(tips.getUseStr());
        }
        builder.append("，");
        builder.append("是否允许？");
        return builder.toString();
    }

    /**
     * 获取权限提示文本
     * @param tips
     * @return 文本提示
     */
    public final static String getTipsGotoPmSystem(LbPmTips tips){
        // Uses the same guards as getTipsAskPm, but the permission name comes before the function
        // name in this format string.
        if (tips==null){return "";}
        if (LbStrUtil.isBlank(tips.getFunStr()) || LbStrUtil.isBlank(tips.getPmStr())){
            return "";
        }
        return String.format("权限[%s]获取失败，可能导致功能\"%s\"不可用，是否前去权限授予页面？",
                LbStrUtil.toValidStr(tips.getPmStr()),
                LbStrUtil.toValidStr(tips.getFunStr()));
    }

    /**
     * 跳转系统权限页面
     */
    public final static void gotoPmSystem(){
        // getApplication() is dereferenced before the null check, so the application must already
        // exist.
        Context context = BL_Application.getApplication().getApplicationContext();
        if (context==null){return;}
        Intent it = new Intent();
        it.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setData(Uri.parse(String.format("package:%s", LbStrUtil.toValidStr(context.getPackageName()))));
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the details screen out of the back stack and
        // the recents list once the user leaves it.
        it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        it.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(it);
    }

    /**
     * 进行权限合并
     * 合并去重
     * @param arrayArr
     * @return
     */
    public final static String[] mergePm(String[]...arrayArr){
        // Deduplicates through a HashSet, so the result order is unspecified; null or empty groups
        // and invalid strings are skipped. For example, mergePm(PM_CAMERA, PM_EXTERNAL) yields the
        // 3 distinct camera and storage permissions.
        if (arrayArr==null || arrayArr.length<=0){return new String[]{};}
        Set<String> set=new HashSet<>();
        for (String[] arr:arrayArr) {
            if (arr==null || arr.length<=0){continue;}
            for (String str:arr) {
                if (!BL_StringUtil.isValidString(str)){continue;}
                set.add(str);
            }
        }
        return set.toArray(new String[set.size()]);
    }

    /**
     * 权限提示对话框
     * 带去设置按钮
     * @param activity
     * @param content
     */
    public final static void showPmDialog(AppCompatActivity activity,
                                          String content,
                                          LbConsumer gotoSure){
        // The empty title and button text fall back to the bl_tips and bl_sure resources in the
        // full overload, and noBottom false anchors the dialog at the bottom. With no cancel
        // callback, cancel still dismisses.
        LbPmUtil.showPmDialog(activity,"",content,false,"",gotoSure,null);
    }

    /**
     * 权限提示对话框
     * 带去设置&取消按钮
     * @param activity
     * @param content
     */
    public final static void showPmDialog(AppCompatActivity activity,
                                          String content,
                                          LbConsumer gotoSure,
                                          LbConsumer cancelSure){
        // Same defaults as the overload above, with cancelSure also called when cancel is tapped.
        LbPmUtil.showPmDialog(activity,"",content,false,"",gotoSure,cancelSure);
    }

    /**
     * 权限提示对话框
     * 带去设置按钮
     * @param activity
     * @param title
     * @param content
     */
    public final static void showPmDialog(AppCompatActivity activity,
                                          String title,
                                          String content,
                                          LbConsumer gotoSure){
        LbPmUtil.showPmDialog(activity,"",title,false,content,gotoSure,null);
    }

    /**
     * 权限提示对话框
     * 带去设置&取消按钮
     * @param activity
     * @param title
     * @param content
     */
    public final static void showPmDialog(AppCompatActivity activity,
                                          String title,
                                          String content,
                                          LbConsumer gotoSure,
                                          LbConsumer cancelSure){
        LbPmUtil.showPmDialog(activity,"",title,false,content,gotoSure,cancelSure);
    }

    /**
     * 权限提示对话框
     * 带去设置&取消按钮
     * @param activity
     * @param title
     * @param content
     */
    public final static void showPmDialog(AppCompatActivity activity,
                                          String title,
                                          String content,
                                          boolean noBottom,
                                          String gotoStr,
                                          LbConsumer gotoSure,
                                          LbConsumer cancelSure){
        // Nothing is shown for a null activity or blank content.
        if (activity==null || LbStrUtil.isBlank(content)){
            return;
        }
        // The layout supplies the title, content and two button views by id. noBottom true keeps
        // default alignment, and false anchors the dialog to the bottom.
        CustomDialog.build(activity, R.layout.bl_dialog_msg_choose, (dialog, v) -> {
            //标题
            TextView title_view = v.findViewById(R.id.bl_dmc_title);
            // A blank title falls back to the bl_tips string resource.
            title_view.setText(!LbStrUtil.isNotBlank(title)? LbStrUtil.getResStr(R.string.bl_tips):title);
            TextView contentView = v.findViewById(R.id.bl_dmc_content);

            contentView.setTextSize(16);
            contentView.setGravity(Gravity.CENTER);
            contentView.setText(content);

            //确定按钮
            TextView sure_tv = v.findViewById(R.id.bl_dmc_operate_sure);
            // Blank gotoStr falls back to the bl_sure string resource.
            sure_tv.setText(!LbStrUtil.isNotBlank(gotoStr)? LbStrUtil.getResStr(R.string.bl_sure):gotoStr);
            sure_tv.setOnClickListener(view -> {
                //确定回调
                if (gotoSure!=null){
                    gotoSure.onAccept(null);
                }
                // Dismiss runs after the callback, so the callback still sees the dialog open; the
                // cancel button follows the same order.
                dialog.doDismiss();
            });
            v.findViewById(R.id.bl_dmc_operate_cancel).setOnClickListener(view -> {
                //取消回调
                if (cancelSure!=null){
                    cancelSure.onAccept(null);
                }
                dialog.doDismiss();
            });
        }).setAlign(noBottom?BaseDialog.ALIGN.DEFAULT: BaseDialog.ALIGN.BOTTOM).show();
    }
}
