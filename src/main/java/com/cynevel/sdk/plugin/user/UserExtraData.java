/*
 * Plain bean with no logic: each setter stores its value and each getter returns it. The string
 * fields start as null and the numeric fields start at 0 until they are set.
 */
package com.cynevel.sdk.plugin.user;

/**
 * Role data the game submits (create role, enter game, level up ...).
 */
public class UserExtraData {
    /**
     * Kept as free text; nothing here limits it to particular kinds of submission.
     */
    private String type;
    private String roleId;
    private String roleName;
    private int roleLevel;
    /**
     * An int, while the zone's readable name goes in zoneName as text.
     */
    private int zoneId;
    private String zoneName;
    /**
     * A long, unlike the int level and ids; this class does not fix the time unit.
     */
    private long roleCreateTime;
    private int vipLevel;
    /**
     * Free text for anything the other fields do not hold.
     */
    private String extraData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
