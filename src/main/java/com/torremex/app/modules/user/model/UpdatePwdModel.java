/*
 * Backs a password-reset screen with three UserApi calls. sendResetSms forwards an SmsQo to
 * sendSms, verifyResetPassword forwards a ResetpwdQo to checkSmsCode, and resetPassword forwards a
 * ResetpwdQo to resetPassword. Each returns a raw Observable that emits the service's ResultData
 * through an identity flatMap. No state is kept here, so the caller decides the order in which the
 * three requests run.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.qo.ResetpwdQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class UpdatePwdModel extends BaseModel implements ResetpwdContract.Model {
    public UpdatePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable sendResetSms(SmsQo qo) {
        // This reuses UserApi.sendSms, the same endpoint RegisterModel.sendSms calls, so both
        // classes depend on its signature.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).sendSms(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable resetPassword(ResetpwdQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).resetPassword(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable verifyResetPassword(ResetpwdQo qo) {
        // verifyResetPassword and resetPassword take the same ResetpwdQo type, so one filled
        // object can be passed to both calls.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).checkSmsCode(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
