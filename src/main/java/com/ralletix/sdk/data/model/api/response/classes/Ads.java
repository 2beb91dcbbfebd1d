package com.ralletix.sdk.data.model.api.response.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ad shown after login: its image and the page a tap opens.
 */
public class Ads implements Serializable {
    @SerializedName("image_url")
    private String image_url;

    @SerializedName("url")
    private String url;

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }
}
