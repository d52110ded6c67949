/*
 * Holds the discount-selection view passed in at construction and returns it, along with a
 * SelectDiscountModel handed back unchanged as the PreferentialContract model, to the factories in
 * this package.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.PreferentialContract;
import com.torremex.b.app.modules.enroll.model.SelectDiscountModel;
import com.torremex.core.di.scope.ActivityScope;

//构建SelectDiscountModule时将View传进来
public class SelectDiscountModule {
    //构建SelectDiscountModule时将View传进来
    private PreferentialContract.View view;

    public SelectDiscountModule(PreferentialContract.View view) {
        this.view = view;
    }

    @ActivityScope
    PreferentialContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    PreferentialContract.Model provideModel(SelectDiscountModel model) {
        return model;
    }
}
