package com.hr.sxzx.homepage.m;

public class ParticipateBean {

    private int mIconId;
    private int mType;

    public final static int TYPE_JIANGTANG = 1;
    public final static int TYPE_XUEYUAN = 2;
    public final static int TYPE_FANGTAN = 3;
    public final static int TYPE_YIZHAN = 4;
    public final static int TYPE_BOBAO = 5;

    public int getIconId() {
        return mIconId;
    }

    public void setIconId(int iconId) {
        mIconId = iconId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
