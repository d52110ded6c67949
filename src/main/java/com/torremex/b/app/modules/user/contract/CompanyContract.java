/*
 * Declares the MVP contract for a company list screen that also shows finance data. The model
 * pages through companies with a CompanyQo and fetches finance details with a FinanceQo. The view
 * receives the paged list and the finance result as each arrives.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CompanyContract {

    interface View extends IView {

        void showCompanies(PageData<CompanyEntity> companyEntityPageData);

        Activity getActivity();

        void showFinance(ResultData<FinanceEntity> financeEntityResultData);
    }

    interface Model extends IModel {
        Observable<ResultData<FinanceEntity>> queryFinance(FinanceQo financeQo);

        Observable<PageData<CompanyEntity>> queryCompanies(CompanyQo companyQo);
    }
}
