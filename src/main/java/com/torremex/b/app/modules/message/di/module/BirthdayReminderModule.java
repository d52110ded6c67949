/*
 * Holds the View passed in at construction and offers two provider methods, one returning that
 * stored View and one passing an injected BirthdayReminderModel through as MessageContract.Model;
 * the generated factories call them.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.model.BirthdayReminderModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Binds the birthday screen's View and maps BirthdayReminderModel to MessageContract.Model.
 */
public class BirthdayReminderModule {

    /**
     * Assigned only in the constructor and returned unchanged by provideView, so every View
     * request gets this one object.
     */
    private MessageContract.View view;
    public BirthdayReminderModule(MessageContract.View view){
        this.view = view;
    }

    @ActivityScope
    MessageContract.View provideView(){
        return this.view;
    }

    /**
     * Passes its argument straight through, so MessageContract.Model resolves to whatever
     * BirthdayReminderModel the graph builds.
     */
    @ActivityScope
    MessageContract.Model provideBirthdayReminderModel(BirthdayReminderModel model){
        return model;
    }
}
