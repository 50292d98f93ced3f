package cn.lanvetix.engine.http;

/**
 * 接口地址
 */
public class HttpUrl {

    //现线上服务器
    private static final String ONLINE_API = "http://www.service.example/api/";


    //现测试服务器
    private static final String OFFLINE_API = "http://staging.service.example/api/";

    //新测试服务器236
    private static final String OFF236_API = "http://test.service.example/api/";


    public static final String getServerUrl() {
        // Declared without an initializer on purpose: each case assigns it before its break, which
        // is what lets the compiler accept the return below; a new case that forgot to assign
        // would fail the definite-assignment check instead of returning null.
        String url;

        // 1 线上服务器，2 测试服务器，3 测试服务器236
        switch (1) {
            // The selector is the literal 1 on the switch line, so this case is the one that runs;
            // changing that literal to 2 selects the staging host and 3 the test host, with no
            // other edit needed.
            case 1:
                // Production host with the original api/ prefix.
                url = ONLINE_API;
                // Each break matters: without it, control would fall into case 2 and overwrite url
                // with OFFLINE_API, so production would silently turn into staging.
                break;
            case 2:
                url = OFFLINE_API;
                break;
            case 3:
                url = OFF236_API;
                break;

            // Any selector outside 1 to 3, such as 0 or 4, lands here and falls back to the
            // staging host rather than failing.
            default:
                url = OFFLINE_API;
                break;
        }
        // Single exit point, so whichever branch ran, the caller receives exactly one of the three
        // api/ base strings.
        return url;
    }

    /*********
     * 修改第一个 tab
     **********/

    //新测试服务器
    private static final String NEW_OFFLINE_API = "http://staging.service.example/api_v2/";
    //新236测试服务器
    private static final String NEW_OFF236_API = "http://test.service.example/api_v2/";

    //新线上服务器
    private static final String NEW_ONLINE_API = "http://www.service.example/api_v2/";

    public static final String getNewServerUrl() {
        // Like the first getter, every branch including default assigns url before the return,
        // which keeps definite assignment satisfied.
        String url;

        // 1 线上服务器，2 测试服务器，3 测试服务器236
        switch (1) {
            // Selected by the literal 1, so this branch gives the production api_v2/ base on every
            // call.
            case 1:
                url = NEW_ONLINE_API;
                break;
            case 2:
                url = NEW_OFFLINE_API;
                break;
            case 3:
                url = NEW_OFF236_API;
                break;

            default:
                url = OFFLINE_API;
                break;
        }
        // Returns the chosen base; callers append a relative path constant from below to it.
        return url;
    }
    /********
     *  修改第一个 tab
     */

    /**
     * 检测token是否过期
     */
    public static final String CHANGE_TOKEN = "account/auth/replace/token";

    /**
     * 手机号注册
     */
    public static final String PHONE_REGISTER = "account/add";
    /**
     * 手机号登录
     */
    public static final String PHONE_LOGIN = "account/login";

    /**
     * 获取验证码
     */

    public static final String PHONE_CODE = "sms/reg";

    /**
     * 绑定手机号获取验证码
     */
    public static final String BINDING_PWD_SMS_CODE = "sms/auth/binding";

    /**
     * 绑定手机号
     */
    public static final String BINDING_PHONE = "account/binding";
    /**
     * 查询绑定的手机号
     */
    public static final String CHECK_BINDING_PHONE = "account/findBindingMobile";
    /**
     * 微信登录
     */
    public static final String OPEN_WEIXIN_LOGIN = "account/open/socialLogin";

    /**
     * id查重
     */
    public static final String SEARCH_PERSON_INFO = "account/personInfo";

    /**
     * 修改密码获取验证码
     */
    public static final String MODIFY_PWD_SMS_CODE = "account/sms/code";

    /**
     * 修改密码
     */
    public static final String MODIFY_PWD = "account/sms/verify";

    /**
     * 绑定手机号
     */
    public static final String BINDING_PHONE_OLD = "auth/account/bindingMobile";

    /**
     * 用户信息
     */
    public static final String USER_INFO = "auth/account/info";


    /**
     * 注销
     */
    public static final String USER_LOGOUT = "account/auth/logout";

