/*
 * Binds a device's check state onto Android row views: visibility, labels, text and text colour.
 * Each helper returns without touching any view when the device is null, and skips each view that
 * is null, so callers may pass only the views their layout has. Result text and colour both come
 * from the DeviceUtil result checks, so changeCheckResultShow and the colour helper agree for any
 * given code.
 */
package com.project.bmp_z_comm.app.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

public class DeviceUtilAdapter {

    /**
     * 检测结果
     */
    public static final void changeCheckResultShow(LinearLayout layout1, TextView value1,
                                                   LinearLayout layout2, TextView value2,
                                                   final LaDeviceBase device) {
        if (device == null) {
            return;
        }
        // Read once and reused for both layouts and for the in-progress fallback text.
        boolean hasStartCheck = device.hasStartCheck();
        if (layout1 != null) {
            layout1.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        }
        if (value1 != null) {
            value1.setText(LbStrUtil.toValidStr(device.getUsedUserName()));
        }
        if (layout2 != null) {
            layout2.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        }

        boolean isComplexCheck = device.isComplex();
        int colorResId = getDeviceReportResultColorResId(device);
        String resultStr = "";
        // Reform is tested before plain qualified because a "5" result passes both checks;
        // swapping them would drop the (整改) suffix. For example, with isComplex true, result "5"
        // gives "复检合格(整改)", "4" gives "复检合格" and "2" gives "复检不合格".
        if (DeviceUtil.isDeviceReportResultQualityReform(device)) {
            resultStr = String.format("%s合格(整改)", isComplexCheck ? "复检" : "初检");
        } else if (DeviceUtil.isDeviceReportResultQuality(device)) {
            resultStr = String.format("%s合格", isComplexCheck ? "复检" : "初检");
        } else if (DeviceUtil.isDeviceReportResultQualityNot(device)) {
            resultStr = String.format("%s不合格", isComplexCheck ? "复检" : "初检");
        } else if (hasStartCheck) {
            resultStr = "正在检测中";
        } else {
            resultStr = "";
        }
        if (value2 != null) {
            // The colour is applied even when the result text is empty.
            value2.setTextColor(BL_ColorUtil.getResColor(colorResId));
            value2.setText(LbStrUtil.toValidStr(resultStr));
        }
    }

