/*
 * Collects the server addresses the app calls, each formed once when the class loads by appending
 * a relative path to baseUrl. baseUrl comes from the JVM system property comehome.baseUrl, or the
 * default shown when that property is unset. Every path is written without a leading slash, so the
 * base is expected to end with one. The two testImg strings are complete image addresses of their
 * own and do not use baseUrl.
 */
package com.dorlaria.comehome.utils;

public class MyUrl {

    public static String baseUrl = System.getProperty("comehome.baseUrl", "https://api.service.example/");

    /**
     * Fixed full image addresses, independent of baseUrl and of the configured server; the second
     * carries query parameters that are sent exactly as written.
     */
    public static final String testImg = "http://5b0988e595225.cdn.sohucs.com/images/20171013/fec49f59b98041a4a16886893447f746.jpeg";
    public static final String testImg2 = "https://upload-images.jianshu.io/upload_images/9934985-64932abf49539b1d.png?imageMogr2/auto-orient/strip|imageView2/2/w/1200";

    public static final String login = baseUrl + "userapi/login/mobilelogin";
    public static final String login2 = baseUrl + "userapi/login/login";
    public static final String addRegid = baseUrl + "userapi/login/addRegid";
    public static final String sendSms = baseUrl + "userapi/sms/send";
    public static final String judgeuser = baseUrl + "userapi/login/judgeuser";
    public static final String register = baseUrl + "userapi/login/register";
    public static final String chatbind = baseUrl + "userapi/Userchat/chatbind";
    public static final String forgotPassword = baseUrl + "userapi/login/forgotPassword"; //忘记密码
    public static final String aliyunlogin = baseUrl + "userapi/login/aliyunlogin";  //一键登录接口
    /**
     * Here and in bindMobile the controller segment is "Login" with a capital L, while the lines
     * above use "login". The strings are sent verbatim, so whether both reach the same handler
     * depends on how the server matches paths.
     */
    public static final String wechatLogin = baseUrl + "userapi/Login/wechatLogin";  //微信登录
    public static final String bindMobile = baseUrl + "userapi/Login/bindMobile";//绑定手机号(微信登录时使用)
    public static final String agreement = baseUrl + "userapi/login/agreement";//注册/登录协议
    /**
     * Unlike its neighbours, this path goes through "xn_api.php/" instead of "userapi/". It shares
     * the host from baseUrl but not the prefix used by the rest of the list.
     */
    public static final String closeClient = baseUrl + "xn_api.php/Userchat/closeClient";   //退出聊天室

    public static final String newPeopleCouponList = baseUrl + "userapi/index/newPeopleCouponList"; //新人有礼优惠券列表
    public static final String getNewPeopleCoupon = baseUrl + "userapi/index/getNewPeopleCoupon"; //领取新人券

    public static final String indexindex = baseUrl + "userapi/index/index";
    public static final String getCityid = baseUrl + "userapi/index/getCityid";  //根据经纬度切换城市定位
    public static final String technicianList = baseUrl + "userapi/index/technicianList";
    public static final String viewMessage = baseUrl + "userapi/index/viewMessage";
    public static final String openCity = baseUrl + "userapi/index/openCity";

    /**
     * This is the only path under the baselogin controller; the two category listings below sit
     * under index.
     */
    public static final String serviceType = baseUrl + "userapi/baselogin/serviceType";  //服务分类
    public static final String typeTechnicianList = baseUrl + "userapi/index/typeTechnicianList"; //服务分类-技师列表
    public static final String typeMapTechnicianList = baseUrl + "userapi/index/typeMapTechnicianList"; //服务分类-地图模式-技师列表

    public static final String searchTechnicians = baseUrl + "userapi/index/searchTechnicians";  //技师列表
    public static final String searchShop = baseUrl + "userapi/index/searchShop";   //保健房列表列表

    public static final String technicianInfo = baseUrl + "userapi/index/technicianInfo";
    public static final String platformCouponList = baseUrl + "userapi/index/platformCouponList";
    public static final String getPlatformCoupon = baseUrl + "userapi/index/getPlatformCoupon";
    public static final String technicianCertification = baseUrl + "userapi/index/technicianCertification";
    public static final String collect = baseUrl + "userapi/index/collect";//添加收藏操作
    public static final String technicianEvaluaiton = baseUrl + "userapi/index/technicianEvaluaiton";

