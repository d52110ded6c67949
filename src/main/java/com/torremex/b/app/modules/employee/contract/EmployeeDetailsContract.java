/*
 * Pairs an employee-details view with a model whose load and edit calls both take an
 * EmployeeDetailsQo and return an Observable of ResultData wrapping an EmployeeEntity. The view
 * has separate callbacks for showing and for edited details.
 */
package com.torremex.b.app.modules.employee.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeDetailsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface EmployeeDetailsContract {

	//员工详情
	interface View extends IView {
		void showEmployeeDetails(EmployeeEntity employeeEntities);

		void onEmployeeEdited(EmployeeEntity employeeEntities);

		Activity getActivity();
	}

	//员工详情
	interface Model extends IModel {
		Observable<ResultData<EmployeeEntity>> loadEmployeeDetails(EmployeeDetailsQo qo);
		Observable<ResultData<EmployeeEntity>> editEmployeeDetails(EmployeeDetailsQo qo);
	}

}
