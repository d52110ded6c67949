package com.torremex.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A part of a screen: builds its Dagger component, takes its view from {@link #initView} and
 * binds it with ButterKnife, then runs {@link #initData} once the view exists.
 *
 * @param <P> the fragment's presenter
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((App) getActivity().getApplication()).getAppComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Builds the fragment's component and injects the fragment.
     */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    /**
     * Inflates the fragment's view.
     */
    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Loads the fragment's data.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Shows the modal loading dialog.
     */
    public void startProgressDialog() {
        LoadingDialog.showWaittingDialog(getActivity());
    }

    /**
     * Closes the loading dialog.
     */
    public void stopProgressDialog() {
        LoadingDialog.closeWaittingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
