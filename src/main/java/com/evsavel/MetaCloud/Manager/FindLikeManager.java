/*
 * Singleton event channel for ReviewsForumData, independent of the other managers' subjects.
 * Values passed to onStatuesChange go only to subscribers of this instance's observable, and only
 * to those subscribed at that moment.
 */
package com.evsavel.MetaCloud.Manager;

import com.evsavel.MetaCloud.Bean.ReviewsForumData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class FindLikeManager {
    private PublishSubject<ReviewsForumData> mMallManagerStatusObserver = null;

    public FindLikeManager() {
        mMallManagerStatusObserver = PublishSubject.create();

    }


    public static FindLikeManager getInstance() {
        if (sInst == null) {
            synchronized (FindLikeManager.class) {
                if (sInst == null) {
                    sInst = new FindLikeManager();
                }
            }
        }
        return sInst;
    }

    private static volatile FindLikeManager sInst = null;


    public void onStatuesChange(ReviewsForumData status) {

        mMallManagerStatusObserver.onNext(status);
    }

    /**
     * Returns the subject itself, typed as Observable so callers subscribe rather than emit.
     */
    public Observable<ReviewsForumData> asManagerStatusObservable() {
        return mMallManagerStatusObserver;
    }


}
