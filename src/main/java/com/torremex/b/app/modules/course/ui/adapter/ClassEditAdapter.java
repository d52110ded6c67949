/*
 * Edits class names in place. Each row shows a numbered title and an EditText, and typing writes
 * the name back into the list and marks that entry as edited. Each row's TextWatcher is stored as
 * a view tag and swapped on every bind, so a recycled field never runs more than one watcher.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.utils.AuthenticationUtils;

import java.util.List;

public class ClassEditAdapter extends BaseQuickAdapter<CouseClassEntity, BaseViewHolder> {

    /**
     * Refers to the list given to the constructor; the watchers write into it by row position.
     */
    private List<CouseClassEntity> classes;

    public ClassEditAdapter(List<CouseClassEntity> data) {
        super(R.layout.item_course_edit_list, data);
        classes=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouseClassEntity item) {
        bindClass(helper,item);
    }

    protected void bindClass(BaseViewHolder helper, CouseClassEntity user) {
        // Rows are numbered from 1, so position 0 shows the Class label followed by " 1".
        helper.setText(R.id.tv_class_title, mContext.getString(R.string.Class)+" "+(helper.getPosition()+1));
        EditText etName = helper.getView(R.id.et_class_name);
        // Removing the earlier watcher first stops watchers piling up on a recycled field, and
        // stops the setText below from firing and flagging the item as edited.
        Object oldWatcher = etName.getTag(R.id.et_class_name);
        if (oldWatcher instanceof TextWatcher) {
            etName.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_class_name, user.getName());
        helper.addOnClickListener(R.id.iv_del);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, so the edit lands on the row's
                // current item.
                classes.get(helper.getPosition()).setEdit(true);
                classes.get(helper.getPosition()).setName(s.toString());
            }
        };
        etName.addTextChangedListener(watcher);
        etName.setTag(R.id.et_class_name, watcher);

        // setGone with true keeps the delete icon visible, so it shows only when the app:class:add
        // permission is held.
        helper.setGone(R.id.iv_del, AuthenticationUtils.hasPermission("app:class:add")        );

    }
}
