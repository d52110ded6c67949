package com.torremex.b.app.modules.notepad.di.module;

import com.torremex.b.app.modules.notepad.contract.NotepadImportContract;
import com.torremex.b.app.modules.notepad.model.NotepadStudentModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Carries the screen of picking the student or customer a note is about into its graph, and binds NotepadStudentModel to the contract.
 */
public class NotepadImportModule {
    private NotepadImportContract.View view;

    public NotepadImportModule(NotepadImportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public NotepadImportContract.View provideView() {
        return view;
    }

    @ActivityScope
    public NotepadImportContract.Model provideModel(NotepadStudentModel model) {
        return model;
    }
}
