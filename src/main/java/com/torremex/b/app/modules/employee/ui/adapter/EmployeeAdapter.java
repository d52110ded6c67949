/*
 * Binds each employee row from item_employee_list. It shows the employee's name and role names,
 * and it exposes the call icon as a clickable child so the hosting screen can react to it.
 */
package com.torremex.b.app.modules.employee.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;

import java.util.List;

public class EmployeeAdapter extends BaseQuickAdapter<EmployeeEntity, BaseViewHolder> {

    private Context context;

    public EmployeeAdapter(Context context, @Nullable List<EmployeeEntity> data) {
        super(R.layout.item_employee_list, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, EmployeeEntity item) {
        convertEmployee(helper, item);
    }

    protected void convertEmployee(BaseViewHolder helper, EmployeeEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_roleCnNames, item.getRoleCnNames());
        // Registering image_call routes taps on it to the adapter's child-click listener, which
        // EmployeeActivity uses to dial that row's mobile number.
        helper.addOnClickListener(R.id.image_call);
    }
}
