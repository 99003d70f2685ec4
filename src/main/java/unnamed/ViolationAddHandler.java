/*
 * Main-thread receiver for the add-violation screen's worker messages. what 0 follows a
 * verify-code load, what 1 carries a failed query's text, and what 2 follows a successful query.
 * The activity is held through a WeakReference and each case uses it directly. The verify-code
 * bitmap is stored on the activity and consumed here.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ViolationAddActivity;
import com.torbebex.checkthat.activity.ViolationDetailActivity;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.lang.ref.WeakReference;

public class ViolationAddHandler extends Handler {
	WeakReference<ViolationAddActivity> activityRef;  
	public ViolationAddHandler(ViolationAddActivity activity){
		super();
		activityRef = new WeakReference<ViolationAddActivity>(activity); 	
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViolationAddActivity activity = activityRef.get();
		switch(msg.what){
		case 0 :
			// 刷新验证码
			ViolationAddActivity.getProgressBar(activity).setVisibility(View.GONE);

			// A null bitmap means the load produced no image, so the button shows retry text and
			// loses its background.
			if (null == ViolationAddActivity.getVerifyCodeBitmap(activity)) {
				
				activity.verifyCodeButton.setText(activity.getResources().getString(R.string.get_again));
				activity.verifyCodeButton.setBackgroundDrawable(null);
			} else {
		    	BitmapDrawable bd = new BitmapDrawable(activity.getResources(), ViolationAddActivity.getVerifyCodeBitmap(activity));
		    	activity.verifyCodeButton.setBackgroundDrawable(bd);
				// The stored bitmap is cleared after it is wrapped, so a later what 0 without a
				// new load takes the retry branch.
				ViolationAddActivity.setVerifyCodeBitmap(activity, null);
			}
			
			activity.verifyCodeButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
			activity.progressDialog.dismiss();
			// arg1 is 1 only when ViolationQueryTask saw the need-chassis-number response code,
			// and then the chassis input row is revealed. Afterwards a new verify code is
			// requested in every case.
			if (msg.arg1 == 1) {
				activity.chassisNumberLayout.setVisibility(View.VISIBLE);
			}
			
			// 重新获取验证码
			activity.btnClick(activity.verifyCodeButton);
			break;
		case 2: 
			// The queried car is saved first. Then a check-area record is saved with the car's
			// plate number and its area code turned back into a name by CityCode.nameOf. Only
			// after both saves is the detail screen opened, with the car bean under "carBean".
			ViolationAddActivity.getDbHelper(activity).save(ViolationAddActivity.getCarBean(activity));
			ViolationCheckArea checkArea = new ViolationCheckArea();
			checkArea.setCheckArea(CityCode.nameOf(ViolationAddActivity.getCarBean(activity).getCheckArea()));
			checkArea.setPlateNumber(ViolationAddActivity.getCarBean(activity).getPlateNumber());
			ViolationAddActivity.getDbHelper(activity).save(checkArea);
			Bundle bundle = new Bundle();
			bundle.putSerializable("carBean", ViolationAddActivity.getCarBean(activity));
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(activity, ViolationDetailActivity.class);
			activity.startActivityForResult(intent, 0);
			break;
		}
	}
}
