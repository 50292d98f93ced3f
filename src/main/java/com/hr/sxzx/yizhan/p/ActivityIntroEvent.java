/*
 * Carries edited intro text, which PublishActivity copies into its intro field and label.
 */
package com.hr.sxzx.yizhan.p;

public class ActivityIntroEvent {

    private String intro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
