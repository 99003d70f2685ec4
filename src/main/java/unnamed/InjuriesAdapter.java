/*
 * Lists InjuriesModel records. getView inflates module_socialcard_injuries_list for each row,
 * gathers its five value TextViews into an InjuriesHolder, and copies the model's five getter
 * strings into them. The adapter keeps the list reference it was given, so changes to that list
 * show up only after the view is told to refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.InjuriesModel;

import java.util.List;

/*
 * 社会保障明细
 * 工伤保险明细
 * */
public class InjuriesAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<InjuriesModel> models;
	/**
	 * models must not be null, because getCount calls size on it directly.
	 */
	public InjuriesAdapter(Context context,List<InjuriesModel> models){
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
		// The id is just the position, so it does not stay tied to a record if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InjuriesModel model=models.get(position);
		// A fresh row is inflated with no parent on every call, and convertView is never reused.
		View rowView=inflater.inflate(R.layout.module_socialcard_injuries_list, null);
		InjuriesHolder holder=new InjuriesHolder(this);
		holder.balanceDateView=(TextView)rowView.findViewById(R.id.socialcard_injuries_balanceDate_value);
		holder.payDateView=(TextView)rowView.findViewById(R.id.socialcard_injuries_payDate_value);
		holder.paySalaryView=(TextView)rowView.findViewById(R.id.socialcard_injuries_paySalary_value);
		holder.payBaseView=(TextView)rowView.findViewById(R.id.socialcard_injuries_payBase_value);
		holder.companyPayView=(TextView)rowView.findViewById(R.id.socialcard_injuries_company_pay_value);
		
		holder.balanceDateView.setText(model.getBalanceDate());
		holder.payDateView.setText(model.getPayDate());
		holder.paySalaryView.setText(model.getPaySalary());
		holder.payBaseView.setText(model.getPayBase());
		holder.companyPayView.setText(model.getCompanyPay());
		// The holder is attached as the tag, but this adapter never reads it back.
		rowView.setTag(holder);
		return rowView;
	}

}
