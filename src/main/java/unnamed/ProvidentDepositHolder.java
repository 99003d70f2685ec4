/*
 * Six TextView references for one balance-change row, filled by ProvidentDepositAdapter.getView,
 * plus the adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class ProvidentDepositHolder
{ 
    public TextView paymentMonthView;  
    public TextView arrivalDateView;
    public TextView serviceTypeView;
    public TextView increaseAmountView;
    public TextView decreaseAmountView;
    public TextView accountBalanceView;
    
	ProvidentDepositHolder(ProvidentDepositAdapter providentDepositAdapter){
		owner = providentDepositAdapter;
	}
	final  ProvidentDepositAdapter owner;
}
