/*
 * Request bean that adds one finance id to the BaseRequest fields, with plain accessors to set and
 * read it.
 */
package cn.lanvetix.bean.request;

import cn.lanvetix.bean.BaseRequest;

public class FinanceDetailRequest extends BaseRequest {

    private String financeId;

    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }
}