    /**
     * 检测状态
     */
    public static final void changeCheckStatusShow(LinearLayout layout, TextView value,
                                                   final LaDeviceBase device) {
        if (device == null) {
            return;
        }
        if (layout != null) {
            // The status row shows only once checking has started, but its text and colour are
            // still set while it is hidden.
            layout.setVisibility(device.hasStartCheck() ? View.VISIBLE : View.GONE);
        }
        if (value != null) {
            value.setTextColor(BL_ColorUtil.getResColor(getDeviceReportResultColorResId(device)));
            // Report status takes priority whenever a report exists or a report status is set.
            // Only otherwise is the plan status shown, and with neither the text is cleared. Both
            // values are looked up in the device tenant's dictionary.
            if (device.isReport() || LbStrUtil.isNotBlank(device.getReportStatus())) {
                //报告状态
                value.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", device.getReportStatus(), device.getTenantId())));
            } else if (LbStrUtil.isNotBlank(device.getPlanStatus())) {
                //计划状态
                value.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("plan_status", device.getPlanStatus(), device.getTenantId())));
            } else {
                value.setText("");
            }
        }
    }

    /**
     * 检测时间、下次日期
     */
    public static final void changeCheckTimeShow(LinearLayout layout1, TextView value1,
                                                 LinearLayout layout2, TextView value2,
                                                 final LaDeviceBase device) {
        if (device == null) {
            return;
        }
        if (layout1 != null) {
            // The two rows are mutually exclusive: the check-date row shows once checking has
            // started, and the next-date row shows before that.
            layout1.setVisibility(device.hasStartCheck() ? View.VISIBLE : View.GONE);
        }
        if (value1 != null) {
            value1.setText(LbStrUtil.toValidStr(device.getUsedDate()));
        }
        if (layout2 != null) {
            layout2.setVisibility(device.hasStartCheck() ? View.GONE : View.VISIBLE);
        }
        if (value2 != null) {
            // The next date is formatted as yyyy-MM-dd even while its row is hidden.
            value2.setText(LbDateUtil.formatDate(device.getNextCheckDate(), "yyyy-MM-dd"));
        }
    }

    /**
     * 显示设备名称
     */
    public static final void changeDeviceNameShowBp(LinearLayout layout, TextView label, TextView value,
                                                    final LaDeviceBase device) {
        if (device == null) {
            return;
        }
        //设备名称 管道名称
        if (device instanceof LaDeviceBoi) {
            // Boi and Vps devices show the device name, while Ppp and Ppi show the duct name;
            // these four are the same types DeviceUtil.isBp accepts.
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("设备名称:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDeviceBoi) device).getDeviceName()));
            }
        } else if (device instanceof LaDevicePpp) {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("管道名称:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDevicePpp) device).getDuctName()));
            }
        } else if (device instanceof LaDevicePpi) {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("管道名称:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDevicePpi) device).getDuctName()));
            }
        } else if (device instanceof LaDeviceVps) {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("设备名称:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDeviceVps) device).getDeviceName()));
            }
        } else {
            // Other device types only hide the layout; the label and value keep whatever text they
            // had.
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示设备编号
     */
    public static final void changeDeviceNoShowBp(LinearLayout layout, TextView label, TextView value,
                                                  final LaDeviceBase device) {
        if (device == null) {
            return;
        }
        //产品编号 管道编号
        if (device instanceof LaDeviceBoi) {
            // Same split as the name helper: Boi and Vps show the product number, while Ppp and
            // Ppi show the duct number.
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("产品编号:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDeviceBoi) device).getProductNo()));
            }
        } else if (device instanceof LaDevicePpp) {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("管道编号:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDevicePpp) device).getDuctNo()));
            }
        } else if (device instanceof LaDevicePpi) {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("管道编号:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDevicePpi) device).getDuctNo()));
            }
        } else if (device instanceof LaDeviceVps) {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            if (label != null) {
                label.setText("产品编号:");
            }
            if (value != null) {
                value.setText(LbStrUtil.toValidStr(((LaDeviceVps) device).getProductNo()));
            }
        } else {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 凭证列表
     */
    public static final void changeProofShow(TextView label, LinearLayout layout, TextView value,
                                             ImageView arrowImg, boolean enabled,
                                             final LaDeviceBase device, View.OnClickListener onClickListener) {
        // This helper also needs value to be non-null; if value or device is null, nothing is
        // bound, not even the click listener.
        if (value == null || device == null) {
            return;
        }
        value.setText(LbStrUtil.toValidStr(device.getProofListName()));
        // The final flag is true only when the row is enabled and a proof list is present.
        LbUiUtil.changeChooseLayoutShow(label, layout, value, arrowImg,
                enabled, enabled && LbStrUtil.isNotBlank(device.getProofList()));
        // A null listener leaves any listener already set on the layout in place.
        if (layout != null && onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 报告模板
     */
    public static final <T extends LaDeviceBase> void changeTemplateShow(TextView label, LinearLayout layout, TextView value,
                                           ImageView arrowImg, boolean enabled,
                                           final T device,final int position, final OnItemViewClickListenerComm<T> onClickListener) {
        if (value == null || device == null) {
            return;
        }
        // Unlike changeProofShow, the final flag here depends only on a template id being present,
        // not on enabled.
        value.setText(LbStrUtil.toValidStr(device.getReportTemplateName()));
        LbUiUtil.changeChooseLayoutShow(label, layout, value, arrowImg,
                enabled, LbStrUtil.isNotBlank(device.getReportTemplateId()));
        if (layout != null) {
            // A new listener is always set and replaces any earlier one, so clicks forward the
            // device and position from the latest bind. A null callback makes clicks do nothing.
            layout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v, position, device);
                }
            });
        }
    }

    /**
     * Green for a reported code "1", "4" or "5", and red for "2". Any other reported code is
     * black. Without a report the colour is blue once checking has started, otherwise black, and
     * black for null.
     */
    public static final int getDeviceReportResultColorResId(AL_DeviceBasePojo device) {
        if (device == null) {
            return R.color.bl_tc_black;
        }
        if (DeviceUtil.isDeviceHasReport(device)) {
            if (DeviceUtil.isDeviceReportResultQuality(device)) {
                return R.color.bl_tc_green;
            } else if (DeviceUtil.isDeviceReportResultQualityNot(device)) {
                return R.color.bl_tc_red;
            } else {
                return R.color.bl_tc_black;
            }
        } else {
            return device.hasStartCheck() ? R.color.bl_tc_blue : R.color.bl_tc_black;
        }
    }

    /**
     * Same decision table for LaDeviceBase; this is the overload the status and result helpers
     * above use.
     */
    public static final int getDeviceReportResultColorResId(LaDeviceBase device) {
        if (device == null) {
            return R.color.bl_tc_black;
        }
        if (DeviceUtil.isDeviceHasReport(device)) {
            if (DeviceUtil.isDeviceReportResultQuality(device)) {
                return R.color.bl_tc_green;
            } else if (DeviceUtil.isDeviceReportResultQualityNot(device)) {
                return R.color.bl_tc_red;
            } else {
                return R.color.bl_tc_black;
            }
        } else {
            return device.hasStartCheck() ? R.color.bl_tc_blue : R.color.bl_tc_black;
        }
    }


}
