/*
 * Sends HTTP requests with Apache HttpClient and turns the replies into Android bitmaps or
 * decrypted text. Each call builds its own DefaultHttpClient with 30-second connect and read
 * timeouts, and aborts its request in finally. postEncryptedText keeps the session through
 * AppConfig: it sends AppConfig.sessionId as JSESSIONID and stores any new JSESSIONID the server
 * sets. The image methods take their cookies from their arguments, and fetchAndSaveImage also
 * writes the image through ImageStorage and records its name in AppConfig.lastImageName.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

	
	/**
	 * Posts to url and decodes a 200 reply into a bitmap, which is saved as imageDirectory +
	 * fileName + "_img.jpeg" when external storage is mounted. It returns null on a non-200 reply
	 * or any exception, and also when cookies is null or empty, because no request is sent then.
	 */
	public static Bitmap fetchAndSaveImage(String url,String fileName,String cookies) {
        HttpPost httpPost=new HttpPost(url); 
        Bitmap bitmap = null;
        try {
            httpPost.setHeader("Content-Type","image/jpeg"); 
            if(cookies!=null&&!"".equals(cookies)){
            	// For "abc;xyz" the header becomes JSESSIONID=abc;mjrzMBJgZO=xyz, and for "abc" it
            	// is JSESSIONID=abc alone. Parts after the second are ignored, and "abc;" also
            	// gives one part, because split drops trailing empty strings.
            	String[] cookie = cookies.split(";");
            	if(cookie.length>1){
            		////设置自定义cookie
            		httpPost.setHeader("Cookie", "JSESSIONID="+cookie[0]+";mjrzMBJgZO="+cookie[1]);
            	}else{
            		httpPost.setHeader("Cookie", "JSESSIONID="+cookie[0]);
            	}
                HttpClient client=new DefaultHttpClient(); 
                // Both values are in milliseconds: 30000 allows 30 seconds to connect and 30
                // seconds of socket silence while reading.
                client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
            	client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
                HttpResponse response=client.execute(httpPost); 
                
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){ 
                	HttpEntity entity = response.getEntity();
                	InputStream content = entity.getContent();
                	
                	bitmap = BitmapFactory.decodeStream(content);
                	ImageStorage storage = new ImageStorage();
                	if(storage.isStorageMounted()) {
                		String imgName = AppConfig.imageDirectory+fileName+"_img.jpeg";
                		// Any earlier file with the same name is deleted first, so the new image
                		// replaces it. imgName and the saveBitmap arguments resolve to the same
                		// file under the storage root.
                		if(storage.fileExists(imgName)) {
                			storage.deleteFile(imgName);
                		}
                		storage.saveBitmap(AppConfig.imageDirectory, fileName+"_img.jpeg", bitmap);
               	 	} 
                	// This is set on every 200 reply, even when storage is not mounted and nothing
                	// was written.
                	AppConfig.lastImageName = fileName+"_img.jpeg";
                } else{ 
                	bitmap = null;
                }

            }

        } catch (Exception e) { 
            bitmap = null;
            e.printStackTrace();
        } finally {
        	// Runs on every path, including returns and exceptions, and releases the connection.
        	// The returned bitmap is already decoded by then, so it does not depend on the stream.
        	httpPost.abort();
		}
		return bitmap;				
	}
	
	
	/**
	 * Encrypts text with AppConfig.aesKey, posts it as UTF-8 plain text and returns the decrypted
	 * body. Instead of throwing, it returns "http_state_timeout" for a non-200 status or a socket
	 * timeout, and "http_state_error" for encoding, protocol, other I/O or any other exception.
	 */
	public static String postEncryptedText(String url,String text) {
		String ret = ""; 
        // This runs before the try, so an exception thrown by encryption reaches the caller
        // instead of becoming a marker string.
        String encrypted = CryptoUtil.encrypt(text, AppConfig.aesKey);
        HttpPost httpPost=new HttpPost(url);
        try {
            HttpEntity he = new ByteArrayEntity(encrypted.getBytes("utf-8")); 
            httpPost.setEntity(he);
            httpPost.setHeader("Content-Type","text/plain");
            // Only a null sessionId skips the header, so an empty one is still sent as the cookie
            // value.
            if(AppConfig.sessionId!=null)
            	httpPost.setHeader("Cookie", "JSESSIONID="+AppConfig.sessionId);
            HttpClient client=new DefaultHttpClient(); 
            client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
        	client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
            HttpResponse response=client.execute(httpPost); 
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){ 
            	HttpEntity entity = response.getEntity();
                ret = EntityUtils.toString(entity);
                // The cast works because DefaultHttpClient extends AbstractHttpClient. This fresh
                // client's store holds only cookies from this exchange, so the first JSESSIONID
                // found replaces AppConfig.sessionId for later calls. If there is none, the old
                // value stays.
                AbstractHttpClient ac = (AbstractHttpClient)client;
                CookieStore cookieStore = ac.getCookieStore();
                List<Cookie> cookies = cookieStore.getCookies();
                for(int i=0;i<cookies.size();i++){
                	if("JSESSIONID".equals(cookies.get(i).getName())){
                		AppConfig.sessionId = cookies.get(i).getValue();
                		break;
                	}
                }
            } else{
            	// Any non-200 status is reported as a timeout. The finally block still aborts the
            	// request on this early return.
            	return "http_state_timeout";
            } 
        } catch (UnsupportedEncodingException e) { 
            return "http_state_error";
        } catch (ClientProtocolException e) { 
        	return "http_state_error";
        } catch(SocketTimeoutException e ){
        	return "http_state_timeout";
        } catch (IOException e) { 
        	e.printStackTrace();
        	return "http_state_error";
        } catch(Exception e) {
        	e.printStackTrace();        	
        	return "http_state_error";
        } finally {
        	httpPost.abort();
		}
        // Reached only after a 200 reply, with ret holding the encrypted body. Decryption runs
        // outside the try, so its failures are not turned into marker strings.
        return CryptoUtil.decrypt(ret, AppConfig.aesKey);		
	}
	
	
	/**
	 * GETs url and decodes a 200 reply into a bitmap. Unlike the POST variants, a null or empty
	 * sessionId still sends the request, just without a cookie. It returns null on a non-200 reply
	 * or any exception.
	 */
	public static Bitmap fetchImage(String url,String sessionId) {
        HttpGet httpGet = new HttpGet(url); 
        Bitmap bitmap = null;
        
        try {
            httpGet.setHeader("Content-Type","image/jpeg"); 
            if(sessionId!=null&&!"".equals(sessionId)){
            	httpGet.setHeader("Cookie", "JSESSIONID="+sessionId);
            }
            HttpClient client=new DefaultHttpClient(); 
            client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
        	client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
            HttpResponse response=client.execute(httpGet); 
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { 
            	HttpEntity entity = response.getEntity();
            	InputStream content = entity.getContent();
              	
            	bitmap = BitmapFactory.decodeStream(content);
           	 	
            } 
        } catch (Exception e) { 
            bitmap = null;
            e.printStackTrace();
        } finally {
        	httpGet.abort();
		}
        return bitmap;
					
	}
	
	/**
	 * Same cookie rules as fetchAndSaveImage, but the image is only decoded and never saved.
	 */
	public static Bitmap fetchPostedImage(String url,String cookies) {
        HttpPost httpPost=new HttpPost(url); 
        Bitmap bitmap = null;
        try {
            httpPost.setHeader("Content-Type","image/jpeg"); 
            // A null or empty cookies argument skips the request entirely, so the method returns
            // null without contacting the server.
            if(cookies!=null&&!"".equals(cookies)){
            	String[] cookie = cookies.split(";");
            	if(cookie.length>1){
            		////设置自定义cookie
            		httpPost.setHeader("Cookie", "JSESSIONID="+cookie[0]+";mjrzMBJgZO="+cookie[1]);
            	}else{
            		httpPost.setHeader("Cookie", "JSESSIONID="+cookie[0]);
            	}
                HttpClient client=new DefaultHttpClient(); 
                client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
            	client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
                HttpResponse response=client.execute(httpPost); 
                
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){ 
                	HttpEntity entity = response.getEntity();
                	InputStream content = entity.getContent();

                	
                	bitmap = BitmapFactory.decodeStream(content);
                	
                } else{ 
                	bitmap = null;
                }

            }

        } catch (Exception e) { 
            bitmap = null;
            e.printStackTrace();
        } finally {
        	httpPost.abort();
		}
		return bitmap;
					
	}
	
}
