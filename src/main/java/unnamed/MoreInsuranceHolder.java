/*
 * Holds one row's TextViews for MoreInsuranceAdapter: the month, four pay bases, and the company
 * and personal payments.
 */
package unnamed;

import android.widget.TextView;

class MoreInsuranceHolder
{ 
    public TextView monthView;
    public TextView oldagePayBaseView;
    public TextView unemploymentPayBaseView;
    public TextView injuriesPayBaseView;
    public TextView maternityPayBaseView;
    public TextView oldageCompanyPayView;
    public TextView oldagePersonPayView;
    public TextView unemploymentCompanyPayView;
    public TextView injuriesCompanyPayView;
    public TextView maternityCompanyPayView;
    
	MoreInsuranceHolder(MoreInsuranceAdapter moreInsuranceAdapter){
	}
}
