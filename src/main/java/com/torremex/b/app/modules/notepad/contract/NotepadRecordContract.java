package com.torremex.b.app.modules.notepad.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadRecordDelQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for adding and deleting notepad records. The view hears of a successful add through
 * onAddSuccess and ends its loading state with hideLoading.
 */
public interface NotepadRecordContract {
    interface View2 extends IView {
        Activity getHostActivity();

        void onAddSuccess();

        void hideLoading();
    }

    interface Model extends IModel {

        Observable<ResultData> addRecord(NotepadAddQo notepadAddQo);

        Observable<ResultData> deleteRecord(NotepadRecordDelQo notepadRecordDelQo);

    }
}
