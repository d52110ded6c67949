/*
 * Keeps a MessageDeleteContract.View for a fragment-scoped graph, returns that stored object from
 * provideView, and forwards the injected MessageModel unchanged from provideMessageModel.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDeleteContract;
import com.torremex.b.app.modules.message.model.MessageModel;
import com.torremex.core.di.scope.FragmentScope;

/**
 * Binds the fragment's MessageDeleteContract.View and maps MessageModel to
 * MessageDeleteContract.Model, both under FragmentScope.
 */
public class MessageModule {
    /**
     * Assigned only in the constructor, so provideView always returns the object the fragment
     * supplied.
     */
    private MessageDeleteContract.View view;

    public MessageModule(MessageDeleteContract.View view){
        this.view = view;
    }

    @FragmentScope
    MessageDeleteContract.View provideView(){
        return this.view;
    }

    /**
     * Identity mapping: the interface type is satisfied by the concrete MessageModel argument.
     */
    @FragmentScope
    MessageDeleteContract.Model provideMessageModel(MessageModel model){
        return model;
    }
}
