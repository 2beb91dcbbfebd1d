/*
 * Holds one user's profile as Gson maps it to and from JSON, with each field named by its
 * @SerializedName key. AppPreferenceHelper stores a whole instance as JSON and reads it back. Most
 * fields have a plain getter and setter. is_under_age and require_identify_info have only getters,
 * so they are set only when Gson fills them from JSON. Primitive fields default to false or 0 when
 * their key is absent, and String fields to null.
 */
package com.ralletix.sdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User {

    @SerializedName("show_protect_dialog")
    private boolean show_protect_dialog;

    public boolean getShow_protect_dialog() {
        return show_protect_dialog;
    }

    public void setShow_protect_dialog(boolean show_protect_dialog) {
        this.show_protect_dialog = show_protect_dialog;
    }

    /**
     * Kept as a plain int; the code gives no unit, so this class does nothing to the value but
     * carry it.
     */
    @SerializedName("created")
    private int created;

    public int getCreated() {
        return created;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    @SerializedName("gender")
    private int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("avatar_url")
    private String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * Stored as long, so JSON ids beyond int range still parse, because Gson writes the field
     * directly.
     */
    @SerializedName("id")
    private long id;

    public long getId() {
        return id;
    }

    /**
     * Takes an int that widens into the long field, so code calling this can only set values
     * within int range.
     */
    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("is_new")
    private boolean is_new;

    public boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    /**
     * Goes into the JSON that AppPreferenceHelper stores, so clearing it needs a setter call
     * followed by another store.
     */
    @SerializedName("user_token")
    private String user_token;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    @SerializedName("email_verified")
    private boolean email_verified;

    public boolean getEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    @SerializedName("connect")
    private List<Integer> connect;

    /**
     * Creates and keeps an empty list when JSON had no connect key, so callers never get null, and
     * items they add stay on this object and are serialized with it.
     */
    public List<Integer> getConnect() {
        if (connect == null)
            connect = new ArrayList<>();
        return connect;
    }

    public void setConnect(List<Integer> connect) {
        this.connect = connect;
    }

    @SerializedName("can_update_username")
    private boolean can_update_username;

    public boolean getCan_update_username() {
        return can_update_username;
    }

    public void setCan_update_username(boolean can_update_username) {
        this.can_update_username = can_update_username;
    }

    /**
     * A plain int like created; nothing in this class converts or checks it.
     */
    @SerializedName("last_signin_time")
    private int last_signin_time;

    public int getLast_signin_time() {
        return last_signin_time;
    }

    public void setLast_signin_time(int last_signin_time) {
        this.last_signin_time = last_signin_time;
    }

    //KYC

    @SerializedName("personal_identity")
    private String personal_identity;

    /**
     * These identity fields share one getter/setter block below and, like the rest, stay null
     * unless JSON or a setter fills them.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("place_of_issue")
    private String place_of_issue;

    @SerializedName("date_of_issue")
    private String date_of_issue;

    @SerializedName("username")
    private String username;

    public String getPersonal_identity() {
        return personal_identity;
    }

    public void setPersonal_identity(String personal_identity) {
        this.personal_identity = personal_identity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlace_of_issue() {
        return place_of_issue;
    }

    public void setPlace_of_issue(String place_of_issue) {
        this.place_of_issue = place_of_issue;
    }

    public String getDate_of_issue() {
        return date_of_issue;
    }

    public void setDate_of_issue(String date_of_issue) {
        this.date_of_issue = date_of_issue;


    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @SerializedName("phone")
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("birthday")
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @SerializedName("is_under_age")
    private boolean is_under_age;

    /**
     * No setter exists, so only parsed JSON can make this true.
     */
    public boolean isIs_under_age() {
        return is_under_age;
    }

    @SerializedName("require_identify_info")
    private boolean require_identify_info;

    public boolean isRequire_identify_info() {
        return require_identify_info;
    }

    /**
     * The explicit false matches the primitive default; a JSON key overrides it, and the setter
     * lets code change it after parsing.
     */
    @SerializedName("skip_require_identify_info")
    private boolean skip_require_identify_info = false;

    public boolean isSkip_require_identify_info() {
        return skip_require_identify_info;
    }

    public void setSkip_require_identify_info(boolean skip_require_identify_info) {
        this.skip_require_identify_info = skip_require_identify_info;
    }

    /**
     * Prints every field, including user_token and the identity and contact values, unmasked.
     */
    @Override
    public String toString() {
        return "User{" +
                "show_protect_dialog=" + show_protect_dialog +
                ", created=" + created +
                ", gender=" + gender +
                ", name='" + name + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", id=" + id +
                ", is_new=" + is_new +
                ", user_token='" + user_token + '\'' +
                ", email_verified=" + email_verified +
                ", connect=" + connect +
                ", can_update_username=" + can_update_username +
                ", last_signin_time=" + last_signin_time +
                ", personal_identity='" + personal_identity + '\'' +
                ", address='" + address + '\'' +
                ", place_of_issue='" + place_of_issue + '\'' +
                ", date_of_issue='" + date_of_issue + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", birthday='" + birthday + '\'' +
                ", is_under_age=" + is_under_age +
                ", require_identify_info=" + require_identify_info +
                ", skip_require_identify_info=" + skip_require_identify_info +
                '}';
    }
}