    public static final String shopindex = baseUrl + "userapi/index/shopindex";//店铺详情
    public static final String shopTechnician = baseUrl + "userapi/index/shopTechnician";
    public static final String shopProject = baseUrl + "userapi/index/shopProject";
    public static final String shopCoupon = baseUrl + "userapi/index/shopCoupon";//领券中心
    public static final String getShopCoupon = baseUrl + "userapi/index/getShopCoupon";//获取某一张店铺券
    public static final String evaluationList = baseUrl + "userapi/index/evaluationList";
    public static final String shopAboutus = baseUrl + "userapi/index/shopAboutus";

    public static final String projectinfo = baseUrl + "userapi/index/projectinfo";//项目详情
    public static final String userOrder = baseUrl + "userapi/order/userOrder";//立即预约
    public static final String orderTechnicianList = baseUrl + "userapi/order/orderTechnicianList";//选择技师
    public static final String couponList = baseUrl + "userapi/order/couponList";//选优惠券
    public static final String submitOrder = baseUrl + "userapi/order/submitOrder";//提交订单
    /**
     * The path ends in order/pay. It is distinct from payOrder further down, which goes to the
     * Score controller.
     */
    public static final String orderpay = baseUrl + "userapi/order/pay";//支付订单

    public static final String addressList  = baseUrl + "userapi/mycenter/addressList";    //地址列表
    public static final String addAddress  = baseUrl + "userapi/mycenter/addAddress";    //添加地址
    public static final String editAddress  = baseUrl + "userapi/mycenter/editAddress";    //编辑地址
    public static final String deleteAddress  = baseUrl + "userapi/mycenter/deleteAddress";    //删除地址
    public static final String addressInfo  = baseUrl + "userapi/mycenter/addressInfo";    //地址详情

    public static final String found  = baseUrl + "userapi/index/found";//随机推荐3条和最新发现
    public static final String foundinfo  = baseUrl + "userapi/index/foundinfo";
    public static final String orderList  = baseUrl + "userapi/order/orderList";//订单列表
    public static final String userRecharge  = baseUrl + "userapi/index/userRecharge";//充值页面
    public static final String userRechargePay  = baseUrl + "userapi/index/userRechargePay";//用户充值

    public static final String waitOrderCancel  = baseUrl + "userapi/order/waitOrderCancel";//待接单终止服务
    public static final String waitPayOrderInfo  = baseUrl + "userapi/order/waitPayOrderInfo";//待支付订单详情
    public static final String orderInfo  = baseUrl + "userapi/order/orderInfo";//待服务订单详情
    public static final String delOrder  = baseUrl + "userapi/order/delOrder";//删除订单
    public static final String orderEvaluation = baseUrl + "userapi/order/orderEvaluation";   //订单评论
    public static final String getMobilePhone  = baseUrl + "userapi/Callphone/getMobilePhone";//电话转（add）接口
    /**
     * The refund actions come in page and submit pairs, as the comments beside them describe:
     * applyRefundPagewa goes with waitOrderApplyRefund, and applyRefundPage goes with
     * waitServiceApplyRefund.
     */
    public static final String applyRefundPagewa  = baseUrl + "userapi/order/applyRefundPagewa";//申请退款页面无责
    public static final String waitOrderApplyRefund  = baseUrl + "userapi/order/waitOrderApplyRefund";//无责申请退款
    public static final String applyRefundPage  = baseUrl + "userapi/order/applyRefundPage";//根据责任方申请退款页面
    public static final String waitServiceRefundinfo  = baseUrl + "userapi/order/waitServiceRefundinfo";//服务中计算退款金额
    public static final String waitServiceApplyRefund  = baseUrl + "userapi/order/waitServiceApplyRefund"; //根据责任方申请退款
    public static final String Uploadqiniu  = baseUrl + "userapi/Upload/qiniu";//上传图片
    public static final String orderaddClock  = baseUrl + "userapi/order/addClock";//加钟

