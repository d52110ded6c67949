package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.model.BirthdayReminderModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Binds the birthday screen's View2 and maps BirthdayReminderModel to MessageContract.Model.
 */
public class BirthdayReminderModule {

    private MessageContract.View2 view;
    /**
     * A null view is stored as is and fails only when it is requested.
     */
    public BirthdayReminderModule(MessageContract.View2 view){
        this.view = view;
    }

    @ActivityScope
    MessageContract.View2 provideView(){
        return this.view;
    }

    @ActivityScope
    MessageContract.Model provideBirthdayReminderModel(BirthdayReminderModel model){
        return model;
    }
}
