// Stand-in for HMS Base's Base64Utils: decodes Base64 text through android.util.Base64.
package com.huawei.hms.common.util;

import android.util.Base64;

public final class Base64Utils {
    private Base64Utils() {}

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
