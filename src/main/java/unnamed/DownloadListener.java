package unnamed;

public interface DownloadListener {

	/** 1: cancelled or stopped, 2: failed, 3: not found. */
	void onStateChanged(int state);

	void onFileReady(String path, boolean alreadyThere);

	void onProgress(long downloaded, long total);
}
