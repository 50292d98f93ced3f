/*
 * Request with two integer selectors, type and sortNo, both 0 unless set.
 */
package cn.lanvetix.bean.request.homepage;

import cn.lanvetix.bean.BaseRequest;

/**
 * 开屏图片
 */
public class FindAppImgRequest extends BaseRequest {

    private int type;
    private int sortNo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
