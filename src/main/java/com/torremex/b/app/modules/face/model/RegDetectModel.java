/*
 * Network side of face registration: turns a FaceSaveQo into a call on the FaceClockApi service
 * obtained from the repository manager and returns that Observable unchanged. Threading, the
 * loading display and result handling are left to RegDetectPresenter.
 */
package com.torremex.b.app.modules.face.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.api.FaceClockApi;
import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.entity.qo.FaceSaveQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model of the face registration screen: saves a student's face through FaceClockApi.
 */
@ActivityScope
public class RegDetectModel extends BaseModel implements FaceSaveContract.FaceSaveModel {

    public RegDetectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> saveFace(FaceSaveQo body) {
        // Nothing here subscribes; the presenter chooses the threads and subscribes.
        return mRepositoryManager.obtainRetrofitService(FaceClockApi.class).saveFace(body);
    }
}
