/*
 * Carries the import-student view handed to the constructor and exposes it, plus an
 * ImportStudentModel returned unchanged as the contract model, for the factories in this package
 * to call.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;
import com.torremex.b.app.modules.enroll.model.ImportStudentModel;
import com.torremex.core.di.scope.ActivityScope;

//构建ImportStudentModule时将View传进来
public class ImportStudentModule {
    //构建ImportStudentModule时将View传进来
    private ImportStudentContract.View view;

    public ImportStudentModule(ImportStudentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    ImportStudentContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    ImportStudentContract.Model provideModel(ImportStudentModel model) {
        return model;
    }
}
