/*
 * Process-wide relay for ReviewsForumData: onStatuesChange pushes a value into a PublishSubject,
 * and every current subscriber of asManagerStatusObservable receives it. Subscribers only see
 * values sent after they subscribe, and nothing is stored or replayed.
 */
package com.evsavel.MetaCloud.Manager;

import com.evsavel.MetaCloud.Bean.ReviewsForumData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class CommentManager {
    private PublishSubject<ReviewsForumData> mMallManagerStatusObserver = null;

    public CommentManager() {
        mMallManagerStatusObserver = PublishSubject.create();

    }


    public static CommentManager getInstance() {
        if (sInst == null) {
            synchronized (CommentManager.class) {
                if (sInst == null) {
                    sInst = new CommentManager();
                }
            }
        }
        return sInst;
    }

    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CommentManager sInst = null;



    public void onStatuesChange(ReviewsForumData status) {

        mMallManagerStatusObserver.onNext(status);
    }

    public Observable<ReviewsForumData> asManagerStatusObservable() {
        return mMallManagerStatusObserver;
    }


}
