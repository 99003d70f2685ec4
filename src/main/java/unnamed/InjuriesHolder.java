/*
 * Five TextView references for one injuries row, filled by InjuriesAdapter.getView, plus the
 * adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class InjuriesHolder
{ 
    public TextView balanceDateView;
    public TextView payDateView;
    public TextView paySalaryView;
    public TextView payBaseView;
    public TextView companyPayView;
    
	InjuriesHolder(InjuriesAdapter injuriesAdapter){
		owner = injuriesAdapter;
	}
	final  InjuriesAdapter owner;
}
