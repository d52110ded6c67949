/*
 * Model behind the face clock-in screen that turns its two requests into Retrofit calls. Each
 * method looks up the FaceClockApi service through the repository manager and returns that
 * service's Observable untouched. Threading, error handling and subscription all stay with the
 * caller, and no request is sent until the caller subscribes.
 */
package com.torremex.b.app.modules.face.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.api.FaceClockApi;
import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.entity.FaceClockInEntity;
import com.torremex.b.app.modules.face.entity.ScheduleClockEntity;
import com.torremex.b.app.modules.face.entity.qo.FaceClockInQo;
import com.torremex.b.app.modules.face.entity.qo.ScheduleClockQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model of the face clock-in screen: clocks in the face a scan found, and reads a lesson's
 * clock-in state, both through FaceClockApi.
 */
@ActivityScope
public class FaceRecognitionModel extends BaseModel implements FaceClockContract.FaceClockModel {

    /**
     * The manager passed here is stored by BaseModel as mRepositoryManager, which both methods
     * use.
     */
    public FaceRecognitionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<FaceClockInEntity>> clockIn(FaceClockInQo body) {
        return mRepositoryManager.obtainRetrofitService(FaceClockApi.class).clockIn(body);
    }

    @Override
    public Observable<ResultData<ScheduleClockEntity>> scheduleClock(ScheduleClockQo body) {
        return mRepositoryManager.obtainRetrofitService(FaceClockApi.class).scheduleClock(body);
    }
}
