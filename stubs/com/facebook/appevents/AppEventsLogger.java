package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's app events: nothing is sent; each event is recorded in memory
 * as "name {params}" (a purchase as "fb_mobile_purchase amount currency {params}").
 */
public class AppEventsLogger {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        EVENTS.add(eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        EVENTS.add("fb_mobile_purchase " + purchaseAmount + " " + currency + " " + parameters);
    }
}
