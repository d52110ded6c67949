/*
 * Fetches a page of ContactsEntity items from the user API for a fragment-scoped screen.
 * queryContacts passes its query object to UserApi.listContacts and returns that Observable
 * through an identity flatMap, so subscribers get the same PageData items, completion and errors
 * the service emits.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.ContactsContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.ContactsEntity;
import com.torremex.b.app.modules.user.model.entity.qo.ContactsQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class ContactsModel extends BaseModel implements ContactsContract.Model {
    public ContactsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageData<ContactsEntity>> queryContacts(ContactsQo qo) {
        // The service method runs right away, while the chain is built. flatMap subscribes to the
        // Observable it returned only when the caller subscribes to the result.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).listContacts(qo))
                .flatMap(new Function<Observable<PageData<ContactsEntity>>, ObservableSource<PageData<ContactsEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ContactsEntity>> apply(Observable<PageData<ContactsEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
