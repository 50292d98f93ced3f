/*
 * Single-method callback that NetWorkWarnDialog's confirm button calls before it decides whether
 * to dismiss.
 */
package cn.lanvetix.alivcplay.dialog;

/**
 * 对话框确认按钮回调，返回true时关闭对话框
 */
public interface OnSXConfirmListener {
    boolean onConfirm();
}
