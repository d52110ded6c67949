/*
 * Turns add and delete requests for notepad records into Observables of ResultData. Each call gets
 * the NotepadApi Retrofit service from the repository manager. Both methods have the same shape:
 * the service call builds the request Observable at once, and the flatMap passes it through
 * unchanged, so presenters subscribe to the server response itself.
 */
package com.torremex.b.app.modules.notepad.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.contract.NotepadRecordContract;
import com.torremex.b.app.modules.notepad.model.api.NotepadApi;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadRecordDelQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class NotepadModel extends BaseModel implements NotepadRecordContract.Model {
    public NotepadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addRecord(NotepadAddQo qo) {
        // Observable.just evaluates its argument now, so the service lookup and the creation of
        // the request Observable happen when addRecord is called. The HTTP request runs only once
        // flatMap subscribes to that inner Observable.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(NotepadApi.class).addRecord(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteRecord(NotepadRecordDelQo qo) {
        // Uses the same just-then-flatMap wrapping as addRecord. The identity function makes the
        // result behave like the delRecord Observable itself.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(NotepadApi.class).delRecord(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
