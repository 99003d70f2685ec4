/*
 * Lists ProvidentCardSjzModel records in module_fund_sjz_detail_list. Each row shows five values:
 * arrival date, service type, increase amount, decrease amount and account balance. These match
 * the deposit rows except that there is no payment month, and they use their own fund_sjz_ view
 * ids. getView collects the views in a ProvidentSjzHolder and fills them from the model.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ProvidentCardSjzModel;

import java.util.List;

/*
 * 公积金
 * 明细
 * */
public class ProvidentSjzAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ProvidentCardSjzModel> models;
	/**
	 * The list reference is kept directly and must be non-null.
	 */
	public ProvidentSjzAdapter(Context context,List<ProvidentCardSjzModel> models){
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
		// The id equals the position and changes if the order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvidentCardSjzModel model=models.get(position);
		// A new row is inflated on every call; convertView is never reused.
		View rowView=inflater.inflate(R.layout.module_fund_sjz_detail_list, null);
		ProvidentSjzHolder holder=new ProvidentSjzHolder(this);
		holder.arrivalDateView=(TextView)rowView.findViewById(R.id.fund_sjz_arrivaldate_value);
		holder.serviceTypeView=(TextView)rowView.findViewById(R.id.fund_sjz_servicetype_value);
		holder.increaseAmountView=(TextView)rowView.findViewById(R.id.fund_sjz_increaseamount_value);
		holder.decreaseAmountView=(TextView)rowView.findViewById(R.id.fund_sjz_decreaseamount_value);
		holder.accountBalanceView=(TextView)rowView.findViewById(R.id.fund_sjz_accountbalance_value);
		
		holder.arrivalDateView.setText(model.getArrivalDate());
		holder.serviceTypeView.setText(model.getServiceType());
		holder.increaseAmountView.setText(model.getIncreaseAmount());
		holder.decreaseAmountView.setText(model.getDecreaseAmount());
		holder.accountBalanceView.setText(model.getAccountBalance());
		// The holder is stored as the tag but not read here.
		rowView.setTag(holder);
		return rowView;
	}

}
