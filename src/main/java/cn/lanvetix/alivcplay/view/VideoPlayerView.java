/*
 * A player view inflates its layout, takes a PlayerService through setPlayService, and mirrors
 * playback through a PlaySubscribe whose callbacks update the time labels, both seek bars, the
 * spinner, the replay button and the cover image. Taps, the seek bar and gestures on the root
 * layout feed back into the service: drags and horizontal slides seek, other slides change volume
 * or brightness, and the double-touch callback toggles play. The isSyncSeek flag, mPosition,
 * mDuration and mMoveProgress are shared between those callbacks and inputs, and a main-looper
 * Handler hides overlays after delays. setPlayService must come before seeking, and setActivity
 * before orientation, back or brightness changes take effect.
 */
package cn.lanvetix.alivcplay.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.PlayType;
import cn.lanvetix.alivcplay.interf.OnPlayTouchListener;
import cn.lanvetix.alivcplay.manager.PlayerManager;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.alivcplay.touch.PlayerTouch;
import cn.lanvetix.alivcplay.utils.PlayerDialogUtils;
import cn.lanvetix.alivcplay.utils.PlayerUtil;
import cn.lanvetix.alivcplay.weiget.TextureRenderView;

import com.better.appbase.base.NetWorkView;
import com.better.appbase.interf.OnConnectChangeListener;
import com.better.appbase.utils.ToastTools;
import com.bumptech.glide.Glide;
import com.hr.sxzx.R;

public class VideoPlayerView extends NetWorkView implements View.OnClickListener, OnConnectChangeListener {

