/*
 * Plain holder for a people count and an id string; nothing is checked, so unset fields stay 0 and
 * null.
 */
package com.hr.sxzx.live.p;

public class CoursePeopleEvent {

    private int peopleNo;
    private String  peopleId;

    public int getPeopleNo() {
        return peopleNo;
    }

    public void setPeopleNo(int peopleNo) {
        this.peopleNo = peopleNo;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }
}
