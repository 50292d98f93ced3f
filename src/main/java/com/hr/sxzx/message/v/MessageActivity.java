package com.hr.sxzx.message.v;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.p.MsgCountEvent;
import com.hr.sxzx.homepage.p.MsgSaveData;
import com.hr.sxzx.message.p.RefreshMsgEvent;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 消息中心：讲堂消息、学院消息、钱包消息及各自的未读数
 */
public class MessageActivity extends BaseActivity {

    private TextView tvClassroomCount;
    private TextView tvCollegeCount;
    private TextView tvWalletCount;
    private MsgSaveData msgSaveData;

    @Override
    public int setViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        CommonTitleView commonTitleView = (CommonTitleView) findViewById(R.id.common_title_view);
        commonTitleView.setTitleText("消息中心");
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });

        tvClassroomCount = (TextView) findViewById(R.id.tv_classroom_count);
        tvCollegeCount = (TextView) findViewById(R.id.tv_college_count);
        tvWalletCount = (TextView) findViewById(R.id.tv_wallet_count);

        Intent intent = getIntent();
        showCount(tvClassroomCount, intent.getIntExtra("classroomCount", 0));
        showCount(tvCollegeCount, intent.getIntExtra("collegeCount", 0));
        showCount(tvWalletCount, intent.getIntExtra("walletCount", 0));

        setOpenList((RelativeLayout) findViewById(R.id.rl_classroom_msg), 1);
        setOpenList((RelativeLayout) findViewById(R.id.rl_college_msg), 2);
        setOpenList((RelativeLayout) findViewById(R.id.rl_wallet_msg), 3);

        msgSaveData = new MsgSaveData(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从消息列表返回后重新统计未读数
        msgSaveData.getMessageCount();
    }

    /**
     * 点击打开某类消息列表
     *
     * @param searchType 1讲堂 2学院 3钱包
     */
    private void setOpenList(RelativeLayout item, final int searchType) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageListActivity.class);
                intent.putExtra("search_type", searchType);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    private void showCount(TextView tvCount, int count) {
        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(count > 99 ? "99+" : count + "");
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    /***消息统计*******/
    public void onEventMainThread(MsgCountEvent event) {
        if (event != null) {
            showCount(tvClassroomCount, event.getCollegeCount());
            showCount(tvCollegeCount, event.getBussinessCount());
            showCount(tvWalletCount, event.getWalletCount());
        }
    }

    /**
     * 收到新推送，刷新未读数
     */
    public void onEventMainThread(RefreshMsgEvent event) {
        msgSaveData.getMessageCount();
    }
}
