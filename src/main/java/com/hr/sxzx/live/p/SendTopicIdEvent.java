package com.hr.sxzx.live.p;

public class SendTopicIdEvent {

    private int topicId;
    private String topicName;
    private double topicPrice;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public double getTopicPrice() {
        return topicPrice;
    }

    public void setTopicPrice(double topicPrice) {
        this.topicPrice = topicPrice;
    }
}
