/*
 * Lists appointment methods as radio buttons. The button whose id matches the selection passed to
 * setAppointmentMethodBean is checked.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.AppointmentMethodBean;

public class AppointmentMethodListAdapter extends BaseQuickAdapter<AppointmentMethodBean, BaseViewHolder> {

    /**
     * The chosen method; while null, no button is checked.
     */
    private AppointmentMethodBean mAppointmentMethodBean;

    public AppointmentMethodListAdapter(@Nullable List<AppointmentMethodBean> data) {
        super(R.layout.item_tag_radio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentMethodBean item) {
        RadioButton radioButton = helper.getView(R.id.radioButton);
        radioButton.setText(item.getName());
        // Selection is matched by id, not by object, so a separate bean with the same id still
        // shows as checked.
        radioButton.setChecked(mAppointmentMethodBean != null && item.getId() == mAppointmentMethodBean.getId());
    }

    public void setAppointmentMethodBean(AppointmentMethodBean appointmentMethodBean) {
        mAppointmentMethodBean = appointmentMethodBean;
        // Rebinds every row, so the previously checked button is cleared and the new one is
        // checked.
        notifyDataSetChanged();
    }
}
