/*
 * Lists company records for the provident fund from ProvidentCardCompanyModel, one row each.
 * getView inflates module_fund_company_list, collects seven TextViews into a
 * ProvidentCompanyHolder, and copies the model's company name, check-in number, deposit status,
 * grdjhh, gjjzh, vnv and lx values into them. The list given to the constructor is kept as is.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;

import java.util.List;

/*
 * 公积金 单位信息
 * 
 * */
public class ProvidentCompanyAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ProvidentCardCompanyModel> models;
	/**
	 * models must be non-null; it is read directly by getCount and getView.
	 */
	public ProvidentCompanyAdapter(Context context,List<ProvidentCardCompanyModel> models){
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
		// The id is the position, so it moves with the record's place in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvidentCardCompanyModel model=models.get(position);
		// A new row is inflated without a parent on every call, and convertView is unused.
		View rowView=inflater.inflate(R.layout.module_fund_company_list, null);
		ProvidentCompanyHolder holder=new ProvidentCompanyHolder(this);
		holder.companyNameView=(TextView)rowView.findViewById(R.id.fund_companyName_value);
		holder.checkinCodeView=(TextView)rowView.findViewById(R.id.fund_checkinCode_value);
		holder.depositStatusView=(TextView)rowView.findViewById(R.id.fund_depositStatus_value);
		holder.grdjhhView=(TextView)rowView.findViewById(R.id.fund_grdjhh_value);
		holder.gjjzhView=(TextView)rowView.findViewById(R.id.fund_gjjzh_value);
		holder.vnvView=(TextView)rowView.findViewById(R.id.fund_vnv_value);
		holder.lxView=(TextView)rowView.findViewById(R.id.fund_lx_value);
		
		holder.companyNameView.setText(model.getCompanyName());
		// The checkin code view is filled from getCheckinNo; the view and getter names differ.
		holder.checkinCodeView.setText(model.getCheckinNo());
		holder.depositStatusView.setText(model.getDepositStatus());
		holder.grdjhhView.setText(model.getGrdjhh());
		holder.gjjzhView.setText(model.getGjjzh());
		holder.vnvView.setText(model.getVnv());
		holder.lxView.setText(model.getLx());
		
		// The holder is attached as the tag but not read back here.
		rowView.setTag(holder);
		return rowView;
	}

}
