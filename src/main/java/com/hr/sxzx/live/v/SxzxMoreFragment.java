/*
 * Builds the "more" menu grid for a classroom screen. It reads the cached room info and two saved
 * config values, decides which of eight fixed entries to show, and sends each tap to the matching
 * screen or share action. initData must run getSaveData first, so the room id, share text and
 * teacher flag are set. It must run initView before getDatas, because getDatas fills the adapter
 * that initView creates. Entries are indexed 0–7 by their place in images and texts, filtered
 * through mFlagLists into mLists, and mLists is the adapter's data.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.v.BoughtCourseActivity;
import com.hr.sxzx.courselib.v.SXYCourseLibActivity;
import com.hr.sxzx.live.MoreRvAdapter;
import com.hr.sxzx.model.MoreModel;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.setting.v.CourseInfoActivity;
import com.hr.sxzx.setting.v.SXYSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SxzxMoreFragment extends BaseFragment {
    private View mView = null;
    private RecyclerView rv_more = null;
    private MoreRvAdapter mAdapter = null;
    private List<MoreModel> mLists = new ArrayList<>();
    private List<Integer> mImagesLists = new ArrayList<>();
    private List<String> mTextsLists = new ArrayList<>();
    /**
     * Maps each entry index 0–7 to whether it is shown; setImgAndText sets every index to true and
     * getDatas then turns some off.
     */
    private Map<Integer,Boolean> mFlagLists = new HashMap<>();
    private int mClassroomId = 0;
    /**
     * Copied from the room's createAuth; 0 is treated as not a teacher, which hides settings and,
     * for the college type, the two course entries.
     */
    private int mCreateAuth = 0;

    /**
     * Replaced by the year_vip preference in getDatas and passed on to the VIP screen.
     */
    private int mYearVip = -1;

    /** 跟在哪里打开的学习中心有关 */
    private String mType = "";

    private String imgUrl = "";
    private String mTitle = "";
    private String mShareContent = "";

    private RoomInfoBean roomInfoBean;

    private String roomType;

    /**
     * Icons and labels are parallel arrays of eight; setImgAndText walks images.length and indexes
     * texts with it, so both must keep the same length and order.
     */
    private int[] images = new int[]{R.drawable.sxy_course_info,R.drawable.sxy_invited_group,
            R.drawable.sxy_group_vip,R.drawable.sxy_setting,R.drawable.sxy_find_master,R.drawable.sxy_wx_share,
            R.drawable.sxy_course_lib,R.drawable.sxy_bought_course};

    /**
     * The click listener compares tapped text with fixed indexes of this array, so reordering it
     * changes which action each label runs.
     */
    private String[] texts = new String[]{"学院资料","邀请","vip会员","设置","找专家","分享","课程库","已购课程"};

    SaveLiveData saveLiveData = new SaveLiveData();

    Gson gson = new Gson();

    WXPayManager wxPayManager = null;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_sxzx_more, null);
        rv_more = (RecyclerView) mView.findViewById(R.id.rv_more);
        return mView;
    }

    @Override
    public void initData() {
        getSaveData();
        initView();
        getDatas();
        initListener();
    }

    private void initView(){
        rv_more.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MoreRvAdapter(getActivity());
        rv_more.setAdapter(mAdapter);

        // WXPayManager takes the host as a BaseActivity, so this fragment must be attached to one
        // when initData runs.
        wxPayManager = new WXPayManager((BaseActivity) getActivity());
    }

    /**
     * 获取本地缓存  数据
     */
    private void getSaveData(){
        roomType = saveLiveData.getRoomType();

        // The cached room info is chosen by the cached room type; its image, name and description
        // become the share image, title and text.
        roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        imgUrl = roomInfoBean.getImg();//分享图片
        mTitle = roomInfoBean.getRoomName();//分享标题
        mShareContent = roomInfoBean.getRoomDesc();//分享内容
        mClassroomId = roomInfoBean.getRoomId();//课堂id
        mCreateAuth = roomInfoBean.getCreateAuth();//判断是不是老师
    }

    /**
     * 根据条件筛选要显示的选项
     */
    private void getDatas(){
        // Both preferences are read here; mType decides which branch below hides which entries.
        mYearVip = (int)SharedPreferencesUtil.get("sxzx_config_info","year_vip",0,Integer.class);
        mType = (String)SharedPreferencesUtil.get("sxzx_config_info","in_class_from_where","",String.class);

        // The collections are emptied before refilling, so a second call does not duplicate
        // entries.
        if(mLists != null && mLists.size()>0){
            mLists.clear();
        }

        if(mImagesLists != null && mImagesLists.size()>0){
            mImagesLists.clear();
        }

        if(mTextsLists != null && mTextsLists.size()>0){
            mTextsLists.clear();
        }

        if(mFlagLists != null && mFlagLists.size()>0){
            mFlagLists.clear();
        }

        setImgAndText();

        LogUtils.d("mCreateAuth: " + mCreateAuth);
        if(mCreateAuth == 0){
            mFlagLists.put(3,false);//只有老师才能有设置功能
        }

        // Example: biz_college with createAuth 0 hides indexes 2, 3, 5, 6 and 7, leaving 学院资料, 邀请
        // and 找专家; any other type with createAuth 0 hides 0, 3, 4, 5, 6 and 7, leaving 邀请 and
        // vip会员.
        if(mType.equals("biz_college")){
            //隐藏vip会员图标
            mFlagLists.put(2,false);
            //隐藏分享
            mFlagLists.put(5,false);
            if(mCreateAuth == 0){
                //非老师隐藏课程库和已购课程
                mFlagLists.put(6,false);
                mFlagLists.put(7,false);
            }
        }else{
            //学院资料、找专家、分享、课程库、已购课程都隐藏不显示
            mFlagLists.put(0,false);
            mFlagLists.put(4,false);
            mFlagLists.put(5,false);
            mFlagLists.put(6,false);
            mFlagLists.put(7,false);
        }

        //全部根据条件显示出来
        for(int i=0;i<mImagesLists.size();i++){
            MoreModel model = new MoreModel();
            model.setImage(mImagesLists.get(i));
            model.setText(mTextsLists.get(i));

            // setImgAndText gives every index 0–7 a flag, so each lookup here has a value; mLists
            // keeps only flagged entries, in their original order.
            if(mFlagLists.get(i)){
                mLists.add(model);
            }
        }

        // The adapter gets mLists itself, and the click listener reads positions from the same
        // list.
        mAdapter.setDatas(mLists);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 监听事件
     */
    private void initListener(){
        mAdapter.setRVItemClickListener(new MoreRvAdapter.RVItemClickListener() {
            @Override
            public void getClickItem(int position) {
                // Positions index the filtered mLists, not texts, so the action is chosen by
                // comparing the label text rather than the position.
                MoreModel model = mLists.get(position);
                if("讲堂资料".equals(model.getText()) || "学院资料".equals(model.getText())){
                    Intent intent_class = new Intent(getActivity(), CourseInfoActivity.class);
                    intent_class.putExtra("roomId",mClassroomId);
                    intent_class.putExtra("type",mType);
                    startActivity(intent_class);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                }else if(texts[2].equals(model.getText())){
                    Intent intent_group = new Intent(getActivity(), CourseVipActivity.class);
                    // The VIP screen gets the room id and the year_vip value read in getDatas.
                    intent_group.putExtra("mId",mClassroomId);
                    intent_group.putExtra("mYearVip",mYearVip);
                    startActivity(intent_group);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                }else if(texts[1].equals(model.getText())){
                    //邀请
                    LogUtils.d("imgUrl = " + imgUrl);
                    // Invite and share both send the same image, title and description; only the
                    // WeChat method called differs.
                    wxPayManager.shareWXYaoQing(imgUrl,mTitle,mShareContent);
                }else if(texts[4].equals(model.getText())) {
                    //找专家
                    Toast.makeText(getActivity(),"精彩功能，敬请期待",Toast.LENGTH_SHORT).show();
                }else if(texts[3].equals(model.getText())){
                    //设置
                    Intent intent_settings = new Intent(getActivity(), SXYSettingActivity.class);
                    intent_settings.putExtra("type",mType);//讲堂类型
                    intent_settings.putExtra("roomId",mClassroomId);//讲堂roomID
                    startActivity(intent_settings);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                }else if(texts[5].equals(model.getText())){
                    wxPayManager.shareWXCourseRoom(imgUrl,mTitle,mShareContent);
                }else if(texts[6].equals(model.getText())){
                    //课程库
                    Intent intent_sxy = new Intent(getActivity(), SXYCourseLibActivity.class);
                    intent_sxy.putExtra("mClassroomId",mClassroomId);
                    startActivity(intent_sxy);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                }else if(texts[7].equals(model.getText())){
                    //已购课程
                    Intent intent_bought = new Intent(getActivity(), BoughtCourseActivity.class);
                    intent_bought.putExtra("mClassroomId",mClassroomId);
                    startActivity(intent_bought);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                }
            }
        });
    }

    /**
     * 填充所有图片和文字，默认全部显示
     */
    private void setImgAndText(){
        for(int i=0;i<images.length;i++){
            mImagesLists.add(images[i]);
            mTextsLists.add(texts[i]);
            mFlagLists.put(i,true);
        }
    }
}
