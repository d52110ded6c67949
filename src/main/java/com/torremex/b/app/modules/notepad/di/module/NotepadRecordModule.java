package com.torremex.b.app.modules.notepad.di.module;

import com.torremex.b.app.modules.notepad.contract.NotepadListContract;
import com.torremex.b.app.modules.notepad.model.NotepadRecordModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Carries the screen of the follow-up history into its graph, and binds NotepadRecordModel to the contract.
 */
public class NotepadRecordModule {
    private NotepadListContract.View view;

    public NotepadRecordModule(NotepadListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public NotepadListContract.View provideView() {
        return view;
    }

    @ActivityScope
    public NotepadListContract.Model provideModel(NotepadRecordModel model) {
        return model;
    }
}
