package com.elmevia.model;

@SuppressWarnings("all")
public class Configs {

    private static final int type = 2;

    public static String ServerUrl = getUrlByType(type) + "app/";
    public static String NewServerUrl = getUrlByType(8);
    public static String MallUrl = getUrlByType(4) + "app/";
    public static String DormUrl = getUrlByType(6);
    public static String ClientCode = "SCSL";

    public static final boolean IsUnLinkageVersion = true;//是否是解耦版本
    public static final boolean IsOrderRemind = true;//是否有消息提示
    public static final boolean IsShowServiceShare = true;//是否显示服务页面分享
    public static boolean IsShowStoreChannel = false;//是否显示商城通道

    public static final String EncryptConfuse = "ENCRYPT_CONFUSE_PLACEHOLDER";

    public static String WebUrl = getUrlByType(type);
    public static String MyCardUrl = getUrlByType(type) + "mingpian/index.html";//名片分享链接
    public static final String PayUrl = "http://pay.example/PayPortal/";

    public static final String AdvertiseImg = "advertise.jpg";

    public static final String ShareTargetUrl = Configs.ServerUrl + "share/show?";
    public static final String QrCodeExtraUrl = Configs.ServerUrl + "thirdparty/transfer?";

    public static final int REQUESTCODE_IMAGE = 10010;
    public static final int REQUESTCODE_CAMERA = 10011;
    public static final int REQUESTCODE_Qrcode = 10012;// 二维码
    public static final int REQUESTCODE_Publish = 10013;// 帖子
    public static final int REQUESTCODE_CropResult = 10014;// 图片裁剪后
    public static final int REQUESTCODE_Publish_Protocol = 10015;// 帖子-协议
    public static final int REQUESTCODE_BindingPhone = 10016; //绑定手机号
    public static final int REQUESTCODE_AddressManager = 10017;//地址管理
    public static final int REQUESTCODE_Evaluate = 10018; //评价
    public static final int REQUESTCODE_QualityCredit = 10019;//质量信用
    public static final int REQUESTCODE_IdentityCardReissued = 10020;//身份证补换卡
    public static final int REQUESTCODE_IdentityRequest = 10021;//身份证申请
    public static final int REQUESTCODE_GroupBuyingPublishEvaluate = 10022;//团购发布课程评价请求码
    public static final int ReQusetCode_UnLinkagePersonChannelLogin = 10023;// 个人通道登录
    public static final int OnlineTeachingList_Refresh = 10025;// 网络留学列表
    public static final int CoursewareDownload_Refresh = 10026;// 课件下载更新回调

    public static final int REFUND_SUCCESS = 10110;// 退款成功，刷新订单详情

    // ------广播Action START------
    // 登录成功/失败/注销 通知
    public static final String LoginStateChange = "LoginStateChange";

    // ------广播Action END------
    public static final String GroupBuying_Broadcast_register_MyCarDollar = "com.zhuochuang.hsej.phaset.deals";

    // ------Fragment传值REQUESTCODE START------ 请与StoreOrderListFragment保持一致
    public static final int StoreOrder_finish = 111;//下架通知刷新列表
    public static final int JUMP_RESULT_GOODS_DELETE = 121;// 删除购物车刷新
    // ------Fragment传值REQUESTCODE END------

    // 校园一卡通页面回调code
    public static final int Protocol_Post = 112;// 邀请发帖子
    public static final int Protocol_Onecard = 113;// 邀请再来一张

    public static final int COLLAPSIBLE_STATE_NONE = 0;// 无需折叠，文本本身不超过规定行数
    public static final int COLLAPSIBLE_STATE_SHRINKUP = 1;// 折叠状态
    public static final int COLLAPSIBLE_STATE_SPREAD = 2;// 展开状态
    public static final int COLLAPSIBLE_DEFAULT_MAX_LINE_COUNT = 5;// 默认折叠限制行数

    // 修改信息分类
    public static final int AccountChangeType_NickName = 0;//修改昵称
    public static final int AccountChangeType_Introduce = 1;//修改简介
    public static final int AccountChangeType_Specialty = 2;//添加/修改特长
    public static final int AccountChangeType_Declaration = 3;//添加/修改体悟

    // 分享场景分类
    public static final int UmengShare_Post = 0;//帖子
    public static final int UmengShare_Infomation = 1;//资讯
    public static final int UmengShare_App = 2;//下载App
    public static final int UmengShare_Services = 3;//服务
    public static final int UmengShare_GroupBuying = 4;//团购
    public static final int UmengShare_AboutHS = 5;//关于
    public static final int UmengShare_Integral = 6;//我的积分

    // 网络超时
    public static final int TimeOut = 30;

    public static final int DateFormatYMD = 100001;
    public static final int DateFormatYMDHM = 100002;
    public static final int DateFormatYMDHMS = 100003;

    public static final String UnicodeTag = "\\U000";
    public static final String unicodeTag = "\\u";
    public static final String UnionPayMode = "00";

    public static final int Newcomers_Request = 12010;//新人有奖

    public static String[] mTabNames;
    public static String[] mTabImgs;
    public static String[] mTabImgsSeleted;
    public static String[] mTabCode;

    public static String getUrlByType(int type) {
        switch (type) {
            case 1:
                return "http://10.48.2.95/";
            case 2:
                return "http://portal.example/";
            case 3:
                return "http://10.48.2.95/";
            case 4:
                return "http://portal.example/";
            case 5:
                return "http://10.48.2.95/api/";
            case 6:
                return "http://portal.example/api/";
            case 7:
                return "http://10.48.2.95/app/";
            case 8:
                return "http://portal.example/app/";
            default:
                throw new RuntimeException("configs:get server error!");
        }
    }
}
