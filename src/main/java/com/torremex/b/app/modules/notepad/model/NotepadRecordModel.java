/*
 * Fetches one page of notepad records for a NotepadListQo. It gets the NotepadApi service from the
 * repository manager and returns its recordList Observable of PageData<NotepadRecordEntity>,
 * implementing the model side of NotepadListContract.
 */
package com.torremex.b.app.modules.notepad.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notepad.contract.NotepadListContract;
import com.torremex.b.app.modules.notepad.model.api.NotepadApi;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class NotepadRecordModel extends BaseModel implements NotepadListContract.Model {
    public NotepadRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<NotepadRecordEntity>> queryRecords(NotepadListQo qo) {
        // The service and the request Observable are created eagerly inside Observable.just. The
        // identity flatMap below subscribes to that inner Observable, so the request goes out only
        // when a presenter subscribes, and the caller receives the unmodified page response.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(NotepadApi.class).recordList(qo))
                .flatMap(new Function<Observable<PageData<NotepadRecordEntity>>, ObservableSource<PageData<NotepadRecordEntity>>>() {
                    @Override
                    public ObservableSource<PageData<NotepadRecordEntity>> apply(Observable<PageData<NotepadRecordEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
