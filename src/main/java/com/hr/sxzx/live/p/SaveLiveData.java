/*
 * Stores and reads current live-room state in shared preferences: the raw room detail JSON, the
 * current lesson and topic ids, the room type and several encrypted content ids. Room ids and room
 * info are derived by parsing the saved detail JSON with Gson into one of two bean shapes, picked
 * by the room type string. Parse errors and missing nodes never throw to the caller; they produce
 * 0 or a partly filled RoomInfoBean. All state lives in two preference groups, so any instance,
 * including the singleton, sees the same values.
 */
package com.hr.sxzx.live.p;

import android.text.TextUtils;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.live.m.JTDetailBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.m.SXYDetailBean;
import com.hr.sxzx.utils.AES;
import com.hr.sxzx.utils.StringUtils;

/**
 * 动态存取直播间的数据的管理类
 */
public class SaveLiveData {

    /**
     * Shared instance, created lazily by getInstance; callers may also construct their own, since
     * no state is kept in fields.
     */
    private static SaveLiveData instance;

    Gson gson = new Gson();

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SaveLiveData getInstance() {
        if (instance == null) {
            instance = new SaveLiveData();
        }
        return instance;
    }


    /*****************************直播间id 相关start************************************/

    /**
     * 保存获取到的直播间的数据
     */
    public void saveJTOrSXYDetail(String response) {
        // Stores the whole response string as is; the getters below parse it again on each call.
        SharedPreferencesUtil.put("sxzx_object", "jd_or_sxy_detail", response);
    }


    /**
     * Returns an empty string when nothing has been saved.
     */
    public String getJTOrSXYDetail() {
        String response = SharedPreferencesUtil.get("sxzx_object", "jd_or_sxy_detail", "", String.class);
        return response;
    }


    /**
     * 获取当前用户进入的直播间id 默认返回0
     *
     * @param roomType 查询的房间类型 1-直播间 2-商学院
     * @return
     */
    public int getRoomId(String roomType) {
        // Stays 0 unless every step of the lookup succeeds.
        int roomId = 0;
        try {
            String jsonString = getJTOrSXYDetail();
            // With no saved detail there is nothing to parse, so the result is 0.
            if (TextUtils.isEmpty(jsonString)) {
                return roomId;
            }
            // "2" parses the JSON as an SXYDetailBean and "1" as a JTDetailBean; any other type,
            // such as "3", skips both branches and returns 0.
            if ("2".equals(roomType)) {
                SXYDetailBean sxyDetailBean = gson.fromJson(jsonString, SXYDetailBean.class);
                SXYDetailBean.ObjBean objBean = sxyDetailBean.getObj();
                if (objBean == null) {
                    return roomId;
                }
                SXYDetailBean.ObjBean.ROOMDETAILBean roomdetailBean = objBean.getROOM_DETAIL();
                if (roomdetailBean == null) {
                    return roomId;
                }
                roomId = roomdetailBean.getRoomId();
            } else if ("1".equals(roomType)) {
                // Follows the same obj then ROOM_DETAIL path as the "2" branch, but with the
                // JTDetailBean classes.
                JTDetailBean jtDetailBean = gson.fromJson(jsonString, JTDetailBean.class);
                JTDetailBean.ObjBean objBean = jtDetailBean.getObj();
                if (objBean == null) {
                    return roomId;
                }
                JTDetailBean.ObjBean.ROOMDETAILBean roomdetailBean = objBean.getROOM_DETAIL();
                if (roomdetailBean == null) {
                    return roomId;
                }
                roomId = roomdetailBean.getRoomId();
            }
        } catch (Exception e) {
            // Malformed JSON is only logged, and 0 is returned.
            LogUtils.e(e.getMessage(), e);
        }
        return roomId;
    }

