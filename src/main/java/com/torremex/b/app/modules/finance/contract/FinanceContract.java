/*
 * Sets the contract between the finance model, which returns a finance query as an RxJava
 * Observable of ResultData, and the view, which hands out its Activity and shows the result.
 */
package com.torremex.b.app.modules.finance.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface FinanceContract {

    interface Model extends IModel{
        Observable<ResultData<FinanceEntity>> queryFinance(FinanceQo financeQo);
    }

    /**
     * View receives the whole ResultData wrapper, not just the FinanceEntity inside it.
     */
    interface View extends IView {
        Activity getActivity();
        void showFinanceData(ResultData<FinanceEntity> resultData);
    }
}