    protected Context context;
    protected TextureRenderView videoView;
    protected TextView videoTime;
    protected TextView videoTotalTime;
    protected AppCompatSeekBar seekBar;
    protected AppCompatSeekBar seekBarBottom;
    protected FrameLayout touchLayout;
    protected FrameLayout controlLayout;
    protected FrameLayout rootLayout;
    protected ImageView touchImage;
    protected TextView touchVolume;
    private ImageView baseMediaSwitch;
    protected ProgressBar loading;
    protected ImageView videoPlay;
    protected ImageView baseVideoRePlay;
    private ImageView playerMediaBack;
    //根布局
    protected View view;
    private PlayerService mService;
    private PlaySubscribe playSubscribe;
    //移动的进度
    protected int mMoveProgress = 0;
    /**
     * Message codes for mHandler, which hides the touch overlay, the control layout (showing the
     * bottom seek bar in its place) or the cover image.
     */
    protected static final int HIDE_TOUCH_LAYOUT = 1;
    protected static final int HIDE_CONTRAL_LAYOUT = 2;
    protected static final int HIDE_BACK_IMAGE = 3;
    /**
     * Last position and duration in milliseconds reported by onPlayUpSeek; slide seeking and the
     * touch overlay text use them as their base.
     */
    private int mPosition;
    private int mDuration;
    private Activity mActivity;
    /**
     * Height at the first layout with a non-zero height, and the screen width at that moment, both
     * kept for changeHeight.
     */
    private int mInitHeight;
    private int mWidthPixels;
    private ImageView playerBack;
    private LinearLayout childcontrolLayout;
    private FrameLayout layoutBuyVip;
    /**
     * While false, onPlayUpSeek leaves the labels and seek bars alone, so a drag or slide in
     * progress is not overwritten by playback updates.
     */
    private boolean isSyncSeek = true;
    /**
     * Bound to the main looper, so the hides run on the UI thread whichever thread posts them.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_TOUCH_LAYOUT:
                    touchLayout.setVisibility(GONE);
                    break;
                case HIDE_CONTRAL_LAYOUT:
                    controlLayout.setVisibility(GONE);
                    seekBarBottom.setVisibility(VISIBLE);
                    break;
                case HIDE_BACK_IMAGE:
                    playerBack.setVisibility(GONE);
                    break;
            }
        }
    };

    public VideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setPlayService(PlayerService service) {
        mService = service;
        // Binds the render view and subscribes for callbacks; playSubscribe is created in
        // setListener, which init runs only outside edit mode.
        mService.setDisplayView(videoView);
        mService.subscribe(playSubscribe);


        // If an audio item of type CAIJING_SERIES is already flagged as playing, the view joins
        // mid-playback: spinner and cover go away, the button shows pause and the audio backdrop
        // appears.
        if (mService.isPlayStatus()
                && PlayerManager.getInstance().getPlayType() == PlayType.AUDIO
                && PlayerQueueManager.getInstance().getPlayData() != null
                && PlayerQueueManager.getInstance().getPlayData().getAudioType() ==
                PlayData.AUDIO_TYPE.CAIJING_SERIES) {
            loading.setVisibility(GONE);
            playerBack.setVisibility(GONE);
            videoPlay.setImageResource(R.mipmap.icon_pause);
            playerMediaBack.setVisibility(VISIBLE);
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.base_layout_videoplayer, this);
        rootLayout = (FrameLayout) view.findViewById(R.id.base_video_root_layout);
        controlLayout = (FrameLayout) view.findViewById(R.id.base_video_control_layout);
        videoView = (TextureRenderView) view.findViewById(R.id.base_video_view);
        loading = (ProgressBar) view.findViewById(R.id.base_video_loading);
        videoPlay = (ImageView) view.findViewById(R.id.base_video_play);
        videoTime = (TextView) view.findViewById(R.id.base_video_time);
        videoTotalTime = (TextView) view.findViewById(R.id.base_video_total_time);
        seekBar = (AppCompatSeekBar) view.findViewById(R.id.seekBar);
        touchLayout = (FrameLayout) view.findViewById(R.id.touch_layout);
        touchImage = (ImageView) view.findViewById(R.id.touch_image);
        touchVolume = (TextView) view.findViewById(R.id.touch_volume);
        seekBarBottom = (AppCompatSeekBar) view.findViewById(R.id.seekBar_bottom);
        baseMediaSwitch = (ImageView) view.findViewById(R.id.base_media_switch);
        playerMediaBack = (ImageView) view.findViewById(R.id.player_media_back);
        baseVideoRePlay = (ImageView) view.findViewById(R.id.base_video_rePlay);
        playerBack = (ImageView) view.findViewById(R.id.player_back);
        childcontrolLayout = (LinearLayout) view.findViewById(R.id.base_video_child_control_layout);
        layoutBuyVip = (FrameLayout) view.findViewById(R.id.base_video_layout_buy_vip);

        // Listener wiring, the seek subscriber and network-change registration are skipped in the
        // layout editor preview.
        if (!view.isInEditMode()) {
            videoPlay.setOnClickListener(this);
            findViewById(R.id.base_video_play).setOnClickListener(this);
            findViewById(R.id.base_video_back).setOnClickListener(this);
            findViewById(R.id.base_video_full_screen).setOnClickListener(this);
            findViewById(R.id.base_video_buy_vip_back).setOnClickListener(this);
            baseMediaSwitch.setOnClickListener(this);
            baseVideoRePlay.setOnClickListener(this);
            rootLayout.setOnClickListener(this);
            setListener();
            addOnConnectChangeListener(this);
        }
    }

    public void setBuyVipLayoutIsGone(boolean isGone) {
        // true restores the normal controls and bottom seek bar; false hides them behind the buy
        // layout and, when play data exists, shows that item's cover image loaded with Glide.
        seekBarBottom.setVisibility(isGone ? VISIBLE : GONE);
        childcontrolLayout.setVisibility(isGone ? VISIBLE : GONE);
        layoutBuyVip.setVisibility(isGone ? GONE : VISIBLE);
        if (!isGone) {
            PlayData playData = PlayerQueueManager.getInstance().getPlayData();
            if (playData != null) {
                playerBack.setVisibility(VISIBLE);
                Glide.with(context).load(playData.getBackUrl()).into(playerBack);
            }
        }
    }

    public void setMediaSwitchIsGone(boolean isGone) {
        baseMediaSwitch.setVisibility(isGone ? GONE : VISIBLE);
    }

    protected void setListener() {
        playSubscribe = new PlaySubscribe() {
            @Override
            public void onPlayUpSeek(int position, int duration) {
                // Skipped while the user drags or slides, so their preview stays on screen. Both
                // bars use milliseconds for max and progress, while generateTime receives whole
                // seconds, e.g. 90500 ms becomes 90.
                if (isSyncSeek) {
                    mPosition = position;
                    mDuration = duration;
                    videoTime.setText(PlayerUtil.generateTime(position / 1000));
                    videoTotalTime.setText(PlayerUtil.generateTime(duration / 1000));
                    seekBar.setMax(duration);
                    seekBar.setProgress(position);

                    seekBarBottom.setMax(duration);
                    seekBarBottom.setProgress(position);
                }

                // Once playback reports a position past zero the cover image is hidden; removing
                // first keeps at most one hide of it queued.
                if (position > 0 && playerBack != null && playerBack.getVisibility() ==
                        VISIBLE) {
                    mHandler.removeMessages(HIDE_BACK_IMAGE);
                    mHandler.sendEmptyMessage(HIDE_BACK_IMAGE);
                }
            }

            @Override
            public void onPlayStart() {
                videoPlay.setImageResource(R.mipmap.icon_pause);
                baseVideoRePlay.setVisibility(GONE);
            }

            @Override
            public void onPlayPause() {
                videoPlay.setImageResource(R.mipmap.icon_play);
            }

            @Override
            public void onPlayEnd() {
                videoPlay.setImageResource(R.mipmap.icon_play);
                baseVideoRePlay.setVisibility(VISIBLE);
            }


            @Override
            public void onPlayLoading() {
                if (loading.getVisibility() != VISIBLE) {
                    loading.setVisibility(VISIBLE);
                }
                baseVideoRePlay.setVisibility(GONE);
            }

            @Override
            public void onPlayLoadingFinish() {
                if (loading.getVisibility() != GONE) {
                    loading.setVisibility(GONE);
                }
                // Finished loading also hides the cover image, whatever the position.
                mHandler.removeMessages(HIDE_BACK_IMAGE);
                mHandler.sendEmptyMessage(HIDE_BACK_IMAGE);
            }

            @Override
            public void onFirstImage(String imageUrl) {
                // The URL from the service is shown in the cover view until the position advances
                // or loading finishes.
                playerBack.setVisibility(VISIBLE);
                Glide.with(context).load(imageUrl).into(playerBack);
            }

            @Override
            public void onShowFloatWindows(boolean isShow) {

            }
        };

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count, since the setProgress calls in onPlayUpSeek also land
                // here with fromUser false. While dragging, sync pauses and the controls'
                // auto-hide is cancelled so they stay up.
                if (fromUser) {
                    isSyncSeek = false;
                    mHandler.removeMessages(HIDE_CONTRAL_LAYOUT);
                    videoTime.setText(PlayerUtil.generateTime(progress / 1000));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent only on release; then sync resumes and the controls hide again
                // after 5 seconds.
                upSeekBar(seekBar.getProgress());
                isSyncSeek = true;
                mHandler.sendEmptyMessageDelayed(HIDE_CONTRAL_LAYOUT, 5000);
            }
        });


        //绑定双击
        PlayerTouch playerTouch = new PlayerTouch(context, this);
        final GestureDetector gestureDetector = new GestureDetector(context, playerTouch);
        playerTouch.addOnPlayTouchListener(new OnPlayTouchListener() {
            @Override
            public void onDoubleTouch() {
                playClick();
            }

            @Override
            public void onLandscapeSlide(float percentage) {
                //最多100秒
                //备注：此处为当前时长的0.5倍
                int max = Math.min(100000, mDuration / 2);
                // The slide range is half the duration, capped at 100 s. Example: duration 60000
                // ms gives max 30000; percentage 0.2 gives offset 6000; from position 10000 the
                // target is 16000, then clamped to 0..mDuration. No seek is sent here:
                // mMoveProgress holds the target until ACTION_UP.
                int offset = (int) (percentage * max);
                int newPosition = offset + mPosition;
                if (newPosition > mDuration) {
                    newPosition = mDuration;
                } else if (newPosition <= 0) {
                    newPosition = 0;
                }
                setProgressSlide(newPosition);
                mMoveProgress = newPosition;
                isSyncSeek = false;
            }


            @Override
            public void onVolumeSlide(float percent) {
                setVolumeSlide(percent);
            }

            @Override
            public void onBrightnessSlide(float percent) {
                setBrightnessSlide(percent);
            }
        });
        // The gesture detector sees every event first; only an ACTION_UP it does not consume
        // finishes a slide.
        rootLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                if (gestureDetector.onTouchEvent(event)) {
                    ret = true;
                } else {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            // Hides the touch overlay one second after the finger lifts, resumes
                            // sync and commits any pending slide seek; zero in mMoveProgress means
                            // nothing is pending.
                            mHandler.sendEmptyMessageDelayed(HIDE_TOUCH_LAYOUT, 1000);
                            seekBar.setPressed(false);
                            isSyncSeek = true;
                            if (mMoveProgress != 0) {
                                upSeekBar(mMoveProgress);
                                mMoveProgress = 0;
                                ret = true;
                            }
                            break;
                    }
                }
                return ret;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Captures size at the first layout with a non-zero height; later layouts, including those
        // after changeHeight, leave the stored values alone.
        if (mInitHeight == 0) {
            //获得自身高度
            mInitHeight = getHeight();
            mWidthPixels = getResources().getDisplayMetrics().widthPixels;
        }
    }

    public void changeHeight(boolean isFullscreen) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Fullscreen height is the screen width captured at first layout; if that layout was in
        // portrait, this equals the screen height once in landscape.
        params.height = isFullscreen ? mWidthPixels : mInitHeight;
        setLayoutParams(params);
    }

    public void fullScreenSwitch() {
        // Flips the activity's requested orientation from the current one; without setActivity
        // nothing happens.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mActivity != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (mActivity != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    private void playClick() {
        // Chooses from isPlaying and sets the service's play-status flag before pausing or
        // resuming; without setPlayService a tap does nothing.
        if (mService != null) {
            if (mService.isPlaying()) {
                mService.setPlayStatus(false);
                mService.pause();
            } else {
                mService.setPlayStatus(true);
                mService.resume(context);
            }
        }
    }

    public void setBuyVipClick(OnClickListener click) {
        findViewById(R.id.buy_vip).setOnClickListener(click);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.base_video_root_layout) {
            // Tapping the video toggles between the full controls and the thin bottom seek bar;
            // showing the controls restarts their 5-second auto-hide.
            boolean visibility = controlLayout.getVisibility() == VISIBLE;
            controlLayout.setVisibility(visibility ? GONE : VISIBLE);
            seekBarBottom.setVisibility(visibility ? VISIBLE : GONE);
            if (!visibility) {
                mHandler.removeMessages(HIDE_CONTRAL_LAYOUT);
                mHandler.sendEmptyMessageDelayed(HIDE_CONTRAL_LAYOUT, 5000);
            }
        } else if (id == R.id.base_video_play) {
            playClick();
        } else if (id == R.id.base_video_back || id == R.id.base_video_buy_vip_back) {
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.base_video_full_screen) {
            fullScreenSwitch();
        } else if (id == R.id.base_media_switch) {
            // Toggles the manager's play type; the switch icon and the audio backdrop follow the
            // newly chosen type.
            if (PlayerManager.getInstance().getPlayType() == PlayType.AUDIO) {
                PlayerManager.getInstance().setPlayType(PlayType.VIDEO);
                baseMediaSwitch.setImageResource(R.mipmap.caijing_audio);
                playerMediaBack.setVisibility(GONE);
            } else {
                PlayerManager.getInstance().setPlayType(PlayType.AUDIO);
                baseMediaSwitch.setImageResource(R.mipmap.caijing_vedio);
                playerMediaBack.setVisibility(VISIBLE);
            }
        } else if (id == R.id.base_video_rePlay) {
            // Replay resumes through the service with the play flag set, the same as a play tap.
            if (mService != null && videoView != null) {
                baseVideoRePlay.setVisibility(GONE);
                mService.setPlayStatus(true);
                mService.resume(context);
            }
        } else if (id == R.id.buy_vip) {
            ToastTools.showToast("hahahahahahahah");
        }
    }

    public void upSeekBar(int progerss) {
        // Requires setPlayService first, as mService is used directly; the position is in
        // milliseconds, the same unit as the seek bars.
        mService.seek(context, progerss);
    }


    @Override
    public void isConnect4G_3G() {
        if (mService != null) {
            if (mService.isPlayStatus()) {
            }
        }
    }

    @Override
    public void isConnectWifi() {
        if (mService != null) {
            if (mService.isPlayStatus()) {
            }
        }
    }

    @Override
    public void notConnectNet() {
        // Shown on each disconnect callback; the dialog helper skips a null context.
        PlayerDialogUtils.showNoNetDialog(context);
    }


    /**
     * 滑动屏幕控制处理
     * 控制进度
     */

