/*
 * Connects a leave-application record view to a model whose one call loads ResultData of
 * LeaveApplyEntity for a LeaveApplyPageQo. The view's showLeaveApplies accepts that same
 * ResultData type.
 */
package com.torremex.b.app.modules.employee.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApplyPageQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface LeaveApplyListContract {

	//请假记录
	interface View extends IView {
		Activity getActivity();

		void showLeaveApplies(ResultData<LeaveApplyEntity> result);
	}

	//请假记录
	interface Model extends IModel {
		Observable<ResultData<LeaveApplyEntity>> loadLeaveApplies(LeaveApplyPageQo qo);
	}

}
