/*
 * A plain field holder with no behaviour. Each field stays null until it is assigned.
 */
package unnamed;

import android.widget.TextView;

/**
 * Holds the twelve TextViews found by id in OldageAdapter.getView.
 */
class OldageViewHolder {
	public TextView month;
	public TextView payCompany;
	public TextView payDistrict;
	public TextView personType;
	public TextView companyPayDate;
	public TextView personPayDate;
	public TextView companyPay;
	public TextView personPay;
	public TextView payBase;
	public TextView companyTransfer;
	public TextView total;
	public TextView accountType;

	OldageViewHolder(OldageAdapter adapter) {
	}
}
