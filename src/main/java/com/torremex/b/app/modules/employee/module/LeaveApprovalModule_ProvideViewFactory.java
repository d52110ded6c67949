/*
 * Wraps LeaveApprovalModule's view getter as a Factory that returns the module's stored view on
 * each get.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;

public final class LeaveApprovalModule_ProvideViewFactory
  implements dagger.internal.Factory<LeaveApprovalContract.View>
{
  private final LeaveApprovalModule module;
  
  public LeaveApprovalModule_ProvideViewFactory(LeaveApprovalModule paramLeaveApprovalModule)
  {
    this.module = paramLeaveApprovalModule;
  }
  
  public static LeaveApprovalModule_ProvideViewFactory create(LeaveApprovalModule paramLeaveApprovalModule)
  {
    return new LeaveApprovalModule_ProvideViewFactory(paramLeaveApprovalModule);
  }
  
  @Override
  public LeaveApprovalContract.View get()
  {
    return provideView();
  }
  
  public LeaveApprovalContract.View provideView()
  {
    // A null view makes this throw a NullPointerException with the message instead of returning
    // null.
    return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
