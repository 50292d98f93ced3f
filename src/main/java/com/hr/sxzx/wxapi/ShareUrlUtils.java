/*
 * Builds share links for the app's pages through one shared instance, using ids read from
 * SaveLiveData at call time. getShareUrl picks a base page address by the numeric type constant,
 * then appends the matching id and the recommendId as query parameters. Room, lesson and topic ids
 * are AES-encrypted before use, while activity, finance and program ids are appended as read. Any
 * type value without a case in the switch yields an empty string.
 */
package com.hr.sxzx.wxapi;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.utils.AES;

public class ShareUrlUtils {
    /**
     * Type codes accepted by getShareUrl; get_url_type has no case there, so passing it returns
     * "".
     */
    public static final int get_url_type = 1;    //获取分享的链接url
    public static final int get_recommendId_type = 2;    //获取recommendId
    public static final int sxy_yaoqing_type = 3;        //商学院邀请
    public static final int jt_yaoqing_type = 4;          //局厅邀请
    public static final int sxy_info_type = 5;            //商学院信息
    public static final int jt_info_type = 6;            //局厅信息
    public static final int sxy_course_type = 7;            //商学院课程
    public static final int jt_course_type = 8;            //局厅课程
    public static final int sxy_topic_type = 9;            //商学院话题
    public static final int jt_topic_type = 10;            //局厅话题
    public static final int yz_detail_type = 11;            //驿站详情
    public static final int cj_detail_type = 12;            //财经详情
    public static final int rp_detail_type = 13;            //预告详情
    public static final int cj_program_detail_type = 14;        //财经节目详情
    public static final int rp_program_detail_type = 15;        //预告节目详情

    /**
     * Each base page address ends in "?" so getShareUrl can append the query string directly; the
     * constructor assigns the same values again.
     */
    private String jt_yaoqing_info = "http://www.share-host.example/sxzx/src/collegeRoom/roomDetail.html?";  //roomId

    private String sxy_yaoqing_info = "http://www.share-host.example/sxzx/src/bussRoom/roomDetail.html?"; //roomId

    private String course_info = "http://www.share-host.example/sxzx/src/collegeRoom/lessonDetail.html?";  //课程

    private String topic_info = "http://www.share-host.example/sxzx/src/collegeRoom/topicDetail.html?";  //话题

    private String yz_detail = "http://www.share-host.example/sxzx/src/stage/activityDetails.html?";  //驿站详情

    private String cj_detail = "http://www.share-host.example/sxzx/src/finance/financeDetail.html?";  //财经详情

    private String rp_detail = "http://www.share-host.example/sxzx/src/finance/financeAnnounceDetails.html?";  //预告详情

    private String cj_program_detail = "http://www.share-host.example/sxzx/src/finance/programDetail.html?";  //财经节目详情

    private String rp_program_detail = "http://www.share-host.example/sxzx/src/finance/announceProgramDetails.html?";  //节目预告详情


    /**
     * Eagerly created singleton; it keeps no per-call state, because every id is read again on
     * each getShareUrl call.
     */
    private static final ShareUrlUtils ourInstance = new ShareUrlUtils();

    public static ShareUrlUtils getInstance() {
        return ourInstance;
    }

    private ShareUrlUtils() {
        jt_yaoqing_info = "http://www.share-host.example/sxzx/src/collegeRoom/roomDetail.html?";
        sxy_yaoqing_info = "http://www.share-host.example/sxzx/src/bussRoom/roomDetail.html?";
        course_info = "http://www.share-host.example/sxzx/src/collegeRoom/lessonDetail.html?";
        topic_info = "http://www.share-host.example/sxzx/src/collegeRoom/topicDetail.html?";
        yz_detail = "http://www.share-host.example/sxzx/src/stage/activityDetails.html?";
        cj_detail = "http://www.share-host.example/sxzx/src/finance/financeDetail.html?";
        rp_detail = "http://www.share-host.example/sxzx/src/finance/financeAnnounceDetails.html?";
        cj_program_detail = "http://www.share-host.example/sxzx/src/finance/programDetail.html?";
        rp_program_detail = "http://www.share-host.example/sxzx/src/finance/announceProgramDetails.html?";
    }


