/*
 * Supplies the screen's model contract through Dagger's Factory interface: each get() fetches a
 * DivideModel from the given provider and passes it through the module, which returns it unchanged
 * as the contract type.
 */
package com.torremex.b.app.modules.divide.di.module;

import com.torremex.app.modules.divide.contract.DivideContract;
import com.torremex.b.app.modules.divide.model.DivideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CheckReturnValue"
})
public final class ProvideDivideModelFactory implements Factory<DivideContract.Model> {
    private final DivideModule module;

    private final Provider<DivideModel> modelProvider;

    public ProvideDivideModelFactory(DivideModule module, Provider<DivideModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DivideContract.Model get() {
        return provideModel();
    }

    public static ProvideDivideModelFactory create(
            DivideModule module, Provider<DivideModel> modelProvider) {
        return new ProvideDivideModelFactory(module, modelProvider);
    }

    public DivideContract.Model provideModel() {
        // Fails with a NullPointerException carrying this message if the module hands back null,
        // so callers of get() never receive null.
        return Preconditions.checkNotNull(
                module.providesDivideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
