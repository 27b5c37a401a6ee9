/*
 * Stand-in for the platform core library's YLUserExtraData: the role data the game submits;
 * dataType 2 is role creation, 3 role login and 4 a level change.
 */
package com.hnyl.core;

public class YLUserExtraData {
    private int dataType;
    private String roleName;
    private String roleLevel;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
