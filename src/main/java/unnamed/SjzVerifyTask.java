/*
 * Background login job that reads the ID number, password and captcha text from the login form. It
 * posts them with the session id from CaptchaLoadTask and the chosen type, and reports to
 * SjzLoginHandler. Sentinel replies and exceptions become what=5 error texts. A parsed reply with
 * the normal respCode first saves the remembered fields and then sends the person code as what=3.
 * The failure status sends respDesc as what=4, and any other code sends a generic hint as what=4.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import com.torbebex.checkthat.activity.FundSjzActivity;
import com.torbebex.checkthat.bean.ProvidentCardSjzBean;

public class SjzVerifyTask implements Runnable {
    final FundSjzActivity activity;

    public SjzVerifyTask(FundSjzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The fields are trimmed for the request, but the ID number and password saved below
            // use the untrimmed text.
            String idno = activity.idnoInput.getText().toString().trim();
            String pwdString = activity.pwdInput.getText().toString().trim();
            String macString = activity.picMacInput.getText().toString().trim();


            // The three user fields go through htmlEncode, so characters such as < or & are
            // escaped inside the XML envelope.
            String xml = "<pckj>"
                    + "<version>" + AppConfig.appVersion + "</version>"
                    + "<clientType>" + AppConfig.platformId + "</clientType>"
                    + "<userID>" + 3 + "</userID>"
                    + "<JSESSIONID>" + AppConfig.fundSjzSessionId + "</JSESSIONID>"
                    + "<type>" + activity.checkTypeCode + "</type>"
                    + "<cardNo>" + TextUtils.htmlEncode(idno) + "</cardNo>"
                    + "<pwd>" + TextUtils.htmlEncode(pwdString) + "</pwd>"
                    + "<yzm>" + TextUtils.htmlEncode(macString) + "</yzm>"
                    + "</pckj>";
            String resultXml = HttpClientUtil.postEncryptedText(
                    "http://server.example:8888/CheckThat/verifyProvidentCardSjz.action",
                    xml);
            if ("".equals(resultXml)) {
                Message msg = new Message();
                msg.obj = "数据读取错误";
                msg.what = 5;
                activity.handler.sendMessage(msg);
            } else if (resultXml.equals("http_state_error")) {
                Message msg = new Message();
                msg.obj = "网络异常";
                msg.what = 5;
                activity.handler.sendMessage(msg);
            } else if (resultXml.equals("http_state_timeout")) {
                Message msg = new Message();
                msg.obj = "网络超时";
                msg.what = 5;
                activity.handler.sendMessage(msg);
            } else {
                ProvidentCardSjzBean sjzBean = XmlUtil.fromXml(
                        ProvidentCardSjzBean.class, resultXml);
                if (AppConfig.statusNormal.equals(sjzBean.getRespCode())) {
                    // Preferences are written only after a successful login, so a failed attempt
                    // stores neither the ID number nor the password.
                    SharedPreferences.Editor editor = activity.prefs.edit();							//保存idno,密码


                    if (activity.idnoRemember.isChecked()) {
                        editor.putString("SJZIDNO", activity.idnoInput.getText().toString());
                    }
                    if (activity.pwdRemember.isChecked()) {
                        // The password is stored encrypted by CryptoUtil with
                        // AppConfig.signSecret, not as typed.
                        editor.putString("SJZPWDET", CryptoUtil.encrypt(activity.pwdInput.getText().toString(),
                                AppConfig.signSecret));
                    }
                    // One commit writes both keys; if neither box is checked, nothing new is
                    // written.
                    editor.commit();

                    Message msg = new Message();
                    msg.obj = sjzBean.getPersonCode();
                    msg.what = 3;
                    activity.handler.sendMessage(msg);

                } else if (AppConfig.statusFailure.equals(sjzBean.getRespCode())) {
                    Message msg = new Message();
                    msg.obj = sjzBean.getRespDesc();
                    msg.what = 4;
                    activity.handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.obj = "操作失败！请确认输入信息是否正确";
                    msg.what = 4;
                    activity.handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            // Besides closing the dialog, this also sends what=5, so the login screen shows the
            // read error as well.
            activity.progressDialog.dismiss();
            e.printStackTrace();
            Message msg = new Message();
            msg.obj = "数据读取错误";
            msg.what = 5;
            activity.handler.sendMessage(msg);
        }
    }
}
