/*
 * Holds static, mutable settings and session state that the rest of the app reads and writes
 * directly. HttpClientUtil reads aesKey, reads sessionId and replaces it from response cookies,
 * sets lastImageName after each fetched image, and saves images under imageDirectory.
 */
package unnamed;

public class AppConfig 
{

	public static int defaultIndex = 0;
	public static int startIndex = 1;
	/**
	 * Copied from startIndex once, at class initialization, so later changes to startIndex do not
	 * reach it.
	 */
	public static int initialIndex = startIndex;
	public static String fundSjzSessionId = "";
	public static String violationSessionId = "";
	public static String fundSessionId = "";
	public static String pendingCode = "";
	
	
	public static String sessionId = "";
	public static String appVersion = "1.0.0";
   
	public static String versionName = "";
	
    public static String platformId = "1";
    public static String captchaCheckAreas = "2,9";

    public static String statusNormal = "000000";
    public static String statusFailure = "000001";
    
    public static String statusNeedChassisNumber = "020504";
    
   
    public static String lastImageName = "";
    public static String imageDirectory = "chabai/images/";
    public static String userInfoKey = "userInfo";
    
    public static String signSecret = "YOUR_SIGN_SECRET";
    
    public static String aesKey = "YOUR_AES_KEY";
}
