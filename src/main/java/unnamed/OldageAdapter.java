/*
 * Shows OldageModel records, each as a row of twelve text values. Every getView call inflates a
 * new row and fills a fresh OldageViewHolder, so the convertView passed in is not reused and no
 * state carries between rows. The holder is stored as the row's tag but is not read back here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.OldageModel;

import java.util.List;

public class OldageAdapter extends BaseAdapter {
	
	private LayoutInflater inflater; 
	private List<OldageModel> models;
	
	public OldageAdapter(Context context, List<OldageModel> models) {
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
		// The model is read first, so a position outside the list throws from List.get before
		// anything is inflated.
		OldageModel model = models.get(position);
		// The row is inflated with no parent, so the layout parameters on the row's root in the
		// layout file are not applied by the inflater.
		convertView = inflater.inflate(R.layout.module_socialcard_oldage_list, null);
		OldageViewHolder holder = new OldageViewHolder(this);
		holder.month = (TextView) convertView.findViewById(R.id.socialcard_month_value);
		holder.payCompany = (TextView) convertView.findViewById(R.id.socialcard_pay_company_value);
		holder.payDistrict = (TextView) convertView.findViewById(R.id.socialcard_pay_district_value);
		holder.personType = (TextView) convertView.findViewById(R.id.socialcard_person_type_value);
		holder.companyPayDate = (TextView) convertView.findViewById(R.id.socialcard_pay_company_paydate_value);
		holder.personPayDate = (TextView) convertView.findViewById(R.id.socialcard_person_paydate_value);
		holder.companyPay = (TextView) convertView.findViewById(R.id.socialcard_pay_company_pay_value);
		holder.personPay = (TextView) convertView.findViewById(R.id.socialcard_person_pay_value);
		holder.payBase = (TextView) convertView.findViewById(R.id.socialcard_pay_paybase_value);
		holder.companyTransfer = (TextView) convertView.findViewById(R.id.socialcard_company_transfer_value);
		holder.total = (TextView) convertView.findViewById(R.id.socialcard_total_value);
		holder.accountType = (TextView) convertView.findViewById(R.id.socialcard_account_type_value);
		
		holder.month.setText(model.getMonth());
		// The pay-company field shows the model's company code rather than a name.
		holder.payCompany.setText(model.getPayCompanyCode());
		holder.payDistrict.setText(model.getPayDistrict());
		holder.personType.setText(model.getPersonType());
		// Literal suffixes are appended so the company pay date can be told apart from the
		// personal one.
		holder.companyPayDate.setText(model.getCompanyPayDate()+"(单位)");
		holder.personPayDate.setText(model.getPersonPayDate()+"(个人)");
		holder.companyPay.setText(model.getCompanyPay());
		holder.personPay.setText(model.getPersonPay());
		holder.payBase.setText(model.getPayBase());
		holder.companyTransfer.setText(model.getCompanyTransfer());
		holder.total.setText(model.getTotal());
		holder.accountType.setText(model.getAccountType());
		
		// The tag ties the holder to this view, although the next call inflates a new row anyway.
		convertView.setTag(holder);
		return convertView;
	}
}
