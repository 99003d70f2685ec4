/*
 * Lists MaternityModel records, one row per entry. getView inflates
 * module_socialcard_maternity_list, gathers five value TextViews into a MaternityHolder, and sets
 * them from the model's balance date, pay date, pay salary, pay base and company pay getters. The
 * list reference passed in is kept as is and read on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.MaternityModel;

import java.util.List;

/*
 * 社会保障明细
 * 生育保险
 * */
public class MaternityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MaternityModel> models;
	/**
	 * models must be non-null; getCount and getView both dereference it.
	 */
	public MaternityAdapter(Context context,List<MaternityModel> models){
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
		// Row ids equal positions, so they change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaternityModel model=models.get(position);
		// Inflated anew with a null parent each time, and convertView is ignored.
		View rowView=inflater.inflate(R.layout.module_socialcard_maternity_list, null);
		MaternityHolder holder=new MaternityHolder(this);
		holder.balanceDateView=(TextView)rowView.findViewById(R.id.socialcard_maternity_balanceDate_value);
		holder.payDateView=(TextView)rowView.findViewById(R.id.socialcard_maternity_payDate_value);
		holder.paySalaryView=(TextView)rowView.findViewById(R.id.socialcard_maternity_paySalary_value);
		holder.payBaseView=(TextView)rowView.findViewById(R.id.socialcard_maternity_payBase_value);
		holder.companyPayView=(TextView)rowView.findViewById(R.id.socialcard_maternity_company_pay_value);
		
		holder.balanceDateView.setText(model.getBalanceDate());
		holder.payDateView.setText(model.getPayDate());
		holder.paySalaryView.setText(model.getPaySalary());
		holder.payBaseView.setText(model.getPayBase());
		holder.companyPayView.setText(model.getCompanyPay());
		// The tag is set for later lookups, but nothing in this class reads it.
		rowView.setTag(holder);
		return rowView;
	}

}
