/*
 * Event object that carries a list of PushQuestBean entries and a string of guest ids. Each has
 * its own getter and setter, and neither is validated.
 */
package com.hr.sxzx.yizhan.p;

import com.hr.sxzx.yizhan.m.PushQuestBean;

import java.util.ArrayList;

public class GuestListEvent {

    private ArrayList<PushQuestBean> idList;

    private String guestIds;

    public String getGuestIds() {
        return guestIds;
    }

    public void setGuestIds(String guestIds) {
        this.guestIds = guestIds;
    }

    public ArrayList<PushQuestBean> getIdList() {
        return idList;
    }

    public void setIdList(ArrayList<PushQuestBean> idList) {
        this.idList = idList;
    }
}
