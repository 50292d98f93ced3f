/*
 * Backs a ListView of lecture rooms that can be refilled, appended to and highlighted for a search
 * keyword. setList replaces the data and addList appends a page, and both refresh the view only
 * when given a non-empty list. getView recycles rows through the ViewHolder kept in the view tag.
 * Each holder binds its current position in setViewData and opens the room's course list on a
 * login-guarded tap.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.JTListBean;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.utils.StringUtils;

import java.util.List;

public class JtAdapter extends BaseAdapter {
    private BaseActivity mContext;
    private List<JTListBean.DataBean> dataBeens;
    private LayoutInflater inflater;
    /**
     * Starts empty. An empty string turns keyword highlighting off; any other value makes
     * setViewData colour the matches.
     */
    private String searchContent = "";

    /**
     * 关键字搜索使用
     * @param searchContent
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * The caller's list is kept by reference, so later addList and cleanList calls change that
     * same list object.
     */
    public JtAdapter(BaseActivity context, List<JTListBean.DataBean> dataBeens) {
        this.mContext = context;
        this.dataBeens = dataBeens;
        inflater = LayoutInflater.from(context);
    }

    public void addList(List<JTListBean.DataBean> data){
        LogUtils.d("addList");
        // Appending needs an existing list. If the adapter was built with null, pages are dropped
        // and only a log line is written.
        if(data!=null && data.size()>0 && dataBeens!=null){
            dataBeens.addAll(data);
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    public void setList(List<JTListBean.DataBean> data){
        LogUtils.d("setList");
        if(data!=null && data.size()>0){
            LogUtils.d("data size = " + data.size());
            // The old list is emptied in place before the reference is swapped, so a list passed
            // to the constructor ends up empty. An empty or null argument leaves the current data
            // untouched.
            cleanList();
            dataBeens = data;
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    public void cleanList(){
        if(dataBeens!=null){
            dataBeens.clear();
        }
    }

    @Override
    public int getCount() {
        if(dataBeens!=null && dataBeens.size()>0){
            return dataBeens.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout params come from its own
            // defaults rather than the ListView.
            convertView = inflater.inflate(R.layout.room_jt_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setPosition has to come before setViewData and before any tap, since both read dataBeens
        // at this stored index.
        holder.setPosition(position);
        holder.setViewData();
        return convertView;
    }

    class ViewHolder {
        ImageView sdv_head;
        TextView tv_jt_name;
        TextView tv_jt_qunzhu;
        TextView tv_jt_introduce;
        TextView tv_open_num;
        TextView tv_member_num;
        LinearLayout ll_jt_item;

        int position;

        public ViewHolder(View view) {
            sdv_head = (ImageView) view.findViewById(R.id.sdv_head);
            tv_jt_name = (TextView) view.findViewById(R.id.tv_jt_name);
            tv_jt_qunzhu = (TextView) view.findViewById(R.id.tv_jt_qunzhu);
            tv_jt_introduce = (TextView) view.findViewById(R.id.tv_jt_introduce);
            tv_open_num = (TextView) view.findViewById(R.id.tv_open_num);
            tv_member_num = (TextView) view.findViewById(R.id.tv_member_num);
            ll_jt_item = (LinearLayout) view.findViewById(R.id.ll_jt_item);

            setListener();
        }

        void setListener() {
            // Attached once when the holder is created; reading position at click time makes
            // recycled rows open the room they currently show.
            ll_jt_item.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    JTListBean.DataBean clickBean = dataBeens.get(position);
                    // A null entry at the position is skipped, so the tap does nothing.
                    if (clickBean != null) {
                        Intent intent = new Intent(mContext, SxCourseListActivity.class);
                        intent.putExtra("roomType", "1");
                        intent.putExtra("roomId", clickBean.getRoomId());
                        intent.putExtra("jiangTangOwner", clickBean.getMemberName());
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left,
                                R.anim.activity_out_from_right);
                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setViewData() {
            JTListBean.DataBean dataBean = dataBeens.get(position);
            ImageLoadUtils.loadCropCircleImage(mContext,dataBean.getImg(),sdv_head,0);
            // With a keyword set, the name, description and owner line are each passed through
            // getMatchText with the red highlight colour. The owner prefix "师兄：" is part of the
            // searched text.
            if(!"".equals(searchContent)){
                tv_jt_name.setText(StringUtils.getMatchText(dataBean.getName(),searchContent, ContextCompat.getColor(mContext,R.color.color_e72a3e)));
                tv_jt_introduce.setText(StringUtils.getMatchText(dataBean.getRoomDesc(),searchContent, ContextCompat.getColor(mContext,R.color.color_e72a3e)));
                tv_jt_qunzhu.setText(StringUtils.getMatchText("师兄：" + dataBean.getMemberName(),searchContent, ContextCompat.getColor(mContext,R.color.color_e72a3e)));
            } else{
                tv_jt_name.setText(dataBean.getName());
                tv_jt_introduce.setText(dataBean.getRoomDesc());
                tv_jt_qunzhu.setText("师兄：" + dataBean.getMemberName());
            }

            String classNumber = "开课 " + dataBean.getAttendClassNumber() + " 次";
            // The span from index 3 to length-2 skips the label "开课 " and the trailing " 次", so
            // only the count is coloured. For "开课 12 次" (length 7) that is 3 to 5, which covers
            // "12".
            tv_open_num.setText(StringUtils.getColorString(classNumber,3,classNumber.length()-2,ContextCompat.getColor(mContext,R.color.main_color)));
            String curNum = "成员 " + dataBean.getCurNum() + " 人";
            tv_member_num.setText(StringUtils.getColorString(curNum,3,curNum.length()-2,ContextCompat.getColor(mContext,R.color.main_color)));
        }
    }
}
