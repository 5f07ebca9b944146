/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, which Retrofit implements
 * at runtime. Every method is a POST to a path resolved against the Retrofit instance's base URL,
 * adds per-call headers from a header map, and wraps the exchange in an RxJava Observable that
 * emits one Response<String>. Every method except one sends its body as URL-encoded form fields
 * taken from a map; that one sends a single multipart part. Methods share no state and each call
 * is independent, so callers build both maps for every request and parse the raw String body
 * themselves.
 */
package com.evtalia.mall.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Description:RXJAVA+Retrofit请求的接口（具体的接口）
 */
public interface BaseApiService {
    //密码登录
    @FormUrlEncoded
    @POST("user/loginbypassword")
    Observable<Response<String>> post_loginbypassword(@HeaderMap Map<String, Object> headerParams,
                                                      @FieldMap Map<String, Object> maps);

    //短信登录
    @FormUrlEncoded
    @POST("user/loginbycode")
    Observable<Response<String>> post_loginbycode(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);
    //发送验证码
    @FormUrlEncoded
    @POST("user/getcode")
    Observable<Response<String>> post_getcode(@HeaderMap Map<String, Object> headerParams,
                                               @FieldMap Map<String, Object> maps);
    /**
     * update pass by no login
     */
    @FormUrlEncoded
    @POST("user/editpasswordbycode")
    Observable<Response<String>> post_editpasswordbycode(@HeaderMap Map<String, Object> headerParams,
                                                         @FieldMap Map<String, Object> maps);
    /**
     * update pass
     */
    @FormUrlEncoded
    @POST("user/editpassword")
    Observable<Response<String>> post_editpassword(@HeaderMap Map<String, Object> headerParams,
                                                     @FieldMap Map<String, Object> maps);