    public static final String addClockPay  = baseUrl + "userapi/order/addClockPay";//支付加钟
    public static final String toEvaluation  = baseUrl + "userapi/order/toEvaluation";//评价订单
    public static final String serviceComplete  = baseUrl + "userapi/order/serviceComplete";//服务完成接口
    public static final String submitOrderComplaints  = baseUrl + "userapi/order/submitOrderComplaints";//用户--订单投诉
    /**
     * openCity2 is a separate server action from openCity above, not an alias for it.
     */
    public static final String openCity2  = baseUrl + "userapi/index/openCity2";//城市列表
    public static final String workExperience  = baseUrl + "userapi/index/workExperience";//保健房经历列表

    public static final String userSubmitTechnicianinfo  = baseUrl + "userapi/index/userSubmitTechnicianinfo";//提交技师信息提交
    public static final String userSubmitShopinfo  = baseUrl + "userapi/index/userSubmitShopinfo";//: 提交保健房信息提交

    /**
     * From personalData down to evaluationInfo, every path goes to the mycenter controller.
     */
    public static final String personalData = baseUrl + "userapi/mycenter/personalData";    //个人资料
    public static final String modifyUserinfo = baseUrl + "userapi/mycenter/modifyUserinfo";    //修改个人资料
    public static final String changeLoginPassword = baseUrl + "userapi/mycenter/changeLoginPassword";    //修改登录密码
    public static final String changePayPassword = baseUrl + "userapi/mycenter/changePayPassword";    //修改支付密码
    public static final String changeMobile = baseUrl + "userapi/mycenter/changeMobile";    //修改手机号
    public static final String closeAccount = baseUrl + "userapi/mycenter/closeAccount";    //注销账户
    public static final String bindWechat = baseUrl + "userapi/mycenter/bindWechat";    //绑定微信
    public static final String checkUpdate = baseUrl + "userapi/mycenter/checkUpdate";    //检查版本升级
    public static final String aboutus = baseUrl + "userapi/mycenter/aboutus";    //关于我们
    public static final String verifyAlipayIdentify = baseUrl + "userapi/mycenter/verifyAlipayIdentify";    //实名认证
    public static final String akeyWarning = baseUrl + "userapi/mycenter/akeyWarning";    //一键报警
    public static final String myCollectShop = baseUrl + "userapi/mycenter/myCollectShop";    //我的收藏-保健房
    public static final String myCollectTechnician = baseUrl + "userapi/mycenter/myCollectTechnician";    //我的收藏-技师
    /**
     * Same final segment as couponList under order, but under mycenter. A class cannot hold two
     * fields with one name, so this field takes a controller prefix; mycenterevaluationList and
     * orderorderInfo follow the same pattern.
     */
    public static final String mycentercouponList = baseUrl + "userapi/mycenter/couponList";    //我的优惠券列表
    public static final String myWallet = baseUrl + "userapi/mycenter/myWallet";    //我的钱包
    public static final String moneyDetail = baseUrl + "userapi/mycenter/moneyDetail";    //余额明细
    public static final String memberInfo = baseUrl + "userapi/mycenter/memberInfo";    //会员中心
    public static final String growthValueLog = baseUrl + "userapi/mycenter/growthValueLog";    //成长记录
    public static final String inviteUser = baseUrl + "userapi/mycenter/inviteUser";    //邀请好友
    public static final String promoteSet = baseUrl + "userapi/mycenter/promoteSet";    //开通推广
    public static final String openDistribution = baseUrl + "userapi/mycenter/openDistribution";    //立即开通
    public static final String promotion = baseUrl + "userapi/mycenter/promotion";    //推广中心
    public static final String withdrawNum = baseUrl + "userapi/mycenter/withdrawNum";    //进入提现页面获取提现次数
    public static final String cashAccount = baseUrl + "userapi/mycenter/cashAccount";    //提现账号管理
    public static final String toWithdraw = baseUrl + "userapi/mycenter/toWithdraw";    //立即提现
    public static final String withdrawlinfo = baseUrl + "userapi/mycenter/withdrawlinfo";    //提现记录
    public static final String earningDetail = baseUrl + "userapi/mycenter/earningDetail";    //收益明细
    public static final String myteam = baseUrl + "userapi/mycenter/myteam";    //我的团队
    public static final String earningLog = baseUrl + "userapi/mycenter/earningLog";    //每个用户的收益记录
    public static final String complaints = baseUrl + "userapi/mycenter/complaints";    //投诉与建议
    public static final String submitComplaints = baseUrl + "userapi/mycenter/submitComplaints";    //提交投诉与建议
    public static final String oprationProcess = baseUrl + "userapi/mycenter/oprationProcess";    //申请入驻
    public static final String mycenterevaluationList = baseUrl + "userapi/mycenter/evaluationList";    //我的评论
    public static final String delEvaluation = baseUrl + "userapi/mycenter/delEvaluation";    //删除评论
    public static final String evaluationInfo = baseUrl + "userapi/mycenter/evaluationInfo";    //编辑评论--评论详情