    /**
     * 获取当前用户进入的直播间信息
     */
    public RoomInfoBean getRoomInfoBean(String roomType) {

        // Returned even on failure, so callers get a non-null bean; fields that were never reached
        // keep the bean's defaults.
        RoomInfoBean roomInfoBean = new RoomInfoBean();
        try {
            String jsonString = getJTOrSXYDetail();
            if (TextUtils.isEmpty(jsonString)) {
                return roomInfoBean;
            }
            // Picks the bean class the same way getRoomId does; an unknown type returns the empty
            // bean.
            if ("2".equals(roomType)) {
                SXYDetailBean sxyDetailBean = gson.fromJson(jsonString, SXYDetailBean.class);
                SXYDetailBean.ObjBean objBean = sxyDetailBean.getObj();
                if (objBean == null) {
                    return roomInfoBean;
                }
                // These counts and role fields come from obj and are copied before the ROOM_DETAIL
                // check, so they survive when ROOM_DETAIL is missing.
                roomInfoBean.setRole(objBean.getROLE());
                roomInfoBean.setCreateAuth(objBean.getCREATE_AUTH());
                roomInfoBean.setLessonNum(objBean.getLESSON_NUM());
                roomInfoBean.setTopicNum(objBean.getTOPIC_NUM());
                roomInfoBean.setMemberNum(objBean.getMEMBER_NUM());

                SXYDetailBean.ObjBean.ROOMDETAILBean roomdetailBean = objBean.getROOM_DETAIL();
                if (roomdetailBean == null) {
                    return roomInfoBean;
                }
                roomInfoBean.setRoomId(roomdetailBean.getRoomId());
                roomInfoBean.setMemberName(roomdetailBean.getMemberName());
                roomInfoBean.setRoomName(roomdetailBean.getName());
                roomInfoBean.setAddress(roomdetailBean.getAddress());
                roomInfoBean.setImg(roomdetailBean.getImg());
                roomInfoBean.setRoomDesc(roomdetailBean.getRoomDesc());
                // Only the "2" branch sets card, license and remark, each passed through
                // StringUtils.checkStringObject.
                roomInfoBean.setCardImg(StringUtils.checkStringObject(roomdetailBean.getCardImg()));
                roomInfoBean.setLicenseImg(StringUtils.checkStringObject(roomdetailBean.getLicenseImg()));
                roomInfoBean.setUseRemark(StringUtils.checkStringObject(roomdetailBean.getUseRemark()));
            } else if ("1".equals(roomType)) {
                JTDetailBean jtDetailBean = gson.fromJson(jsonString, JTDetailBean.class);
                JTDetailBean.ObjBean objBean = jtDetailBean.getObj();
                if (objBean == null) {
                    return roomInfoBean;
                }

                // The "1" branch copies the same obj-level fields as the "2" branch.
                roomInfoBean.setRole(objBean.getROLE());
                roomInfoBean.setCreateAuth(objBean.getCREATE_AUTH());
                roomInfoBean.setLessonNum(objBean.getLESSON_NUM());
                roomInfoBean.setTopicNum(objBean.getTOPIC_NUM());
                roomInfoBean.setMemberNum(objBean.getMEMBER_NUM());

                JTDetailBean.ObjBean.ROOMDETAILBean roomdetailBean = objBean.getROOM_DETAIL();
                if (roomdetailBean == null) {
                    return roomInfoBean;
                }
                roomInfoBean.setRoomId(roomdetailBean.getRoomId());
                roomInfoBean.setMemberName(roomdetailBean.getMemberName());
                roomInfoBean.setRoomName(roomdetailBean.getName());
                roomInfoBean.setAddress(roomdetailBean.getAddress());
                roomInfoBean.setImg(roomdetailBean.getImg());


                roomInfoBean.setRoomDesc(roomdetailBean.getRoomDesc());
                // Only the "1" branch sets the VIP price and description.
                roomInfoBean.setJtVipPrice(roomdetailBean.getVipPrice());
                roomInfoBean.setJtVipDesc(roomdetailBean.getVipDesc());
            }
        } catch (Exception e) {
            // If parsing throws partway, the fields copied before the failure are kept in the
            // returned bean.
            LogUtils.e(e.getMessage(), e);
        }

        return roomInfoBean;
    }


    /*****************************直播间id 相关end************************************/

    /**
     * 当前采用的直播的课程id
     *
     * @param lenId
     */
    public void saveLenId(int lenId) {

        // Stored under a key in the "sxzx_config_info" group; PComment reads it back through
        // getLenId.
        SharedPreferencesUtil.put("sxzx_config_info", "cur_len_id", lenId);

    }

    /**
     * 当前直播的课程的课程id
     *
     * @return 0-为还没赋值
     */
    public int getLenId() {
        // Returns 0 when no lesson id has been saved.
        return (int) SharedPreferencesUtil.get("sxzx_config_info", "cur_len_id", 0, Integer.class);
    }


