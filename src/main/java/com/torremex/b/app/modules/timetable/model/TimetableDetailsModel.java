/*
 * An empty, deprecated TimetableExtraModel whose protected constructor passes null to BaseModel,
 * so it holds no repository manager.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.modules.timetable.contract.TimetableExtraModel;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BaseModel;

@Deprecated
@ActivityScope
public class TimetableDetailsModel extends BaseModel implements TimetableExtraModel {

    protected TimetableDetailsModel() {
        super(null);
    }
}
