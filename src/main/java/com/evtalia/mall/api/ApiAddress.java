/*
 * Defines the relative request paths the app's API layer uses, one string constant per server
 * action, grouped by feature area such as wallet, merchants, login, user, training courses,
 * calendar, assets, forum, reviews, real-name authentication and follows. Each value has the form
 * "module/action" with no leading slash, and the class holds no state or logic.
 */
package com.evtalia.mall.api;

/**
 * All members are public static final Strings set from literals, so they are compile-time
 * constants that javac copies into every class that reads them; after editing a value, recompile
 * each user or the old path stays in effect.
 */
public class ApiAddress {
    //*********************************************************钱包**************************************

    //获取钱包
    public static final String getwallets = "wallet/getwallets";
    //获取钱包
    public static final String getwalletsdetail = "wallet/getwallets";
    /**
     * The binding actions (list, add and delete) share the withdrawbind module, while the
     * withdrawal request itself goes to the separate withdraw module.
     */
    public static final String bind_list = "withdrawbind/getbinds";//获取绑定账号列表
    public static final String withdraw_add = "withdraw/addwithdraw";//添加提现申请

    public static final String bind_add = "withdrawbind/addbind";//添加绑定账号

    public static final String trade_add = "trade/addtrade";//添加交易订单

    public static final String bind_delete = "withdrawbind/deletebind";//删除绑定


    //*********************************************************商圈**************************************

    public static final String getmerchants = "merchant/getmerchants";//获取商家信息及商品种类列表
    /**
     * The path text is sent exactly as written, so renaming a constant is harmless but editing its
     * string changes which server action is called.
     */
    public static final String getmerchantproducts = "product/getmerchantproducts";//获取某产品列表
    public static final String getproductsandsort = "product/getproductsandsort";//获取商品标签和推荐标签
    public static final String seachproducts = "product/seachproducts";//搜索商品
    public static final String getmerchantsbyid = "merchant/getmerchantsbyid";//加载单个商家


    //*********************************************************产品**************************************

    public static final String getproducts = "collect/getproducts";//获取产品列表


    //*********************************************************登录模块**************************************

    public static final String loginbycode = "user/loginbycode";//验证码登陆
    /**
     * The login and password actions live under the same user module as the profile, like and
     * report actions further down.
     */
    public static final String loginbypassword = "user/loginbypassword";//密码登陆
    public static final String editpasswordbycode = "user/editpasswordbycode";//根据验证码修改密码
    public static final String editpassword = "user/editpassword";//根据登录密码修改密码
    public static final String exitlogin = "user/exitlogin";//退出登录
    public static final String get_code = "user/getcode";//获取验证码
    public static final String logoff = "user/logoff";//注销用户

    //*********************************************************用户模块**************************************

    public static final String likesuser = "user/likesuser";//用户喜欢
    public static final String unlikesuser = "user/unlikesuser";//用户不喜欢
    public static final String getuserinfo = "user/getuserinfo";//获取用户信息
    public static final String edituserinfo = "user/edituserinfo";//编辑用户信息
    public static final String report ="user/report";// 举报

    public static final String getnewsclass = "newsclass/getnewsclass";//获取全部分类


    /**
     * The constant name says list, but the value calls the news module's getsinglenews action, so
     * callers get whatever that action returns.
     */
    public static final String getnewslist = "news/getsinglenews";//获取快讯列表

    public static final String seachnews = "news/seachnews";//搜索快讯列表

    public static final String getreadnews = "news/readnews";//阅读快讯



    public static final String getappkeywordclass = "keywordclass/getappkeywordclass";//获取全部分类

    public static final String getappkeywordscene = "keywordscene/getappkeywordscene";//获取场景词

    public static final String getappkeyword = "keyword/getappkeyword";//获取场景词下关键词
    /**
     * Shares the keyword module with getappkeyword, so both paths must change together if that
     * module's name changes on the server.
     */
    public static final String addheatbyids = "keyword/addheatbyids";//按id增加关键词热度


    //*********************************************************训练模块**************************************

    public static final String prompt_class="promptclass/getapppromptclass";//获取全部分类

    /**
     * Training methods are served by a separate plate module, while fetching courses for a given
     * method goes through the prompt module via getplateprompt below.
     */
    public static final String prompt_plate="plate/getappplate";//获取训练法

    public static final String prompt_module="prompt/getappmoduleprompt";//获取全部课程列表数据

    /**
     * Two different actions back the user's course lists, getappuserid here and getuseridall in
     * prompt_own_list, so the two constants are not interchangeable.
     */
    public static final String prompt_user_list="prompt/getappuserid";//获取用户课程列表数据

    public static final String prompt_own_list="prompt/getuseridall";//获取用户课程列表数据

    public static final String prompt_list="prompt/getappprompt";//获取课程列表

