/*
 * Records the chosen card type when the spinner selection changes. It stores both the code looked
 * up for the spinner position and the position itself, and makes the check-type spinner visible.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.FundActivity;

import java.util.Map;

public class FundCardTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
    final FundActivity activity;
    
    public FundCardTypeSelectedListener( FundActivity fundactivity )
    {
        super();
        activity = fundactivity;
    }

    public void onItemSelected( AdapterView adapterview, View view, int position, long id )
    {
        // The position is the lookup key; if the map has no entry for it, Map.get returns null and
        // cardTypeCode becomes null.
        Map<Integer, String> codes = DefaultCodeMap.getDefaultCodes();
        activity.cardTypeCode = codes.get(position);
        // FundVerifyTask later saves this index under "TYPESPR" when verification succeeds.
        activity.checkTypeIndex = position;
        activity.checkTypeSpinner.setVisibility(View.VISIBLE);
    }

    public void onNothingSelected( AdapterView adapterview )
    {
    }
}