    /**
     * Like the other form methods, the returned Observable is cold: nothing is sent until it is
     * subscribed, and each subscription sends its own request. Retrofit rejects a null header or
     * field map, or a null key or value inside either, with an IllegalArgumentException when the
     * request is built. To send no fields, pass an empty map, which yields an empty form body.
     * HTTP error statuses do not reach onError here: they arrive as a Response whose
     * isSuccessful() is false and whose body() is null.
     */
    @FormUrlEncoded
    @POST("user/exitlogin")
    Observable<Response<String>> post_exitlogin(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    //注销账号
    @FormUrlEncoded
    @POST("user/logoff")
    Observable<Response<String>> post_logoff(@HeaderMap Map<String, Object> headerParams,
                                             @FieldMap Map<String, Object> maps);


    //配置文件
    @FormUrlEncoded
    @POST("global/getoneglobal")
    Observable<Response<String>> post_getoneglobal(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);
    //获取用户信息
    @FormUrlEncoded
    @POST("user/getuserinfo")
    Observable<Response<String>> post_getuserinfo(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);


    /**
     * 获取关注商家列表
     */
    @FormUrlEncoded
    @POST("follow/getfollowsource")
    Observable<Response<String>> post_getfollowsource(@HeaderMap Map<String, Object> headerParams,
                                                      @FieldMap Map<String, Object> maps);
    /**
     * 获取粉丝商家列表
     */
    @FormUrlEncoded
    @POST("follow/getfanssource")
    Observable<Response<String>> post_getfanssource(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    //关注
    @FormUrlEncoded
    @POST("follow/followObject")
    Observable<Response<String>> post_follow_one(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    //取消关注
    @FormUrlEncoded
    @POST("follow/unfollowobject")
    Observable<Response<String>> post_un_follow_one(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    //关注用户
    @FormUrlEncoded
    @POST("user/likesuser")
    Observable<Response<String>> post_likesuser(@HeaderMap Map<String, Object> headerParams,
                                                      @FieldMap Map<String, Object> maps);

    //取消关注用户
    @FormUrlEncoded
    @POST("user/unlikesuser")
    Observable<Response<String>> post_unlikesuser(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    // 获取新闻列表
    @FormUrlEncoded
    @POST("news/getsinglenews")
    Observable<Response<String>> post_getnewslist(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    // 新闻广告
    @FormUrlEncoded
    @POST("advertise/getadvertise")
    Observable<Response<String>> post_getadvertise(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    // 新闻阅读量增加
    @FormUrlEncoded
    @POST("news/readnews")
    Observable<Response<String>> post_getreadnews(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);
    // 新闻搜索
    @FormUrlEncoded
    @POST("news/seachnews")
    Observable<Response<String>> post_seachnews(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    //意见反馈
    @FormUrlEncoded
    @POST("user/report")
    Observable<Response<String>> report(@HeaderMap Map<String, Object> headerParams,
                                        @FieldMap Map<String, Object> maps);
    /**
     * 按天获取时政等信息
     */
    @FormUrlEncoded
    @POST("situation/getonedaysituations")
    Observable<Response<String>> post_getonedaysituations(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);
    /**
     * 按天获取新闻等信息
     */
    @FormUrlEncoded
    @POST("situation/getdaysituations")
    Observable<Response<String>> post_getdaysituations(@HeaderMap Map<String, Object> headerParams,
                                                               @FieldMap Map<String, Object> maps);

    @Multipart
    @POST("user/edituserinfo")
    Observable<Response<String>> post_edituserinfo(@HeaderMap Map<String, Object> headerParams,
                                                   @Part MultipartBody.Part file);

    /**
     * Form-encoded counterpart of the multipart method above: it uses the same endpoint path, but
     * the profile fields travel as URL-encoded name=value pairs, so it suits edits that carry no
     * file. Each map value is turned into text with toString() and then percent-encoded, so a
     * value a&b is sent as a%26b and cannot split into two fields. Fields appear in the body in
     * the map's iteration order: a LinkedHashMap keeps insertion order, while a HashMap gives no
     * fixed order.
     */
    @FormUrlEncoded
    @POST("user/edituserinfo")
    Observable<Response<String>> post_edituserinfo1(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    /***
     * prompt
     */

    //获取APP的plate
    @FormUrlEncoded
    @POST("plate/getappplate")
    Observable<Response<String>> post_prompt_plate(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    //获取plate中的prompt
    @FormUrlEncoded
    @POST("prompt/getplateprompt")
    Observable<Response<String>> getplateprompt(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    //获取APP中的prompt
    @FormUrlEncoded
    @POST("prompt/getappprompt")
    Observable<Response<String>> post_prompt_list(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * The reply reaches the subscriber as an unparsed String. With a 2xx status it is available
     * through body(). With any other status, body() is null and the text is in errorBody(), which
     * can be read only once. The path has no leading slash, so Retrofit appends it to the base
     * URL's path: with a base URL ending in /api/, this request goes to /api/prompt/getappuserid,
     * whereas a leading slash would resolve it from the host root instead.
     */
    @FormUrlEncoded
    @POST("prompt/getappuserid")
    Observable<Response<String>> post_prompt_user_list(@HeaderMap Map<String, Object> headerParams,
                                                       @FieldMap Map<String, Object> maps);

    /**
     * Emits exactly one Response and then completes whenever the server answers, whatever the
     * status code. Only transport failures, such as a timeout, a refused connection or a body that
     * cannot be read, end the stream through onError. Callers therefore need two checks:
     * isSuccessful() on the emitted item for server-side rejection, and an error handler for the
     * network path.
     */
    @FormUrlEncoded
    @POST("prompt/getuseridall")
    Observable<Response<String>> post_prompt_own_list(@HeaderMap Map<String, Object> headerParams,
                                                      @FieldMap Map<String, Object> maps);

    /**
     * This call creates data on the server, so resubscription matters. Each subscription executes
     * a fresh copy of the underlying call, so a retry() operator, or a second subscriber to the
     * same Observable, posts the same form again. When several observers need one result, share or
     * cache the Observable rather than subscribing to it repeatedly.
     */
    @FormUrlEncoded
    @POST("prompt/addprompt")
    Observable<Response<String>> post_prompt_add(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    /**
     * Disposing the subscription cancels the underlying HTTP call. That stops the client from
     * waiting for or reading the reply, but it cannot undo a delete the server has already
     * received. After a cancel the caller does not know whether the deletion happened, and a later
     * list request is the way to find out. Like the add call above, a retry resends the form.
     */
    @FormUrlEncoded
    @POST("prompt/deleteprompt")
    Observable<Response<String>> post_prompt_delete(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    /**
     * Each entry of headerParams becomes one request header whose value is the entry's toString().
     * OkHttp rejects header names or values that contain control or non-ASCII characters by
     * throwing IllegalArgumentException, so such text must be encoded before it is put in the map.
     * Headers set here apply only to this single request, so any value every request needs must be
     * placed in each call's header map.
     */
    @FormUrlEncoded
    @POST("prompt/promptdetail")
    Observable<Response<String>> post_prompt_detail(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    /**
     * Returning Response<String> rather than a bare String keeps the status code and response
     * headers alongside the body. For example, a reply can give code() 200 with the body text, or
     * code() 401 with body() null and the text in errorBody(). With a plain String return type,
     * Retrofit would instead turn every non-2xx status into an HttpException delivered through
     * onError.
     */
    @FormUrlEncoded
    @POST("prompt/getappmoduleprompt")
    Observable<Response<String>> post_prompt_module(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    /**
     * As for every method in this interface, the String type argument means the Retrofit instance
     * that creates this service needs a converter that can turn a response body into a String,
     * plus an RxJava 2 call adapter that produces Observable. If either is missing, Retrofit
     * throws IllegalArgumentException when the method's call is first created, or already at
     * create() if eager validation is enabled.
     */
    @FormUrlEncoded
    @POST("promptclass/getapppromptclass")
    Observable<Response<String>> prompt_class(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);

    //添加订单
    @FormUrlEncoded
    @POST("promptorder/addorder")
    Observable<Response<String>> prompt_order(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);

    //获取用户点赞的prompt
    @FormUrlEncoded
    @POST("prompt/getuserliked")
    Observable<Response<String>> prompt_liked(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);

    //以我为卖方的订单
    @FormUrlEncoded
    @POST("promptorder/sellorders")
    Observable<Response<String>> prompt_sell_order(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    //以我为买方的订单
    @FormUrlEncoded
    @POST("promptorder/buyorders")
    Observable<Response<String>> prompt_buy_order(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /****************** art ***************************/

    /**
     * 添加文章的作品集和动态
     */
    @FormUrlEncoded
    @POST("art/addallarts")
    Observable<Response<String>> post_addallarts(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 修改文章的作品集
     */
    @FormUrlEncoded
    @POST("art/editoneart")
    Observable<Response<String>> post_editoneart(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);
    /**
     * 添加文章的作品集
     */
    @FormUrlEncoded
    @POST("art/addoneart")
    Observable<Response<String>> post_addoneart(@HeaderMap Map<String, Object> headerParams,
                                                        @FieldMap Map<String, Object> maps);

    /**
     * 获取商家的文章
     */
    @FormUrlEncoded
    @POST("art/getarts")
    Observable<Response<String>> post_getarts(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);
    /**
     * 获取商家的作品资源
     */
    @FormUrlEncoded
    @POST("art/getartasset")
    Observable<Response<String>> post_getartasset(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * 获取商家的文章外部接口
     */
    @FormUrlEncoded
    @POST("art/getopenallarts")
    Observable<Response<String>> post_getopenallarts(@HeaderMap Map<String, Object> headerParams,
                                                     @FieldMap Map<String, Object> maps);

    /**
     * 删除商家的文章
     */
    @FormUrlEncoded
    @POST("art/deletearts")
    Observable<Response<String>> post_deletearts(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 添加商家动态
     */
    @FormUrlEncoded
    @POST("forum/addforum")
    Observable<Response<String>> post_addforum(@HeaderMap Map<String, Object> headerParams,
                                               @FieldMap Map<String, Object> maps);

    /**
     * 删除商家的动态
     */
    @FormUrlEncoded
    @POST("forum/deleteforum")
    Observable<Response<String>> post_deleteforum(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * 获取商家的动态
     */
    @FormUrlEncoded
    @POST("forum/getuserforums")
    Observable<Response<String>> post_getuserforums(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);
    /**
     * 获取所有的动态
     */
    @FormUrlEncoded
    @POST("forum/getforums")
    Observable<Response<String>> post_getforums(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 获取动态
     */
    @FormUrlEncoded
    @POST("forum/getforumbyid")
    Observable<Response<String>> post_getforumbyid(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);
    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("collect/collect")
    Observable<Response<String>> post_collect(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("collect/uncollect")
    Observable<Response<String>> post_uncollect(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);

    /**
     * 获取收藏的商品
     */
    @FormUrlEncoded
    @POST("collect/getproducts")
    Observable<Response<String>> post_getproducts(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);
    /***
     * Merchant
     */

    /**
     * 获取商家
     */
    @FormUrlEncoded
    @POST("merchant/getmerchants")
    Observable<Response<String>> post_getmerchants(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    /**
     * 获取商家信息
     */
    @FormUrlEncoded
    @POST("merchant/getmerchantsbyid")
    Observable<Response<String>> post_getmerchantsbyid(@HeaderMap Map<String, Object> headerParams,
                                                      @FieldMap Map<String, Object> maps);

    /**
     * 获取所有消息
     */
    @FormUrlEncoded
    @POST("notice/getnotices")
    Observable<Response<String>> post_notice_all(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);
    /**
     * 获取商家消息
     */
    @FormUrlEncoded
    @POST("notice/getmerchantnotices")
    Observable<Response<String>> post_notice_one(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    /**
     * 获取商家关注消息
     */
    @FormUrlEncoded
    @POST("notice/getfollownotices")
    Observable<Response<String>> post_definenotice_follow(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);
    /***
     * 碳积分
     */
    /**
     * 获取签到信息
     */
    @FormUrlEncoded
    @POST("carbon/getsign")
    Observable<Response<String>> getSignInfo(@HeaderMap Map<String, Object> headerParams,
                                             @FieldMap Map<String, Object> maps);

    /**
     * 添加碳积分
     */
    @FormUrlEncoded
    @POST("carbon/addcarbon")
    Observable<Response<String>> post_addcarbon(@HeaderMap Map<String, Object> headerParams,
                                             @FieldMap Map<String, Object> maps);

    /**
     * 获取碳积分
     */
    @FormUrlEncoded
    @POST("carbon/getcarbons")
    Observable<Response<String>> post_carbon_list(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    /**
     * 新闻分类
     */
    @FormUrlEncoded
    @POST("newsclass/getnewsclass")
    Observable<Response<String>> post_getnewsclass(@HeaderMap Map<String, Object> headerParams,
                                              @FieldMap Map<String, Object> maps);

    /**
     * 关键词分类
     */
    @FormUrlEncoded
    @POST("keywordclass/getappkeywordclass")
    Observable<Response<String>> post_keyword_class(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    /**
     * 关键词
     */
    @FormUrlEncoded
    @POST("keyword/getappkeyword")
    Observable<Response<String>> post_keyword_list(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * 增加关键字的热度值
     */
    @FormUrlEncoded
    @POST("keyword/addheatbyids")
    Observable<Response<String>> post_keyword_heat(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    /**
     * 关键词场景
     */
    @FormUrlEncoded
    @POST("keywordscene/getappkeywordscene")
    Observable<Response<String>> post_keyword_scene(@HeaderMap Map<String, Object> headerParams,
                                                   @FieldMap Map<String, Object> maps);

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("product/getmerchantproducts")
    Observable<Response<String>> post_getmerchantproducts(@HeaderMap Map<String, Object> headerParams,
                                                          @FieldMap Map<String, Object> maps);

    /**
     * 获取商品和分类列表
     */
    @FormUrlEncoded
    @POST("product/getproductsandsort")
    Observable<Response<String>> post_getproductsandsort(@HeaderMap Map<String, Object> headerParams,
                                                          @FieldMap Map<String, Object> maps);

    /**
     * 查询商品列表
     */
    @FormUrlEncoded
    @POST("product/seachproducts")
    Observable<Response<String>> post_seachproducts(@HeaderMap Map<String, Object> headerParams,
                                                          @FieldMap Map<String, Object> maps);

    /**
     * 获取评论列表
     */
    @FormUrlEncoded
    @POST("review/getreviews")
    Observable<Response<String>> post_getreviews(@HeaderMap Map<String, Object> headerParams,
                                                @FieldMap Map<String, Object> maps);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("review/addreview")
    Observable<Response<String>> post_reviewforum(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("review/deletereview")
    Observable<Response<String>> post_deletereview(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("review/likedreview")
    Observable<Response<String>> post_likedreview(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 评论取消点赞
     */
    @FormUrlEncoded
    @POST("review/unlikedreview")
    Observable<Response<String>> post_unlikedreview(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * 动态点赞
     */
    @FormUrlEncoded
    @POST("forum/likedforum")
    Observable<Response<String>> post_likedforum(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 动态取消点赞
     */
    @FormUrlEncoded
    @POST("forum/unlikedforum")
    Observable<Response<String>> post_unlikedforum(@HeaderMap Map<String, Object> headerParams,
                                                  @FieldMap Map<String, Object> maps);

    /**
     * 分享动态
     */
    @FormUrlEncoded
    @POST("forum/shareforum")
    Observable<Response<String>> post_shareforum(@HeaderMap Map<String, Object> headerParams,
                                                 @FieldMap Map<String, Object> maps);

    /**
     * 搜索prompt
     */
    @FormUrlEncoded
    @POST("prompt/getsearch")
    Observable<Response<String>> getsearch(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);

    /**
     * 获取用户钱包列表
     */
    @FormUrlEncoded
    @POST("wallet/getwallets")
    Observable<Response<String>> getwallets(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);
    /**
     * 获取用户的钱包交易详情
     */
    @FormUrlEncoded
    @POST("wallet/getwallets")
    Observable<Response<String>> getwalletsdetail(@HeaderMap Map<String, Object> headerParams,
                                            @FieldMap Map<String, Object> maps);

    /**
     * 获取提现绑定列表
     */
    @FormUrlEncoded
    @POST("withdrawbind/getbinds")
    Observable<Response<String>> bind_list(@HeaderMap Map<String, Object> headerParams,
                                                    @FieldMap Map<String, Object> maps);
    /**
     * 添加提现绑定
     */
    @FormUrlEncoded
    @POST("withdrawbind/addbind")
    Observable<Response<String>> bind_add(@HeaderMap Map<String, Object> headerParams,
                                          @FieldMap Map<String, Object> maps);
    /**
     * 删除提现绑定
     */
    @FormUrlEncoded
    @POST("withdrawbind/deletebind")
    Observable<Response<String>> bind_delete(@HeaderMap Map<String, Object> headerParams,
                                          @FieldMap Map<String, Object> maps);
    /**
     * 添加提现
     */
    @FormUrlEncoded
    @POST("withdraw/addwithdraw")
    Observable<Response<String>> withdraw_add(@HeaderMap Map<String, Object> headerParams,
                                          @FieldMap Map<String, Object> maps);

    /**
     * 添加交易
     */
    @FormUrlEncoded
    @POST("trade/addtrade")
    Observable<Response<String>> trade_add(@HeaderMap Map<String, Object> headerParams,
                                           @FieldMap Map<String, Object> maps);
    /**
     * auth  get认证获取
     */
    @FormUrlEncoded
    @POST("userauth/getauth")
    Observable<Response<String>> auth_get(@HeaderMap Map<String, Object> headerParams,
                                          @FieldMap Map<String, Object> maps);
    /**
     * auth  add认证添加
     */
    @FormUrlEncoded
    @POST("userauth/addauth")
    Observable<Response<String>> auth_add(@HeaderMap Map<String, Object> headerParams,
                                          @FieldMap Map<String, Object> maps);
    /**
     * auth  verify认证结果查询
     */
    @FormUrlEncoded
    @POST("userauth/authverify")
    Observable<Response<String>> auth_verify(@HeaderMap Map<String, Object> headerParams,
                                          @FieldMap Map<String, Object> maps);

}