    /**
     * Only these three lines use the Customform controller. Two fetch form field definitions, for
     * the join application and for banners, and formSubmit posts the filled values.
     */
    public static final String getEnterpriseFormField = baseUrl + "userapi/Customform/getEnterpriseFormField";    //申请入驻自定义表单返回
    public static final String formSubmit=baseUrl+"userapi/Customform/formSubmit";//自定义表单提交
    public static final String getBannerFormField=baseUrl+"userapi/Customform/getBannerFormField";

    /**
     * These message and announcement actions live under the index controller, like the home page,
     * not under mycenter.
     */
    public static final String messageList = baseUrl + "userapi/index/messageList";
    public static final String platformAnnouncement = baseUrl + "userapi/index/platformAnnouncement";
    public static final String allHaveRead = baseUrl + "userapi/index/allHaveRead";
    public static final String platformAnnouncementInfo = baseUrl + "userapi/index/platformAnnouncementInfo";
    public static final String isHaveUnread = baseUrl + "userapi/index/isHaveUnread";
    public static final String platformMessage = baseUrl + "userapi/index/platformMessage";
    public static final String readPlatformMessage = baseUrl + "userapi/index/readPlatformMessage";
    public static final String orderComplaintsUser = baseUrl + "userapi/index/orderComplaintsUser";

    /**
     * From here to orderorderInfo, every path uses the Score controller with a capital S. It is a
     * set of goods, order and payment actions separate from the order controller's.
     */
    public static final String goodsList = baseUrl + "userapi/Score/goodsList";
    public static final String Scoreindex = baseUrl + "userapi/Score/index";
    public static final String goodsInfo = baseUrl + "userapi/Score/goodsInfo";

    public static final String payOrderInfo = baseUrl + "userapi/Score/payOrderInfo";
    public static final String payOrder = baseUrl + "userapi/Score/payOrder";
    public static final String scoreList = baseUrl + "userapi/Score/scoreList";
    public static final String Scoreorderlist = baseUrl + "userapi/Score/orderlist";
    public static final String orderSuccess = baseUrl + "userapi/Score/orderSuccess";
    public static final String orderorderInfo = baseUrl + "userapi/Score/orderInfo";

    /**
     * logout is the only path under the base controller; the token exchange and invite details
     * below go to mycenter.
     */
    public static final String baselogout = baseUrl + "userapi/base/logout";
    public static final String exchangeAccesstoken = baseUrl + "userapi/mycenter/exchangeAccesstoken";
    public static final String inviteInfo = baseUrl + "userapi/mycenter/inviteInfo";

    /**
     * The final group mixes order and index actions. ispay writes its controller as "Index" with a
     * capital I, unlike every other index path.
     */
    public static final String timelist = baseUrl + "userapi/order/timelist";
    public static final String orderCount = baseUrl + "userapi/order/orderCount";
    public static final String refundOrderList = baseUrl + "userapi/order/refundOrderList";
    public static final String payUp = baseUrl + "userapi/order/payUp";
    public static final String payDown = baseUrl + "userapi/order/payDown";
    public static final String isShow = baseUrl + "userapi/index/isShow";
    public static final String ispay = baseUrl + "userapi/Index/ispay";
}
