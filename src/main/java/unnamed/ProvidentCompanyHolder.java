/*
 * Seven TextView references for one provident-fund company row, filled by
 * ProvidentCompanyAdapter.getView, plus the adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class ProvidentCompanyHolder
{ 
    public TextView companyNameView;  
    public TextView checkinCodeView;
    public TextView depositStatusView;
    public TextView grdjhhView;
    public TextView gjjzhView;
    public TextView vnvView;
    public TextView lxView;
    
	ProvidentCompanyHolder(ProvidentCompanyAdapter providentCompanyAdapter){
		owner = providentCompanyAdapter;
	}
	final  ProvidentCompanyAdapter owner;
}
