package com.cynevel.sdk.game.channel;

import org.json.JSONObject;

/**
 * The user the SG server's login check returned.
 */
public class VoSGLoginData {
    public String mid;
    public String token;
    public String username;
    public String pwd;
    public String cid;
    public String cname;
    public String chead;
    public JSONObject retExtJSON;
}
