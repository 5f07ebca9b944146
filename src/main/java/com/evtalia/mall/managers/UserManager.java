package com.evtalia.mall.managers;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Login state. A request answered with 401 calls onLoginStatuesChange(true): the login has
 * expired. The screen in front (BaseActivity, which subscribes while resumed) opens
 * LoginAgainDialogActivity, which drops the stored token and leads back to the login screen.
 */
public class UserManager {

    /**
     * Serialized because the 401 can be reported from the main thread (BaseApi) and from the
     * threads of the multipart uploads at the same time.
     */
    private final Subject<Boolean> mLoginStatusObserver = PublishSubject.<Boolean>create().toSerialized();

    private static volatile UserManager sInst = null;

    public static UserManager getInstance() {
        if (sInst == null) {
            synchronized (UserManager.class) {
                if (sInst == null) {
                    sInst = new UserManager();
                }
            }
        }
        return sInst;
    }

    /**
     * @param loginExpired true when the server refused the token (401)
     */
    public void onLoginStatuesChange(boolean loginExpired) {
        // Every current subscriber receives this on the calling thread.
        mLoginStatusObserver.onNext(loginExpired);
    }

    public Observable<Boolean> asManagerStatusObservable() {
        return mLoginStatusObserver;
    }
}
