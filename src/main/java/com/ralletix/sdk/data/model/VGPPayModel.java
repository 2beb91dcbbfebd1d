/*
 * Immutable holder of the four strings one payment request needs. They are set once in the
 * constructor and only read through getters. The class is Serializable, and toString prints every
 * field, the partner token included.
 */
package com.ralletix.sdk.data.model;

import java.io.Serializable;

/**
 * One payment the game asks for: the game server, the character, the partner's order token and the
 * item.
 */
public class VGPPayModel implements Serializable {
    private final String serverId;
    private final String characterId;
    private final String partner_token;
    private final String item_id;

    /**
     * No argument is checked, so any of the four may be null; it then reads back as null and
     * prints as "null" in toString.
     */
    public VGPPayModel(String serverId, String characterId, String partner_token, String item_id) {
        this.serverId = serverId;
        this.characterId = characterId;
        this.partner_token = partner_token;
        this.item_id = item_id;
    }

    public String getServerId() {
        return serverId;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getPartner_token() {
        return partner_token;
    }

    public String getItem_id() {
        return item_id;
    }

    @Override
    public String toString() {
        return "VGPPayModel{" +
                "serverId='" + serverId + '\'' +
                ", characterId='" + characterId + '\'' +
                ", partner_token='" + partner_token + '\'' +
                ", item_id='" + item_id + '\'' +
                '}';
    }
}
