/*
 * Five TextView references for one sjz detail row, filled by ProvidentSjzAdapter.getView, plus the
 * adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class ProvidentSjzHolder
{ 
    public TextView arrivalDateView;
    public TextView serviceTypeView;
    public TextView increaseAmountView;
    public TextView decreaseAmountView;
    public TextView accountBalanceView;
    
	ProvidentSjzHolder(ProvidentSjzAdapter providentSjzAdapter){
		owner = providentSjzAdapter;
	}
	final  ProvidentSjzAdapter owner;
}
