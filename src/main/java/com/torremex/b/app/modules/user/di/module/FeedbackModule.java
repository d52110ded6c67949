/*
 * Stores the FeedbackContract.View given at construction and returns it from getView. provideModel
 * returns the injected FeedbackModel unchanged as the contract's Model, so the model is built
 * wherever that argument comes from.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.FeedbackContract;
import com.torremex.app.modules.user.model.FeedbackModel;
import com.torremex.core.di.scope.ActivityScope;

public class FeedbackModule {
    private FeedbackContract.View view;

    /**
     * 构建FeedbackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    FeedbackContract.View getView() {
        return this.view;
    }


    @ActivityScope
    FeedbackContract.Model provideModel(FeedbackModel model) {
        return model;
    }
}
