/*
 * Lists completed downloads and plays a tapped one locally. initData sets the title, takes a
 * snapshot of completed videos from VideoManager, toggles the empty hint and binds the adapter,
 * which reads the same videos field. A tap first checks that the local file still exists, then
 * starts PlayActivity with the model and its path, title and image.
 */
package com.hr.sxzx.mydown.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.localplay.PlayActivity;

import com.better.appbase.utils.ToastTools;
import com.bumptech.glide.Glide;
import com.hr.sxzx.R;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载：已下载的音视频，点击本地播放
 */
public class DownloadedListFragment extends BaseFragment {

    private ListView lv_downloaded = null;
    private TextView tv_empty = null;
    private List<VideoModel> videos = new ArrayList<>();
    private DownloadedAdapter adapter = new DownloadedAdapter();

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_downloaded_list, null);
        lv_downloaded = (ListView) view.findViewById(R.id.lv_downloaded);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    public void initData() {
        mActivity.setTitle("我的下载");
        // getDownloadedVideos builds a fresh list each call. Videos saved later do not appear here
        // until initData runs again.
        videos = VideoManager.getInstance().getDownloadedVideos();
        // Decided once. The hint does not change if the list changes afterwards.
        tv_empty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        lv_downloaded.setAdapter(adapter);
        lv_downloaded.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoModel video = videos.get(position);
                // A video can be COMPLETE while its path is null or its file was deleted. Both
                // cases stop here with a toast instead of opening the player.
                if (video.getPath() == null || !new File(video.getPath()).exists()) {
                    ToastTools.showToast("文件不存在");
                    return;
                }
                Intent intent = new Intent(mActivity, PlayActivity.class);
                // The whole model goes in as a Serializable extra, and its path, title and image
                // also go in as separate string extras.
                intent.putExtra("video", video);
                intent.putExtra("bpath", video.getPath());
                intent.putExtra("btitle", video.getTitle());
                intent.putExtra("bimg", video.getImageURL());
                startActivity(intent);
            }
        });
    }

    private class DownloadedAdapter extends BaseAdapter {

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
            // Inflates only when no recycled row is given. Every field is set on each bind, so a
            // reused row never keeps old text.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_downloaded_video, null);
            }
            VideoModel video = videos.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(video.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_album)).setText(video.getAlbumTitle());
            // Glide replaces any earlier load on the same ImageView, so a recycled row shows the
            // current cover.
            Glide.with(parent.getContext()).load(video.getImageURL()).into((ImageView) convertView.findViewById(R.id.iv_cover));
            return convertView;
        }
    }
}