    /**
     * 微信绑定
     */
    public static final String OPEN_WEIXIN_BIND = "auth/account/bindingSocial";

    /**
     * 大咖添加
     */
    public static final String USER_ADD_FOLLOW = "auth/follow/add";

    /**
     * 是否加关注
     */
    public static final String USER_IS_FOLLOW = "auth/follow/isFollow";
    /**
     * 大咖取消
     */
    public static final String USER_CANCEL_FOLLOW = "auth/follow/cancel";
    /**
     * 更新用户信息
     */
    public static final String CHANGE_USER_INFO = "auth/account/update";

    /**************************
     * 个人注册协议
     */
    /**
     * 开放普查
     */
    public static final String OPEN_CENSUS = "account/open/census";
    /***************************
     * 课程库
     */
    /**
     * 课程库首页
     */
    public static final String COURSE_LIB_MAIN = "lesson/auth/lessonIndex";

    /**
     * 课程库
     */
    public static final String LESSON_LIBRARY = "lesson/auth/lessonLibrary";

    /**
     * 创建课程
     */
    public static final String LESSON_CREATE = "lesson/auth/create";

    /**
     * 课程详情
     */
    public static final String DETAIL_LESSON = "lesson/auth/detailLesson";

    /**
     * 课程管理列表
     */
    public static final String COURSE_MANAGER_LIST = "lesson/auth/manage/pageList";
    /**
     * 课程管理删除
     */
    public static final String COURSE_MANAGER_DEL = "lesson/auth/manage/delete";

    /******************************
     *课程专题
     ******************/
    /**
     * 专题列表
     */
    public static final String PAGELIST = "subjects/auth/pageList";
    /**
     * 创建专题
     */
    public static final String CREATECLASS = "subjects/auth/create";
    /**
     * 专题管理列表
     */
    public static final String COURSE_SERIES_LIST_DATA = "lesson/auth/college/pageList";
    /**
     * 专题管理详情
     */
    public static final String COURSE_SERIES_DETAIL_DATA = "lesson/auth/detail";

    /**
     * 添加/移除我的课程
     */
    public static final String LIB_LESSON_LIST = "lesson/auth/libraryLessonList";

    /**
     * 点击已学会按钮或课程播放完成
     */
    public static final String CLICK_IKNOW_OR_FINISH = "lesson/auth/updateIliveLessonInfo";
    /**
     * 点播/直播正文
     */
    public static final String PLAY_INFO = "lesson/playInfo";
    /**
     * 点播正文
     */
    public static final String TEXT_CHARACTERS = "lesson/auth/characters";
    /**
     * 直播正文
     */
    public static final String JT_TEXT_CHARACTERS = "lesson/characters";

    /**
     * 获取视频标签
     */
    public static final String HAS_TOPIC_LIST = "lesson/auth/hasTopicList";

    /**
     * 单课购买
     */
    public static final String BUY_DANPIN_COURSE = "lesson/auth/weixin/prepay";
    /**
     * 选择课程包
     */
    public static final String CHOOSE_LESSON_PACKAGE = "lesson/auth/chooseLessonPackage";

    /**
     * 删除活动
     */
    public static final String DELETE_STAGE_ACTIVITY = "stage/del/stage/activity";
    //圈内人·我的舞台
    /**
     * 我的舞台
     **/
    public static final String MY_STAGE = "stage/myStage";
    /**
     * 公共模板内容
     **/
    public static final String STAGE_CONTENT = "home/findStageContent";
    /**
     * 公共模板我的活动
     **/
    public static final String STAGE_ACTIVITY = "home/findStageActivity";
    /**
     * 公共模板详情
     **/
    public static final String STAGE_DETAILS = "home/findStageDetails";
    /**
     * 模板报名人数（旧接口）
     **/
    public static final String STAGE_EVENT_NUM = "stage/findStageApplicant";
    /**
     * 创建活动
     **/
    public static final String EDIT_STAGE_ACTIVITY = "stage/edit/stage/activity";
    /**
     * 编辑模板内容
     **/
    public static final String EDIT_STAEG = "stage/edit/stage";
    /**
     * 发布活动
     **/
    public static final String SEND_ACTIVITY = "stage/formToken/send/activity/284";
    /**
     * 统计模板头部
     **/
    public static final String COUNT_STAGE = "home/countStage";
    /**
     * 验证报名
     **/
    public static final String IS_JOIN_ACTIVITY = "stage/activity/isJoin";
    /**
     * 报名
     **/
    public static final String JOIN_ACTIVITY = "stage/formToken/activity/join/app";
    /**
     * 免费活动或者嘉宾活动报名
     **/
    public static final String JOIN_ACTIVITY_FREE = "stage/formToken/activity/join";
    //获取二维码token
    public static final String QRCODE_STAGE_ACTIVITY = "stage/formToken/signQrcode";
    //签到
    public static final String QRCODE_SIGN_IN_ACTIVITY = "stage/scanCodeSign";
    /**
     * 获取报名列表
     **/
    public static final String GUEST_LIST = "stage/find/guest";
    /**
     * 查找我的活动
     **/
    public static final String FIND_MY_ACTIVITY = "stage/find/myActivity";
    /**
     * 我报名的益职安
     **/
    public static final String MY_JOIN_YZA = "stage/find/joinActivity";

