/*
 * Empty marker object. When it is received, both assistant screens reload, and
 * AddAssistantActivity also closes.
 */
package com.hr.sxzx.setting.p;

/**
 * <h1>添加删除助理成功</h1>
 */
public class EditAssistantSuccessEvent {
    public EditAssistantSuccessEvent() {
    }
}