    /**
     * 获取直播间的类型
     *
     * @return 1-直播间 2-商学院 3-课程 默认是1
     */
    public String getRoomType() {

        // The stored value is a word, not a number, and defaults to "class_room" when absent.
        String roomTypeStr = (String) SharedPreferencesUtil.get("sxzx_config_info", "in_class_from_where", "class_room", String.class);

        String roomType = "1";

        // Maps the stored word to a code: "biz_college" gives "2", "class_room" gives "1",
        // "class_course" gives "3". Any other word keeps the starting "1".
        if ("biz_college".equals(roomTypeStr)) {
            roomType = "2";
        } else if ("class_room".equals(roomTypeStr)) {
            roomType = "1";
        } else if ("class_course".equals(roomTypeStr)) {
            roomType = "3";
        }
        return roomType;
    }

    /**
     * The reverse of getRoomType for codes "1" and "2" only; "3" or any other code leaves the
     * stored value unchanged. For example, saveRoomType("2") stores "biz_college", and getRoomType
     * then returns "2".
     */
    public void saveRoomType(String roomType) {
        if ("1".equals(roomType)) {
            SharedPreferencesUtil.put("sxzx_config_info", "in_class_from_where", "class_room");
        } else if ("2".equals(roomType)) {
            SharedPreferencesUtil.put("sxzx_config_info", "in_class_from_where", "biz_college");
        }
    }


    /**
     * 获取推荐人的id 返回"" 为没有查询到
     *
     * @return
     */
    public String getRecommentId() {
        // Returns "" when no id is stored, as the method comment says.
        return (String) SharedPreferencesUtil.get("sxzx_config_info", "user_recommend_id", "", String.class);

    }

    /**
     * 选题的id
     *
     * @return
     */
    public int getTopicId() {
        // Returns 0 when no topic has been saved.
        return (int) SharedPreferencesUtil.get("sxzx_config_info", "save_topic_id", 0, Integer.class);
    }


    /**
     * 选题的id
     *
     * @param topicId 设置
     */
    public void setTopicId(int topicId) {
        SharedPreferencesUtil.put("sxzx_config_info", "save_topic_id", topicId);
    }


    //设置当前点击的活动详情的activity id
    public void setActivityId(int activityId) {
        // Converts the int to its decimal text, so 42 becomes "42" before encryption.
        String activityIdStr = "" + activityId;
        try {
            // If encryption throws, the plain decimal text is stored instead, so the saved value
            // may be either form.
            activityIdStr = AES.encrypt(activityIdStr, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }

        SharedPreferencesUtil.put("sxzx_config_info", "activity_id", activityIdStr);
    }

    //获取当前点击进的活动id
    public String getActivityId() {
        // Returns the stored string as saved, without decrypting it, or "" when absent.
        return (String) SharedPreferencesUtil.get("sxzx_config_info", "activity_id", "", String.class);
    }

    //设置当前点击的最新资讯的id
    public void setFinanceId(int financeId) {
        // Follows the same convert, encrypt and store steps as setActivityId, keeping the plain
        // text if encryption fails.
        String financeIdStr = "" + financeId;
        try {
            financeIdStr = AES.encrypt(financeIdStr, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        SharedPreferencesUtil.put("sxzx_config_info", "finance_id", financeIdStr);
    }

    //获取当前点击进的最新资讯id
    public String getFinanceId() {
        // Returns the stored string without decrypting it, or "" when absent.
        return (String) SharedPreferencesUtil.get("sxzx_config_info", "finance_id", "", String.class);
    }


    //设置当前点击的融资课堂id
    public void setFinanceProgramId(int financeProgramId) {
        // Same pattern as setActivityId, under the "finance_program_id" key.
        String financeProgramIdStr = "" + financeProgramId;
        try {
            financeProgramIdStr = AES.encrypt(financeProgramIdStr, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        SharedPreferencesUtil.put("sxzx_config_info", "finance_program_id", financeProgramIdStr);
    }

    //获取当前点击进的融资课堂id
    public String getFinanceProgramId() {
        // Returns the stored string without decrypting it, or "" when absent.
        return (String) SharedPreferencesUtil.get("sxzx_config_info", "finance_program_id", "", String.class);
    }


    //设置当前点击的云发布的id
    public void setAnnounceProgramId(int announceProgramId) {
        // Same pattern as setActivityId, under the "announce_program_id" key.
        String announceProgramIdStr = "" + announceProgramId;
        try {
            announceProgramIdStr = AES.encrypt(announceProgramIdStr, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        SharedPreferencesUtil.put("sxzx_config_info", "announce_program_id", announceProgramIdStr);
    }

    //获取当前点击进的云发布的id
    public String getAnnounceProgramId() {
        // Returns the stored string without decrypting it, or "" when absent.
        return (String) SharedPreferencesUtil.get("sxzx_config_info", "announce_program_id", "", String.class);
    }


}
