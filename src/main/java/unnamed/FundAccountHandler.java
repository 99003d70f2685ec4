/*
 * Shows a fund account's summary, using XML replies from FundAccountLoadTask. Code 0 carries the
 * raw reply: on the normal status, fifteen fields of a ProvidentAmountBean are copied into the
 * activity's text views; otherwise the server's description is toasted. Code 3 carries a failure
 * text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.FundPersonAccountActivity;
import com.torbebex.checkthat.bean.ProvidentAmountBean;

public class FundAccountHandler extends Handler
{
    final FundPersonAccountActivity activity;
    
    public FundAccountHandler( FundPersonAccountActivity fundpersonaccountactivity )
    {
        super();
        activity = fundpersonaccountactivity;
    }

    public void handleMessage( Message message )
    {
        switch(message.what)
        {
        case 0:
            // Parsing happens on the handler's thread, so the text views below can be set
            // directly.
            ProvidentAmountBean providentamountbean = XmlUtil.fromXml( ProvidentAmountBean.class, (String)message.obj);
            if(AppConfig.statusNormal.equals(providentamountbean.getRespCode()))
            {
                activity.usernameView.setText(providentamountbean.getName());
                activity.personCheckinNoView.setText(providentamountbean.getPersonRegNo());
                activity.cardTypeView.setText(providentamountbean.getCardType());
                activity.cardNoView.setText(providentamountbean.getCardNo());
                activity.companyCheckinNoView.setText(providentamountbean.getCompanyRegNo());
                activity.companyNameView.setText(providentamountbean.getComanyName());
                activity.managerNoView.setText(providentamountbean.getDepartmentNo());
                activity.managerNameView.setText(providentamountbean.getDepartmentName());
                activity.accountBalanceView.setText(providentamountbean.getCurrentBalance());
                activity.accountStatusView.setText(providentamountbean.getAccountStatus());
                activity.currentYearDepositView.setText(providentamountbean.getYearDepositAmount());
                activity.currentYearExtractView.setText(providentamountbean.getYearExtractAmount());
                activity.lastYearBalanceView.setText(providentamountbean.getCarryOverBalance());
                activity.rollOutView.setText(providentamountbean.getTransferAmount());
                activity.lastDateView.setText(providentamountbean.getLastServiceDate());
            } else
            {
                // A non-normal response code leaves the views as they were and shows only the
                // server's description.
                Toast.makeText(activity, providentamountbean.getRespDesc(), Toast.LENGTH_SHORT).show();
            }
            break;

        case 3:
            Toast.makeText(activity, (String)message.obj, Toast.LENGTH_SHORT).show();
            break;
        }
        // Outside the switch, so the loading dialog closes after every message code.
        activity.loadingDialog.dismiss();
    }
}