    /**
     * 我直播的精英汇
     **/
    public static final String MY_STAGE_COUNT = "stage/myCountStageActivity";
    //公共模版活动详情
    public static final String ACTIVITY_DETAILS = "home/findActivityDetails";

    /*****
     * 可视化校园
     *************/
    //可视化校园首页模版内容
    public static final String SCHOOL_STAGE_CONTENT = "n/stage/school/findStageContent";
    //可视化校园首页模版某分类内容
    public static final String SCHOOL_STAGE_ACTIVITY = "n/stage/school/findStageActivity";

    //可视化校园首页点击更多
    public static final String HOME_SERIES_MORE = "home/seriesMore";
    //首页课程更多
    public static final String HOME_LESSON_MORE = "home/lessonMore";

    //可视化校园模板详情
    public static final String SCHOOL_STAGE_DETAILS = "n/stage/school/findStageDetails";
    //可视化模板活动详情
    public static final String SCHOOL_ACTIVITY_DETAILS = "n/stage/school/findActivityDetails";
    /**
     * 可视化校园活动报名
     **/
    public static final String SCHOOL_JOIN_ACTIVITY = "stage/school/formToken/activity/join/app";
    /**
     * 可视化校园免费活动或者嘉宾活动报名
     **/
    public static final String SCHOOL_JOIN_ACTIVITY_FREE = "stage/school/formToken/activity/join";

    //可视化校园活动签到  (获取签到token)
    public static final String SCHOOL_QRCODE_STAGE_ACTIVITY = "stage/school/formToken/signQrcode";
    //可视化校园活动签到  (点击签到)
    public static final String SCHOOL_QRCODE_SIGN_IN_ACTIVITY = "stage/school/scanCodeSign";

    //可视化我的活动
    public static final String SCHOOL_FIND_MY_ACTIVITY = "stage/school/find/myActivity";
    //可视化我报名的益职安
    public static final String SCHOOL_MY_JOIN_YZA = "stage/school/find/joinActivity";
    //可视化我的活动统计
    public static final String SCHOOL_MY_STAGE_COUNT = "stage/school/myCountStageActivity";
    //可视化报名人数（新接口）
    public static final String SCHOOL_STAGE_EVENT_NUM = "stage/school/findStageApplicant";
    //可视化发布活动
    public static final String SCHOOL_SEND_ACTIVITY = "stage/school/formToken/send/activity";
    //可视化编辑模板内容
    public static final String SCHOOL_EDIT_STAEG = "stage/school/edit/stage";
    //可视化 创建活动
    public static final String SCHOOL_EDIT_STAGE_ACTIVITY = "stage/school/edit/stage/activity";
    //可视化登录前统计模版头部
    public static final String SCHOOL_COUNT_STAGE = "n/stage/school/countStage";
    //可视化 验证报名
    public static final String SCHOOL_IS_JOIN_ACTIVITY = "stage/school/activity/isJoin";
    //可视化删除活动
    public static final String SCHOOL_DELETE_STAGE_ACTIVITY = "stage/school/del/stage/activity";


    /************登录前首页取消登录***********/

