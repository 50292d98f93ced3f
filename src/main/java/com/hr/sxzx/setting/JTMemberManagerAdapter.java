/*
 * Lists a room's members in swipeable rows with avatar, name, a role label, and manage and delete
 * buttons that swiping reveals. Row roles 2, 1 and 0 show as owner, assistant and plain member,
 * and the viewing account's role, given at construction, decides which rows may be swiped. Taps
 * are not acted on here but reported through OnManagerListener.changeState with a delete flag, a
 * target role and the member's CRA_ID as text, so a listener must be set before any button is
 * tapped. All rows share one CommonDialog for delete confirmation.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonDialog;
import com.hr.sxzx.setting.m.JTMemberListsModel;

import java.util.List;

public class JTMemberManagerAdapter extends BaseSwipeAdapter {
    private LayoutInflater mInflater = null;
    private List<JTMemberListsModel.ObjBean.ResultListBean> mResultDatas = null;
    private OnManagerListener onManagerListener = null;
    private int member_role = 0;
    private CommonDialog commonDialog = null;

    public JTMemberManagerAdapter(Context context, int role) {
        member_role = role;
        this.mInflater = LayoutInflater.from(context);
        commonDialog = new CommonDialog(context);
    }

    /**
     * A null or empty list is ignored, keeping the data already shown.
     */
    public void setDatas(List<JTMemberListsModel.ObjBean.ResultListBean> data) {
        if (data != null && data.size() > 0) {
            mResultDatas = data;
        }
    }

    @Override
    public int getCount() {
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.member_manager_item, null);
        ViewHodler viewHodler = new ViewHodler(view);
        view.setTag(viewHodler);
        return view;
    }

    @Override
    public void fillValues(int position, View convertView) {
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        viewHodler.setPosition(position);
        viewHodler.setStateView();
    }

    public interface OnManagerListener {
        /**
         * isDel true asks for removal and passes role 0. isDel false asks to set the member's role
         * to the given value, 1 to make an assistant and 0 to revoke it.
         */
        void changeState(boolean isDel, int role, String xinID);
    }

    class ViewHodler {
        final SwipeLayout swipe_layout;
        SimpleDraweeView sdv_image;
        TextView tv_name;
        TextView tv_role;
        TextView tv_manager;
        TextView tv_delete;

        int position;

        public ViewHodler(View convertView) {
            swipe_layout = (SwipeLayout) convertView.findViewById(R.id.swipe_layout);
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_role = (TextView) convertView.findViewById(R.id.tv_role);
            tv_manager = (TextView) convertView.findViewById(R.id.tv_manager);
            tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        }

        private void setPosition(int position) {
            this.position = position;
        }

        /**
         * Called on every bind so the listeners capture the role of the row now shown, since a
         * recycled row would otherwise keep its old role. For example, a row with role 0 makes
         * manage send changeState(false, 1, id), promoting the member to assistant.
         */
        void setListener(final int role) {
            tv_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JTMemberListsModel.ObjBean.ResultListBean resultListBean = mResultDatas.get(position);
                    if (role == 0) {
                        onManagerListener.changeState(false, 1, resultListBean.getCRA_ID() + "");
                    } else if (role == 1) {
                        onManagerListener.changeState(false, 0, resultListBean.getCRA_ID() + "");
                    }
                    swipe_layout.close();
                }
            });

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shared, so each tap replaces its confirm listener and
                    // confirming acts on the row tapped last. The position is read at confirm
                    // time, not at tap time.
                    commonDialog.show();
                    commonDialog.setTitleText("确定将该助理移除吗?");
                    commonDialog.setOnCommonDialogConfirmListener(new CommonDialog.OnCommonDialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            JTMemberListsModel.ObjBean.ResultListBean resultListBean = mResultDatas.get(position);
                            onManagerListener.changeState(true, 0, resultListBean.getCRA_ID() + "");
                            swipe_layout.close();
                        }
                    });
                }
            });

        }

        void setStateView() {
            swipe_layout.setClickToClose(true);
            JTMemberListsModel.ObjBean.ResultListBean resultListBean = mResultDatas.get(position);
            sdv_image.setImageURI(resultListBean.getIMAGE_URI());
            tv_name.setText(resultListBean.getMEMBER_NAME());
            int role = resultListBean.getROLE();

            // Owner rows cannot be swiped, so their manage and delete buttons stay hidden. A role
            // value other than 0, 1 or 2 leaves the label and swipe state as the row last had
            // them.
            if (2 == role) {
                tv_role.setBackgroundResource(R.drawable.member_manager_owner);
                tv_role.setText("师兄");
                tv_role.setVisibility(View.VISIBLE);
                swipe_layout.setSwipeEnabled(false);
            } else if (1 == role) {
                tv_role.setBackgroundResource(R.drawable.member_manager_assistant);
                tv_role.setText("助理");
                tv_role.setVisibility(View.VISIBLE);
                if (member_role == 1) { //当前账号是助理，不能删除管理中的助理
                    swipe_layout.setSwipeEnabled(false);
                } else {
                    swipe_layout.setSwipeEnabled(true);
                }
            } else if (role == 0) {
                tv_role.setVisibility(View.GONE);
                swipe_layout.setSwipeEnabled(true);
            }

            // 设置管理和取消管理
            if (role == 1) {
                tv_manager.setText("取消管理");
            } else if (role == 0) {
                tv_manager.setText("设为管理");
            }

            if (member_role == 2) {
            }
            // 添加设置管理、取消管理按钮监听
            setListener(role);

        }
    }

    public void setOnManagerListener(OnManagerListener listener) {
        onManagerListener = listener;
    }
}
