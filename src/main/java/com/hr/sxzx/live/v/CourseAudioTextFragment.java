/*
 * Shows a lesson's detail text in one TextView, taking it from the host activity. When the
 * fragment becomes visible while resumed, it checks the host. An AudioSeriesDetailActivity
 * supplies its lesson-list bean, and an AudioDanPinDetailActivity supplies its lesson-detail bean.
 * In both cases the text is set only when the bean is not null. A non-null AudioTextEvent passed
 * to onEventMainThread also replaces the text. The text_detail field is filled by the ButterKnife
 * binder from the inflated layout.
 */
package com.hr.sxzx.live.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseFragment;

import com.hr.sxzx.R;
import com.hr.sxzx.live.p.AudioTextEvent;
import com.hr.sxzx.live.m.DanPinDetailBean;
import com.hr.sxzx.live.m.TopicDetailBean;

public class CourseAudioTextFragment extends BaseFragment {
    @Bind(R.id.text_detail)
    TextView text_detail;

    private View mView = null;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.live_audio_text_course, null);
        return mView;
    }

    @Override
    public void initData() {

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view is created, so the text is written only
        // once the fragment is also resumed.
        if (isVisibleToUser && isResumed()) {
            mActivity = getActivity();
            if (mActivity instanceof AudioSeriesDetailActivity) {
                setSerisesView((AudioSeriesDetailActivity) mActivity);

            } else if (mActivity instanceof AudioDanPinDetailActivity) {
                setDanpinView((AudioDanPinDetailActivity) mActivity);

            }

        }
    }
    // 资料数据
    private void setSerisesView(AudioSeriesDetailActivity activity) {
        TopicDetailBean.ObjBean.LESSONLISTBean lessonlistBean = activity.getLessonlistBean();
        if (lessonlistBean != null){ //介绍
            text_detail.setText(lessonlistBean.getDETAILS());
        }
    }

    private void setDanpinView(AudioDanPinDetailActivity activity) {
        DanPinDetailBean.ObjBean.LESSONDETAILBean lessonDetalBean = activity.getLessonDetalBean();
        if (lessonDetalBean != null) {
            //介绍
            text_detail.setText(lessonDetalBean.getDetails());
        }
    }

    /**
     * Replaces the text with the event's detail and ignores a null event; unlike the visibility
     * path, it does not look at the host activity.
     */
    public void onEventMainThread(AudioTextEvent response) {
        if (response != null) {
            text_detail.setText(response.getDetail());
        }
    }
}
