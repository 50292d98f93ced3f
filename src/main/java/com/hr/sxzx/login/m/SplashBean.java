package com.hr.sxzx.login.m;

import java.util.List;

/**
 * 启动页图片
 */
public class SplashBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
