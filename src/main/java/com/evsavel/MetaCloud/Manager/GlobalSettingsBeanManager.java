/*
 * Singleton that both holds a GlobalSetBean and broadcasts GlobalSetBean values. The two are
 * separate: setPersonalInformationBean stores a value without notifying anyone, and
 * onStatuesChange notifies current subscribers without storing it, so callers who want both must
 * call both.
 */
package com.evsavel.MetaCloud.Manager;

import com.evsavel.MetaCloud.Bean.GlobalSetBean;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class GlobalSettingsBeanManager {
    private PublishSubject<GlobalSetBean> mMallManagerStatusObserver = null;

    public GlobalSettingsBeanManager() {
        mMallManagerStatusObserver = PublishSubject.create();

    }


    public static GlobalSettingsBeanManager getInstance() {
        if (sInst == null) {
            synchronized (GlobalSettingsBeanManager.class) {
                if (sInst == null) {
                    sInst = new GlobalSettingsBeanManager();
                }
            }
        }
        return sInst;
    }

    private static volatile GlobalSettingsBeanManager sInst = null;

    /**
     * Starts as null, so getPersonalInformationBean returns null until the first set.
     */
    private GlobalSetBean personalInformationBean;

    public GlobalSetBean getPersonalInformationBean() {
        return personalInformationBean;
    }

    public void setPersonalInformationBean(GlobalSetBean personalInformationBean) {
        this.personalInformationBean = personalInformationBean;
    }

    public void onStatuesChange(GlobalSetBean status) {

        // There is no replay: a subscriber added later never gets this value.
        mMallManagerStatusObserver.onNext(status);
    }

    public Observable<GlobalSetBean> asManagerStatusObservable() {
        return mMallManagerStatusObserver;
    }


}
