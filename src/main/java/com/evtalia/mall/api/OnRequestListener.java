package com.evtalia.mall.api;

/**
 * Four hooks. Only onFailure carries data, the failure cause.
 */
public interface OnRequestListener {
    /**
     * 请求前的准备工作，比如显示进度对话框
     */
    void onBefore();

    /**
     * 请求成功的回调
     */
    void onSuccess();
    /**
     * 请求失败的回调
     *
     * @param e 失败原因
     */
    void onFailure(Throwable e);

    /**
     * 网络错误的回调
     */
    void onNetWorkError();

}
