/*
 * Paged message request filtered by an integer roomType. The page size is fixed at 10 with no
 * setter, and the page defaults to 0.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

/**
 * 交大/商学院消息列表
 */
public class MsgCollegeRequest extends BaseRequest {

    private int roomType;
    private int size = 10;//每页条数
    private int page;

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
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
