/*
 * Sends statistics reports for a PushService, choosing tag, cached or primary reports from the
 * action string. Each report is filled into a lookupStrings template together with PushService.m()
 * and service.i, then encoded by PushBytes.encodeRequest and sent as message type 5. A null
 * encoding skips that send. Extra reports go out only when shouldSendExtra() allows. execute()
 * sends nothing unless PushService.n() is true, and finish() runs in its finally block whatever
 * happens.
 */
package unnamed;

import android.content.Context;

import cn.jpush.android.service.PushService;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 这个类就是用来发送推送服务相关的统计。
 */
public final class PushReportTask extends BaseReportTask{

	final PushService service;
    
    
    public PushReportTask(PushService service, Context context, String action, boolean report_stat, boolean report_primary) {
		super(context, action, report_stat, report_primary);
		this.service = service;
	}

    /**
     * Templates and action names, read by position; execute() compares the action against entries
     * 12 to 15.
     */
    private static final String[] lookupStrings = decodeAll(
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "");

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
        // Same position-mod-5 XOR as the other tasks with this class's own keys: position 3 uses
        // 105 and position 9 uses 49.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

	/**
     * 发送缓存的消息
     */
    private void sendCachedReports() {
        
        // Cached reports go out in batches. Items are added one at a time, and a batch is flushed
        // once its JSON text passes 2000 characters or the last item has been added.
        JSONArray reports = getCachedReports();
        if (reports != null) {
        	final int count = reports.length();
        	if (count > 0) {
        		// 批量打包发送消息。
        		int sent = 0;
        		int index = 0;
        		JSONArray batch = new JSONArray();
        		do {
        			try {
        				// A malformed entry is left out, but index still advances, so the final
        				// flush at count - 1 still happens.
        				batch.put(reports.getJSONObject(index));
        			} catch (JSONException ex) {
        				
        			}
        			String data = batch.toString();
        			// The check comes after the append, so one item alone can exceed 2000.
        			// Example: if count is 3 and item 0 serializes to 2500 characters, it is sent
        			// by itself and sent becomes 1. Items 1 and 2 then go together at index 2.
        			if (data.length() > 2000 || index == count - 1) {
        				// The template gets the total item count and the number of batches sent
        				// before this one.
        				String buf = String.format(lookupStrings[6],
        						count, sent, PushService.m(), Long.valueOf(service.i), data);
		                byte[] b = PushBytes.encodeRequest(buf);
		                if (b != null) {
		                   int msgId = ActionDispatcher.sendMessage(5, b);
		                   //如果msgId不为0，需要将这条消息打印出来
		                   if (msgId != 0) {
		                	   new StringBuilder(lookupStrings[5]).append(msgId).toString();
		                	   LogUtil.debug();
		                   }
		                }
		                // Counts batches attempted, including those whose encoding returned null.
		                sent++;
		                batch = new JSONArray();
        			}
        			index++;
        		} while (index < count);
        	}
        }
        // The cached extra report goes out only when shouldSendExtra() allows it and the report is
        // non-empty.
        if (shouldSendExtra()) {
        	String extra = getCachedExtraReport();
        	if (null != extra && !"".equals(extra)) {
        		String buf = String.format(lookupStrings[4],
        				PushService.m(), Long.valueOf(service.i), extra);
        		
		        byte[] b = PushBytes.encodeRequest(buf);
		        if (b != null) {
		           int msgId = ActionDispatcher.sendMessage(5, b);
		           //如果msgId不为0，需要将这条消息打印出来
		           if (msgId != 0) {
		        	   new StringBuilder(lookupStrings[7]).append(msgId).toString();
		        	   LogUtil.debug();
		           }
		        }
        	}
        }
        
    }
	
	
    
    /**
     * 发送tag报表
     */
    private void sendTagReports() {
    	// Sends the tag report first, then the tag extra report if shouldSendExtra() allows; a
    	// null or empty string is not sent.
    	String tags = getTagReport();
    	if (null != tags && !"".equals(tags)) {
    		String buf = String.format(lookupStrings[9],
    				PushService.m(), Long.valueOf(service.i), tags);
	        byte[] b = PushBytes.encodeRequest(buf);
	        if (b != null) {
	           int msgId = ActionDispatcher.sendMessage(5, b);
	           //如果msgId不为0，需要将这条消息打印出来
	           if (msgId != 0) {
	        	   new StringBuilder(lookupStrings[8]).append(msgId).toString();
	        	   LogUtil.debug();
	           }
	        }
    	}
    	if (shouldSendExtra()) {
    		String extra = getTagExtraReport();
    		if (null != extra && !"".equals(extra)) {
        		String buf = String.format(lookupStrings[11],
        				PushService.m(), Long.valueOf(service.i), extra);
    	        byte[] b = PushBytes.encodeRequest(buf);
    	        if (b != null) {
    	           int msgId = ActionDispatcher.sendMessage(5, b);
    	           //如果msgId不为0，需要将这条消息打印出来
    	           if (msgId != 0) {
    	        	   new StringBuilder(lookupStrings[10]).append(msgId).toString();
    	        	   LogUtil.debug();
    	           }
    	        }
    		}
    	}
    }
    
    /**
     * 发送主消息报表
     */
    private void sendPrimaryReports() {
        // Sends the primary report, then the primary extra report under shouldSendExtra(); each is
        // skipped when null or empty.
        String primary = getPrimaryReport();
	    if (null != primary && !"".equals(primary)) {
		    String buf = String.format(lookupStrings[1],
		    		PushService.m(), Long.valueOf(service.i), primary);
	        byte[] b = PushBytes.encodeRequest(buf);
	        if (b != null) {
	           int msgId = ActionDispatcher.sendMessage(5, b);
	           //如果msgId不为0，需要将这条消息打印出来
	           if (msgId != 0) {
	        	   new StringBuilder(lookupStrings[3]).append(msgId).toString();
	        	   LogUtil.debug();
	           }
	        }
        }
	    
        if (shouldSendExtra()) {
        	String extra = getPrimaryExtraReport();
            if (null != extra && !"".equals(extra)) {
    		    String buf = String.format(lookupStrings[2],
    		    		PushService.m(), Long.valueOf(service.i), extra);
    	        byte[] b = PushBytes.encodeRequest(buf);
    	        if (b != null) {
    	           int msgId = ActionDispatcher.sendMessage(5, b);
    	           //如果msgId不为0，需要将这条消息打印出来
    	           if (msgId != 0) {
    	        	   new StringBuilder(lookupStrings[0]).append(msgId).toString();
    	        	   LogUtil.debug();
    	           }
    	        }
            }
        }
    }
    
	@Override
	public final void execute() {
		try {
			// Returning here still runs the finally block, so finish() is called even when nothing
			// is sent.
			if (!PushService.n()) return;
			if (action.equals(lookupStrings[12])) {
				sendTagReports();
			} else if (action.equals(lookupStrings[15])) {
	        	// 发送缓存的消息
				sendCachedReports();
	        } else if (action.equals(lookupStrings[14])) {
	        	// 主消息上报
	        	sendPrimaryReports();
	        } else if (action.equals(lookupStrings[13])) {
	        	// The combined action sends tag, cached, then primary reports in that order; an
	        	// exception in one skips the rest and is logged below.
	        	sendTagReports();
	        	sendCachedReports();
	        	sendPrimaryReports();
	        }
			
		} catch (Exception e) {
			LogUtil.error();
		} finally {
			finish();
		}
	}
}
