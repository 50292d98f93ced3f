/*
 * Wraps a TBMPlayer as an MP4 and M3U8 downloader and turns its status reports into typed listener
 * events. Configuration and start, pause, resume, stop and clear calls go straight through to the
 * TBMPlayer. Status reports arrive through playingHandler and are posted as Messages to a
 * main-looper Handler. That Handler sorts them by message codes into progress, info and error
 * handlers, which read JSON payloads where needed. Each handler calls a private inner listener,
 * which forwards to the caller's listener only when one is set. Progress shown to callers never
 * drops below the highest value seen since the last startDownloadMedia call.
 */
package com.alivc.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

// 下载MP4和M3U8
public class AlivcMediaDownloader {
    private static final String TAG = AlivcMediaDownloader.class.getSimpleName();

    /**
     * Does the actual work; every public control method delegates to it, and it reports back only
     * through playingHandler.
     */
    private TBMPlayer downloader;

    /**
     * Caller's index-update listener; while null, index updates are dropped by the inner
     * forwarder.
     */
    private OnDownloadM3u8IndexUpdateListener outerOnDownloadM3u8IndexUpdateListener;

    public interface OnDownloadStartListener {
        void onDownloadStart(String sourceUrl);
    }

    public interface OnDownloadProgressListener {
        void onDownloadProgress(String sourceUrl, int progress);
    }

    public interface OnDownloadErrorListener {
        void onDownloadError(String sourceUrl, int errorType, String errorMsg);
    }

    public interface OnDownloadStopListener {
        void onDownloadStop(String sourceUrl);
    }

    public interface OnDownloadCompletionListener {
        void onDownloadCompletion(String sourceUrl);
    }

    public interface OnDownloadM3u8IndexUpdateListener {
        void onDownloadM3u8IndexUpdate(String sourceUrl,int indexUrl);
    }

    public AlivcMediaDownloader() {
        // playingHandler is declared below, but instance field initializers run before the
        // constructor body, so it is already set here; the first argument is passed as null.
        downloader = new TBMPlayer(null, playingHandler);
        downloader.enableNativeLog();
    }

    /**
     * Bound to the main looper, so every listener callback below runs on the main thread
     * regardless of which thread called onStatus.
     */
    private Handler mDownloadStatusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int onStatus = msg.what;

