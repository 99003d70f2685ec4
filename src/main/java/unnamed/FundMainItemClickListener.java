/*
 * Opens the fund menu for a tapped company. The row position indexes the activity's companyModels
 * list, and the chosen model is passed to FundMenuActivity as the extra "FUNDDATA".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.FundMainActivity;
import com.torbebex.checkthat.activity.FundMenuActivity;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;

public class FundMainItemClickListener implements AdapterView.OnItemClickListener
{
    final FundMainActivity activity;
    

    public FundMainItemClickListener( FundMainActivity fundmainactivity )
    {
        super();
        activity = fundmainactivity;
    }

    public void onItemClick( AdapterView adapterview, View view, int position, long id )
    {
        // The position indexes companyModels directly, so the list must match the rows the adapter
        // shows.
        ProvidentCardCompanyModel model = activity.companyModels.get(position);
        Intent intent = new Intent();
        intent.setClass(activity, FundMenuActivity.class);
        // Passing the model as an extra requires ProvidentCardCompanyModel to be Serializable or
        // Parcelable, and the receiver must read it back under "FUNDDATA".
        intent.putExtra("FUNDDATA", model);
        activity.startActivity(intent);
    }
}
