/*
 * Paged request carrying a name filter. The page size is fixed at 10 because there is no setter,
 * and the page starts at 0.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

/**
 * 商学院列表
 */
public class BussinessMoreRequest extends BaseRequest {

    private String name;
    private int size = 10;//每页条数
    private int page;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
