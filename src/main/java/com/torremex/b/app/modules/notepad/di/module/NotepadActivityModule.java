package com.torremex.b.app.modules.notepad.di.module;

import com.torremex.b.app.modules.notepad.contract.NotepadRecordContract;
import com.torremex.b.app.modules.notepad.model.NotepadModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Carries the screen of writing, opening and deleting a follow-up note into its graph, and binds NotepadModel to the contract.
 */
public class NotepadActivityModule {
    private NotepadRecordContract.View view;

    public NotepadActivityModule(NotepadRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public NotepadRecordContract.View provideView() {
        return view;
    }

    @ActivityScope
    public NotepadRecordContract.Model provideModel(NotepadModel model) {
        return model;
    }
}
