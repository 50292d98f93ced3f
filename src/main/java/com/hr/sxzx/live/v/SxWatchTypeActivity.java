/*
 * Screen for choosing how a live session can be watched: free, or paid with separate live and
 * playback prices. mWatchAuth holds "006" in the free state and "007" once any price is typed.
 * iv_select shows the free choice and is visible only in the free state. Views and text watchers
 * are attached before setNeedShowSelected runs, so the setText calls there go through the watchers
 * and set mWatchAuth to match. The confirm button returns the auth code and both prices with
 * result code 93.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;

/**
 * @description 设置观看方式
 */
public class SxWatchTypeActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back = null;
    private TextView tv_sure = null;
    private RelativeLayout rl_no_money = null;
    /**
     * Starts in the free state. Opening with prices switches it to "007" through the watchers.
     */
    private String mWatchAuth = "006";
    private ImageView iv_select = null;
    private EditText watch_live_et = null;
    /**
     * These defaults are replaced by intent extras in initData, and getStringExtra yields null
     * when an extra is absent.
     */
    private String mPrice = "0";
    private EditText watch_playback_et = null;
    private String mBackPrice = "0";
    @Override
    public int setViewId() {
        return R.layout.activity_watch_type;
    }
    @Override
    public void initData() {
        findViewById();
        Intent intent = getIntent();
        mPrice = intent.getStringExtra("mPrice");
        mBackPrice = intent.getStringExtra("mBackPrice");
        // Must run after findViewById, because its setText calls depend on the watchers being
        // attached. Example: mPrice "10" and mBackPrice "0" take the else branch, the watchers set
        // "007", and mPrice stays "10" while mBackPrice becomes "0".
        setNeedShowSelected();
    }
    /**
     * @description 直接进入本 activity 的时候，进行判断 哪种方式需要显示选择框、隐藏不需要显示选择框的 view
     */
    private void setNeedShowSelected() {
        // The free choice is shown only when both prices are null, empty or "0".
        if ((TextUtils.isEmpty(mPrice) || "0".equals(mPrice)) && (TextUtils.isEmpty(mBackPrice) || "0".equals(mBackPrice))) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
            watch_live_et.setText(mPrice);
            watch_playback_et.setText(mBackPrice);
        }
    }
    private void findViewById() {
        iv_back = (ImageView) super.findViewById(R.id.iv_back);
        tv_sure = (TextView) super.findViewById(R.id.tv_sure);
        rl_no_money = (RelativeLayout) super.findViewById(R.id.rl_no_money);
        iv_select = (ImageView) super.findViewById(R.id.iv_select);
        watch_live_et = (EditText) super.findViewById(R.id.watch_live_et);
        watch_playback_et = (EditText) super.findViewById(R.id.watch_playback_et);

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rl_no_money.setOnClickListener(this);

        watch_live_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as a price, hides the free marker and switches to
                // "007".
                if(!s.toString().equals("")){
                    showSelectOrNot(false);
                    mWatchAuth = "007";
                    mPrice = s.toString();
                } else {
                    //  另外一个也为空时，恢复为免费
                    if (!TextUtils.isEmpty(mBackPrice)) {
                    } else {
                        // The free state returns only when mBackPrice is also null or empty; a
                        // stored "0" counts as set here.
                        showSelectOrNot(true);
                        mWatchAuth = "006";
                    }
                    // A cleared live price becomes "" rather than "0".
                    mPrice = "";
                }
                LogUtils.d("mBackPrice = " +  mBackPrice );
            }
        });

        watch_playback_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().equals("")){
                    showSelectOrNot(false);
                    mWatchAuth = "007";
                    mBackPrice = s.toString();
                } else {
                    //  另外一个也为空时，恢复为免费
                    if (!TextUtils.isEmpty(mPrice)) {
                    } else {
                        // This mirrors the live-price watcher: the free state returns only when
                        // mPrice is null or empty.
                        showSelectOrNot(true);
                        mWatchAuth = "006";
                    }
                    mBackPrice = "";
                }
                LogUtils.d("mBackPrice = " +  mBackPrice );
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent i = new Intent();
                i.putExtra("mWatchAuth", mWatchAuth);
                i.putExtra("mPrice", mPrice);
                i.putExtra("mBackPrice", mBackPrice);
                // Returns all three values with code 93, regardless of whether any field changed.
                setResult(93, i);
                finish();
                break;
            case R.id.rl_no_money:
                // Resets both prices. The setText("") calls below then fire both watchers, which
                // see both prices empty and keep "006" with the marker visible.
                mWatchAuth = "006";
                mPrice = "";
                mBackPrice = "";
                showSelectOrNot(true);
                watch_live_et.setText("");
                watch_playback_et.setText("");
                break;
            default:
                break;
        }
    }
    /**
     * @description 控制选择View 显示的控制函数
     */
    private void showSelectOrNot(boolean flag) {
        // Visibility changes only when the current state differs, so repeated calls with the same
        // flag leave the view alone.
        if (flag) {
            if (iv_select.getVisibility() == View.GONE) {
                iv_select.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_select.getVisibility() == View.VISIBLE) {
                iv_select.setVisibility(View.GONE);
            }
        }
    }
}