    //首页首页模版内容信息
    public static final String HOME_PAGE = "home/index";

    /***************
     * 个人中心
     */
    /**
     * 个人明细
     */
    public static final String USER_INFO_DETAIL = "account/getPersonalDetails";
    /**
     * 提提币
     */
    public static final String CHARGE_CASH = "auth/charge/cash";
    /**
     * 我的账单
     */
    public static final String MY_BILL = "account/my/bill";
    /**
     * 收益排行
     */
    public static final String LEANRANK = "auth/account/learningRank";
    /************************
     * 我的钱包
     ***********/
    /**
     * 我的钱包
     */
    public static final String MY_WALLET = "account/my/wallet";
    /**
     * 推荐记录
     */
    public static final String RECOMMEND_BILL = "account/bill/dl";
    /**
     * 收入明细
     */
    public static final String INCOME_BILL = "account/findWithdraws";
    /**
     * 提现记录
     */
    public static final String SUMWTH_CASH = "account/sumWithdraws";

    /**
     * 支付宝充值
     */
    public static final String PAY_WE_CHAT = "account/tip/app";

    /**
     * 视频上传
     */
    public static final String UPLOADAUTH = "question/auth/uploadAuth";
    /**
     * 消息是否全部已读
     */
    public static final String IS_ALL_READ = "message/isAllRead";
    /**
     * 未读信息数量
     */
    public static final String MSG_COUNT = "message/countNotMessage";
    /**
     * 消息列表
     */
    public static final String MSG_SXY_OR_JT = "message/myCollegeBussinessAndMessage";
    /**
     * 消息已读
     */
    public static final String MSG_IS_READ = "message/isRead";
    /**
     * 钱包余额
     */
    public static final String MSG_WALLET = "message/myWalletMessage";
    /**
     * 推荐码可领取的教室列表
     */
    public static final String RECOMMEND_CLASSROOMS_LIST_URL = "auth/account/queryClassroomsByRecommendId";

    /**
     * 添加教室
     */
    public static final String CLASSROOMAUTHEN = "classroom/classroomAuthentication";

    /**
     * 专题详情
     */
    public static final String NEWDETAIL = "subjects/auth/newdetail";

    /**
     * 最新课程
     */
    public static final String HOME_NEW_HOT = "home/newLessons";
    /**
     * 申领领教室
     */
    public static final String QUERY_BY_RECOMMENDID = "auth/account/queryByRecommendID";

    /**
     * 课程编辑
     */
    public static final String EDIT_COURSE = "lesson/auth/updateBussinessroomSingleLesson";

    /**
     * 直播营销
     */
    public static final String BUSINESS_AD_LIST = "businessAd/list";

    /****************
     * 私信营推荐
     */

    /**
     * 我的商家详情
     */
    public static final String SXY_DETAIL_DATA = "bussiness/auth/detail";

    /**
     * 私享营开放直播代码
     */
    public static final String SXY_OPEN_LIVE_CODE = "bussiness/auth/live/weixin/prepay";
    /**
     * 我的商家成员管理
     */
    public static final String MEMBERLIST = "bussiness/memberList";
    /**
     * 我的商家创建
     */
    public static final String SXY_CREATE = "bussiness/auth/add";
    /**
     * 我的商家编辑
     */
    public static final String SXY_INFO_EDIT = "bussiness/auth/edit";
    /**
     * 我的商家认证
     */
    public static final String SXY_AUTHENTICATION = "bussiness/auth/authentication";
    /**
     * 我的商家解散
     */
    public static final String SXY_DISSOLVE = "bussiness/auth/dissolve";
    /**
     * 我的商家列表
     */
    public static final String SXY_PAGE_LIST = "bussiness/auth/pageList";
    /**
     * 佳童推荐
     */

