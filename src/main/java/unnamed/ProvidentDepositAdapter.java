/*
 * Lists provident-fund balance changes from ProvidentdepositModel records. Each row inflates
 * module_fund_detail_list and shows six values: payment month, arrival date, service type,
 * increase amount, decrease amount and account balance. getView stores the found views in a
 * ProvidentDepositHolder, then copies the model's strings into them in the same order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ProvidentdepositModel;

import java.util.List;

/*
 * 公积金
 * 卡余额变动情况
 * */
public class ProvidentDepositAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ProvidentdepositModel> models;
	/**
	 * models is stored by reference and must not be null, since getCount calls size on it.
	 */
	public ProvidentDepositAdapter(Context context,List<ProvidentdepositModel> models){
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
		// Row ids are positions, so they are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvidentdepositModel model=models.get(position);
		// Each call inflates a new row with a null parent and ignores convertView.
		View rowView=inflater.inflate(R.layout.module_fund_detail_list, null);
		ProvidentDepositHolder holder=new ProvidentDepositHolder(this);
		holder.paymentMonthView=(TextView)rowView.findViewById(R.id.fund_paymentmonth_value);
		holder.arrivalDateView=(TextView)rowView.findViewById(R.id.fund_arrivaldate_value);
		holder.serviceTypeView=(TextView)rowView.findViewById(R.id.fund_servicetype_value);
		holder.increaseAmountView=(TextView)rowView.findViewById(R.id.fund_increaseamount_value);
		holder.decreaseAmountView=(TextView)rowView.findViewById(R.id.fund_decreaseamount_value);
		holder.accountBalanceView=(TextView)rowView.findViewById(R.id.fund_accountbalance_value);
		
		// Values are shown as the model returns them; nothing here formats amounts or dates.
		holder.paymentMonthView.setText(model.getPaymentMonth());
		holder.arrivalDateView.setText(model.getArrivalDate());
		holder.serviceTypeView.setText(model.getServiceType());
		holder.increaseAmountView.setText(model.getIncreaseAmount());
		holder.decreaseAmountView.setText(model.getDecreaseAmount());
		holder.accountBalanceView.setText(model.getAccountBalance());
		// The tag is set to the holder, but nothing in this class reads it.
		rowView.setTag(holder);
		return rowView;
	}

}
