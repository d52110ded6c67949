/*
 * Holds the MessageDetailsContract.View supplied at construction and exposes it through
 * provideView, while provideUserMessageDetailsModel forwards the injected UserMessageDetailsModel
 * as the contract's Model.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDetailsContract;
import com.torremex.b.app.modules.message.model.UserMessageDetailsModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Binds the details screen's MessageDetailsContract.View and maps UserMessageDetailsModel to
 * MessageDetailsContract.Model.
 */
public class UserMessageDetailsModule {
    /**
     * Set only by the constructor, so every View request yields the same object.
     */
    private MessageDetailsContract.View view;

    public UserMessageDetailsModule(MessageDetailsContract.View view){
        this.view = view;
    }

    @ActivityScope
    MessageDetailsContract.View provideView(){
        return this.view;
    }

    /**
     * Returns its argument untouched; the method exists to bind the interface type to this
     * concrete model.
     */
    @ActivityScope
    MessageDetailsContract.Model provideUserMessageDetailsModel(UserMessageDetailsModel model){
        return model;
    }

}
