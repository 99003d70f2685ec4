/*
 * Lists OldAgeBillModel records in a compact layout, module_socialcard_moreinsurance_list. Each
 * row shows ten values: the month, the old-age, unemployment, injuries and maternity pay bases,
 * the old-age company and person payments, and the company payments for the other three types. Its
 * view ids share the socialcard_insurance_ prefix with OldAgeBillAdapter's layout, but this
 * adapter leaves out the overall pay base, the person-account transfer, the unemployment person
 * payment and the person type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.OldAgeBillModel;

import java.util.List;

/*
 * 社会保障
 * */
public class MoreInsuranceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OldAgeBillModel> models;
	/**
	 * The list reference is stored directly, and getCount fails if it is null.
	 */
	public MoreInsuranceAdapter(Context context,List<OldAgeBillModel> models){
		this.inflater=LayoutInflater.from(context);
		this.models=models;
	}
	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across reordering.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OldAgeBillModel model=models.get(position);
		// A new row is inflated on every call. convertView is ignored, so no row is recycled.
		View rowView=inflater.inflate(R.layout.module_socialcard_moreinsurance_list, null);
		MoreInsuranceHolder holder=new MoreInsuranceHolder(this);
		holder.monthView=(TextView)rowView.findViewById(R.id.socialcard_insurance_month_value);
		holder.oldagePayBaseView=(TextView)rowView.findViewById(R.id.socialcard_insurance_oldagePayBase_value);
		holder.unemploymentPayBaseView=(TextView)rowView.findViewById(R.id.socialcard_insurance_unemploymentPayBase_value);
		holder.injuriesPayBaseView=(TextView)rowView.findViewById(R.id.socialcard_insurance_injuriesPayBase_value);
		holder.maternityPayBaseView=(TextView)rowView.findViewById(R.id.socialcard_insurance_maternityPayBase_value);
		
		// The old-age group reads both company and person payments, while the later groups read
		// only the company side.
		holder.oldageCompanyPayView=(TextView)rowView.findViewById(R.id.socialcard_insurance_oldageCompanyPay_value);
		holder.oldagePersonPayView=(TextView)rowView.findViewById(R.id.socialcard_insurance_oldagePersonPay_value);		
		holder.unemploymentCompanyPayView=(TextView)rowView.findViewById(R.id.socialcard_insurance_unemploymentCompanyPay_value);
		
		holder.injuriesCompanyPayView=(TextView)rowView.findViewById(R.id.socialcard_insurance_injuriesCompanyPay_value);		
		holder.maternityCompanyPayView=(TextView)rowView.findViewById(R.id.socialcard_insurance_maternityCompanyPay_value);
		
		// Each setText takes the model getter's result directly; the model type decides what text
		// appears.
		holder.monthView.setText(model.getMonth());
		holder.oldagePayBaseView.setText(model.getOldagePayBase());
		holder.unemploymentPayBaseView.setText(model.getUnemploymentPayBase());
		holder.injuriesPayBaseView.setText(model.getInjuriesPayBase());
		holder.maternityPayBaseView.setText(model.getMaternityPayBase());
		
		holder.oldageCompanyPayView.setText(model.getOldageCompanyPay());
		holder.oldagePersonPayView.setText(model.getOldagePersonPay());
		holder.unemploymentCompanyPayView.setText(model.getUnemploymentCompanyPay());
		holder.injuriesCompanyPayView.setText(model.getInjuriesCompanyPay());
		holder.maternityCompanyPayView.setText(model.getMaternityCompanyPay());
		// The holder is stored as the row tag, but this class never reads it.
		rowView.setTag(holder);
		return rowView;
	}

}
