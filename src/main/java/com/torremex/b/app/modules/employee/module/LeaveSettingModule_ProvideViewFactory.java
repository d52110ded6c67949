/*
 * Wraps LeaveSettingModule's view getter as a Factory that returns, on each get, the view given to
 * the module's constructor.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;

public final class LeaveSettingModule_ProvideViewFactory
  implements dagger.internal.Factory<LeaveSettingContract.View>
{
  private final LeaveSettingModule module;
  
  public LeaveSettingModule_ProvideViewFactory(LeaveSettingModule paramLeaveSettingModule)
  {
    this.module = paramLeaveSettingModule;
  }
  
  public static LeaveSettingModule_ProvideViewFactory create(LeaveSettingModule paramLeaveSettingModule)
  {
    return new LeaveSettingModule_ProvideViewFactory(paramLeaveSettingModule);
  }
  
  @Override
  public LeaveSettingContract.View get()
  {
    return provideView();
  }
  
  public LeaveSettingContract.View provideView()
  {
    // Throws a NullPointerException with the message rather than returning a null view.
    return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
