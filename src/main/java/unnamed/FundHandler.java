/*
 * Updates the fund login screen from two background tasks. FundAccessTask sends code 1 with the
 * verification image or code 2 on failure. FundVerifyTask sends code 3 with the raw XML on
 * success, code 4 with a server or fixed rejection text, and code 5 on a network failure. Only
 * codes 3, 4 and 5 dismiss the progress dialog; codes 1 and 2 toggle the progress bar instead.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.FundActivity;
import com.torbebex.checkthat.activity.FundMainActivity;
import com.torbebex.checkthat.bean.ProvidentCardBean;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;

import java.util.List;

public class FundHandler extends Handler
{
    final FundActivity activity;
    
    public FundHandler( FundActivity fundactivity )
    {
        super();
        activity = fundactivity;
    }

    public void handleMessage( Message message )
    {
        switch( message.what )
        {
        case 1:
            activity.imageButton.setVisibility(View.VISIBLE);
            // The Bitmap from FundAccessTask is wrapped in a BitmapDrawable and set as the button
            // background, so the image appears on the button.
            activity.imageButton.setBackgroundDrawable(new BitmapDrawable((Bitmap)message.obj));
            activity.progressBar.setVisibility( View.GONE);
            break;

        // An access failure hides the image and shows the search button again, so the user can
        // start a new access request.
        case 2:
            Toast.makeText(activity, (String)message.obj, Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility( View.GONE);
            activity.searchButton.setVisibility( View.VISIBLE);
            activity.imageButton.setVisibility( View.GONE);
            break;

        case 3:
            ProvidentCardBean providentcardbean = XmlUtil.fromXml( ProvidentCardBean.class, (String)message.obj);
            // An empty or missing company list is treated as a server-side failure even when the
            // XML parsed, and a fixed message is shown instead.
            List<ProvidentCardCompanyModel> list = providentcardbean.getCompanyModels();
            if(list == null || list.size() <= 0)
                Toast.makeText( activity, "\u670d\u52a1\u5668\u8bbf\u95ee\u91cf\u8fc7\u5927,\u8bf7\u7a0d\u5019\u91cd\u8bd5,\u8c22\u8c22!", Toast.LENGTH_SHORT).show();
            else
            {
                Intent intent = new Intent();
                intent.setClass( activity, FundMainActivity.class);
                // The raw XML is passed on unchanged, so FundMainActivity parses the companies
                // again from "companyData".
                intent.putExtra("companyData", (String)message.obj);
                activity.startActivity( intent);
                activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
            }
            activity.progressDialog.dismiss();
            break;

        // Code 5 is a network failure during verification: it toasts the text and closes the
        // progress dialog.
        case 5:
            Toast.makeText(activity, (String)message.obj, Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
            break;

        // Code 4 is a rejected verification: after the toast, FundActivity.showLoading is called
        // with the activity before the progress dialog closes.
        case 4:
            Toast.makeText( activity, (String)message.obj, Toast.LENGTH_SHORT).show();
            FundActivity.showLoading(activity);
            activity.progressDialog.dismiss();
            break;
        }
    }
}
