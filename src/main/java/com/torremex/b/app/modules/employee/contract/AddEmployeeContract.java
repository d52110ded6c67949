/*
 * Defines how the add-employee screen and its data layer talk. The model exposes add, edit and
 * delete calls, each taking its own query object and returning an RxJava Observable of untyped
 * ResultData. The view offers loading control, a way to close itself, its host Activity and
 * separate success callbacks.
 */
package com.torremex.b.app.modules.employee.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.DelEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface AddEmployeeContract {

	interface View extends IView {
		/**
		 * Receives the add query object together with a result string.
		 */
		void onAddEmployee(AddEmployeeQo addEmployeeQo, String result);

		void showLoading9();

		void hideLoading();

		void killMyself();

		Activity getActivity();

		/**
		 * Called once an add, an edit or a delete succeeded.
		 */
		void onAddSuccess();

		void onEditSuccess();

		void onDeleteSuccess();
	}

	//添加员工
	interface Model extends IModel {
		Observable<ResultData> addEmployee(AddEmployeeQo addEmployeeQo);

		Observable<ResultData> editEmployee(EditEmployeeQo editEmployeeQo);

		Observable<ResultData> delEmployee(DelEmployeeQo delEmployeeQo);
	}

}
