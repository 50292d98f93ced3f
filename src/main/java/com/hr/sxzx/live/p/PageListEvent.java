package com.hr.sxzx.live.p;

import java.io.Serializable;

public class PageListEvent implements Serializable {
    /**
     * The raw response string, null until set.
     */
    private String respose;

    public String getRespose() {
        return respose;
    }

    public void setRespose(String respose) {
        this.respose = respose;
    }
}