    /**
     * Reads the room type, the room id looked up by that room type, the lesson id and the topic
     * id, turns them into strings and encrypts them, then builds the address for the given type.
     * For example, type 8 gives the lesson page address followed by "lsnId=", the encrypted lesson
     * id, "&recommendId=" and the stored recommendId.
     */
    public String getShareUrl(int type) {
        SaveLiveData dbOpe = new SaveLiveData();
        String roomType = dbOpe.getRoomType();
        int roomId = dbOpe.getRoomId(roomType);
        int lenId = dbOpe.getLenId();
        int topicId = dbOpe.getTopicId();
        String oneRoomId = roomId + "";
        String oneLenId = lenId + "";
        String oneTopicId = topicId + "";
        // If encryption throws, the exception is only logged and the URL is still built; ids
        // encrypted before the failure keep their encrypted form, and the rest stay as plain
        // decimal strings.
        try {
            oneRoomId = AES.encrypt(oneRoomId, "YOUR_AES_KEY");
            oneLenId = AES.encrypt(oneLenId, "YOUR_AES_KEY");
            oneTopicId = AES.encrypt(oneTopicId, "YOUR_AES_KEY");
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        String mRecommendId = dbOpe.getRecommentId();
        LogUtils.d("mRecommendId: " + mRecommendId);
        String url = "";
        // Info and invitation types share a case, and the college and business-school variants of
        // course and topic produce identical links.
        switch (type) {
            case sxy_info_type:
            case sxy_yaoqing_type:         //商学院邀请(roomId)
                url = sxy_yaoqing_info + "roomId=" + oneRoomId + "&recommendId=" + mRecommendId;
                break;
            case jt_info_type:
            case jt_yaoqing_type:         //局厅邀请(roomId)
                url = jt_yaoqing_info + "roomId=" + oneRoomId + "&recommendId=" + mRecommendId;
                break;
            case jt_course_type:         //局厅课程
                url = course_info + "lsnId=" + oneLenId + "&recommendId=" + mRecommendId;
                break;
            case sxy_course_type:         //商学院课程
                url = course_info + "lsnId=" + oneLenId + "&recommendId=" + mRecommendId;
                break;
            case jt_topic_type:         //局厅话题
                url = topic_info + "topicId=" + oneTopicId + "&recommendId=" + mRecommendId;
                break;
            case sxy_topic_type:         //商学院话题
                url = topic_info + "topicId=" + oneTopicId + "&recommendId=" + mRecommendId;
                break;
            case yz_detail_type:         //驿站详情
                // The activity id is appended unencrypted, as are the finance and program ids in
                // the cases below.
                url = yz_detail + "activityId=" + dbOpe.getActivityId() + "&recommendId=" + mRecommendId;
                break;
            case cj_detail_type:         //财经详情
                url = cj_detail + "financeId=" + dbOpe.getFinanceId() + "&recommendId=" + mRecommendId;
                break;
            // Unlike the other cases, this returns only the query fragment, with no page address
            // in front.
            case get_recommendId_type:         //recommendId
                url = "recommendId=" + mRecommendId;
                break;
            case rp_detail_type:         //预告详情
                url = rp_detail + "financeId=" + dbOpe.getFinanceId() + "&recommendId=" + mRecommendId;
                break;
            case cj_program_detail_type:         //财经节目详情
                url = cj_program_detail + "programId=" + dbOpe.getFinanceProgramId() + "&recommendId=" + mRecommendId;
                break;
            case rp_program_detail_type:         //预告节目详情
                url = rp_program_detail + "programId=" + dbOpe.getAnnounceProgramId() + "&recommendId=" + mRecommendId;
                break;
        }
        LogUtils.d("url: " + url);
        return url;
    }
}
