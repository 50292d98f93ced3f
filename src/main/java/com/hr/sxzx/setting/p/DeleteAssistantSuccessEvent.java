/*
 * Empty marker object; AssistantManagementActivity reloads its assistant list when it receives
 * one.
 */
package com.hr.sxzx.setting.p;

/**
 * <h1>删除助理成功</h1>
 */
public class DeleteAssistantSuccessEvent {
    public DeleteAssistantSuccessEvent() {
    }
}
