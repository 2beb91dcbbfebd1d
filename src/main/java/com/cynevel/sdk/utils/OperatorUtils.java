/*
 * Sorts the device's SIM carrier into one of three operator labels, or "unknown", by matching the
 * first five digits of the subscriber ID against fixed code lists. getOperator tests string
 * prefixes. getOperatorType parses the digits as a number and falls back to the SIM operator code
 * when there is no subscriber ID. Exceptions from the telephony lookups produce a default result
 * instead of propagating.
 */
package com.cynevel.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class OperatorUtils {
    public static final String OPERATOR_MOBILE = "chinamobile";
    public static final String OPERATOR_UNICOM = "chinaunicom";
    public static final String OPERATOR_TELECOM = "chinatele";

    /**
     * Any exception during the lookup is reported as not ready.
     */
    public static boolean isSimCardReady(Context pContext) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
            return TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getOperator(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSubscriberId();
            if (imsi == null) {
                return "unknown";
            } else if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46008") || imsi.startsWith("46010") || imsi.startsWith("46020")) {
                return OPERATOR_MOBILE;
            } else if (!imsi.startsWith("46001") && !imsi.startsWith("46006") && !imsi.startsWith("46009")) {
                if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
                    return OPERATOR_TELECOM;
                }
            } else {
                return OPERATOR_UNICOM;
            }
        } catch (Exception e) {
        }
        return "unknown";
    }

    public static String getOperatorType(Context ctx) {
        String imsi = null;
        String oprString = "unknown";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = telephonyManager.getSubscriberId();
            // Example: an ID beginning "46001" is cut to "46001", parsed to 46001 and labelled
            // chinaunicom.
            if (!TextUtils.isEmpty(imsi)) {
                // An ID shorter than five characters makes substring throw; the catch leaves the
                // result as "unknown".
                imsi = imsi.substring(0, 5);
            } else {
                imsi = telephonyManager.getSimOperator();
            }

            if (!TextUtils.isEmpty(imsi)) {
                // The SIM operator fallback is not cut to five characters, so a longer code parses
                // to a number that no case matches and the result stays "unknown". A non-numeric
                // code throws NumberFormatException, which is caught below.
                int opr = Integer.valueOf(imsi).intValue();
                switch (opr) {
                    case 46000:
                    case 46002:
                    case 46007:
                    case 46008:
                    case 46010:
                    case 46020:
                        oprString = OPERATOR_MOBILE;
                        break;
                    case 46001:
                    case 46006:
                    case 46009:
                        oprString = OPERATOR_UNICOM;
                        break;
                    case 46003:
                    case 46005:
                    case 46011:
                        oprString = OPERATOR_TELECOM;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return oprString;
    }
}
