package com.hr.sxzx.homepage.v;

import cn.lanvetix.engine.base.BaseAppCompatFragment;

import com.hr.sxzx.R;

/**
 * 空白fragment
 */
public class BlankFragment extends BaseAppCompatFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    public void init() {
        stopLoadingAnima();
    }
}
