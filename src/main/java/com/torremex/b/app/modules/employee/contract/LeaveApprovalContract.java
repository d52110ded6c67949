/*
 * Connects a leave-approval view, which displays a message string, to a model that submits a
 * LeaveApprovalQo and returns an Observable of untyped ResultData.
 */
package com.torremex.b.app.modules.employee.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApprovalQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface LeaveApprovalContract {

	//员工请假审批
	interface View extends IView {
		Activity getActivity();

		void showApprovalResult(String msg);
	}

	//员工请假审批
	interface Model extends IModel {
		Observable<ResultData> approveLeave(LeaveApprovalQo qo);
	}

}
