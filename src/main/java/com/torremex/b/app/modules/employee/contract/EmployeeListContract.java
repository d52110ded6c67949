/*
 * Pairs an employee list view with a model that loads one PageData of EmployeeEntity for an
 * EmployeeQo as an Observable. The view receives each page together with a boolean isMore flag.
 */
package com.torremex.b.app.modules.employee.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface EmployeeListContract {

	//员工列表
	interface View extends IView {
		void showEmployees(PageData<EmployeeEntity> employeePageData, boolean isMore);

		Activity getActivity();
	}

	//员工列表
	interface Model extends IModel {
		Observable<PageData<EmployeeEntity>> loadEmployees(EmployeeQo employeeQo);
	}

}
