/*
 * Runs one network request for a subclass and turns the server's JSON reply into listener
 * callbacks. A subclass implements loadData(listener), builds an Observable from
 * getBaseApiService() and passes it to the protected loadData. That method subscribes on an I/O
 * thread, delivers results on the main thread and reads "code" and "msg" from the body. On code 0
 * it calls parseResult before onSuccess. Login expiry is reported to UserManager, and the
 * mIsLoading and mIsFirstLoaded flags record request state for isLoading and isFirstLoad.
 */
package com.evtalia.mall.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evtalia.mall.managers.HttpRequestManager;
import com.evtalia.mall.managers.UserManager;
import com.evtalia.mall.utils.JSONUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Response;

public abstract class BaseApi {

    /**
     * Set true only inside the code-0 branch, so it records that at least one request succeeded;
     * nothing in this class sets it back to false.
     */
    public boolean mIsFirstLoaded = false;//是否已经加载完毕

    /**
     * Set true when a request starts and cleared in onError and onComplete.
     */
    private boolean mIsLoading = false;//是否正在加载中

    private String secretKey;//秘钥

    /**
     * 加载数据的方式
     *
     * @param onRequestListener
     */
    public abstract void loadData(OnRequestListener onRequestListener);

    /**
     * 获取接口服务,网络加载api
     *
     * @return
     */
    protected BaseApiService getBaseApiService() {
        return HttpRequestManager.getInstance().getApiService();
    }

    /**
     * 解析接口返回值
     */
    public abstract void parseResult(String body);
    /**
     * 加载数据
     *
     * @param bobservable
     */
    protected void loadData(Observable<Response<String>> bobservable, final OnRequestListener onRequestListener) {
        // A null observable returns at once: no listener callback fires and mIsLoading keeps its
        // previous value.
        if (bobservable == null) {
            return;
        }
        mIsLoading = true;//加载中
        // subscribeOn puts the HTTP call on an I/O thread wherever it appears in the chain, while
        // observeOn makes parseResult, the toasts and every listener callback run on the Android
        // main thread.
        bobservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<String>>() {

                    private int code;
                    private String body;
                    private JSONObject jsonObject;
                    private String msg;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> resultInfoResponse) {
                        // In Retrofit a non-2xx Response has a null body(), so an HTTP 401 both
                        // notifies UserManager here and falls through to the onFailure(null)
                        // branch below.
                        if (resultInfoResponse.code() == 401) {
                            UserManager.getInstance().onLoginStatuesChange(true);
                        }
                        if (resultInfoResponse.body() != null) {
                            //获取基类关键信息
                            body = resultInfoResponse.body();
                            try {
                                jsonObject = JSON.parseObject(body);
                            } catch (Exception e) {
                                // A body that is not valid JSON reports the parse exception and
                                // skips the code dispatch entirely.
                                onRequestListener.onFailure(e);
                                return;
                            }
                            code = JSONUtils.getInt("code", jsonObject);
                            msg = JSONUtils.getString("msg", jsonObject);
                            //解析数据
                            switch (code) {
                                // parseResult runs before onSuccess, so the subclass has stored
                                // its parsed data by the time the listener reads it.
                                case 0:
                                    if (jsonObject != null) {
                                        parseResult(body);
                                    }
                                    mIsFirstLoaded = true;
                                    mIsLoading = true;
                                    onRequestListener.onSuccess();
                                    break;
                                // Code 100 is swallowed: no toast and no listener callback.
                                case 100:
                                    break;
                                // Code 1 only shows msg; the listener gets neither onSuccess nor
                                // onFailure.
                                case 1:
                                    ToastUtils.showShort(msg);

                                    break;
                                case 401:
                                    onRequestListener.onFailure(null);
                                    UserManager.getInstance().onLoginStatuesChange(true);

                                    break;
                                // Any other code, for example 2, calls onFailure(null) and then
                                // shows msg as a toast.
                                default:

                                    onRequestListener.onFailure(null);
                                    ToastUtils.showShort(msg);
                                    break;
                            }
                        } else {
                            //body为空当做链接异常
                            onRequestListener.onFailure(null);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                        mIsLoading = false;

                        // Only unknown-host and refused-connection errors count as network errors;
                        // anything else, such as a timeout or a converter error, goes to onFailure
                        // with the throwable.
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            ToastUtils.showShort("网络错误");

                            if (onRequestListener != null) {
                                onRequestListener.onNetWorkError();
                            }
                        } else {
                            if (onRequestListener != null) {
                                onRequestListener.onFailure(e);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        mIsLoading = false;
                    }
                });
    }

    public boolean isFirstLoad() {
        return mIsFirstLoaded;
    }


    /**
     * 判断是否正在加载中
     *
     * @return
     */
    public boolean isLoading() {
        return mIsLoading;
    }
}
