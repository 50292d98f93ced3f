/*
 * Mutable holder for one assistant being edited: the room and account ids it belongs to, plus a
 * name, phone number and email, accessed through plain getters and setters.
 */
package com.hr.sxzx.setting.m;

/**
 * 编辑助理时用的助理信息
 */
public class AssistantInfo {

    /**
     * Ints default to 0, so an unset roomId or accId reads as 0.
     */
    private int roomId;
    private int accId;
    private String name;
    private String phoneNumber;
    private String emailAddress;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
