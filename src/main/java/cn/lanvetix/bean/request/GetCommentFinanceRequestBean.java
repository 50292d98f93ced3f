/*
 * Paged comment-list request keyed by an integer id. The page size is fixed at 10 with no setter,
 * and the page defaults to 0.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

/**
 * 资讯评论列表
 */
public class GetCommentFinanceRequestBean extends BaseRequest {

    private int id;
    private int size = 10;//每页条数
    private int page;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
