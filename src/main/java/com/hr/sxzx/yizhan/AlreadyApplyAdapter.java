/*
 * List adapter for an activity's applicants: each row shows an avatar, name, title, formatted
 * creation time and an optional badge, and a tap opens the applicant's personal detail page.
 * getView recycles rows through a MineHolder kept in the view tag, and it rebinds that holder to
 * the bean at the current position on every call. The holder's click listener is set once and
 * reads that bean when tapped. The badge depends on showFlag, which all rows share.
 */
package com.hr.sxzx.yizhan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.hr.sxzx.utils.TimeUtil;
import com.hr.sxzx.yizhan.m.ActivityDetailsBean;

import java.util.List;

public class AlreadyApplyAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<ActivityDetailsBean.DataBean.ApplicantVosBean> mResultData = null;
    private RequestManager glideRequest = null;
    /**
     * When true, rows for applicants whose agent value is 1 or 2 show the iv_own badge.
     */
    private boolean showFlag = false;

    public AlreadyApplyAdapter(BaseActivity context) {
        this.context = context;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored, so the previous list stays; the list is held by reference.
     */
    public void setDatas(List<ActivityDetailsBean.DataBean.ApplicantVosBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }
    /**
     * Affects only rows bound after the call.
     */
    public void setShowFlag(boolean showFlag){
        this.showFlag=showFlag;
    }

    @Override
    public int getCount() {
        int size = 0;
        // Returns 0 when no list has been set.
        if (mResultData != null && mResultData.size() > 0) {
            size = mResultData.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        if (mResultData != null) {
            return mResultData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder;
        // A new row gets its holder stored as the tag, and a recycled row reuses that holder, so
        // each row's views are looked up only once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.already_apply_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        RelativeLayout ll_item;
        ImageView iv_image;
        ImageView iv_own;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_date;
        ActivityDetailsBean.DataBean.ApplicantVosBean bean;

        public MineHolder(View view) {
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_own = (ImageView) view.findViewById(R.id.iv_own);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            initListener();
        }

        /**
         * Must run before setData, which reads bean.
         */
        void setCurPosition(int position) {
            bean = mResultData.get(position);
        }

        void initListener() {
            // Attached once per row view, but it reads the holder's bean field at click time, so
            // it opens the applicant most recently bound to this row.
            ll_item.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent personalDetailIntent = new Intent(context, PersonalDetalActivity.class);
                    // accId is passed as a String, built by concatenation with "".
                    personalDetailIntent.putExtra("accId", "" + bean.getAccId());
                    context.startActivity(personalDetailIntent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }

        void setData() {
            ImageLoadUtils.loadCropCircleImage(context,bean.getImageUri(),iv_image);
            tv_name.setText(bean.getMemberName());
            tv_desc.setText(bean.getTitle());
            tv_date.setText(TimeUtil.formatTimeBy24Hours(bean.getCreateTime()));
            // For example, with showFlag true an agent value of 2 shows the badge and 0 hides it;
            // with showFlag false the badge is hidden for every applicant, and the else branch
            // also clears a badge left on a recycled row.
            if(showFlag&&((bean.getAgent()==1)||bean.getAgent()==2)){
                iv_own.setVisibility(View.VISIBLE);
            }else{
                iv_own.setVisibility(View.GONE);
            }
        }
    }
}
