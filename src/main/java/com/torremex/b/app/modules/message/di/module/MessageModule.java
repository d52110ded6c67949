package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDeleteContract;
import com.torremex.b.app.modules.message.model.MessageModel;
import com.torremex.core.di.scope.FragmentScope;

/**
 * Binds the fragment's MessageDeleteContract.View2 and maps MessageModel to
 * MessageDeleteContract.Model, both under FragmentScope.
 */
public class MessageModule {
    private MessageDeleteContract.View2 view;

    /**
     * A null view fails only when it is requested.
     */
    public MessageModule(MessageDeleteContract.View2 view){
        this.view = view;
    }

    @FragmentScope
    MessageDeleteContract.View2 provideView(){
        return this.view;
    }

    @FragmentScope
    MessageDeleteContract.Model provideMessageModel(MessageModel model){
        return model;
    }
}
