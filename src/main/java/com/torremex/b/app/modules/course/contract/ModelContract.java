/*
 * Empty model type that adds nothing to IModel.
 */
package com.torremex.b.app.modules.course.contract;

import com.torremex.core.mvp.IModel;

public interface ModelContract extends IModel {

}
