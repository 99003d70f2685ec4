/*
 * Shows UmemployentModel records. Each call inflates one row and copies six text values from the
 * model through a new UmemployentViewHolder. The convertView passed in is always replaced, so rows
 * are never recycled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.UmemployentModel;

import java.util.List;

public class UmemployentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<UmemployentModel> models;

	public UmemployentAdapter(Context context, List<UmemployentModel> models) {
		this.inflater = LayoutInflater.from(context);
		this.models = models;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The model is read before inflating, so a bad position throws before any view work.
		UmemployentModel model = models.get(position);

		// The row is inflated with no parent, so the layout parameters on the row's root are not
		// applied by the inflater.
		convertView = this.inflater.inflate(R.layout.module_socialcard_umemployent_list, null);
		// The holder only gathers this call's six views and is set as the tag at the end.
		UmemployentViewHolder holder = new UmemployentViewHolder(this);
		holder.balanceDate = ((TextView) convertView.findViewById(R.id.socialcard_umemployent_balanceDate_value));
		holder.payDate = ((TextView) convertView.findViewById(R.id.socialcard_umemployent_payDate_value));
		holder.paySalary = ((TextView) convertView.findViewById(R.id.socialcard_umemployent_paySalary_value));
		holder.payBase = ((TextView) convertView.findViewById(R.id.socialcard_umemployent_payBase_value));
		holder.companyPay = ((TextView) convertView.findViewById(R.id.socialcard_umemployent_company_pay_value));
		holder.personPay = ((TextView) convertView.findViewById(R.id.socialcard_umemployent_person_pay_value));

		// Values are copied as given, with no formatting or null handling.
		holder.balanceDate.setText(model.getBalanceDate());
		holder.payDate.setText(model.getPayDate());
		holder.paySalary.setText(model.getPaySalary());
		holder.payBase.setText(model.getPayBase());
		holder.companyPay.setText(model.getCompanyPay());
		holder.personPay.setText(model.getPersonPay());

		convertView.setTag(holder);
		return convertView;
	}
}
