package com.torremex.b.app.modules.timetable.contract;

import com.torremex.core.mvp.IModel;

/**
 * 基础Model
 */
public interface TimetableBaseModel extends IModel {
}
