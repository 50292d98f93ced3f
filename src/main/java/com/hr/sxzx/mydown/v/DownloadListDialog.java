/*
 * Singleton that shows a bottom sheet of a course's episodes and downloads them one at a time
 * through a single AlivcMediaDownloader. A tap adds an episode to a queue whose head is the active
 * download. Completion or error removes the head, saves its status through VideoManager and starts
 * the next item. The queue and downloader outlive the dialog, so downloads continue after it
 * closes, and reopening it shows the same queue state.
 */
package com.hr.sxzx.mydown.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alivc.player.AlivcMediaDownloader;
import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程选集下载：列出课程的各集，点击加入下载队列，按顺序逐个下载
 */
public class DownloadListDialog {

    private static DownloadListDialog instance;

    /**
     * The application context is kept rather than the activity, because the singleton uses it for
     * file paths after the dialog is gone.
     */
    private Context appContext;
    /**
     * Created on the first start and then reused. Its listeners are attached only at creation, so
     * they serve every later download.
     */
    private AlivcMediaDownloader downloader;
    private final List<VideoModel> queue = new ArrayList<>();//等待及正在下载的，第一个为正在下载
    /**
     * Tracks only the head's percentage. It is reset to 0 at each start, so a new item does not
     * inherit the previous item's value.
     */
    private int progress;//正在下载的进度

    private Dialog dialog;
    /**
     * Refers to the caller's list, not a copy. The adapter and the click handler both index into
     * it by position.
     */
    private List<VideoModel> videos = new ArrayList<>();
    private DownloadAdapter adapter;

    private DownloadListDialog() {
    }

    public static synchronized DownloadListDialog getInstance() {
        if (instance == null) {
            instance = new DownloadListDialog();
        }
        return instance;
    }

    public void showDialog(Activity activity, ArrayList<VideoModel> videoList) {
        // Any dialog from an earlier call is dismissed first, so at most one is on screen.
        // Downloads keep running either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        appContext = activity.getApplicationContext();
        videos = videoList;
        adapter = new DownloadAdapter();

        dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_download_list);
        ListView lv_download = (ListView) dialog.findViewById(R.id.lv_download);
        lv_download.setAdapter(adapter);
        lv_download.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addDownload(videos.get(position));
            }
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void addDownload(VideoModel video) {
        // Only COMPLETE is rejected, so an ERROR item can be tapped again to retry.
        if (video.getDownloadStatus() == VideoModel.DownloadStatus.COMPLETE) {
            ToastTools.showToast("已下载");
            return;
        }
        // Membership is checked by videoId, so the same episode from a new list instance is still
        // recognised as queued.
        if (indexInQueue(video) >= 0) {
            ToastTools.showToast("已在下载队列中");
            return;
        }
        queue.add(video);
        refresh();
        // A download starts only when the queue was empty; otherwise the running download's
        // completion reaches this item in turn. For example, tapping A then B gives the queue [A,
        // B]: only A starts, and B starts after A finishes or fails.
        if (queue.size() == 1) {
            startNext();
        }
    }

    /**
     * 开始下载队列中的第一个
     */
    private void startNext() {
        if (queue.isEmpty()) {
            return;
        }
        if (downloader == null) {
            downloader = new AlivcMediaDownloader();
            initListener();
        }
        VideoModel video = queue.get(0);
        progress = 0;
        // External app storage is preferred. When it is unavailable (null), the internal files
        // directory is used instead, both under a download subfolder.
        File dir = appContext.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(appContext.getFilesDir(), "download");
        }
        dir.mkdirs();
        // A null or empty ext falls back to mp4. For example, videoId 42 with a null ext is saved
        // as 42.mp4.
        String ext = video.getExt() == null || video.getExt().isEmpty() ? "mp4" : video.getExt();
        String name = video.getVideoId() + "." + ext;
        // The path is set before the download finishes, so a failed item is saved with a path as
        // well.
        video.setPath(new File(dir, name).getAbsolutePath());
        // An m3u8 download is saved by file name into the folder; any other format is saved to the
        // full file path.
        if ("m3u8".equalsIgnoreCase(ext)) {
            downloader.setSaveM3u8Path(name, dir.getAbsolutePath());
        } else {
            downloader.setSaveMp4Path(video.getPath());
        }
        downloader.startDownloadMedia(video.getVideoUrl(), ext, 0);
    }

    private void initListener() {
        downloader.setOnDownloadProgressListener(new AlivcMediaDownloader.OnDownloadProgressListener() {
            @Override
            public void onDownloadProgress(String sourceUrl, int p) {
                // The callbacks do not compare sourceUrl. Each event is applied to whatever item
                // is at the head of the queue.
                progress = p;
                refresh();
            }
        });
        downloader.setOnDownloadCompletionListener(new AlivcMediaDownloader.OnDownloadCompletionListener() {
            @Override
            public void onDownloadCompletion(String sourceUrl) {
                finishCurrent(VideoModel.DownloadStatus.COMPLETE);
            }
        });
        downloader.setOnDownloadErrorListener(new AlivcMediaDownloader.OnDownloadErrorListener() {
            @Override
            public void onDownloadError(String sourceUrl, int errorType, String errorMsg) {
                // When the queue is empty, the toast is skipped and finishCurrent returns without
                // changes.
                if (!queue.isEmpty()) {
                    ToastTools.showToast(queue.get(0).getTitle() + " 下载失败：" + errorMsg);
                }
                finishCurrent(VideoModel.DownloadStatus.ERROR);
            }
        });
    }

    /**
     * 当前下载结束，保存结果，继续下一个
     */
    private void finishCurrent(VideoModel.DownloadStatus status) {
        if (queue.isEmpty()) {
            return;
        }
        // Removing the head before startNext makes the next item the new head. Saving through
        // VideoManager is what lets COMPLETE items appear in the downloaded list.
        VideoModel video = queue.remove(0);
        video.setDownloadStatus(status);
        VideoManager.getInstance().saveVideo(video);
        refresh();
        // startNext returns at once on an empty queue, so the chain stops after the last item.
        startNext();
    }

    private int indexInQueue(VideoModel video) {
        for (int i = 0; i < queue.size(); i++) {
            String id = queue.get(i).getVideoId();
            if (id != null && id.equals(video.getVideoId())) {
                return i;
            }
        }
        return -1;
    }

    private void refresh() {
        // Redraws only while the dialog is visible. Progress arriving after it closes still
        // updates state but draws nothing.
        if (adapter != null && dialog != null && dialog.isShowing()) {
            adapter.notifyDataSetChanged();
        }
    }

    private class DownloadAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_download_video, null);
            }
            VideoModel video = videos.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(video.getTitle());
            TextView tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            // Queue position decides the label before the saved status. A failed item that was
            // queued again therefore shows waiting, not failed. For example, with the queue [A,
            // B], A shows downloading with its percentage and B shows waiting.
            int index = indexInQueue(video);
            if (index == 0) {
                tv_status.setText("下载中 " + progress + "%");
            } else if (index > 0) {
                tv_status.setText("等待下载");
            } else if (video.getDownloadStatus() == VideoModel.DownloadStatus.COMPLETE) {
                tv_status.setText("已下载");
            } else if (video.getDownloadStatus() == VideoModel.DownloadStatus.ERROR) {
                tv_status.setText("下载失败，点击重试");
            } else {
                tv_status.setText("点击下载");
            }
            return convertView;
        }
    }
}
