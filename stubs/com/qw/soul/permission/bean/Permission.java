package com.qw.soul.permission.bean;

/**
 * Part of the SoulPermission stand-in: one runtime permission by name.
 */
public class Permission {
    public final String permissionName;

    public Permission(String permissionName) {
        this.permissionName = permissionName;
    }
}
