/*
 * Lists a room's assistants in swipeable rows, each with avatar and name, plus manage and delete
 * buttons that swiping reveals. BaseSwipeAdapter calls generateView to create a row with its
 * holder and fillValues to bind it to a position. The holder's listeners, attached once, read that
 * position when tapped. A shared edit flag decides whether each row shows a delete icon that opens
 * the swipe. Manage opens an EditAssistantDialog in EDIT_ONLY mode and delete opens a
 * DeleteAssistantDialog, and both take the room id from the hosting AssistantManagementActivity.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.DeleteAssistantDialog;
import com.hr.sxzx.dialog.EditAssistantDialog;
import com.hr.sxzx.setting.m.AssistantInfo;
import com.hr.sxzx.setting.m.JTAssistantListBean;
import com.hr.sxzx.setting.v.AssistantManagementActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 助理管理
 */
public class JTAssistantsManagementAdapter extends BaseSwipeAdapter {
    private static final String TAG = JTAssistantsManagementAdapter.class.getSimpleName() + "  ";

    private LayoutInflater mInflater = null;
    private BaseActivity mActivity;

    /**
     * setDatas replaces this reference outright, even with null, which getCount treats as zero
     * rows.
     */
    private List<JTAssistantListBean.DataBean.AssistantsBean> assistants = new ArrayList<>();

    private boolean isEdit = false;


    public JTAssistantsManagementAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mActivity = (BaseActivity) context;
    }

    public void setDatas(List<JTAssistantListBean.DataBean.AssistantsBean> data) {
        LogUtils.d(TAG + "   setDatas  data =  " + data);
        assistants = data;
    }

    @Override
    public int getCount() {
        return assistants != null && assistants.size() > 0 ? assistants.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return assistants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    /**
     * Each new row gets its holder here, and fillValues later retrieves it through the view tag.
     */
    @Override
    public View generateView(int position, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.assistant_management_item, null);
        ViewHodler viewHodler = new ViewHodler(view);
        view.setTag(viewHodler);
        return view;
    }

    /**
     * The position is stored before setStateView because that method and the click handlers look
     * up the assistant by it.
     */
    @Override
    public void fillValues(int position, View convertView) {
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        viewHodler.setCurPosition(position);
        viewHodler.setStateView();
    }

    class ViewHodler {
        final SwipeLayout swipe_layout;
        SimpleDraweeView sdv_image;
        TextView tv_name;
        ImageView iv_delete_item;
        TextView tv_manager;
        TextView tv_delete;

        int curPosition;


        public ViewHodler(View convertView) {
            swipe_layout = (SwipeLayout) convertView.findViewById(R.id.swipe_layout);
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            iv_delete_item = (ImageView) convertView.findViewById(R.id.iv_delete_item);
            // Tapping the icon opens the swipe layout to expose the manage and delete buttons,
            // just as a swipe would.
            iv_delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    swipe_layout.open();
                }
            });
            tv_manager = (TextView) convertView.findViewById(R.id.tv_manager);
            tv_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editAssistant();
                }
            });
            tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAssistant();
                }
            });
        }

        public int getCurPosition() {
            return curPosition;
        }


        public void setCurPosition(int curPosition) {
            this.curPosition = curPosition;
        }


        /**
         * Closing the swipe layout first keeps a reused row from showing the open state left by
         * its previous position.
         */
        public void setStateView() {
            swipe_layout.setClickToClose(true);
            swipe_layout.close();
            JTAssistantListBean.DataBean.AssistantsBean assistant = assistants.get(curPosition);

            sdv_image.setImageURI(assistant.getImageUri());
            tv_name.setText(assistant.getMemberName());

            // The flag is read on every bind, so a change made through setEditStatus shows once
            // rows are drawn again.
            if (isEdit) {
                iv_delete_item.setVisibility(View.VISIBLE);
            } else {
                iv_delete_item.setVisibility(View.GONE);
            }
        }

        private void editAssistant() {
            EditAssistantDialog dialog = new EditAssistantDialog(mActivity, EditAssistantDialog.EditType.EDIT_ONLY);
            dialog.setAssistantInfo(makeAssistantInfo());
            dialog.show();
        }

        private AssistantInfo makeAssistantInfo() {
            AssistantInfo assistantInfo = new AssistantInfo();
            assistantInfo.setAccId(assistants.get(curPosition).getId());
            assistantInfo.setRoomId(((AssistantManagementActivity) mActivity).getRoomId());
            assistantInfo.setName(assistants.get(curPosition).getMemberName());
            assistantInfo.setPhoneNumber(assistants.get(curPosition).getMobile());
            assistantInfo.setEmailAddress(assistants.get(curPosition).getEmail());
            return assistantInfo;
        }

        /**
         * Passes the room id and the member id of this row's assistant, and the dialog carries out
         * the removal itself.
         */
        private void deleteAssistant() {
            int roomId = ((AssistantManagementActivity) mActivity).getRoomId();
            int accId = assistants.get(curPosition).getId();
            DeleteAssistantDialog dialog = new DeleteAssistantDialog(mActivity, roomId, accId);
            dialog.show();
        }
    }

    /**
     * Only updates the flag, and rows pick it up in setStateView when the list is next drawn.
     */
    public void setEditStatus(boolean status) {
        isEdit = status;
    }
}
