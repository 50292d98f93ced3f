/*
 * Request bean that adds a single lesson id, lsnId, to the fields inherited from BaseRequest.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

/**
 * 一堂课
 */
public class AddLessonRequest extends BaseRequest {

    private String lsnId;

    public String getLsnId() {
        return lsnId;
    }

    public void setLsnId(String lsnId) {
        this.lsnId = lsnId;
    }
}