    private void setProgressSlide(int position) {
        seekBar.setProgress(position);
        seekBarBottom.setProgress(position);
        videoTime.setText(PlayerUtil.generateTime(position / 1000));

        // Compared with the last reported position: a positive offset shows the fast-forward icon,
        // zero or negative the rewind icon. The overlay text is target over total, both through
        // generateTime in seconds.
        int offset = position - mPosition;
        touchImage.setImageResource(offset > 0 ? R.drawable.ic_quick : R.drawable.ic_rewind);
        String text = PlayerUtil.generateTime(position / 1000) + "/" + PlayerUtil.generateTime(mDuration / 1000);
        touchVolume.setText(text);
        touchLayout.setVisibility(VISIBLE);
    }

    /**
     * 控制声音
     *
     * @param percent
     */
    private void setVolumeSlide(float percent) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (volume < 0) {
            volume = 0;
        }
        final int mMinVolume = 0;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume moves by a share of the music stream's maximum. Example: max 15, current 5,
        // percent 0.4 gives offset 6 and volume 11, shown as 73% (11/15); a result of zero shows
        // off with the muted icon.
        int offset = (int) (percent * max);

        int newVolume = volume + offset;
        if (newVolume > max) {
            newVolume = max;
        } else if (newVolume < mMinVolume) {
            newVolume = mMinVolume;
        }
        // Flags 0 sets the volume without showing the system volume panel, leaving this overlay as
        // the indicator.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);

