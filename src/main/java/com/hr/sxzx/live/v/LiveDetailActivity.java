/*
 * Gives each live detail activity a WXPayManager, built against that activity when the instance is
 * constructed.
 */
package com.hr.sxzx.live.v;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.live.p.WXPayManager;

abstract public class LiveDetailActivity extends BaseActivity {
    WXPayManager wxPayManager = new WXPayManager(this);
}
