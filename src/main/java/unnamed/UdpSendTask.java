/*
 * Sends one message as a single UDP datagram. If the socket can't be created or the send fails,
 * the payload is saved through LocalStore under its type instead. The datagram holds a two-byte
 * length followed by the type's bytes and the payload. The type also chooses between
 * ActionDispatcher's alternate and default host and port.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

final class UdpSendTask implements Runnable {

    
    /** 消息类型，写在消息体前并决定发送地址 */
    final String type;

    /** 消息体 */
    final byte[] payload;
    
    
    UdpSendTask(String type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }


    /**
     * Entry 0 starts the failure log text; entry 1 is the type that routes to the alternate host.
     */
    private static final String[] lookupStrings = { decode(""), decode("") };

    /**
     * 每个字符按五位循环的密钥异或还原
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    public final void run() {
    	
    	DatagramSocket sock = null;
		try {
			try {
				// If the socket can't be created, the message is saved and the method returns; the
				// finally block then sees a null socket and closes nothing.
				sock = new DatagramSocket();
			} catch (SocketException e) {
				LogUtil.warn();
        		String send = new String(this.payload);
        		new StringBuilder(lookupStrings[0]).append(send).toString();
    			LogUtil.debug();
    			// 通过持久化接口将消息持久化
    			LocalStore.save(AppGlobals.appContext, this.type, send);
    			return;
			}
			// Sets a 20-second socket timeout.
			sock.setSoTimeout(20000);
			
			ByteArrayOutputStream messageOut = new ByteArrayOutputStream();
			messageOut.write(this.type.getBytes());
			messageOut.write(this.payload);
			byte[] sendBuffer = messageOut.toByteArray();

            ByteArrayOutputStream packetOut = new ByteArrayOutputStream();
			// 将消息长度放到data部分前两个字节，与协议对齐
			byte[] lenBytes = PushBytes.intToBytes(sendBuffer.length, 2);
			packetOut.write(lenBytes);
			packetOut.write(sendBuffer);
			byte[] finalPayload = packetOut.toByteArray();
			
			String ip;
			int port;
			if(lookupStrings[1].equals(this.type)){
				ip = ActionDispatcher.altHost;
    			port = ActionDispatcher.altPort;
			}else{
				ip = ActionDispatcher.defaultHost;
				port = ActionDispatcher.defaultPort;
			}
			
			// A failed host lookup throws UnknownHostException, an IOException, so it is handled
			// like a failed send.
			DatagramPacket packet = new DatagramPacket(finalPayload, finalPayload.length, InetAddress.getByName(ip), port);
			sock.send(packet);
		} catch (SocketException e) {
			LogUtil.warn();
    		String send = new String(this.payload);
    		new StringBuilder(lookupStrings[0]).append(send).toString();
			LogUtil.debug();
			// 通过持久化接口将消息持久化
			LocalStore.save(AppGlobals.appContext, this.type, send);
		} catch (IOException e) {
			LogUtil.warn();
    		String send = new String(this.payload);
    		new StringBuilder(lookupStrings[0]).append(send).toString();
			LogUtil.debug();
			// 通过持久化接口将消息持久化
			LocalStore.save(AppGlobals.appContext, this.type, send);
		} finally {
			// Closes the socket on every path that created it, including after a saved failure.
			if (null != sock) {
				sock.close();
			}
		}
    }
}
