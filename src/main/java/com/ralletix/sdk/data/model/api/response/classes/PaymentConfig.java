/*
 * Holds the payment settings the server returns: a ws string, the in-app purchase items, and four
 * integration flags. getArrayIAP turns the item list into a plain array of ids.
 */
package com.ralletix.sdk.data.model.api.response.classes;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

public class PaymentConfig {

    @SerializedName("ws")
    private String ws;
    @SerializedName("iap_items")
    private List<IAPItem> iap_items;
    /**
     * The four integration flags are boxed Booleans with no null handling, so a missing key
     * returns null from its getter, unlike ServerConfig's defaults.
     */
    @SerializedName("facebook_int")
    private Boolean facebook_int;

    @SerializedName("firebase_int")
    private Boolean firebase_int;

    @SerializedName("appsflyer_int")
    private Boolean appsflyer_int;

    @SerializedName("adjust_int")
    private Boolean adjust_int;


    public String getWs() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    public List<IAPItem> getIap_items() {
        return iap_items;
    }

    public void setIap_items(List<IAPItem> iap_items) {
        this.iap_items = iap_items;
    }

    public Boolean getFacebook_int() {
        return facebook_int;
    }

    public Boolean getFirebase_int() {
        return firebase_int;
    }

    public Boolean getAppsflyer_int() {
        return appsflyer_int;
    }

    public Boolean getAdjust_int() {
        return adjust_int;
    }

    /**
     * Sizes the array from the list and copies each item's id in list order. For example, items
     * with ids "a" and "b" give ["a", "b"]. It calls size() on iap_items directly, so the list
     * must have been present in the JSON.
     */
    public String[] getArrayIAP() {
        String[] ids = new String[iap_items.size()];
        Iterator<IAPItem> iterator = iap_items.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            ids[i] = iterator.next().getId();
            i++;
        }
        return ids;
    }
}
