/*
 * Bean holding a role's level, stored as a String rather than a number.
 */
package com.fenrotec.entity;

public class QGRoleInfo {

    private String roleLevel;

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
