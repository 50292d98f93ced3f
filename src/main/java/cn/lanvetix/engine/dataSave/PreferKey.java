/*
 * Entry keys used inside the preference files named in PreferFile. Each value is the literal key
 * written to storage, not the constant name, so changing a string leaves data already saved under
 * the old key unreachable. The stored spelling can differ from the constant name: USERNUM writes
 * under "usernumn". Any constant can be paired with any file name, because nothing here ties a key
 * to a file.
 */
package cn.lanvetix.engine.dataSave;

public interface PreferKey {
    String TOKEN = "token";
    String VERSION = "version";
    String UEER_SIG = "userSig";
    String IMEI = "imei";
    String USERNUM = "usernumn";
    String IN_CLASS_FROM_WHERE = "in_class_from_where";
    String ALIPY_OSS = "alipy_oss";
    String PERSON_REPLY = "person_reply_key";
    String SHARE_IMAGE = "share_image";
    String SHARE_TITLE = "share_title";
    String USER_NAME = "user_name";
    String OPEN_LIVE = "open_live";
    String OPEN_ALREAY = "open_alreay";
    String SELF_AGENT = "self_agent";
    String SELF_IS_SCHOLAR = "self_is_scholar";
    String SXY_CURSTATUS = "sxy_curstatus";
    String JD_OR_SXY_DETAIL = "jd_or_sxy_detail";
    String SAVE_TOPIC_ID = "save_topic_id";
    String SAVE_SERIES_TYPE = "save_series_type";
    String CUR_LEN_ID = "cur_len_id";
    String USER_ID = "userId";
    String ACC_ID = "acc_id";
    String SELF_RECOMMENDID = "user_recommend_id";
    String YEAR_VIP = "year_vip";
    String SELF_ROLE = "self_role";
    String SELF_PERSON_ID = "self_person_id";
    String FINANCE_ID = "finance_id";
    String FINANCE_PROGRAM_ID = "finance_program_id";
    String ACTIVITY_ID = "activity_id";
    String ANNOUNCE_PROGRAM_ID = "announce_program_id";
    String WX_TOKEN_INFO = "wx_token_info";
}
