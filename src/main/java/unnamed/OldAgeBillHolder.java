/*
 * Holds one row's TextViews for OldAgeBillAdapter: the month, the pay bases, the company and
 * personal payments per insurance, the amount paid to the personal account, and the person type.
 */
package unnamed;

import android.widget.TextView;

class OldAgeBillHolder
{ 
    public TextView monthView;
    public TextView payBaseView;
    public TextView oldagePayBaseView;
    public TextView unemploymentPayBaseView;
    public TextView injuriesPayBaseView;
    public TextView maternityPayBaseView;
    public TextView oldageCompanyPayView;
    public TextView oldagePersonPayView;
    public TextView oldageToPersonAccountView;
    public TextView unemploymentCompanyPayView;
    public TextView unemploymentPersonPayView;
    public TextView injuriesCompanyPayView;
    public TextView maternityCompanyPayView;
    public TextView personTypeView;
    
	OldAgeBillHolder(OldAgeBillAdapter oldAgeBillAdapter){
	}
}
