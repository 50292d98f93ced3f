/*
 * Plain stand-in for the WeChat SDK (not rebuilt here): a text to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}
