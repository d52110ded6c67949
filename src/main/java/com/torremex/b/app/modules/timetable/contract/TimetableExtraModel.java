/*
 * Marker model interface that adds no methods to IModel.
 */
package com.torremex.b.app.modules.timetable.contract;

import com.torremex.core.mvp.IModel;

public interface TimetableExtraModel extends IModel {
}
