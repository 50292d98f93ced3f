/*
 * Binds a mixed search-result list in which every row inflates the same layout holding five
 * sections: room, person, course, yz and yza. Each bean's type code picks one section to show. The
 * holder fills that section and colours the search keyword inside its title. The same type code
 * also chooses which activity a click opens and which extras it sends. getView records the type
 * and position on the recycled holder before binding. The click listeners are attached once per
 * inflated view and read that holder state again at click time.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomeSearchSwitchBean;
import com.hr.sxzx.homepage.v.SearchPersonActivity;
import com.hr.sxzx.homepage.v.SxyDetailActivity;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.live.v.VideoDanPinDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.view.PricesView;
import com.hr.sxzx.yizhan.v.YZDetailActivity;
import com.hr.sxzx.yizhan.v.YZHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchAdapter extends BaseAdapter {

    private BaseActivity mContext;
    /**
     * Substring to colour in each row's title. If it is null or empty, no highlighting is done. It
     * is only applied when rows are bound, so a caller that changes it needs a
     * notifyDataSetChanged for visible rows to pick it up.
     */
    private String keyWords;
    private LayoutInflater inflater;

    /**
     * The adapter's own list, filled by copying element references from callers. Later changes to
     * a caller's list do not show up here. The holder reads it by position both when binding and
     * on every click.
     */
    List<HomeSearchSwitchBean> dataBeanList = new ArrayList<>();

    public HomeSearchAdapter(BaseActivity context, List<HomeSearchSwitchBean> dataBeanList) {
        this.mContext = context;
        // ArrayList.addAll throws NullPointerException on a null argument, so the constructor
        // needs a non-null list, unlike addList and setList, which skip null.
        this.dataBeanList.addAll(dataBeanList);

        inflater = LayoutInflater.from(context);
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void addList(List<HomeSearchSwitchBean> switchBeenList) {
        LogUtils.d("addList");
        // Appends rows for paging and refreshes. A null or empty batch is only logged, and the
        // current rows stay as they are.
        if (switchBeenList != null && switchBeenList.size() > 0 && dataBeanList != null) {
            dataBeanList.addAll(switchBeenList);
            notifyDataSetChanged();
        }else{
            LogUtils.d("switchBeenList is illegal");
        }
    }

    public void setList(List<HomeSearchSwitchBean> switchBeenList) {
        LogUtils.d("setList");
        // Replaces all rows with the new batch. A null or empty batch leaves the previous rows on
        // screen rather than clearing them, so showing an empty result takes cleanList plus a
        // refresh by the caller.
        if (switchBeenList != null && switchBeenList.size() > 0) {
            LogUtils.d("switchBeenList size = " + switchBeenList.size());
            // Clearing before addAll makes this a replacement rather than an append.
            cleanList();
            dataBeanList.addAll(switchBeenList);
            notifyDataSetChanged();
        }else{
            LogUtils.d("switchBeenList is illegal");
        }
    }

    /**
     * Empties the list without calling notifyDataSetChanged. A caller using it alone must refresh
     * the view itself, or the list may ask for positions that no longer exist.
     */
    public void cleanList(){
        if (dataBeanList != null) {
            dataBeanList.clear();
        }
    }

    @Override
    public int getCount() {
        int size = 0;
        // An empty list gives a count of 0, so getView is never asked for a row.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            LogUtils.d("size = " + dataBeanList.size());
            size = dataBeanList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem. The holder and listeners index dataBeanList
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IViewHolder holder;
        // The type is read before any view work because it decides which section of the shared
        // layout is shown.
        HomeSearchSwitchBean dataBean = dataBeanList.get(position);
        int itemType = dataBean.getType();

        // Only one layout is used for every type, so any recycled view can serve any row. That is
        // why the visibility of each section is reset on every bind, not only when the view is
        // inflated.
        if (convertView == null) {
            LogUtils.d("itemType = " + itemType);
            convertView = inflater.inflate(R.layout.search_home_item, null);
            holder = new IViewHolder();

            holder.initView(convertView);
            // Listeners are attached once per new view. They work for later positions only because
            // they read position and viewType from the holder when clicked.
            holder.initListener();

            convertView.setTag(holder);
        } else {
            holder = (IViewHolder) convertView.getTag();
        }
        // Order matters here. initTypeView stores viewType, and setViewData dispatches on it.
        // setPosition must also come before setViewData, which loads the bean at that position.
        holder.initTypeView(itemType);
        holder.setPosition(position);
        holder.setViewData();

        return convertView;
    }


    /**
     * Always sets the plain text first, so a recycled TextView never keeps a span from an earlier
     * row. Only the first, case-sensitive occurrence is coloured. For example, "Java basics" with
     * keyword "basics" gives startIndex 5 and endIndex 11, so characters 5 to 10 turn red.
     */
    private void setKeyWordsRed(String matcherText, TextView tv) {
        if (tv != null) tv.setText(matcherText);
        if (!TextUtils.isEmpty(matcherText) && !TextUtils.isEmpty(keyWords) && tv != null) {
            SpannableString spannableString = new SpannableString(matcherText);

            LogUtils.d("matcherText = " + matcherText + ",keyWords = " + keyWords);
            int startIndex = matcherText.indexOf(keyWords);
            LogUtils.d("startIndex = " + startIndex);
            if (startIndex != -1) {
                int endIndex = startIndex + keyWords.length();
                if (endIndex <= matcherText.length()) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e72a3e")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(spannableString);
                }
            }
        }
    }

    /**
     * One holder per inflated row. It keeps references to the views of all five sections plus the
     * current position and type, and it is rebound each time its view is reused.
     */
    class IViewHolder {

        SimpleDraweeView sdv_room_head;
        TextView tv_jt_name;
        TextView tv_jt_qunzhu;
        TextView tv_jt_introduce;
        SimpleDraweeView sdv_person_head;
        TextView tv_person_name;
        TextView tv_person_introduce;
        SimpleDraweeView sdv_conver;
        TextView tv_title;
        TextView tv_qunzhu_name;
        ImageView iv_voice;
        TextView tv_live;
        PricesView prices_display;
        TextView tv_watch_num;//观看次数
        SimpleDraweeView yz_sdv_head;
        TextView tv_yz_name;
        TextView tv_yz_introduce;
        TextView tv_yz_create_name;
        SimpleDraweeView sdv_yza_image;
        TextView tv_yza_desc;
        TextView tv_yza_address;
        TextView tv_yza_start_date;
        TextView tv_yza_state;

        /**
         * Bean bound by the last setViewData call. The click handlers fetch the bean again from
         * the list rather than using this field.
         */
        private HomeSearchSwitchBean dataBean;
        private View searchRoomItem,searchPersonItem,searchClassItem,searchYzItem,searchYzaItem;
        private int position;

        /**
         * Type codes used here: 1 and 2 are rooms, 3 is a single course, 4 a person, 5 a series, 6
         * a yz and 7 a yza. initTypeView shows the yza section for any code it does not match, but
         * setViewData fills nothing for codes outside 1 to 7.
         */
        public int viewType;

        public void initView(View view) {
            // Each lookup runs once per inflated view, so binding later does no view searches.
            searchRoomItem = view.findViewById(R.id.search_room_item);
            searchPersonItem = view.findViewById(R.id.search_person_item);
            searchClassItem = view.findViewById(R.id.search_class_item);
            searchYzItem = view.findViewById(R.id.search_yz_item);
            searchYzaItem = view.findViewById(R.id.search_yza_item);
            //房间
            sdv_room_head = (SimpleDraweeView) view.findViewById(R.id.sdv_room_head);
            tv_jt_name = (TextView) view.findViewById(R.id.tv_jt_name);
            tv_jt_qunzhu = (TextView) view.findViewById(R.id.tv_jt_qunzhu);
            tv_jt_introduce = (TextView) view.findViewById(R.id.tv_jt_introduce);


            sdv_person_head = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
            tv_person_name = (TextView) view.findViewById(R.id.tv_person_name);
            tv_person_introduce = (TextView) view.findViewById(R.id.tv_person_introduce);
            //不同状态的课程
            sdv_conver = (SimpleDraweeView) view.findViewById(R.id.sdv_conver);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_qunzhu_name = (TextView) view.findViewById(R.id.tv_qunzhu_name);
            iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
            tv_live = (TextView) view.findViewById(R.id.tv_live);
            prices_display = (PricesView) view.findViewById(R.id.prices_display);
            tv_watch_num = (TextView) view.findViewById(R.id.tv_watch_num);
            //驿站部分
            yz_sdv_head = (SimpleDraweeView) view.findViewById(R.id.yz_sdv_head);
            tv_yz_name = (TextView) view.findViewById(R.id.tv_yz_name);
            tv_yz_introduce = (TextView) view.findViewById(R.id.tv_yz_introduce);
            tv_yz_create_name = (TextView) view.findViewById(R.id.tv_yz_create_name);
            //活动界面
            sdv_yza_image = (SimpleDraweeView) view.findViewById(R.id.sdv_yza_image);
            tv_yza_desc = (TextView) view.findViewById(R.id.tv_yza_desc);
            tv_yza_address = (TextView) view.findViewById(R.id.tv_yza_address);
            tv_yza_start_date = (TextView) view.findViewById(R.id.tv_yza_start_date);
            tv_yza_state = (TextView) view.findViewById(R.id.tv_yza_state);
        }

        public void initListener() {
            // The room, person and course sections wrap their navigation in
            // JudgeLoginClickListener.hasLogin. The two yz sections use a plain OnClickListener.
            searchRoomItem.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    // The bean is looked up at click time with the holder's current position, so a
                    // recycled view opens the row it now shows.
                    HomeSearchSwitchBean clickBean = dataBeanList.get(position);
                    // Type 1 opens the course list for the room with roomType "1", and type 2
                    // opens the room detail screen. Any other type does nothing here.
                    if (viewType == 1) {

                        Intent intent = new Intent(mContext, SxCourseListActivity.class);
                        intent.putExtra("roomType", "1");
                        intent.putExtra("roomId", clickBean.getRoomId());
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

                    } else if (viewType == 2) {


                        Intent intent = new Intent(mContext, SxyDetailActivity.class);
                        intent.putExtra("roomId", clickBean.getRoomId());
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }

                }
            });

            searchPersonItem.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    HomeSearchSwitchBean clickBean = dataBeanList.get(position);
                    Intent intent = new Intent(mContext,SearchPersonActivity.class);
                    intent.putExtra("accId",clickBean.getAccId());
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });

            searchClassItem.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    LogUtils.d("view Type = " + viewType);
                    HomeSearchSwitchBean clickBean = dataBeanList.get(position);
                    // For a single course, lsnType "1" opens the audio detail and "2" opens the
                    // video detail. Both pass the lesson id, room id and roomType "1". Any other
                    // lsnType makes the click do nothing.
                    if (viewType == 3) {
                        int lenId = clickBean.getLsnId();
                        String lsnType = clickBean.getLsnType();
                        if ("1".equals(lsnType)) {
                            Intent intent = new Intent(mContext, AudioDanPinDetailActivity.class);
                            intent.putExtra("send_lenid_data", lenId);
                            intent.putExtra("roomId", clickBean.getRoomId());
                            intent.putExtra("roomType", "1");
                            mContext.startActivity(intent);
                            mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        } else if ("2".equals(lsnType)) {
                            Intent intent = new Intent(mContext, VideoDanPinDetailActivity.class);
                            intent.putExtra("send_lenid_data", lenId);
                            intent.putExtra("roomId", clickBean.getRoomId());
                            intent.putExtra("roomType", "1");
                            mContext.startActivity(intent);
                            mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        }
                    } else if (viewType == 5) {
                        // A series follows the same rule with topicType and the topic id instead
                        // of the lesson fields.
                        String topicType = clickBean.getTopicType();
                        if ("1".equals(topicType)) {
                            Intent intent = new Intent(mContext, AudioSeriesDetailActivity.class);
                            intent.putExtra("send_topic_data", clickBean.getTopicId());
                            intent.putExtra("roomId", clickBean.getRoomId());
                            intent.putExtra("roomType", "1");
                            mContext.startActivity(intent);
                            mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        } else if ("2".equals(topicType)) {
                            Intent intent = new Intent(mContext, VideoSeriesDetailActivity.class);
                            intent.putExtra("send_topic_data", clickBean.getTopicId());
                            intent.putExtra("roomId", clickBean.getRoomId());
                            intent.putExtra("roomType", "1");
                            mContext.startActivity(intent);
                            mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        }
                    }
                }
            });

            searchYzItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeSearchSwitchBean clickBean = dataBeanList.get(position);
                    Intent intent = new Intent(mContext, YZHomeActivity.class);
                    intent.putExtra("stageId", clickBean.getYzId());
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });

            searchYzaItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeSearchSwitchBean clickBean = dataBeanList.get(position);
                    // Opens the activity detail with a fixed type 1 and intentType, plus the row's
                    // activity id and its status string.
                    Intent intent = new Intent(mContext, YZDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("activityId", clickBean.getYzaId());
                    intent.putExtra("isStatus", clickBean.getYzaStatus());
                    intent.putExtra("intentType", "sx_yi_zhan");
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });


        }

        /**
         * Every section is hidden first. A recycled row that last showed another type would
         * otherwise keep its old section visible next to the new one.
         */
        void initTypeView(int type) {
            viewType = type;
            searchRoomItem.setVisibility(View.GONE);
            searchPersonItem.setVisibility(View.GONE);
            searchClassItem.setVisibility(View.GONE);
            searchYzItem.setVisibility(View.GONE);
            searchYzaItem.setVisibility(View.GONE);

            if(type == 1 || type == 2){//房间
                searchRoomItem.setVisibility(View.VISIBLE);
            }else if(type == 4){//个人
                searchPersonItem.setVisibility(View.VISIBLE);
            }else if(viewType == 5 || viewType == 3){
                searchClassItem.setVisibility(View.VISIBLE);
            }else if(type == 6){
                searchYzItem.setVisibility(View.VISIBLE);
            }else{
                searchYzaItem.setVisibility(View.VISIBLE);
            }
        }


        public void setPosition(int position) {
            this.position = position;
        }

        public void setViewData() {
            // The bean is loaded fresh for the current position, and the fill method is chosen by
            // the same codes as initTypeView.
            dataBean = dataBeanList.get(position);
            if(viewType == 1 || viewType == 2){//房间
                setRoomViewData();
            }else if(viewType == 4){//个人
                setPersonViewData();
            }else if(viewType == 5 || viewType == 3){
                setClassViewData();
            }else if(viewType == 6){
                setYzData();
            }else if(viewType == 7){
                setYzaData();
            }
        }

        /**
         * The label prefix before the member name depends on whether the room is type 1 or type 2.
         */
        public void setRoomViewData() {
            sdv_room_head.setImageURI(dataBean.getRoomImg());
            setKeyWordsRed(dataBean.getRoomName(), tv_jt_name);
            if (viewType == 1) {
                tv_jt_qunzhu.setText("师兄：" + dataBean.getMemberName());
            } else {
                tv_jt_qunzhu.setText("院长：" + dataBean.getMemberName());
            }

            tv_jt_introduce.setText(dataBean.getRoomDesc());
        }

        public void setPersonViewData() {
            sdv_person_head.setImageURI(dataBean.getHeadImg());
            setKeyWordsRed(dataBean.getMemberName(), tv_person_name);
            tv_person_introduce.setText(dataBean.getPersonDesc());
        }

        public void setClassViewData() {
            // classType starts as "1" and is then replaced by lsnType for a course or topicType
            // for a series. A value other than "1" or "2" leaves iv_voice showing whatever icon
            // the recycled view last had.
            String classType = "1";
            LogUtils.d("viewType = " + viewType);
            if (viewType == 3) {//课程
                sdv_conver.setImageURI(dataBean.getCourseImg());
                setKeyWordsRed(dataBean.getCourseTitle(), tv_title);
                classType = dataBean.getLsnType();

                tv_watch_num.setVisibility(View.VISIBLE);
                // The watch count is joined into text as "<count>次观看". The series branch below
                // does the same without the try block.
                try {
                    tv_watch_num.setText(dataBean.getWatchNum() + "次观看");
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                }
            } else if (viewType == 5) {//系列课
                sdv_conver.setImageURI(dataBean.getTopicImg());
                setKeyWordsRed(dataBean.getTopicTitle(), tv_title);
                classType = dataBean.getTopicType();
                tv_watch_num.setVisibility(View.VISIBLE);
                tv_watch_num.setText(dataBean.getWatchNum() + "次观看");
            }

            tv_qunzhu_name.setText("主讲人：" + dataBean.getMemberName());
            if ("1".equals(classType)) {
                iv_voice.setImageResource(R.drawable.voice);
            } else if ("2".equals(classType)) {
                iv_voice.setImageResource(R.drawable.sp_video_icon);
            }


            // Only single courses show the status badge. Status "0", "1" and "2" each set their
            // own text and background. Other values keep the badge visible with its previous
            // content, while a series hides it.
            if (viewType == 3) {
                tv_live.setVisibility(View.VISIBLE);
                String status = dataBean.getCurStatus();
                if ("0".equals(status)) {
                    tv_live.setText("预告");
                    tv_live.setBackgroundResource(R.drawable.shape_green);
                } else if ("1".equals(status)) {
                    tv_live.setText("直播");
                    tv_live.setBackgroundResource(R.drawable.shape_red);
                } else if ("2".equals(status)) {
                    tv_live.setText("回放");
                    tv_live.setBackgroundResource(R.drawable.shape_orange);
                }
            } else {
                tv_live.setVisibility(View.GONE);
            }

            // Any price above zero is displayed as a price. Zero or a negative value shows the
            // free state instead.
            double price = dataBean.getPrice();
            if(price > 0.0){
                prices_display.setPrices(price);
            }else{
                // 显示免费
                prices_display.setFree();
            }
        }

        //驿站的数据
        void setYzData(){
            yz_sdv_head.setImageURI(dataBean.getYzImg());
            setKeyWordsRed(dataBean.getYzName(),tv_yz_name);
            tv_yz_introduce.setText(dataBean.getYzDesc());
            tv_yz_create_name.setText(dataBean.getYzCreatorName());
        }


        void setYzaData(){
            sdv_yza_image.setImageURI(dataBean.getYzaImg());
            setKeyWordsRed(dataBean.getYzaTitle(),tv_yza_desc);
            tv_yza_address.setText(dataBean.getYzaAddress());
            // Takes characters 5 to 9 of each date, which is the MM-dd part of a yyyy-MM-dd style
            // value, and joins begin and end with "/". Both strings must be at least 10 characters
            // long, or substring throws.
            tv_yza_start_date.setText(dataBean.getYzaBeginDate().substring(5, 10) + "/" + dataBean.getYzaEndDate().substring(5, 10));
            String yzaStatus = dataBean.getYzaStatus();
            // An empty or null status leaves the badge unchanged. "1" shows the sign-up state, and
            // any other non-empty value shows the ended state.
            if (!TextUtils.isEmpty(yzaStatus)) {
                if ("1".equals(yzaStatus)) {
                    tv_yza_state.setText("报名中");
                    tv_yza_state.setBackgroundResource(R.drawable.gift_college_select_bg);
                } else {
                    tv_yza_state.setText("已结束");
                    tv_yza_state.setBackgroundResource(R.drawable.course_already);
                }
            }
        }
    }



}
