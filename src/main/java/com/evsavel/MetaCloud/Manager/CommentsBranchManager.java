/*
 * Singleton relay: onStatuesChange forwards each ReviewsForumData to whoever is currently
 * subscribed through asManagerStatusObservable. Nothing is buffered, so late subscribers miss
 * earlier values.
 */
package com.evsavel.MetaCloud.Manager;

import com.evsavel.MetaCloud.Bean.ReviewsForumData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class CommentsBranchManager {
    private PublishSubject<ReviewsForumData> mMallManagerStatusObserver = null;

    /**
     * The constructor is public, so a directly built instance has its own subject and never
     * reaches getInstance subscribers.
     */
    public CommentsBranchManager() {
        mMallManagerStatusObserver = PublishSubject.create();

    }


    public static CommentsBranchManager getInstance() {
        if (sInst == null) {
            synchronized (CommentsBranchManager.class) {
                if (sInst == null) {
                    sInst = new CommentsBranchManager();
                }
            }
        }
        return sInst;
    }

    private static volatile CommentsBranchManager sInst = null;



    public void onStatuesChange(ReviewsForumData status) {

        // Delivery happens on the calling thread, to each subscriber present at this moment.
        mMallManagerStatusObserver.onNext(status);
    }

    public Observable<ReviewsForumData> asManagerStatusObservable() {
        return mMallManagerStatusObserver;
    }


}
