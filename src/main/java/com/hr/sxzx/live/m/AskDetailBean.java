/*
 * Wraps one question's text; getData() and the content are null when not filled reflectively.
 */
package com.hr.sxzx.live.m;

public class AskDetailBean {

    private AskDetailDataBean data;

    public AskDetailDataBean getData() {
        return data;
    }

    public static class AskDetailDataBean {

        private String questionContent;

        public String getQuestionContent() {
            return questionContent;
        }
    }
}
