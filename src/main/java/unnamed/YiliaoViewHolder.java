package unnamed;

import android.widget.TextView;

/**
 * Holds the ten TextViews found by id in YiliaoAdapter.getView.
 */
class YiliaoViewHolder {
	public TextView month;
	public TextView payType;
	public TextView payBase;
	public TextView companyPay;
	public TextView personPay;
	public TextView companyTransfer;
	public TextView personTransfer;
	public TextView total;
	public TextView payCompany;
	public TextView payDistrict;

	YiliaoViewHolder(YiliaoAdapter adapter) {
	}
}
