// Stand-in for the Alipay SDK (com.alipay.sdk.app): the payment call. Payments answer unpaid: there
// is no Alipay here, so payV2 returns at once with the result shape the SDK uses and the status of a
// payment the user did not complete ("6001", cancelled), which the app treats as not paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
