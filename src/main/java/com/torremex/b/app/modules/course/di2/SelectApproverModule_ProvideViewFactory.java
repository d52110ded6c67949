/*
 * Factory for the approver view, returning whatever view the module was constructed with and
 * failing on null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.ApproverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectApproverModule_ProvideViewFactory
    implements Factory<ApproverContract.ApproverView> {
  private final SelectApproverModule module;

  public SelectApproverModule_ProvideViewFactory(SelectApproverModule module) {
    this.module = module;
  }

  @Override
  public ApproverContract.ApproverView get() {
    return provideView();
  }

  /**
   * No provider is involved, so every call yields the one view stored in the module; a null view
   * throws NullPointerException here rather than at module construction.
   */
  public ApproverContract.ApproverView provideView() {
    return Preconditions.checkNotNull(module.provideApproverView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectApproverModule_ProvideViewFactory create(SelectApproverModule module) {
    return new SelectApproverModule_ProvideViewFactory(module);
  }
}
