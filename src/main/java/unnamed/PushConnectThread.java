/*
 * Thread that builds the push connection for a PushService and then keeps receiving pushes until
 * the connection stops returning data. It closes any earlier handle in service.k and opens a new
 * one. It may resolve the host name to an address, then initializes the push session. It registers
 * through logPush, using a digest of service.j. Only a successful registration leads into the
 * receive loop. The handle in service.k is shared with the service and with ServiceHandler, which
 * can close it from another thread. The failed-init path and the normal end both close the handle
 * and call service.h().
 */
package unnamed;

import cn.jpush.android.service.PushProtocol;
import cn.jpush.android.service.PushService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PushConnectThread extends Thread {
	final PushService service;

	
	public PushConnectThread(PushService service) {
		this.service = service;
	}

	/**
	 * Decoded once when the class loads; callers below pick entries by index, so reordering the
	 * arguments changes which string each call gets.
	 */
	private static final String[] lookupStrings = decodeAll(
			"", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "");

	/**
	 * 逐个还原混淆过的字符串
	 */
	private static String[] decodeAll(String... encoded) {
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		return decoded;
	}

	/**
	 * 每个字符按五位循环的密钥异或还原
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its position mod 5, so position 7 gives 7 %
		// 5 = 2 and uses key 60. Running the same operation twice gives back the input. The result
		// is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 39;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 60;
					break;
				case 3:
					key = 93;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

    /**
     * Registers the session: hashes the bytes of service.j and formats each digest byte with
     * lookupStrings[14]. It packs a three-part version into one int and calls PushProtocol.LogPush
     * with the handle, service.i, the digest text and the version.
     */
    private int logPush() throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance(lookupStrings[11]);
        byte[] byteAppKey = service.j.getBytes();

        byte[] digestBytes = md.digest(byteAppKey);
        
        // 逐字节格式化摘要
        StringBuilder sb = new StringBuilder(digestBytes.length * 2);
        for (byte b : digestBytes) {
            sb.append(String.format(lookupStrings[14], b));
                
        }
        
        String strAppKey = sb.toString();
 
        String.format(lookupStrings[10], Long.valueOf(this.service.i), strAppKey);
        LogUtil.debug();
        
        String[] VersionArray = lookupStrings[12].split(lookupStrings[13]);
        // Packs the parts as first<<16 + second<<8 + third, so parts 1, 6 and 3 give 65536 + 1536
        // + 3 = 67075. A part above 255 spills into the next field, and fewer than three parts
        // throws.
        int version = (Integer.parseInt(VersionArray[0]) << 16) +
                      (Integer.parseInt(VersionArray[1]) << 8) + 
                      (Integer.parseInt(VersionArray[2]));

        // Stays -1 when service.k is 0, meaning no open handle; the protocol is not called in that
        // case.
        int ret = -1;
        if (this.service.k != 0) {
            ret  = PushProtocol.LogPush(this.service.k, this.service.i, strAppKey, version);
        }
        String.format(lookupStrings[9], Integer.valueOf(ret));
        LogUtil.debug();
        return ret;
    }
	
    public final void run() {
        LogUtil.info();
        PushService.b();
        // Closes an earlier handle before reconnecting; Close's return value is written back into
        // service.k.
        try {
            if (this.service.k != 0) {
                this.service.k = PushProtocol.Close(this.service.k);
            }
        } catch (Exception e) {
            LogUtil.debug();
        }
        try {
            this.service.c();
            // InitConn supplies the handle that every later protocol call in this method reads
            // from service.k.
            this.service.k = PushProtocol.InitConn();

            // A configured host name is resolved once and its address is stored through
            // PushService.e. An unknown host is ignored, and the code goes on with whatever
            // PushService.j() returns.
            if (PushService.i() != null) {
                try {
                    final String hostName = PushService.i();
                    InetAddress inetAddress = InetAddress.getByName(hostName);
                    String hostAddress = inetAddress.getHostAddress();
                    PushService.e(hostAddress);
                    new StringBuilder(lookupStrings[5]).append(PushService.j()).toString();
                    LogUtil.debug();
                } catch (UnknownHostException e) {}
                
            }
            new StringBuilder(lookupStrings[7]).append(PushService.j()).append(lookupStrings[1]).append(PushService.k()).toString();
            LogUtil.debug();
            int ret = PushProtocol.InitPush(this.service.k, PushService.j(), PushService.k());
            // Any nonzero InitPush result counts as failure. The handle is closed and service.h()
            // runs, with no registration attempted.
            if (ret != 0) {
                LogUtil.debug();
                if (this.service.k != 0) {
                    this.service.k = PushProtocol.Close(this.service.k);
                }
                this.service.h();
            } else {
                String.format(lookupStrings[2], Integer.valueOf(ret));
                LogUtil.debug();

                PushService.a(this.service, this.service.d());
                if (!PushService.a(this.service)) {
                    LogUtil.debug();
                    this.service.e();
                }

                // A zero service.i skips registration and goes straight to closing the handle
                // below.
                if (this.service.i == 0L) { //MID is invalid
                    LogUtil.debugWithTag(lookupStrings[8], lookupStrings[4]);
                } else {
                    int log_ret = logPush();
                    // Both 0 and 9999 count as successful registration; 9999 also calls
                    // PushService.b(service, 6000) before the loop starts.
                    if (log_ret == 0 || log_ret == 9999) {
                        LogUtil.debugWithTag(lookupStrings[8], lookupStrings[6]);
                        PushService.a(this.service, 0);

                        if (PushService.l()) {
                        	PushService.b(this.service);
                        }

                        try {
                        	this.service.g();
                        } catch (Exception e) {
                        }
                        
                        if (log_ret == 9999) {
                            PushService.b(this.service, 6000);
                        }
                        
                        // A positive receive count goes to service.e(received). The code -994
                        // leaves the loop running, and any other value ends it. The 100 ms sleep
                        // between calls is also where an interrupt from ServiceHandler ends the
                        // loop.
                        do {
                        	int received = PushProtocol.RecvPush(this.service.k, this.service.l_2, 86400);
                        	
                        	String.format(lookupStrings[0], Integer.valueOf(received));
                        	LogUtil.debug();
                            if (received > 0) {
                                // Received data from server
                            	if(PushService.l()) PushService.b(this.service);
                            	
                            	this.service.e(received);
                            } else if (received == -994) {
                                // The error is normal, not error
                            } else {
                                break ;
                            }
                            
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                LogUtil.warn();
                                break;
                            }
                        } while (true);

                        LogUtil.verbose();
                    } else {
                        LogUtil.debugWithTag(lookupStrings[8], new StringBuilder(lookupStrings[3]).append(PushProtocol.GetEsg(this.service.k)).toString());
                        // When registration fails, positive codes call service.f(), while negative
                        // codes pass 0L to PushService.a.
                        if (log_ret > 0) {
                        	this.service.f();
                        } else if (log_ret < 0) {
                        	PushService.a(this.service, 0L);
                        }
                    }
                }

                // Reached after the receive loop ends, or when registration fails or is skipped;
                // the handle is closed before service.h() runs.
                if (this.service.k != 0) {
                    this.service.k = PushProtocol.Close(this.service.k);
                }

                this.service.h();
            }
        } catch (Exception e) {
            LogUtil.warn();
        }
    }
    
}