            // arg1 selects the kind of report, and arg2 is passed on as the type argument: for
            // errors it becomes the errorType given to listeners, and for info it picks
            // completion, start, stop or index update.
            int DataType = msg.arg1;
            int value = msg.arg2;
            // Concatenation turns a null obj into the text "null", which fails JSON parsing below
            // instead of throwing a NullPointerException.
            String obj_id = "" + msg.obj;
            // Any status other than 9, and any arg1 other than 24, 25 or 26, is ignored without a
            // callback.
            switch (onStatus) {
                // 9: 下载状态消息; 24: 进度, 26: 信息, 25: 错误
                case 9:
                    if (DataType == 24) {
                        handleDownloadProgress(value, obj_id);
                    } else if (DataType == 26) {
                        handleDownloadInfo(value, obj_id);
                    } else if (DataType == 25) {
                        handleDownloadError(value, obj_id);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private IPlayingHandler playingHandler = new IPlayingHandler() {
        @Override
        public int onStatus(int status, int type, int value, String obj_id) {
            // Only queues the report and returns 0 at once; the listener work happens later, when
            // the main looper dispatches the message.
            Message msg = mDownloadStatusHandler.obtainMessage(status, type, value, obj_id);
            mDownloadStatusHandler.sendMessage(msg);
            return 0;
        }
    };

    /**
     * Highest progress reported since the last startDownloadMedia; one value per instance, shared
     * by every download it runs.
     */
    private int lastProgress = 0;
    private void handleDownloadProgress(int type, String obj_id) {
        String sourceUrl;
        int progress;
        try {
            JSONObject progressJson = new JSONObject(obj_id);
            sourceUrl = progressJson.getString("url");
            progress = progressJson.getInt("progress");
            // Clamps so callers never see progress go backwards: reports of 30, 25, 40 reach the
            // listener as 30, 30, 40.
            if(progress > lastProgress) {
                lastProgress = progress;
            }
            // Still fires on a lower report, just with the held maximum.
            innerDownloadProgressListener.onDownloadProgress(sourceUrl,lastProgress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final int DOWNLOAD_ERROR_STOPPED                 = 0x0064; //<下载停止
    private static final int DOWNLOAD_ERROR_UNKNOW                  = 0x0065; //<未知网络错误
    private static final int DOWNLOAD_ERROR_SOURCE_OPEN_FAIL        = 0x0066; //<需要下载的流打开失败
    private static final int DOWNLOAD_ERROR_DEST_OPEN_FAIL          = 0x0067; //<本地文件打开失败
    private static final int DOWNLOAD_ERROR_DISK_FULL               = 0x0068; //<空间不足
    private static final int DOWNLOAD_ERROR_URLSIZE                 = 0x0069; //<文件大小超出支持范围
    private static final int DOWNLOAD_ERROR_CURLINIT                = 0x006A; //<Init失败
    private static final int DOWNLOAD_ERROR_CURLDOWNLOAD            = 0x006B; //<curl 下载错误
    private static final int DOWNLOAD_ERROR_CURLOPT                 = 0x006C; //<curl 选项错误
    private void handleDownloadError(int type, String obj_id) {
        String sourceUrl;
        String errorMsg;
        try {
            JSONObject progressJson = new JSONObject(obj_id);
            sourceUrl = progressJson.getString("url");
            errorMsg = progressJson.getString("msg");
            // The error code comes from the message's arg2, not from the JSON; only url and msg
            // are read from the payload.
            innerDownloadErrorListener.onDownloadError(sourceUrl,type,errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 15: 完成, 16: 开始, 17: 停止, 18: m3u8 索引更新
    private void handleDownloadInfo(int type, String obj_id) {
        // For completion, start and stop, the whole payload string is passed on as the source URL
        // without parsing.
        if(type == 15) {
            innerDownloadCompletionListener.onDownloadCompletion(obj_id);
        }else if(type == 16) {
            innerDownloadStartListener.onDownloadStart(obj_id);
        }else if(type == 17) {
            innerDownloadStopListener.onDownloadStop(obj_id);
        }else if(type == 18) {
            String sourceUrl;
            int index;
            try {
                JSONObject progressJson = new JSONObject(obj_id);
                sourceUrl = progressJson.getString("url");
                // Only the index update is parsed as JSON, with url and index keys; a parse
                // failure prints the stack trace and drops the event.
                index = progressJson.getInt("index");
                innerOnDownloadM3u8IndexUpdateListener.onDownloadM3u8IndexUpdate(sourceUrl,index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configuration setters only forward to the downloader; nothing here checks the values or
     * their order relative to startDownloadMedia.
     */
    public void setDownloadPwd(String pwd){
        downloader.setDownloadPwd(pwd);
    }

    public void setDownloadSourceKey(String key,int circleCount){
        downloader.setDownloadSourceKey(key,circleCount);
    }

    public void setSaveMp4Path(String saveFilePath){
        downloader.setSaveMp4Path(saveFilePath);
    }


    public void setSaveM3u8Path(String m3u8Name,String saveDir){
        downloader.setSaveM3u8Path(m3u8Name,saveDir);
    }

    /**
     * Resets the progress floor so that a new download starting below the previous one's final
     * value is not held at that old value; returns whatever the downloader's start call returns.
     */
    public int startDownloadMedia(String sourceUrl, String format, int m3u8Index){
        lastProgress = 0;
        return downloader.startDownloadMedia(sourceUrl,format,m3u8Index);
    }

    /**
     * Pause, resume, stop and clear forward directly and leave lastProgress alone, so a resumed
     * download keeps its progress floor.
     */
    public void pauseDownloadMedia(){
        downloader.pauseDownloadMedia();
    }

    public void resumeDownloadMedia(){
        downloader.resumeDownloadMedia();
    }

    public void stopDownloadMedia(){
        downloader.stopDownloadMedia();
    }

    public void clearDownloadMedias(){
        downloader.clearDownloadMedias();
    }

    /**
     * Each inner listener is the fixed target of the handlers above and reads the matching outer
     * field at call time, so a listener set or cleared later takes effect on the next event.
     */
    private OnDownloadStartListener innerDownloadStartListener = new OnDownloadStartListener() {
        @Override
        public void onDownloadStart(String sourceUrl) {
            if(outerDownloadStartListener != null) {
                outerDownloadStartListener.onDownloadStart(sourceUrl);
            }
        }
    };
    private OnDownloadStartListener outerDownloadStartListener = null;
    /**
     * Holds one listener per event kind: a new one replaces the old, and null silences that event.
     */
    public void setOnDownloadStartListener(OnDownloadStartListener l) {
        outerDownloadStartListener = l;
    }

    private OnDownloadProgressListener innerDownloadProgressListener = new OnDownloadProgressListener() {
        @Override
        public void onDownloadProgress(String sourceUrl, int progress) {
            if(outerDownloadProgressListener != null) {
                outerDownloadProgressListener.onDownloadProgress(sourceUrl,progress);
            }
        }
    };
    private OnDownloadProgressListener outerDownloadProgressListener = null;
    public void setOnDownloadProgressListener(OnDownloadProgressListener l) {
        outerDownloadProgressListener = l;
    }

    private OnDownloadErrorListener innerDownloadErrorListener = new OnDownloadErrorListener() {
        @Override
        public void onDownloadError(String sourceUrl, int errorType, String errorMsg) {
            if(outerDownloadErrorListener != null) {
                outerDownloadErrorListener.onDownloadError(sourceUrl,errorType,errorMsg);
            }
        }
    };
    private OnDownloadErrorListener outerDownloadErrorListener = null;
    public void setOnDownloadErrorListener(OnDownloadErrorListener l) {
        outerDownloadErrorListener = l;
    }

    private OnDownloadStopListener innerDownloadStopListener = new OnDownloadStopListener() {
        @Override
        public void onDownloadStop(String sourceUrl) {
            if(outerDownloadStopListener != null) {
                outerDownloadStopListener.onDownloadStop(sourceUrl);
            }
        }
    };
    private OnDownloadStopListener outerDownloadStopListener = null;
    public void setOnDownloadStopListener(OnDownloadStopListener l) {
        outerDownloadStopListener = l;
    }

    private OnDownloadCompletionListener innerDownloadCompletionListener = new OnDownloadCompletionListener() {
        @Override
        public void onDownloadCompletion(String sourceUrl) {
            if(outerDownloadCompletionListener != null) {
                outerDownloadCompletionListener.onDownloadCompletion(sourceUrl);
            }
        }
    };
    private OnDownloadCompletionListener outerDownloadCompletionListener = null;
    public void setOnDownloadCompletionListener(OnDownloadCompletionListener l) {
        outerDownloadCompletionListener = l;
    }

    private OnDownloadM3u8IndexUpdateListener innerOnDownloadM3u8IndexUpdateListener = new OnDownloadM3u8IndexUpdateListener() {
        @Override
        public void onDownloadM3u8IndexUpdate(String sourceUrl, int indexUrl) {
            if(outerOnDownloadM3u8IndexUpdateListener != null) {
                outerOnDownloadM3u8IndexUpdateListener.onDownloadM3u8IndexUpdate(sourceUrl,indexUrl);
            }
        }
    };
    public void setOnDownloadM3u8IndexUpdateListener(OnDownloadM3u8IndexUpdateListener l) {
        outerOnDownloadM3u8IndexUpdateListener = l;
    }

}
