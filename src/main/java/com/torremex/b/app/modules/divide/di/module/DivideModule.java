/*
 * Keeps the screen's view and supplies it, a permission helper and the screen model to the
 * factories that wire up the presenter.
 */
package com.torremex.b.app.modules.divide.di.module;

import com.torremex.app.modules.divide.contract.DivideContract;
import com.torremex.b.app.modules.divide.model.DivideModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DivideModule {

	private DivideContract.View view;

	/**
	 * 构建DivideModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public DivideModule(DivideContract.View view) {
		this.view = view;
	}

	@ActivityScope
	DivideContract.View getView() {
		return view;
	}

	@ActivityScope
	RxPermissions providesRxPermissions() {
		// Each call builds a new helper from the activity the view returns at that moment.
		return new RxPermissions(view.getActivity());
	}

	@ActivityScope
	DivideContract.Model providesDivideModel(DivideModel model) {
		return model;
	}

}
