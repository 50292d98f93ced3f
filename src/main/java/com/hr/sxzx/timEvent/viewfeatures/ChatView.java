/*
 * Declares the chat-screen callbacks a presenter drives: showing one message or a batch and a
 * draft, starting each kind of send, the voice-recording steps, and reporting per-message send
 * success or failure.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

public interface ChatView extends MvpView{
    void showMessage(TIMMessage message);
    void showMessage(List<TIMMessage> messages);
    void showDraft(TIMMessageDraft draft);
    void sendText();
    void sendImage();
    void sendPhoto();
    void sendFile();
    void sendVideo(String path);
    void clearAllMessage();
    void startSendVoice();
    void endSendVoice();
    void cancelSendVoice();
    void sending();

    void onSendMessageSuccess(TIMMessage message);
    /**
     * Receives the error code and text together with the message whose send failed.
     */
    void onSendMessageFail(int code, String msg, TIMMessage message);
}
