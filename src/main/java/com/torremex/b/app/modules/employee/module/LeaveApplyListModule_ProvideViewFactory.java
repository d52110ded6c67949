/*
 * Wraps LeaveApplyListModule's view getter as a Factory that returns, on each get, the view handed
 * to the module's constructor.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;

public final class LeaveApplyListModule_ProvideViewFactory
  implements dagger.internal.Factory<LeaveApplyListContract.View>
{
  private final LeaveApplyListModule module;
  
  public LeaveApplyListModule_ProvideViewFactory(LeaveApplyListModule paramLeaveApplyListModule)
  {
    this.module = paramLeaveApplyListModule;
  }
  
  public static LeaveApplyListModule_ProvideViewFactory create(LeaveApplyListModule paramLeaveApplyListModule)
  {
    return new LeaveApplyListModule_ProvideViewFactory(paramLeaveApplyListModule);
  }
  
  @Override
  public LeaveApplyListContract.View get()
  {
    return provideView();
  }
  
  public LeaveApplyListContract.View provideView()
  {
    // If that view was null, this throws a NullPointerException with the message rather than
    // returning null.
    return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
