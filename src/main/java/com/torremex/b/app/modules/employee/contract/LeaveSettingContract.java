/*
 * Connects a leave-settings view to a model with two calls. Loading takes a LeaveSettingQo and
 * yields ResultData of LeaveSettingEntity, and saving takes a LeaveSettingSaveQo and yields
 * untyped ResultData. The view shows the loaded settings, a loading state and a saved callback.
 */
package com.torremex.b.app.modules.employee.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.LeaveSettingEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingSaveQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface LeaveSettingContract {

	//请假设置
	interface View extends IView {
		void showLeaveSetting(ResultData<LeaveSettingEntity> result);

		Activity getActivity();

		void showLoading10();

		/**
		 * Called once a save succeeded.
		 */
		void onSettingSaved();
	}

	//请假设置
	interface Model extends IModel {
		Observable<ResultData<LeaveSettingEntity>> loadLeaveSetting(LeaveSettingQo qo);

		Observable<ResultData> saveLeaveSetting(LeaveSettingSaveQo qo);
	}

}
