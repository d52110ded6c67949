/*
 * Drives registration for an activity-scoped screen through three UserApi calls: sendSms,
 * registerOffice and checkUserNotBoss. Each method returns the service's ResultData Observable
 * through an identity flatMap. The signatures declare the raw Observable type, so callers must
 * cast each item to ResultData themselves. No state is held between calls, so the caller decides
 * the order in which the requests run.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.RegisterContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.qo.RegisterQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable sendSms(SmsQo qo) {
        // This calls the same UserApi.sendSms endpoint that UpdatePwdModel.sendResetSms uses, so
        // any change to that endpoint's signature affects both classes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).sendSms(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable register(RegisterQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).registerOffice(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable verifyRegister(RegisterQo qo) {
        // verifyRegister forwards to UserApi.checkUserNotBoss with the same RegisterQo type that
        // register takes, so one filled query object can serve both calls.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).checkUserNotBoss(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
