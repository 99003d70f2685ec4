/*
 * Handler that maps message codes 1001 to 1005 onto control actions for a PushService. It can stop
 * the connection thread and the service, act on a running connection thread, stop the service, or
 * set a flag through PushService.b(service, boolean). Other codes are only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.service.PushProtocol;
import cn.jpush.android.service.PushService;

public final class ServiceHandler extends Handler {

	private static final String logTag = decode("");
	final PushService service;
	   
	public ServiceHandler(PushService service){
		this.service = service;
	}

	/**
	 * 每个字符按五位循环的密钥异或还原
	 */
	private static String decode(String encoded) {
		// Position-mod-5 XOR with keys 20, 127, 14, 91 and 90; position 6 uses 127.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 91;
					break;
				default:
					key = 90;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	@Override
	public final void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    switch (msg.what) {
	        case 1001:
	            // 停止连接线程并结束服务
	            LogUtil.debug();
	            // The handle is stopped and closed, and the thread interrupted, only while the
	            // connection thread is alive. The service is stopped either way.
	            if (PushService.c(this.service) != null && PushService.c(this.service).isAlive()) {
	                if (this.service.k != 0) {
	                    PushProtocol.Stop(this.service.k);
	                    this.service.k = PushProtocol.Close(this.service.k);
	                }
	                PushService.c(this.service).interrupt();
	            }
	            
	            this.service.stopSelf();
	            break;
	        case 1002:
	            // Calls PushService.d only when the connection thread exists and is running;
	            // otherwise the message is ignored.
	            if (PushService.c(this.service) != null && PushService.c(this.service).isAlive()) {
	            	PushService.d(this.service);
	            }
	            break;
	        case 1003:
	            this.service.stopSelf();
	            break;
	        case 1004:
	        	PushService.b(this.service, true);
	            break;
	        case 1005:
	        	PushService.b(this.service, false);
	            break;
	        default:
	            new StringBuilder(logTag).append(msg.what).toString();
	            LogUtil.verbose();
	        }
	}
}
