package com.ralletix.sdk.data.model.api.response.classes;

import com.google.gson.annotations.SerializedName;

/**
 * An in-app product of this game in the store.
 */
public class IAPItem {
    /**
     * Only the id is mapped; Gson ignores any other fields of the item.
     */
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
