package com.hr.sxzx.setting.p;

//<h1>直播开启或关闭</h1>
public class CurStatusEvent {
}
