/*
 * Carries a single mutable int sum, which is 0 until set.
 */
package com.hr.sxzx.financereport.p;

public class ReportProgramSumEvent {

    private int sum;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
