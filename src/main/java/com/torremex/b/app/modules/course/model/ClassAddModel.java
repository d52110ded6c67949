/*
 * Model with no methods of its own beyond ModelContract, built without a repository manager.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.modules.course.contract.ModelContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BaseModel;

@ActivityScope
public class ClassAddModel extends BaseModel implements ModelContract {

    protected ClassAddModel() {
        super(null);
    }

}