    /**
     * 佳童推荐创建
     */
    public static final String JT_CREATE = "college/auth/add";
    /**
     * 佳童推荐详情
     */
    public static final String JT_DETAIL_DATA = "college/auth/detail";
    /**
     * 佳童推荐list
     */
    public static final String JT_PAGE_LIST = "college/myCollege";
    /**
     * 我的佳同主手机号查重
     */
    public static final String JT_FIND_HIM = "college/findHimList";
    /**
     * 佳童成员列表
     */
    public static final String JT_MEMBER_LIST = "college/auth/memberList";
    /**
     * 佳童成员管理
     */
    public static final String JT_MEMBER_MANAGER = "college/auth/memberManage";
    /**
     * 私享营是否创建
     */
    public static final String SXY_IS_CREATE = "bussiness/isCreateBussiness";
    /**
     * 我的商家成员管理
     */
    public static final String SXY_MEMBER_LIST = "bussiness/memberList";
    /**
     * 佳童身份转换
     */
    public static final String TRANSPLANT_TOPIC = "lesson/auth/transplant";
    /**
     * 我的商家成员管理
     */
    public static final String SXY_MEMBER_MANAGER = "bussiness/auth/memberManage";
    /**
     * 私享营全部列表
     */
    public static final String SXY_ALL_LIST = "home/bussinessMore";
    /**
     * 佳童编辑
     */
    public static final String JT_INFO_EDIT = "college/auth/edit";
    /**
     * 专题头条开关
     */
    public static final String JT_VIP_SET = "college/auth/vipSetUp";
    /**
     * 佳童VIP信息
     */
    public static final String JT_VIP_INFO = "college/auth/getVip";
    /**
     * 专题头条购买
     */
    public static final String JT_VIP_BUY = "vip/auth/weixin/prepay";
    /**
     * 佳童解散
     */
    public static final String JT_DISSOLVE = "college/auth/dissolve";
    /**
     * 佳童全部列表
     */
    public static final String JT_ALL_LIST = "home/collegeMore";
    /**
     * 我的商家所有详情
     */
    public static final String SXY_ALL_DETAIL = "bussiness/auth/notDetail";

    /**
     * 佳童提问列表
     */
    public static final String JT_ASK_LIST = "college/getQuestions";
    /**
     * 佳童提问详情
     */
    public static final String JT_ASK_DETAIL = "college/getQuestion";
    /**
     * 提交提问
     */
    public static final String JT_ME_ASK_DETAIL = "college/saveQuestion";
    /**
     * 提交回答
     */
    public static final String JT_ME_ANSWER_DETAIL = "college/saveAnswer";
    /**
     * 佳童评论列表
     */
    public static final String COLLEGE_COMMENT_LIST = "college/findComments";
    /**
     * 佳童评论回复列表
     */
    public static final String JT_REPLY_COMMENTS = "college/findReplyComments";
    /**
     * 佳童添加评论
     */
    public static final String JT_ADD_COMMENTS = "college/addComment";
    /**
     * 佳童评论点赞
     */
    public static final String JT_ADD_LIKE = "college/isCommentCollegeroomLike";
    /**
     * 佳童评论取消点赞
     */
    public static final String JT_CANCEL_LIKE = "college/cancelCollegeroomLike";

    /**
     * 添加话题
     */
    public static final String ADD_TOPIC = "topic/auth/add";
    /**
     * 编辑话题
     */
    public static final String EDIT_TOPIC = "topic/auth/edit";
    /**
     * 删除话题
     */
    public static final String TOPIC_DEL = "topic/auth/delTopics";
    /**
     * 话题id
     */
    public static final String TOPIC_ID = "topic/auth/topicid";
    /**
     * 话题列表
     */
    public static final String TOPIC_LIST = "topic/auth/topicid";
    /**
     * 话题管理列表
     */
    public static final String TOPIC_MANAGER_LIST = "topic/auth/userTopic/pageList";
    /**
     * 话题购买
     */
    public static final String TOPIC_PAY = "topic/auth/weixin/prepay";


    /**
     * 我是助理
     */
    public static final String JT__ASSISTANT_LIST = "college/assistantList";

    /**
     * 解除助理
     */
    public static final String JT_REMOVE_ASSISTANT = "college/removeAssistant";

    /**
     * 添加助理
     */
    public static final String JT_ADD_ASSISTANT = "college/addAssistant";
    /**
     * 助理团检索
     */
    public static final String JT_ASSISTANT_MEMBERLIST = "college/assistantMemberList";
    /**
     * 二维码颜色
     */
    public static final String MY_QR_COLOR = "account/QrCode/color";
    /**
     * 生成表单token
     */
    public static final String PRODUCE_TOKEN = "stage/formToken/produceToken";

