package com.torremex.b.app.modules.classroom.di;

import com.torremex.b.app.modules.classroom.di2.ClassroomModule;
import com.torremex.b.app.modules.classroom.ui.activity.ClassroomActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Wires the classroom settings screen: {@link ClassroomModule} on the app's component.
 */
@ActivityScope
public interface ClassroomComponent {
    void inject(ClassroomActivity activity);
}
