package com.project.zz_baselibrary.util;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.CsAiDialog;
import com.project.zz_baselibrary.widget.MessageHelpDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog 工具
 */

public class LbDialogUtil {

    /**
     * A null context returns silently, but blank content shows a toast instead of the dialog, so
     * the user still gets feedback.
     */
    public static final void showCsAiDialog(AppCompatActivity context,String content){
        if(context == null){
            return;
        }
        if(LbStrUtil.isBlank(content)){
            showToast(context,"问答内容为空");
            return;
        }
        // Width is 98% and height 75% of the screen, truncated to int. For example, 1080×1920 px
        // gives 1058×1440.
        CsAiDialog dialog = new CsAiDialog(
                context,
                (int) (BL_AppUtil.getScreenWidthPx(context)*0.98),
                (int) (BL_AppUtil.getScreenHeightPx(context)*0.75)
        );
        dialog.setQuestion(content);
        dialog.show();
    }


    /**
     * 显示 toast
     * @param context
     * @param msg
     */
    public static final void showToast(AppCompatActivity context, String msg){
        // A null context falls back to the application context, so callers without an activity can
        // still toast. A blank msg is replaced by fallback text rather than showing an empty
        // toast.
        Toast.makeText(
                context == null ? BL_Application.getApplication().getApplicationContext() : context,
                LbStrUtil.isNotBlank(msg) ? msg : "未知信息",
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param callback
     */
    public static void showDateChooseDialog(Context context, BL_Consumer<Date> callback){
        // Every overload delegates to the eight-argument form. This one uses an empty title, no
        // bounds, no initial selection, no looping, and the year, month and day columns only.
        showDateChooseDialog(context,"","yyyy-MM-dd",null,null,null,false,callback);
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param format
     * @param callback
     */
    public static void showDateChooseDialog(Context context, String format, BL_Consumer<Date> callback){
        showDateChooseDialog(context,"",format,null,null,null,false,callback);
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param format
     * @param loop
     * @param callback
     */
    public static void showDateChooseDialog(Context context, String format, boolean loop,BL_Consumer<Date> callback){
        showDateChooseDialog(context,"",format,null,null,null,loop,callback);
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param title
     * @param format
     * @param callback
     */
    public static void showDateChooseDialog(Context context, String title,String format,BL_Consumer<Date> callback){
        showDateChooseDialog(context,title,format,null,null,null,false,callback);
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param title
     * @param format
     * @param loop 是否循环
     * @param callback
     */
    public static void showDateChooseDialog(Context context, String title,String format,boolean loop,BL_Consumer<Date> callback){
        showDateChooseDialog(context,title,format,null,null,null,loop,callback);
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param title
     * @param format
     * @param start 可选择开始日期
     * @param end 可选择结束日期
     * @param loop 是否循环
     * @param callback
     */
    public static void showDateChooseDialog(Context context, String title, String format, Date start,Date end,boolean loop,BL_Consumer<Date> callback){
        // The full form takes start, initial and end in that order, so this overload puts null in
        // the middle slot.
        showDateChooseDialog(context, title, format, start,null,end, loop, callback);
    }

    /**
     * 显示日期选择 dialog
     * @param context
     * @param title
     * @param format
     * @param start 可选择开始日期
     * @param def 初始选择
     * @param end 可选择结束日期
     * @param loop 是否循环
     * @param callback
     */
    public static void showDateChooseDialog(Context context, String title,String format,Date start,Date def,Date end,boolean loop,BL_Consumer<Date> callback){
        // Each Date becomes a Calendar only when given. Null bounds or selection stay null and are
        // passed through as null.
        Calendar startCal = null,defCal = null,endCal = null;
        if(start != null){
            startCal = Calendar.getInstance();
            startCal.setTime(start);
        }
        if(def != null){
            defCal = Calendar.getInstance();
            defCal.setTime(def);
        }
        if(end != null){
            endCal = Calendar.getInstance();
            endCal.setTime(end);
        }
        // Each of the six flags is true when format contains that letter, and the match is
        // case-sensitive: "M" is month, "m" is minute. For example, "yyyy-MM-dd" gives
        // true,true,true,false,false,false, and "HH:mm" gives only hour and minute. A blank title
        // falls back to the bl_choose_hint string. The callback runs only when it is non-null.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, v) -> {
            if(callback != null){
                callback.onAccept(date);
            }
        }).setType(new boolean[]{
                LbStrUtil.toValidStr(format).contains("y"),
                LbStrUtil.toValidStr(format).contains("M"),
                LbStrUtil.toValidStr(format).contains("d"),
                LbStrUtil.toValidStr(format).contains("H"),
                LbStrUtil.toValidStr(format).contains("m"),
                LbStrUtil.toValidStr(format).contains("s")
        }).setCancelText(LbStrUtil.getResStr(R.string.bl_cancle))
                .setSubmitText(LbStrUtil.getResStr(R.string.bl_sure))
                .setTitleText(LbStrUtil.isNotBlank(title) ? title : LbStrUtil.getResStr(R.string.bl_choose_hint))
                .setOutSideCancelable(false)
                .isCyclic(loop)
                .isDialog(false)
                .setSubmitColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue))
                .setCancelColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue))
                .setLabel(
                        LbStrUtil.getResStr(R.string.bl_year),
                        LbStrUtil.getResStr(R.string.bl_month),
                        LbStrUtil.getResStr(R.string.bl_day),
                        LbStrUtil.getResStr(R.string.bl_hour),
                        LbStrUtil.getResStr(R.string.bl_minute),
                        LbStrUtil.getResStr(R.string.bl_second)
                )
                .setRangDate(startCal, endCal)
                .setDate(defCal)
                .build()
                .show();
    }

    /**
     * 显示只包含确认的数据提示 Dialog
     * @param context
     * @param msg
     */
    public static final void showStrDialog(AppCompatActivity context, String msg){
        // An empty sureStr makes the button use the bl_sure resource text, and no callback runs on
        // click.
        showStrDialog(context,msg,"",null);
    }

    /**
     * 显示只包含确认的数据提示 Dialog
     * @param context
     * @param msg
     * @param sureStr
     */
    public static final void showStrDialog(AppCompatActivity context, String msg,String sureStr){
        showStrDialog(context,msg,sureStr,null);
    }

    /**
     * 显示只包含确认的数据提示 Dialog
     * @param context
     * @param msg
     * @param sureStr
     * @param callback
     */
    public static final void showStrDialog(AppCompatActivity context, String msg,String sureStr,LbConsumer callback){
        // Nothing is shown and nothing is reported for a null context or a blank msg.
        if(context == null || LbStrUtil.isBlank(msg)){
            return;
        }
        // The bl_dialog_msg layout must contain bl_dm_title, bl_dm_content and bl_dm_operate_sure.
        // Without any of them, findViewById returns null and the setText call throws.
        CustomDialog.build(
                context,
                R.layout.bl_dialog_msg,
                (dialog, v) -> {
                    ((TextView)v.findViewById(R.id.bl_dm_title)).setText(R.string.bl_tips);
                    ((TextView)v.findViewById(R.id.bl_dm_content)).setText(msg);
                    TextView tvSure = v.findViewById(R.id.bl_dm_operate_sure);
                    tvSure.setText(LbStrUtil.isNotBlank(sureStr) ? sureStr : LbStrUtil.getResStr(R.string.bl_sure));
                    tvSure.setOnClickListener(vv -> {
                        // The callback always receives null and runs before doDismiss() is called on the
                        // dialog handle.
                        if(callback != null){
                            callback.onAccept(null);
                        }
                        if(dialog != null){
                            dialog.doDismiss();
                        }
                    });
                }
        ).setAlign(
                BaseDialog.ALIGN.BOTTOM
        ).show();
    }

    /**
     * 显示两个按钮的字符串提示 Dialog
     * @param context
     * @param msg
     * @param sureCallback
     */
    public static final void showStrSureDialog(AppCompatActivity context, String msg, LbConsumer sureCallback){
        // Passing "" lets both buttons fall back to the bl_sure and bl_cancle resource texts.
        showStrSureDialog(context,msg,"",sureCallback,"",null);
    }

    /**
     * 显示两个按钮的字符串提示 Dialog
     * @param context
     * @param msg
     * @param sureStr
     * @param sureCallback
     */
    public static final void showStrSureDialog(AppCompatActivity context, String msg, String sureStr,LbConsumer sureCallback){
        showStrSureDialog(context,msg,sureStr,sureCallback,"",null);
    }

    /**
     * 显示两个按钮的字符串提示 Dialog
     * @param context
     * @param msg
     * @param sureCallback
     * @param cancelCallback
     */
    public static final void showStrSureDialog(AppCompatActivity context, String msg, LbConsumer sureCallback,LbConsumer cancelCallback){
        showStrSureDialog(context,msg,"",sureCallback,"",cancelCallback);
    }

    /**
     * 显示两个按钮的字符串提示 Dialog
     * @param context
     * @param msg
     * @param sureStr
     * @param sureCallback
     * @param cancelStr
     * @param cancelCallback
     */
    public static final void showStrSureDialog(AppCompatActivity context, String msg, String sureStr,LbConsumer sureCallback,String cancelStr,LbConsumer cancelCallback){
        if(context == null || LbStrUtil.isBlank(msg)){
            return;
        }
        // The bl_dialog_msg_choose layout must contain the four bl_dmc_ ids used below, or setText
        // throws on a null view.
        CustomDialog.build(
                context,
                R.layout.bl_dialog_msg_choose,
                (dialog, v) -> {
                    ((TextView)v.findViewById(R.id.bl_dmc_title)).setText(R.string.bl_tips);
                    ((TextView)v.findViewById(R.id.bl_dmc_content)).setText(msg);
                    TextView tvSure = v.findViewById(R.id.bl_dmc_operate_sure);
                    tvSure.setText(LbStrUtil.isNotBlank(sureStr) ? sureStr : LbStrUtil.getResStr(R.string.bl_sure));
                    // Both buttons call doDismiss() after their own callback, whether or not a callback
                    // was supplied.
                    tvSure.setOnClickListener(vv -> {
                        if(sureCallback != null){
                            sureCallback.onAccept(null);
                        }
                        dialog.doDismiss();
                    });
                    TextView tvCancel = v.findViewById(R.id.bl_dmc_operate_cancel);
                    tvCancel.setText(LbStrUtil.isNotBlank(cancelStr) ? cancelStr : LbStrUtil.getResStr(R.string.bl_cancle));
                    tvCancel.setOnClickListener(vv -> {
                        if(cancelCallback != null){
                            cancelCallback.onAccept(null);
                        }
                        dialog.doDismiss();
                    });
                }
        ).setAlign(
                BaseDialog.ALIGN.BOTTOM
        ).show();
    }

    /**
     * 显示只包含确认的 MessageDialog
     * @param context
     * @param msg
     */
    public static final void showMsgDialog(AppCompatActivity context,String msg){
        // These overloads always use the bl_tips title. They also pass an empty helpUrl unless one
        // is given, and default showAi to true.
        showMsgDialog(context,LbStrUtil.getResStr(R.string.bl_tips),msg,"",true);
    }

    /**
     * 显示只包含确认的 MessageDialog
     * @param context
     * @param msg
     * @param showAi
     */
    public static final void showMsgDialog(AppCompatActivity context,String msg,boolean showAi){
        showMsgDialog(context,LbStrUtil.getResStr(R.string.bl_tips),msg,"",showAi);
    }

    /**
     * 显示只包含确认的 MessageDialog
     * @param context
     * @param msg
     * @param helpUrl
     */
    public static final void showMsgDialog(AppCompatActivity context,String msg,String helpUrl){
        showMsgDialog(context,LbStrUtil.getResStr(R.string.bl_tips),msg,helpUrl,true);
    }

    /**
     * 显示只包含确认的 MessageDialog
     * @param context
     * @param title
     * @param msg
     * @param helpUrl
     * @param showAi
     */
    public static final void showMsgDialog(AppCompatActivity context,String title,String msg,String helpUrl,boolean showAi){
        // A null context or a blank msg ends the call with no dialog and no feedback.
        if(context == null){
            return;
        }
        if(LbStrUtil.isBlank(msg)){
            return;
        }
        // Width is 98% of the screen, and height wraps the content.
        MessageHelpDialog dialog = new MessageHelpDialog(
                context,
                (int) (BL_AppUtil.getScreenWidthPx(context)*0.98),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.setData(title,msg,helpUrl,showAi)
                .show();
    }

    /**
     * 显示包含确认、取消的 MessageDialog
     * @param context
     * @param msg
     * @param sureCallback
     */
    public static final void showMsgSureDialog(AppCompatActivity context,String msg,LbConsumer sureCallback){
        // The neutral callback is null here, so no neutral button is added.
        showMsgSureDialog(context,msg,"",sureCallback,"",null,"",null);
    }

    /**
     * 显示包含确认、取消的 MessageDialog
     * @param context
     * @param msg
     * @param sureStr
     * @param sureCallback
     */
    public static final void showMsgSureDialog(AppCompatActivity context,String msg,String sureStr,LbConsumer sureCallback){
        showMsgSureDialog(context,msg,sureStr,sureCallback,"",null,"",null);
    }

    /**
     * 显示包含确认、取消的 MessageDialog
     * @param context
     * @param msg
     * @param sureCallback
     * @param cancelCallback
     */
    public static final void showMsgSureDialog(AppCompatActivity context,String msg,LbConsumer sureCallback, LbConsumer cancelCallback){
        showMsgSureDialog(context,msg,"",sureCallback,"",null,"",cancelCallback);
    }

    /**
     * 显示包含确认、取消的 MessageDialog
     * @param context
     * @param msg
     * @param sureStr
     * @param sureCallback
     * @param cancelCallback
     */
    public static final void showMsgSureDialog(AppCompatActivity context,String msg,String sureStr,LbConsumer sureCallback,LbConsumer cancelCallback){
        showMsgSureDialog(context,msg,sureStr,sureCallback,"",null,"",cancelCallback);
    }

    /**
     * 显示包含确认、取消的 MessageDialog
     * @param context
     * @param msg
     * @param sureStr
     * @param sureCallback
     * @param cancelStr
     * @param cancelCallback
     */
    public static final void showMsgSureDialog(AppCompatActivity context,String msg,String sureStr,LbConsumer sureCallback,String cancelStr,LbConsumer cancelCallback){
        // The neutral slot gets "" and null, so this form still has only sure and cancel buttons.
        showMsgSureDialog(context,msg,sureStr,sureCallback,"",null,cancelStr,cancelCallback);
    }

    /**
     * 显示包含确认、忽略、取消的 MessageDialog
     * @param context
     * @param msg
     * @param sureStr
     * @param sureCallback
     * @param neuStr
     * @param neuCallback
     * @param cancelStr
     * @param cancelCallback
     */
    public static final void showMsgSureDialog(AppCompatActivity context,String msg,String sureStr,LbConsumer sureCallback,String neuStr,LbConsumer neuCallback,String cancelStr,LbConsumer cancelCallback){
        // This form has no null or blank guard. The context goes straight to build(), and a blank
        // msg only skips setMessage(msg), so everything after it still runs.
        MessageDialog dialog = MessageDialog.build(context);
        dialog.setTitle(R.string.bl_tips);
        if(LbStrUtil.isNotBlank(msg)){
            dialog.setMessage(msg);
        }
        // Both handlers pass null to the callback and return false. A blank label falls back to
        // the resource text.
        dialog.setOkButton(LbStrUtil.isNotBlank(sureStr) ? sureStr : LbStrUtil.getResStr(R.string.bl_sure), (dialog1, dialogAction) -> {
            if(sureCallback != null){
                sureCallback.onAccept(null);
            }
            return false;
        });
        dialog.setCancelButton(LbStrUtil.isNotBlank(cancelStr) ? cancelStr : LbStrUtil.getResStr(R.string.bl_cancle), (dialog2, dialogAction) -> {
            if(cancelCallback != null){
                cancelCallback.onAccept(null);
            }
            return false;
        });
        // The neutral button is added only when neuCallback is non-null. A neuStr without a
        // callback is ignored.
        if(neuCallback != null){
            dialog.setOtherButton(LbStrUtil.isNotBlank(neuStr) ? neuStr : LbStrUtil.getResStr(R.string.bl_unknown), (dialog1, dialogAction) -> {
                if(neuCallback != null){
                    neuCallback.onAccept(null);
                }
                return false;
            });
        }
        dialog.show();
    }



}