    /********************************
     * 可视化校园回调
     *********************************/
    //可视化校园回调界面
    public static final String MY_SCHOOL_STAGE = "stage/school/myStage";


    /********************************
     * 创建话题
     *********************************/
    public static final String GET_TOPIC_LABELS = "account/getTopicLabels";
    /**
     * Sits under account/formToken/, the same segment used by PRODUCE_TOKEN and the stage join and
     * publish paths, while GET_TOPIC_LABELS just above has no such segment.
     */
    public static final String ADD_TOPIC_LABEL = "account/formToken/addTopicLabel";

    /**
     * The five lesson-comment paths here share the prefix comment/lesson/auth/, so if the server
     * moves that prefix, each of them has to be edited.
     */
    public static final String COMMENT_LIST_DATA = "comment/lesson/auth/list";//评论列表
    public static final String COMMENT_ANSWER_LIST_DATA = "comment/lesson/auth/info"; //回复列表
    /**
     * Liking uses comment/lesson/auth/like and undoing it uses the separate cancel path on the
     * next line; both must be kept in step.
     */
    public static final String LIKE_COMMENT_DATA = "comment/lesson/auth/like";//点赞
    public static final String UNLIKE_COMMENT_DATA = "comment/lesson/auth/cancel"; //取消点赞评论回复
    /**
     * Adding a comment and replying to one go through this same add path.
     */
    public static final String ADD_COMMENT_DATA = "comment/lesson/auth/add";  //评论回复评论

    /********** 专题详情 ***************************/
    public static final String SERIES_LESSON_INFO = "topic/auth/seriesleTopicInfo";//详情导航信息
    /**
     * Distinct from COURSE_SERIES_DETAIL_DATA ("lesson/auth/detail"): this detail path lives under
     * topic/auth/, so swapping the two constants would call a different resource.
     */
    public static final String SERIES_DETAIL_DATA = "topic/auth/detail";//主页


    /*********** 直播详情 *****************************/
    //活动详情点赞
    public static final String ADD_FINANCE_PROGRAM_COUNT = "home/addFinanceProgramCount";
    //活动详情视频播放数量
    public static final String ADD_LESSON_COUNT = "home/addLessonCount";
    //评论列表
    public static final String FINANCE_COMMENTS = "home/getCommentFinance";
    //评论回复列表
    public static final String FINANCE_COMMENTS_REPLY = "home/getCommentFinanceReply";
    //提交评论或者回调
    public static final String FINANCE_ADD_COMMENT = "finance/add/comment";


    //评论列表(优化)
    public static final String LOGIN_FINANCE_COMMENTS = "finance/getCommentFinance";
    //评论回复列表(优化)
    public static final String LOGIN_FINANCE_COMMENTS_REPLY = "finance/getCommentFinanceReply";
    //点赞
    public static final String ADD_FINANCE_LIKE = "finance/addFinanceLike";
    //取消点赞
    public static final String CANCEL_FINANCE_LIKE = "finance/cancelFinanceLike";

    //专栏详情
    public static final String FINANCE_ANNOUNCE_COLUMN_DETAILS = "home/financeAnnounceColumnDetails";
    //专栏收藏
    public static final String ADD_FINANCE_FAVORITE = "finance/addFavorite";
    //选集列表
    public static final String FINANCE_COLUMN_MORE = "home/financeColumnMore";
    //选集列表2（使用专栏视频列表页面）
    public static final String FINANCE_COLUMN_XUANJI_MORE = "home/getFinanceColumnMore";
    //选集列表3（选集使用专栏视频列表页面）
    public static final String FINANCE_COLUMN_ITEM_MORE = "home/getFinanceColumnMore";
    //        收藏列表
    public static final String FINANCE_FAVORITE_LIST = "finance/favorites";

