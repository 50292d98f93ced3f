/*
 * Base for response models, holding only the integer status code.
 */
package cn.lanvetix.engine.http;

/**
 * 接口返回数据的基类，code为0或1表示成功
 */
public class BaseResponseModel {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
