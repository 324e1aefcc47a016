package com.lansator.needou.expose.model.group;

import java.util.Map;

/**
 * The signed-in user's role in a group, the group's star and the roles of its members by user id.
 */
public class GroupManagersBean {
    public String selfRole;
    public String groupStar;
    public Map<String, String> roles;

    public String getGroupRoleType(String userId) {
        String role = roles == null ? null : roles.get(userId);
        return role == null ? "Visitor" : role;
    }
}
