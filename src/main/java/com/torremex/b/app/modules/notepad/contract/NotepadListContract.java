/*
 * Declares the view and model sides of a paged record query. The model turns a NotepadListQo into
 * an RxJava Observable of one page of NotepadRecordEntity, and the view shows it through
 * showRecords and provides its host activity.
 */
package com.torremex.b.app.modules.notepad.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface NotepadListContract {
    interface View extends IView {
        void showRecords(PageData<NotepadRecordEntity> listPageData);

        Activity getHostActivity();
    }

    interface Model extends IModel {
        Observable<PageData<NotepadRecordEntity>> queryRecords(NotepadListQo notepadListQo);

    }
}