    public static final String prompt_detail="prompt/promptdetail";//获取课程详情

    public static final String prompt_add="prompt/addprompt";//添加课程

    public static final String prompt_delete="prompt/deleteprompt";//删除课程

    public static final String prompt_liked="prompt/getuserliked";//加载用户喜欢的主旨课

    /**
     * Buying a course and listing seller-side and buyer-side course orders all go through the
     * promptorder module rather than prompt.
     */
    public static final String prompt_order="promptorder/addorder";//购买课程


    public static final String prompt_sell_order="promptorder/sellorders";//出售方主旨课订单


    public static final String prompt_buy_order="promptorder/buyorders";//购买方主旨课订单

    public static final String getplateprompt="prompt/getplateprompt";//通过训练法获取主旨课


    //*********************************************************日历模块**************************************

    public static final String getdaysituations = "situation/getdaysituations";//获取打卡选择列表
    public static final String getonedaysituations = "situation/getonedaysituations";//获取日历列表中当天情况列表

    //*********************************************************首页模块**************************************

    public static final String getoneglobal = "global/getoneglobal";//获取首页数据
    public static final String getadvertise = "advertise/getadvertise";//获取广告
    /**
     * The search action sits in the prompt module, not in a module of its own.
     */
    public static final String getsearch = "prompt/getsearch";//获取搜索


    //*********************************************************轨迹模块**************************************

    public static final String getcarbons = "carbon/getcarbons";//获取轨迹列表相关数据
    public static final String getartasset = "art/getartasset";//获取资产大全以及加减法
    public static final String getarts = "art/getarts";//获取资产列表
    /**
     * getopenallarts and addallarts act on the whole asset set, while addoneart, editoneart and
     * deletearts below act on individual entries, all under the art module.
     */
    public static final String getopenallarts = "art/getopenallarts";//获取开放全部资产
    public static final String addallarts = "art/addallarts";//添加全部资产
    public static final String addoneart = "art/addoneart";//添加单个资产数据
    public static final String editoneart = "art/editoneart";//编辑单个资产数据
    public static final String deletearts = "art/deletearts";//删除资产数据
    public static final String addcarbon = "carbon/addcarbon";//添加轨迹
    /**
     * Sign-in data comes from the carbon module, the same one that serves the track list and
     * addcarbon.
     */
    public static final String getsign ="carbon/getsign";// 获取签到
    //*********************************************************论坛模块**************************************

    public static final String getuserforums = "forum/getuserforums";//获取某人论坛列表
    public static final String getforums = "forum/getforums";//获取论坛列表
    public static final String getforumbyid = "forum/getforumbyid";//获取论坛详情
    public static final String shareforum = "forum/shareforum";//分享论坛
    public static final String likedforum = "forum/likedforum";//喜欢论坛
    public static final String unlikedforum = "forum/unlikedforum";//不喜欢论坛
    public static final String reviewforum = "forum/reviewforum";//评论论坛
    /**
     * Favouriting goes through the collect module, the same one the product list constant
     * getproducts uses.
     */
    public static final String collect = "collect/collect";//收藏
    public static final String uncollect = "collect/uncollect";//取消收藏
    public static final String addforum = "forum/addforum";//发论坛
    public static final String deleteforum = "forum/deleteforum";//删帖
    //*********************************************************资讯模块**************************************
    public static final String getfollowsource = "follow/getfollowsource";//获取关注来源
    /**
     * Follow and fan sources share the follow module with follow_one and un_follow_one below.
     */
    public static final String getfanssource = "follow/getfanssource";//获取粉丝来源


    //*********************************************************点评模块**************************************

    public static final String getreviews = "review/getreviews";//获取评论
    public static final String addreview ="review/addreview";//添加评论
    public static final String likedreview = "review/likedreview";//点赞评论
    public static final String unlikedreview = "review/unlikedreview";//取消点赞评论
    public static final String deletereview = "review/deletereview";//删除评论
    //*********************************************************实名认证模块**************************************

    public static final String auth_add ="userauth/addauth";//添加实名认证申请
    public static final String auth_get ="userauth/getauth";//查询实名认证状态
    public static final String auth_verify ="userauth/authverify";//查询当前账户是否已实名认证
    //*********************************************************关注模块**************************************

    public final static String follow_one = "follow/followObject";//关注一个对象

    /**
     * The follow path is written in mixed case while the unfollow path is all lowercase; keep each
     * string's case as it is when editing.
     */
    public final static String un_follow_one = "follow/unfollowobject";//取消关注一个对象


    public final static String notice_one = "notice/getmerchantnotices";//加载单个公告
    public final static String notice_all = "notice/getnotices";//加载全部公告
    public final static String definenotice_follow = "notice/getfollownotices";//加载定制消息


}
