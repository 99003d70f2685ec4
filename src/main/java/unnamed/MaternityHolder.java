/*
 * Five TextView references for one maternity row, filled by MaternityAdapter.getView, plus the
 * adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class MaternityHolder
{ 
    public TextView balanceDateView;
    public TextView payDateView;
    public TextView paySalaryView;
    public TextView payBaseView;
    public TextView companyPayView;
    
	MaternityHolder(MaternityAdapter maternityAdapter){
		owner = maternityAdapter;
	}
	final  MaternityAdapter owner;
}
