/*
 * Shows YiliaoModel records as rows of ten text values. Each call inflates a new row and a new
 * YiliaoViewHolder instead of reusing convertView. The model is read before inflating, so a bad
 * position fails first. All values are copied as strings without change, and the holder is stored
 * as the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.YiliaoModel;

import java.util.List;

public class YiliaoAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	/**
	 * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
	 */
	private List<YiliaoModel>models;
	
	public YiliaoAdapter(Context context , List<YiliaoModel>models){
		this.inflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YiliaoModel model=models.get(position);
		// The convertView from the list is discarded, and the new row is inflated with no parent,
		// so the layout parameters on its root are not applied.
		convertView=inflater.inflate(R.layout.module_socialcard_yiliao_list, null);
		YiliaoViewHolder holder=new YiliaoViewHolder(this);
		holder.month=(TextView)convertView.findViewById(R.id.socialcard_yiliao_month_value);
		holder.payType=(TextView)convertView.findViewById(R.id.socialcard_yiliao_pay_type_value);
		holder.payBase=(TextView)convertView.findViewById(R.id.socialcard_yiliao_pay_base_value);
		holder.companyPay=(TextView)convertView.findViewById(R.id.socialcard_yiliao_company_pay_value);
		holder.personPay=(TextView)convertView.findViewById(R.id.socialcard_yiliao_person_pay_value);
		holder.companyTransfer=(TextView)convertView.findViewById(R.id.socialcard_yiliao_company_transfer_value);
		holder.personTransfer=(TextView)convertView.findViewById(R.id.socialcard_yiliao_person_transfer_value);
		holder.total=(TextView)convertView.findViewById(R.id.socialcard_yiliao_total_value);
		holder.payCompany=(TextView)convertView.findViewById(R.id.socialcard_yiliao_pay_company_value);
		holder.payDistrict=(TextView)convertView.findViewById(R.id.socialcard_yiliao_pay_District_value);
		
		holder.month.setText(model.getMonth());
		holder.payType.setText(model.getPayType());
		holder.payBase.setText(model.getPayBase());
		holder.companyPay.setText(model.getCompanyPay());
		holder.personPay.setText(model.getPersonPay());
		holder.companyTransfer.setText(model.getCompanyTransfer());
		holder.personTransfer.setText(model.getPersonTransfer());
		holder.total.setText(model.getTotal());
		// Unlike OldageAdapter, the pay-company field here shows getPayCompany rather than a
		// company code.
		holder.payCompany.setText(model.getPayCompany());
		holder.payDistrict.setText(model.getPayDistrict());
		
		convertView.setTag(holder);
		return convertView;
	}

}
