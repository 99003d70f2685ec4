/*
 * Groups the six text views of one UmemployentAdapter row with a reference to that adapter.
 */
package unnamed;

import android.widget.TextView;

class UmemployentViewHolder {
	final UmemployentAdapter adapter;
	public TextView balanceDate;
	public TextView payDate;
	public TextView paySalary;
	public TextView payBase;
	public TextView companyPay;
	public TextView personPay;

	UmemployentViewHolder(UmemployentAdapter adapter) {
		this.adapter = adapter;
	}
}
