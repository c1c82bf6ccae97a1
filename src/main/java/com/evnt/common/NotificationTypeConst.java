/*
 * Lists the notification kinds with fixed ids and display names; the ids go up in tens, so use
 * getId, not ordinal(), to get a kind's number.
 */
package com.evnt.common;

/**
 * Kinds of notification sent to users (table notificationtype).
 */
public enum NotificationTypeConst {
    PO_PENDING_APPROVAL(10, "Purchase Order - Pending Approval"),
    PO_APPROVED_DENIED(20, "Purchase Order - Approved/Denied");

    private final int id;
    private final String name;

    NotificationTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
