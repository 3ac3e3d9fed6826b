// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): billing answers unpaid (user cancelled, resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers as when the user leaves the cashier without paying: resultStatus "6001". Only a
 * test may change the answer, through {@link #setTestResult(Map)}; nothing in the app calls it.
 */
public class PayTask {

    private static volatile Map<String, String> sTestResult;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        Map<String, String> testResult = sTestResult;
        if (testResult != null) {
            result.putAll(testResult);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    /** For tests only: the map payV2 answers with from now on (null: back to unpaid). */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }
}
