/*
 * An empty TimetableBaseModel whose protected constructor passes null to BaseModel, leaving it
 * without a repository manager.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.modules.timetable.contract.TimetableBaseModel;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BaseModel;

@ActivityScope
public class TimetableModel extends BaseModel implements TimetableBaseModel {

    protected TimetableModel() {
        super(null);
    }
}