        int i = (int) ((newVolume * 1.0 / max) * 100);
        String text = i + "%";
        if (i == 0) {
            text = "off";
        }

        touchLayout.setVisibility(VISIBLE);
        touchImage.setImageResource(text.equals("off") ? R.drawable.ic_volume_off : R.drawable.ic_volume);
        touchVolume.setText(text);
    }

    /**
     * 设置亮度
     */
    private void setBrightnessSlide(float percent) {
        float brightnessPercentage = 0;
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            // A negative window brightness means the window follows the system; the system setting
            // (0..255, 255 when absent) is then scaled to 0..1 as the starting point.
            if (params.screenBrightness < 0) {
                params.screenBrightness = Settings.System.getInt(mActivity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
            }
            // Example: system 128 gives 0.502; percent 0.2 makes 0.702, shown as 70%. The result
            // is clamped to 0.1..1, and without an activity the overlay shows 0%.
            params.screenBrightness += percent;
            if (params.screenBrightness > 1) {
                params.screenBrightness = 1;
            } else if (params.screenBrightness < 0.1) {
                params.screenBrightness = (float) 0.1;
            }
            mActivity.getWindow().setAttributes(params);
            brightnessPercentage = params.screenBrightness;
        }
        touchLayout.setVisibility(VISIBLE);
        touchImage.setImageResource(R.drawable.ic_brightness);
        touchVolume.setText((int) (brightnessPercentage * 100) + "%");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes so playback callbacks stop updating this view after it leaves the window;
        // getting them again needs another setPlayService call.
        if (mService != null) {
            mService.unSubscribe(playSubscribe);
        }
    }
}
