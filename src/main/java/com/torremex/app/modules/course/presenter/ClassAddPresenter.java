/*
 * Presenter that links a ModelContract model to a plain IView within one activity scope, adding
 * nothing beyond the base presenter's construction and teardown.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.ModelContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.mvp.IView;

@ActivityScope
public class ClassAddPresenter extends BasePresenter<ModelContract, IView> {
    public ClassAddPresenter(ModelContract model, IView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