    //        最新经济眼和精彩专栏列表
    public static final String HOME_FINANCE_COLUMN = "home/homeFindFinanceColumn";
    //        首页搜索
    public static final String HOME_SEARCH = "home/search";
    /**
     * The finance/announce/ constants from here on mirror the finance/ ones above. For example,
     * ADD_FINANCE_LIKE is "finance/addFinanceLike" while this one is
     * "finance/announce/addFinanceLike", so picking the wrong one of a pair targets the other
     * resource set.
     */
    public static final String ADD_FINANCE_ANNOUNCE_LIKE = "finance/announce/addFinanceLike";
    /**
     * Announce counterpart of FINANCE_FAVORITE_LIST ("finance/favorites"), one segment deeper.
     */
    public static final String FINANCE_ANNOUNCE_FAVORITES = "finance/announce/favorites";
    /**
     * Unlike its neighbours, this path sits under home/ rather than finance/announce/.
     */
    public static final String FINANCE_ANNOUNCE_VOICES = "home/financeAnnounceVoices";
    /**
     * Pairs with NO_LOGIN_FINANCE_ANNOUNCE_COMMENTS below. The LOGIN_ variant uses the
     * finance/announce/ prefix and the NO_LOGIN_ variant uses home/, so the choice between them
     * follows whether the request is made in a logged-in state.
     */
    public static final String LOGIN_FINANCE_ANNOUNCE_COMMENTS = "finance/announce/getCommentFinance";
    /**
     * Reply-list counterpart of the line above, split the same way by prefix from
     * NO_LOGIN_FINANCE_ANNOUNCE_COMMENTS_REPLY.
     */
    public static final String LOGIN_FINANCE_ANNOUNCE_COMMENTS_REPLY = "finance/announce/getCommentFinanceReply";
    /**
     * Announce counterpart of FINANCE_ADD_COMMENT ("finance/add/comment"); both keep the
     * add/comment tail under different parents.
     */
    public static final String FINANCE_ANNOUNCE_ADD_COMMENT = "finance/announce/add/comment";
    //取消点赞
    public static final String CANCEL_FINANCE_ANNOUNCE_LIKE = "finance/announce/cancelFinanceLike";
    //未登录评论列表
    public static final String NO_LOGIN_FINANCE_ANNOUNCE_COMMENTS = "home/getCommentFinanceAnnounce";
    //未登录回复列表
    public static final String NO_LOGIN_FINANCE_ANNOUNCE_COMMENTS_REPLY = "home/getCommentFinanceAnnounceReply";
    /**
     * Announce counterpart of ADD_FINANCE_PROGRAM_COUNT, and like it placed under home/ rather
     * than finance/.
     */
    public static final String ADD_FINANCE_ANNOUNCE_PROGRAM_COUNT = "home/addFinanceAnnounceProgramCount";
    /**
     * Announce counterpart of ADD_FINANCE_FAVORITE ("finance/addFavorite").
     */
    public static final String ADD_FINANCE_ANNOUNCE_FAVORITE = "finance/announce/addFavorite";
    /**
     * Detail lookup under home/, following the same home/find... naming as the stage and activity
     * detail paths higher up.
     */
    public static final String FINANCE_ANNOUNCE_DETAIL = "home/findFinanceAnnounceDetails";
    /**
     * Despite the MORE name, this path is home/findFinanceAnnounceColumn; it is separate from
     * FINANCE_COLUMN_MORE ("home/financeColumnMore").
     */
    public static final String FINANCE_ANNOUNCE_MORE = "home/findFinanceAnnounceColumn";
    /**
     * The only path here with a nested segment under home/ (home/financeAnnounce/voiceText), so it
     * cannot be built from the other home/ names by a simple pattern.
     */
    public static final String FINANCE_ANNOUNCE_TEXT = "home/financeAnnounce/voiceText";
    /**
     * A home/ path, in the same family as FINANCE_ANNOUNCE_COLUMN_DETAILS and the other
     * home/finance... lookups.
     */
    public static final String FINANCE_PROGRAM_DETAILS = "home/financeProgramDetails"; //	期数详情
    /**
     * Separate from FINANCE_ANNOUNCE_DETAIL two lines up; both sit under home/ but differ in their
     * DetailsList and findFinanceAnnounceDetails tails.
     */
    public static final String FINANCE_ANNOUNCE_DETAIL_LIST = "home/financeAnnounceDetailsList"; //.资讯详情选集列表

    //启动页面广告
    public static final String FIND_APP_IMG = "home/findAppImg";

}
