/*
 * Singleton that holds the current UserInfoBean.DataDTO and relays DataDTO updates through a
 * PublishSubject. Storage and broadcast are independent: the setter changes only the held value,
 * and onStatuesChange only emits to subscribers present at that moment. A late subscriber sees no
 * earlier emission and can only read whatever value was last set.
 */
package com.evsavel.MetaCloud.Manager;

import com.evsavel.MetaCloud.Bean.UserInfoBean;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PersonalInformationBeanManager {
    private PublishSubject<UserInfoBean.DataDTO> mMallManagerStatusObserver = null;

    public PersonalInformationBeanManager() {
        mMallManagerStatusObserver = PublishSubject.create();

    }


    public static PersonalInformationBeanManager getInstance() {
        if (sInst == null) {
            synchronized (PersonalInformationBeanManager.class) {
                if (sInst == null) {
                    sInst = new PersonalInformationBeanManager();
                }
            }
        }
        return sInst;
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PersonalInformationBeanManager sInst = null;

    /**
     * Stays null until setPersonalInformationBean is called, and emitting never updates it.
     */
    private UserInfoBean.DataDTO personalInformationBean;

    public UserInfoBean.DataDTO getPersonalInformationBean() {
        return personalInformationBean;
    }

    public void setPersonalInformationBean(UserInfoBean.DataDTO personalInformationBean) {
        this.personalInformationBean = personalInformationBean;
    }

    public void onStatuesChange(UserInfoBean.DataDTO status) {

        mMallManagerStatusObserver.onNext(status);
    }

    public Observable<UserInfoBean.DataDTO> asManagerStatusObservable() {
        return mMallManagerStatusObserver;
    }


}
