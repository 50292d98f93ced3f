/*
 * Declares a single checkUpdate hook for update-checking components.
 */
package com.hr.sxzx.homepage;

public interface IUpdateChecker {
    /**
     * 检测更新
     */
    public void checkUpdate();
}
