/*
 * Declares an approver model that returns a page of selectable approvers and saves a chosen
 * approver, both as RxJava Observables, and a view that shows that page, hides its loading state
 * and supplies its Activity.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.SelectApproverEntity;
import com.torremex.b.app.modules.course.model.entity.qo.SaveApproverQo;
import com.torremex.b.app.modules.course.model.entity.qo.SelectApproverQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ApproverContract {

  interface ApproverModel extends IModel {

    Observable<PageData<SelectApproverEntity>> fetchApprovers(SelectApproverQo qo);

    /**
     * The save returns an untyped ResultData, so the caller learns only the outcome and gets no
     * entity back.
     */
    Observable<ResultData> saveApprover(SaveApproverQo qo);
  }

  interface ApproverView extends IView {

    void showApprovers(PageData<SelectApproverEntity> teachers);

    Activity getActivity();

    void hideLoading();
  }
}
