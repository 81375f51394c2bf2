// Stand-in for the Baidu face SDK's Base64 helper: hands on to android.util.Base64 (same flags).
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
