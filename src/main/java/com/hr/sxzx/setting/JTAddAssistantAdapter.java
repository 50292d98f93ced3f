/*
 * Shows candidate members with avatar and name, and lets the user open an add-assistant dialog for
 * one of them. getView binds a row and records its position in the row's holder. The holder's add
 * button is wired once and later uses that position to build an AssistantInfo from the member list
 * and the hosting activity's room id. The context must be a BaseActivity, and adding also needs it
 * to be an AddAssistantActivity.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.EditAssistantDialog;
import com.hr.sxzx.setting.m.AssistantInfo;
import com.hr.sxzx.setting.m.JTAssistantMembersBean;
import com.hr.sxzx.setting.v.AddAssistantActivity;

import java.util.List;

public class JTAddAssistantAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private BaseActivity mActivity;

    private List<JTAssistantMembersBean.DataBean> mResultDatas = null;

    /**
     * The cast throws ClassCastException unless ctx is a BaseActivity.
     */
    public JTAddAssistantAdapter(Context ctx) {
        this.mActivity = (BaseActivity) ctx;
        this.mInflater = LayoutInflater.from(ctx);
    }

    /**
     * Keeps the given list by reference. A null list is ignored, so the current list stays.
     */
    public void setDatas(List<JTAssistantMembersBean.DataBean> datas) {
        if (datas != null) {
            this.mResultDatas = datas;
        }
    }

    /**
     * Appends only when a list is already held, so the first page must go through setDatas. The
     * new items are added to that same stored list.
     */
    public void addDatas(List<JTAssistantMembersBean.DataBean> datas) {
        if (mResultDatas != null && datas != null) {
            mResultDatas.addAll(datas);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jiang_tang_add_assistant_item, null);
            viewHolder = new ViewHodler(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHodler) convertView.getTag();
        }
        // The holder is reused across rows, so its position is refreshed on each bind, and the
        // click listener reads it only when tapped.
        viewHolder.setCurPosition(position);
        JTAssistantMembersBean.DataBean item = mResultDatas.get(position);
        String imgUri = item.getImageUri();

        viewHolder.sdv_image.setImageURI(imgUri);
        viewHolder.tv_name.setText(item.getMemberName());

        return convertView;
    }

    @Override
    public int getCount() {
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mResultDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds a row's views and the position it currently shows. The add listener is attached once
     * here and not on every bind.
     */
    class ViewHodler {
        SimpleDraweeView sdv_image;
        TextView tv_name;
        LinearLayout iv_add_assistant;

        int curPosition;

        public ViewHodler(View convertView) {
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);

            iv_add_assistant = (LinearLayout) convertView.findViewById(R.id.iv_add_assistant);
            iv_add_assistant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAssistant();
                }
            });
        }

        public int getCurPosition() {
            return curPosition;
        }


        public void setCurPosition(int curPosition) {
            this.curPosition = curPosition;
        }

        private void addAssistant() {
            EditAssistantDialog dialog = new EditAssistantDialog(mActivity, EditAssistantDialog.EditType.ADD);
            AssistantInfo assistantInfo = makeAssistantInfo();
            dialog.setAssistantInfo(assistantInfo);
            dialog.show();
        }

        /**
         * Copies the id, name, mobile and email of the member at the row's current position, plus
         * the room id from the activity, which must be an AddAssistantActivity.
         */
        private AssistantInfo makeAssistantInfo() {
            AssistantInfo assistantInfo = new AssistantInfo();
            assistantInfo.setAccId(mResultDatas.get(curPosition).getId());
            assistantInfo.setRoomId(((AddAssistantActivity) mActivity).getRoomId());
            assistantInfo.setName(mResultDatas.get(curPosition).getMemberName());
            assistantInfo.setPhoneNumber(mResultDatas.get(curPosition).getMobile());
            assistantInfo.setEmailAddress(mResultDatas.get(curPosition).getEmail());
            return assistantInfo;
        }
    }

}
