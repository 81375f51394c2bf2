/*
 * Places a direct phone call and reads the device's own phone number. call quietly does nothing
 * when the activity is null, the number is blank or LbPmUtil.checkPm reports the permission as
 * missing. readPhone tries several TelephonyManager values in turn and strips a leading "+86".
 */
package com.project.zz_baselibrary.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

import com.project.zz_baselibrary.util.LbPmUtil;

import java8.util.Optional;

/**
 * 应用相关的工具类
 */
public class LbAppUtil {

    /**
	 * 拨打电话的方法
	 * @param activity
	 * @param phoneNumber 电话号码
	 */
	public static final void call(AppCompatActivity activity, String phoneNumber) {
		 //
		 if (activity == null || LbStrUtil.isBlank(phoneNumber)) {
			 return;
		 }
		 //
		 if (!LbPmUtil.checkPm(LbPmUtil.PM_PHONE_CALL)) {
			 return;
		 }
		 //
		 Intent intent = new Intent(Intent.ACTION_CALL);
		 // ACTION_CALL dials right away without showing the dialer, which is why the permission
		 // check must come first.
		 Uri data = Uri.parse("tel:" + LbStrUtil.toValidStr(phoneNumber));
		 intent.setData(data);
		 activity.startActivity(intent);
	}

	/**
	 * 读本机电话号码，并格式化
	 * @param ctx
	 * @return 返回本机的手机号码(经过格式化处理的)
	 */
	@SuppressLint("MissingPermission")
	public static final String readPhone(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(ctx.TELEPHONY_SERVICE);
		// Optional falls back to the subscriber id only when the line number is null. An empty
		// line number is caught by the blank check below, which tries the SIM serial instead.
		String phone = Optional.ofNullable(tm.getLine1Number()).orElse(tm.getSubscriberId());
		//若上面的方法行不通，则换种方式(可以获得sim卡的序列号)
		if (LbStrUtil.isBlank(phone)) {
			phone = tm.getSimSerialNumber();
		}
		//如果还是空，直接返回空字符串
		if (LbStrUtil.isBlank(phone)) {
			return "";
		}
		//去掉国家码前缀
		if (phone != null && phone.startsWith("+86") == true) {
			// Only the three-character prefix is removed: "+8613800000000" becomes "13800000000".
			phone = phone.substring(3);
		}
		return phone;
    }

}
