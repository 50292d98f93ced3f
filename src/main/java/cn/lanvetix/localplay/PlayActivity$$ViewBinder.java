/*
 * ButterKnife binder for PlayActivity: bind finds the required R.id.video_player view in the
 * source and casts it into videoPlayer, and unbind clears that field.
 */
package cn.lanvetix.localplay;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class PlayActivity$$ViewBinder<T extends PlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
  }

  @Override public void unbind(T target) {
    target.videoPlayer = null;
  }
}
