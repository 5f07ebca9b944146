package com.evsavel.MetaCloud.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.utils.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment. Each time its view is made, the layout from getLayoutResource() is
 * inflated and bound, and then initPresenter, initView, bindEven and fillData run in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The logged-in user, null before login. Kept current with PersonalInformationBeanManager.
     */
    protected UserInfoBean.DataDTO mUser;

    private Unbinder unbinder;
    /**
     * Subscriptions of the current view, dropped when the view goes.
     */
    private final CompositeDisposable mSubscribers = new CompositeDisposable();

    protected abstract int getLayoutResource();

    /**
     * Views are bound already, so listeners may be attached here.
     */
    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void bindEven();

    protected abstract void fillData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        registerSubscriber(PersonalInformationBeanManager.getInstance().asManagerStatusObservable()
                .subscribe(new Consumer<UserInfoBean.DataDTO>() {
                    @Override
                    public void accept(UserInfoBean.DataDTO user) {
                        mUser = user;
                    }
                }));
        initPresenter();
        initView();
        bindEven();
        fillData();
    }

    /**
     * Keeps a subscription made for the current view until the view is destroyed.
     */
    protected void registerSubscriber(Disposable disposable) {
        mSubscribers.add(disposable);
    }

    protected int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(requireContext());
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, so the next view of this fragment can register again.
        mSubscribers.clear();
        // Sets the bound view fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Fragments register in initView; some unregister themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
