/*
 * Paged request filtered by an integer status. No page size is sent from this class, and the page
 * defaults to 0.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

/**
 * 我的商学院列表
 */
public class MyCollegeRequest extends BaseRequest {

    private int status;
    private int page;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
