/*
 * Holds the server-side app configuration as Gson reads it: URLs, popup text, an ads list and
 * display flags. getSvh, getShow_mob and getIs_intl return a boxed Boolean but treat a missing
 * value as false. Every other getter returns exactly what was parsed, null included. Implementing
 * Serializable lets it travel inside ServerSettingResponse.
 */
package com.ralletix.sdk.data.model.api.response.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Server configuration; the Boolean getters turn a missing value into false.
 */
public class ServerConfig implements Serializable {
    @SerializedName("cpp")
    private String cpp;

    @SerializedName("game_url")
    private String gameUrl;

    @SerializedName("svh")
    private Boolean svh;

    @SerializedName("forget_password_popup")
    private String forgetPasswordPopup;

    @SerializedName("event_url")
    private String eventUrl;

    private List<Ads> ads;

    @SerializedName("show_mob")
    private Boolean show_mob;

    @SerializedName("is_intl")
    private Boolean is_intl;

    public String getCpp() {
        return cpp;
    }

    public void setCpp(String cpp) {
        this.cpp = cpp;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public Boolean getSvh() {
        // Unboxes when svh holds a value; when the key was missing, null becomes false, so a null
        // Boolean never reaches callers.
        return svh == null ? false : svh;
    }

    public void setSvh(Boolean svh) {
        this.svh = svh;
    }

    public String getForgetPasswordPopup() {
        return forgetPasswordPopup;
    }

    public void setForgetPasswordPopup(String forgetPasswordPopup) {
        this.forgetPasswordPopup = forgetPasswordPopup;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public Boolean getShow_mob() {
        return show_mob == null ? false : show_mob;
    }

    public Boolean getIs_intl() {
        // Has no setter, so is_intl comes only from JSON.
        return is_intl == null ? false : is_intl;
    }

    public void setShow_mob(Boolean show_mob) {
        this.show_mob = show_mob;
    }

    public String getHelp() {
        return help;
    }

    /**
     * Declared after its getter; Gson maps fields regardless of where they appear in the class.
     */
    @SerializedName("help")
    private String help;

    /**
     * A primitive boolean, so a missing show_log key leaves it false without the null check the
     * Boolean fields need.
     */
    @SerializedName("show_log")
    private boolean show_log;

    public boolean getShow_log() {
        return show_log;
    }

    public void setShow_log(boolean show_log) {
        this.show_log = show_log;
    }
}
