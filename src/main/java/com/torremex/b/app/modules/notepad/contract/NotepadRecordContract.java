package com.torremex.b.app.modules.notepad.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadRecordDelQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for adding and deleting notepad records. The view hears of a successful save through
 * onSaveSuccess and of a deletion through onDeleteSuccess.
 */
public interface NotepadRecordContract {
    interface View extends IView {
        Activity getHostActivity();

        void onSaveSuccess();

        void onDeleteSuccess();
    }

    interface Model extends IModel {

        Observable<ResultData> addRecord(NotepadAddQo notepadAddQo);

        Observable<ResultData> deleteRecord(NotepadRecordDelQo notepadRecordDelQo);

    }
}
