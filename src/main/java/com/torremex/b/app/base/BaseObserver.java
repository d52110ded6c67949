package com.torremex.b.app.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torremex.b.app.R;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.mvp.IView;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Receives one server call for a presenter. A reply arrives in {@link #onNext}; a reply with an
 * HTTP error status goes to {@link #handleHttpError} with the error body read as a
 * {@link ResultData} (null when it does not read); a call that never got a reply goes to
 * {@link #handleNetworkError}.
 *
 * @param <T> the type of the reply
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final Gson GSON = new Gson();
    protected final BasePresenter mPresenter;

    public BaseObserver(BasePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            handleHttpError(readErrorBody((HttpException) e));
        } else {
            handleNetworkError(e);
        }
    }

    private static ResultData readErrorBody(HttpException e) {
        if (e.response() == null) {
            return null;
        }
        ResponseBody body = e.response().errorBody();
        if (body == null) {
            return null;
        }
        try {
            return GSON.fromJson(body.string(), ResultData.class);
        } catch (IOException | JsonParseException | IllegalStateException ex) {
            return null;
        }
    }

    /**
     * The server answered with an error status; shows its message, or a general one.
     *
     * @param resultData the error body, or null when it had none
     */
    protected void handleHttpError(ResultData resultData) {
        IView view = mPresenter.getRootView();
        if (view == null) {
            return;
        }
        view.stopLoading();
        if (resultData != null && resultData.getErrMsg() != null) {
            view.showMessage(resultData.getErrMsg());
        } else if (contextOf(view) != null) {
            view.showMessage(contextOf(view).getString(R.string.message_fail));
        }
    }

    /**
     * The server could not be reached.
     */
    protected void handleNetworkError(Throwable t) {
        IView view = mPresenter.getRootView();
        mPresenter.showErrorMessage(contextOf(view));
    }

    private static Context contextOf(IView view) {
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }
}
