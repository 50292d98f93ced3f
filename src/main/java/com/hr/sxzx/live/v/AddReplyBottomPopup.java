/*
 * A bottom popup for writing a reply to a comment. The constructor registers with EventBus,
 * creates the progress dialog and reads the room type and lesson id from SaveLiveData. It then
 * finds the views, opens the keyboard and attaches the listeners. Publishing checks the text and
 * hands it, with replyId, to PComment.addComment. The popup closes itself only when a CommentEvent
 * of type 5 comes back. Owners must call onDestory to undo the EventBus registration.
 */
package com.hr.sxzx.live.v;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.live.p.CommentEvent;
import com.hr.sxzx.live.p.PComment;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class AddReplyBottomPopup extends BasePopupWindow implements View.OnClickListener{

    private View popupView;
    private EditText et_write_comment;
    private TextView tv_cancel_comment;
    private TextView tv_publish_comment;
    private int replyId;    //回复ID
    private BaseActivity baseActivity;
    private int lsnId;
    private CommonProgressDialog dialog;
    SaveLiveData saveLiveData = new SaveLiveData();
    private String roomType;

    /**
     * bindEvent must run before setListener, because setListener dereferences the EditText and
     * publish TextView that bindEvent looks up.
     */
    public AddReplyBottomPopup(BaseActivity context, int replyId) {
        super(context);
        baseActivity = context;
        this.replyId = replyId;
        // Registered here so the CommentEvent answering addComment reaches onEventMainThread; the
        // matching unregister is in onDestory.
        EventBus.getDefault().register(this);
        initProcessDialog();
        getSaveData();
        bindEvent();
        setListener();
    }

    private void getSaveData() {
        roomType = saveLiveData.getRoomType();
        lsnId = saveLiveData.getLenId();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500 , 0 , 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_cancel_comment);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_comment, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Views are looked up only if popupView was already inflated through onCreatePopupView;
     * otherwise the fields stay null.
     */
    private void bindEvent() {
        if(popupView != null) {
            tv_publish_comment = (TextView) popupView.findViewById(R.id.tv_publish_comment);
            et_write_comment = (EditText) popupView.findViewById(R.id.et_write_comment);
            openInputMethod();
        }
    }

    private void setListener() {
        et_write_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty text is handled, and it turns the publish label to the main
                // colour. Input is never truncated: typing a 501st character shows the warning
                // toast, and it repeats on every further change while the text stays over 500.
                String curStr = charSequence.toString();
                if(!TextUtils.isEmpty(curStr)) {
                    int length = curStr.length();
                    if(length > 0) {
                        tv_publish_comment.setTextColor(ContextCompat.getColor(baseActivity, R.color.main_color));
                    }else{
                        tv_publish_comment.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_d7d7d7));
                    }
                    if(length > 500) {
                        Toast.makeText(getContext(), "最大支持输入500个字符", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tv_publish_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("click publish!");
                PComment pComment = new PComment(baseActivity);
                // Checks run in order: empty text, then more than 500 characters; only text of 1
                // to 500 characters is sent.
                String contentStr = et_write_comment.getText().toString();
                if(TextUtils.isEmpty(contentStr)) {
                    Toast.makeText(baseActivity, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }else if(contentStr.length() > 500) {
                    Toast.makeText(baseActivity, "评论的最大长度不能超过500个字符", Toast.LENGTH_SHORT).show();
                }else{
                    showProcessDialog();
                    // replyId is turned into a string by concatenation, e.g. 42 becomes "42". The
                    // progress dialog stays up until a type-5 CommentEvent dismisses it.
                    pComment.addComment(replyId+"", contentStr);
                }
            }
        });
    }

    private void initProcessDialog() {
        dialog = new CommonProgressDialog(baseActivity);
    }

    private void showProcessDialog() {
        if(dialog != null) {
            dialog.show();
        }
    }

    private void dismissProcessDialog(){
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Only type 5
     * closes the keyboard, the dialog and the popup; any other type is ignored.
     */
    public void onEventMainThread(CommentEvent commentEvent) {
        if(commentEvent != null) {
            if(commentEvent.getType() == 5) {
                closeInputMethod();
                dismissProcessDialog();
                dismiss();
            }
        }
    }

    @Override
    protected void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager)baseActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether the input method is active for some view in
        // the window.
        boolean isOpen = imm.isActive();
        //isOpen若返回true，则表示输入法打开
        if (isOpen) {
            imm.hideSoftInputFromWindow(et_write_comment.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }
    }

    private void openInputMethod(){
        et_write_comment.setFocusable(true);
        et_write_comment.setFocusableInTouchMode(true);
        et_write_comment.requestFocus();

        // The keyboard is shown after a 200 ms delay, once the field has taken focus. The task
        // runs on the Timer's own background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_write_comment, 0);
            }
        },200);
    }
}
