/*
 * Shows one row per class in a data-analysis table: the class name, the arrival-rate string as
 * given, and the profit string prefixed with the currency symbol resource. A row is bold only when
 * it is the first row and its name equals the localized "All classes" string. Every other row is
 * explicitly set back to normal weight.
 */
package com.torremex.b.app.modules.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.model.entity.HomeManagerEntity;

import java.util.List;

public class HomeDataListAdapter extends BaseQuickAdapter  {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast requires every list item to be a DataAnalyzeListBean; any other type throws
        // ClassCastException.
        bindAnalyzeItem(helper, (HomeManagerEntity.DataAnalyzeListBean) item);
    }

    public HomeDataListAdapter(Activity activity, @Nullable List<HomeManagerEntity.DataAnalyzeListBean> data) {
        super(R.layout.item_home_data_list, data);
    }

    protected void bindAnalyzeItem(BaseViewHolder helper, HomeManagerEntity.DataAnalyzeListBean bean) {
        helper.setText(R.id.tv_name, bean.getClassName());
        helper.setText(R.id.tv_daokelv, bean.getDaokelv());
        // This is plain string concatenation, so a null getMaolirun() shows the currency symbol
        // followed by "null".
        helper.setText(R.id.tv_maolirun, mContext.getString(R.string.currency_symbol) + bean.getMaolirun());

        // Both conditions must hold. An "All classes" row at position 3 stays normal weight, and
        // so does a differently named row at position 0. The else branch is needed because
        // fake-bold is set on the TextView's Paint, which stays on a recycled view.
        if(mContext.getString(R.string.All_classes).equals(bean.getClassName()) && helper.getPosition() == 0){
            ((TextView)helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(true);
            ((TextView)helper.getView(R.id.tv_daokelv)).getPaint().setFakeBoldText(true);
            ((TextView)helper.getView(R.id.tv_maolirun)).getPaint().setFakeBoldText(true);
        }else{
            ((TextView)helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(false);
            ((TextView)helper.getView(R.id.tv_daokelv)).getPaint().setFakeBoldText(false);
            ((TextView)helper.getView(R.id.tv_maolirun)).getPaint().setFakeBoldText(false);
        }
    }

}
