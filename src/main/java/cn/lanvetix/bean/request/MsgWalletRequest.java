/*
 * Paged request with no filter. The size is fixed at 10 and the page defaults to 0.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

/**
 * 钱包消息列表
 */
public class MsgWalletRequest extends BaseRequest {

    private int size = 10;//每页条数
    private int page;

    public int getSize() {
        return size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
