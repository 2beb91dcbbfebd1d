/*
 * Models one cached in-app purchase: the server, character, partner token and item it was bought
 * for, the store receipt, a numeric status, and an optional row id and creation time. Its
 * serialized names match the form fields that ServerAPI.payByIAP sends, so a cached record carries
 * everything needed to submit it again. With a Gson built to honor @Expose, createdAt is left out
 * of the JSON, while the other fields use their snake_case names. Status is kept as a plain int,
 * and PurchaseStatus supplies the codes.
 */
package com.ralletix.sdk.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralletix.sdk.data.model.VGPPayModel;

import java.util.Date;

public class IAPCachedInfo {

    /**
     * Maps to the stored codes: PENDING is 0 and SUCCESS is 1. An int field starts at 0, so a new
     * record reads as PENDING until setStatus is called.
     */
    public enum PurchaseStatus {
        PENDING(0), SUCCESS(1);

        private final int mType;

        PurchaseStatus(final int newType) {
            mType = newType;
        }

        public int getType() {
            return mType;
        }
    }

    @Expose
    public Long id;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("receipt_data")
    private String receipt_data;
    @Expose
    @SerializedName("server_id")
    private String server_id;
    @Expose
    @SerializedName("character_id")
    private String character_id;
    @Expose
    @SerializedName("partner_token")
    private String partner_token;
    @Expose
    @SerializedName("item_id")
    private String item_id;

    private Date createdAt;

    public IAPCachedInfo() {
    }

    /**
     * Copies only the order fields; receipt_data stays null until setReceipt_data fills it.
     */
    public IAPCachedInfo(VGPPayModel vgpPayModel) {
        server_id = vgpPayModel.getServerId();
        character_id = vgpPayModel.getCharacterId();
        partner_token = vgpPayModel.getPartner_token();
        item_id = vgpPayModel.getItem_id();
    }

    /**
     * Takes item_id first, unlike the field order, so callers must pass the arguments in this
     * order.
     */
    public IAPCachedInfo(String item_id, String receipt_data, String server_id, String character_id, String partner_token) {
        this.receipt_data = receipt_data;
        this.server_id = server_id;
        this.character_id = character_id;
        this.partner_token = partner_token;
        this.item_id = item_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including values that no PurchaseStatus maps to; getStatus returns it
     * unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null status throws NullPointerException here.
     */
    public void setStatus(PurchaseStatus status) {
        this.status = status.getType();
    }

    public String getReceipt_data() {
        return receipt_data;
    }

    public void setReceipt_data(String receipt_data) {
        this.receipt_data = receipt_data;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getCharacter_id() {
        return character_id;
    }

    public void setCharacter_id(String character_id) {
        this.character_id = character_id;
    }

    public String getPartner_token() {
        return partner_token;
    }

    public void setPartner_token(String partner_token) {
        this.partner_token = partner_token;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "IAPCachedInfo{" +
                "id=" + id +
                ", status=" + status +
                ", receipt_data='" + receipt_data + '\'' +
                ", server_id='" + server_id + '\'' +
                ", character_id='" + character_id + '\'' +
                ", partner_token='" + partner_token + '\'' +
                ", item_id='" + item_id + '\'' +
                ", createdAt=" + createdAt +
                '}';
    }
}
