/*
 * Holds one string field, null until the setter assigns it.
 */
package com.hr.sxzx.live.p;

public class NewDetailEvent {
    private String repose;
    public String getRepose() {
        return repose;
    }

    public void setRepose(String repose) {
        this.repose = repose;
    }
}
