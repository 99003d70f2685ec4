/*
 * Runnable that, when run, loads the message cache for its context and passes it to
 * ActionDispatcher.resendMessages along with the stored source and the fixed code 4.
 */
package unnamed;

import android.content.Context;

/**
 * 缓存检测发送任务
 */
final class CacheFlushTask implements Runnable {

	final Context context;
	final String source;
   
    
    CacheFlushTask(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public final void run() {
        ActionDispatcher.resendMessages(this.context, this.source, 4, MessageCache.load(this.context), null);
    }

}
