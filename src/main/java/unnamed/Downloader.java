/*
 * Downloads one file over HTTP into the cache, files or external directory that the action
 * selects, and reports the outcome to a listener. The constructor blocks in a retry loop that
 * calls download repeatedly and maps each returned status code to a sleep, a retry, or a final
 * onStateChanged call. A Bundle keyed by URL carries the full length learned on a first full
 * request, so the next attempt resumes with a ranged request and appends to the partial file.
 * Attempts stop on the static running switch, the volatile cancelled flag (also checked between
 * copied chunks), an exhausted per-action retry budget or three failed verifications.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.service.DownloadService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Downloads a file over HTTP, resuming partial downloads and retrying on failure.
 */
public final class Downloader {

    /**
     * Table filled once by the static block; every header name, log text and file suffix below is
     * looked up by a fixed index into it.
     */
    private static final String[] strings;
    /**
     * Shared by all instances; the constructor's loop checks it before each attempt and, once it
     * reads false, stops and reports state 1.
     */
    public static boolean running;

    static {
        // Encoded constants; each character is XOR-ed with a five-value rolling key.
        final String[] encoded = {
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""
        };
        // Sized to match the 25 entries of the encoded table, so every index used below has a
        // slot.
        final String[] decoded = new String[25];
        for(int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do {
                int key;
                switch(pos % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 4;
                        break;
                    case 2:
                        key = 15;
                        break;
                    case 3:
                        key = 62;
                        break;
                    default:
                        key = 56;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            } while(pos < chars.length);
            // Interned so equal table entries share one String instance.
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
        // Set here so a freshly loaded class lets downloads run until something clears it.
        running = true;
    }

    /**
     * Maps each URL to the full length learned from a full (unranged) response; its presence
     * decides whether download resumes or starts over, and it is removed once the file verifies or
     * a resume turns out not to line up.
     */
    private Bundle contentLengths;
    DownloadHandler handler = null;
    /**
     * Checked by the retry loop before each attempt and by the copy loops after every 1 KiB read,
     * so setting it from another thread stops a transfer within one chunk.
     */
    public volatile boolean cancelled = false;
    /**
     * Bytes written so far, including any earlier partial data when resuming; updated per chunk
     * and volatile so other threads see current values.
     */
    volatile long downloaded = 0;
    /**
     * Expected full length of the file during a copy, written alongside downloaded so the pair
     * gives progress.
     */
    volatile long total = 0;

    /**
     * Blocks the calling thread until the file is ready, fails or is cancelled; every exit path
     * clears the handler's pending messages and, apart from a success, reports a state: 1 for
     * cancel or shutdown, 2 for giving up, 3 for a 404.
     */
    public Downloader(Context context, BaseAction action, Bundle contentLengths, DownloadListener listener, int priority) {
        LogUtil.verbose();
        cancelled = false;
        this.contentLengths = contentLengths;
        handler = new DownloadHandler(this, context.getMainLooper(), listener);
        // First handler message after two seconds; any earlier exit removes it along with
        // everything else queued.
        handler.sendEmptyMessageDelayed(0, 2000);
        // Counts attempts whose finished file failed the size or checksum check, separately from
        // the retry budget.
        int verifyFailures = 0;
        while(running) {
            if(cancelled) {
                LogUtil.debug();
                handler.removeCallbacksAndMessages(null);
                listener.onStateChanged(1);
                return;
            }
            // A budget of 0 means spent; -1 means not yet set and lets the first attempt through.
            if(action.retries == 0) {
                LogUtil.warn();
                if(listener != null) {
                    cancelled = true;
                    // Drops the action from DownloadService.a_3 before reporting failure, as every
                    // failing exit in this loop does.
                    DownloadService.a_3.remove(action);
                    handler.removeCallbacksAndMessages(null);
                    listener.onStateChanged(2);
                }
                return;
            }
            // Three verification failures end the loop even while budget remains.
            if(verifyFailures >= 3) {
                LogUtil.warn();
                if(listener != null) {
                    cancelled = true;
                    DownloadService.a_3.remove(action);
                    handler.removeCallbacksAndMessages(null);
                    listener.onStateChanged(2);
                }
                return;
            }
            // Status codes: 1 file ready, 2 size or checksum mismatch (file deleted), 0 transient
            // problem (no stream, no response, or a resume that did not line up), -1 network I/O
            // error, -3 HTTP 404, and -2 for every other failure including a cancelled copy.
            final int result = this.download(context, listener, action);
            if(action.retries == -1) {
                // the try failed before the length was known: the smallest budget
                action.retries = retryBudget(0);
            }
            // Every attempt spends one unit whatever its result; for example an attempt that
            // failed before any length was known leaves 11 - 1 = 10.
            action.retries--;
            if(result == -1) {
                (new StringBuilder(strings[23])).append(action.retries).toString();
                LogUtil.info();
                try {
                    // A fixed three-second pause before retrying after an I/O error; an interrupt
                    // only shortens the wait.
                    Thread.sleep(3000);
                } catch(InterruptedException e) {
                }
            } else if(result == 0) {
                (new StringBuilder(strings[21])).append(action.retries).toString();
                LogUtil.info();
                try {
                    Thread.sleep(3000);
                } catch(InterruptedException e) {
                }
            } else if(result == 1) {
                // Success: the listener already got onFileReady inside download, so no state
                // change is reported here.
                LogUtil.info();
                handler.removeCallbacksAndMessages(null);
                cancelled = true;
                return;
            } else if(result == 2) {
                (new StringBuilder(strings[22])).append(action.retries).toString();
                LogUtil.info();
                // No pause after a mismatch; the deleted file is fetched again at once.
                verifyFailures++;
            } else if(result == -3) {
                // A 404 is not retried; state 3 is reported and the loop ends.
                cancelled = true;
                DownloadService.a_3.remove(action);
                handler.removeCallbacksAndMessages(null);
                listener.onStateChanged(3);
                return;
            } else if(!cancelled) {
                // a cancel during the copy is reported at the top of the loop
                LogUtil.info();
                cancelled = true;
                DownloadService.a_3.remove(action);
                handler.removeCallbacksAndMessages(null);
                listener.onStateChanged(2);
                return;
            }
        }
        LogUtil.debug();
        this.handler.removeCallbacksAndMessages(null);
        this.cancelled = true;
        listener.onStateChanged(1);
        return;
    }

    /**
     * Budget grows with size in 10 MiB steps: len is divided by 10 MiB, under one step gives 10,
     * over five gives 50, otherwise steps times 10, and the result is scaled by 1.1 and truncated.
     * For example 5 MiB gives 0 steps, 10, then 11; 25 MiB gives 2, 20, then 22; 100 MiB gives 10,
     * capped at 50, then 55.
     */
    private static int retryBudget(long len) {
        int value = 0;
        len = len / (1024 * 1024 * 10);
        if(len < 1) {
            value = 10;
        } else if(len > 5) {
            value = 50;
        } else {
            value = (int) (len * 10);
        }
        value = (int) (value * 1.1);
        return value;
    }

    /**
     * Makes one attempt and picks one of three paths: verify an existing file when no length is
     * known yet, download from scratch, or resume from the current file length when the length is
     * stored for this URL.
     */
    private int download(Context context, DownloadListener listener, BaseAction action) {
        String url = action.getUrl();
        final String md5 = action.getChecksum();
        String path = "";
        String file = "";
        // Only three locations are recognized; if no flag is set the path stays empty and the
        // check below returns -2.
        if(action.isCacheDir()) {
            path = StorageUtils.getCacheDir(context);
            file = action.fileName + strings[11];
        } else if(action.isFilesDir()) {
            path = StorageUtils.getFilesDir(context);
            file = action.fileName;
        } else if(action.isExternalDir()) {
            path = StorageUtils.getExternalDir(context, action.fileName);
            file = action.fileName + FileNameUtils.getNameFromUrl(action.getUrl());
        }
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(path) || TextUtils.isEmpty(file)) {
            (new StringBuilder(strings[8])).append(url).append(strings[3]).append(path).append(strings[5]).append(file).toString();
            LogUtil.error();
            return -2;
        }
        (new StringBuilder(strings[13])).append(url).append(strings[2]).append(path).append(strings[14]).append(file).toString();
        LogUtil.debug();
        final File downloadDir = new File(path);
        if(!downloadDir.isDirectory()) {
            // The directory is created on demand; a failure here shows up later when the file
            // cannot be created or opened.
            downloadDir.mkdirs();
        }
        // -1 when no earlier full response recorded a length for this URL, which selects the
        // fresh-download paths.
        final long contentLength = this.contentLengths.getLong(url, -1);
        if(contentLength <= 0) {
            final File fileDes = new File(path, file);
            // A leftover file with no recorded length may already be complete, so it is checked
            // against the server's length and the checksum before anything is downloaded.
            if(fileDes.exists() && fileDes.length() > 0) {
                if(fileDes.length() > 0) {
                    // A location of -1 adds no range header, so the response reports the full
                    // length of the resource.
                    final HttpGet httpget = buildRequest(url, -1);
                    final DefaultHttpClient httpClient = newHttpClient();
                    try {
                        final HttpResponse response = httpClient.execute(httpget);
                        final long length = getContentLength(response);
                        if(fileDes.length() == length && FileVerifier.verify(md5, fileDes) == true) {
                            LogUtil.info();
                            if(listener != null) {
                                // The true flag marks a file that was found already complete; the
                                // download paths below pass false.
                                listener.onFileReady(fileDes.getAbsolutePath(), true);
                            }
                            return 1;
                        } else {
                            (new StringBuilder(strings[6])).append(fileDes.length()).append(strings[9]).append(length).toString();
                            LogUtil.debug();
                            if(!fileDes.delete()) {
                                LogUtil.error();
                                return -2;
                            }
                            // The mismatched file is gone, so the retry loop's next attempt takes
                            // the fresh-download path.
                            return 2;
                        }
                    } catch(ClientProtocolException e) {
                        LogUtil.protocolError();
                        return -2;
                    } catch(IOException e) {
                        LogUtil.ioError();
                        return -1;
                    } catch(DownloadException e) {
                        LogUtil.downloadError();
                        return -2;
                    } finally {
                        // Each attempt creates its own client, and shutting its connection manager
                        // down here releases the connection on every return.
                        httpClient.getConnectionManager().shutdown();
                    }
                } else {
                    LogUtil.error();
                    return -2;
                }
            } else {
                LogUtil.verbose();
                final HttpGet httpget = buildRequest(url, -1);
                final DefaultHttpClient httpClient = newHttpClient();
                BufferedOutputStream buffOStream = null;
                FileOutputStream fstream = null;
                BufferedInputStream buffIStream = null;
                InputStream stream = null;
                HttpEntity entity = null;
                try {
                    final HttpResponse response = httpClient.execute(httpget);
                    if(response != null) {
                        final int statusCode = response.getStatusLine().getStatusCode();
                        if(statusCode == HttpStatus.SC_OK) {
                            entity = response.getEntity();
                            if(entity.isStreaming()) {
                                final long length = getContentLength(response);
                                // Recorded before copying, so if this attempt fails partway the
                                // next one finds the length and resumes instead of starting over.
                                this.contentLengths.putLong(url, length);
                                // Resets the budget from the real size on each fresh download,
                                // replacing the smaller default used before the size was known.
                                action.retries = retryBudget(length);
                                stream = entity.getContent();
                                if(stream != null) {
                                    buffIStream = new BufferedInputStream(stream);
                                    // Truncates any earlier content so the new bytes start at
                                    // offset 0.
                                    fileDes.delete();
                                    fileDes.createNewFile();
                                    fstream = new FileOutputStream(fileDes);
                                    buffOStream = new BufferedOutputStream(fstream);
                                    final byte data[] = new byte[1024];
                                    int current = 0;
                                    long total = 0;
                                    while((current = buffIStream.read(data)) != -1) {
                                        if(this.cancelled) {
                                            LogUtil.warn();
                                            // Reaches the DownloadException handler, which returns
                                            // -2; the retry loop then sees cancelled and reports
                                            // state 1.
                                            throw new DownloadException(strings[4]);
                                        }
                                        buffOStream.write(data, 0, current);
                                        total += current;
                                        this.downloaded = total;
                                        this.total = length;
                                    }
                                    // Flushed before measuring, because buffered bytes not yet
                                    // written would make the length check fail.
                                    buffOStream.flush();
                                    if(fileDes != null && fileDes.length() == length && FileVerifier.verify(md5, fileDes) == true) {
                                        // Once the file verifies, the stored length is cleared so
                                        // a later request for this URL starts fresh.
                                        this.contentLengths.remove(url);
                                        if(listener != null) {
                                            listener.onFileReady(fileDes.getAbsolutePath(), false);
                                        }
                                        return 1;
                                    } else {
                                        LogUtil.warn();
                                        if(!fileDes.delete()) {
                                            LogUtil.error();
                                            return -2;
                                        }
                                        // The retry loop counts this as a verification failure.
                                        return 2;
                                    }
                                } else {
                                    LogUtil.warn();
                                    return 0;
                                }
                            } else {
                                LogUtil.error();
                                return -2;
                            }
                        } else if(statusCode == HttpStatus.SC_NOT_FOUND) {
                            (new StringBuilder(strings[12])).append(url).toString();
                            LogUtil.info();
                            // A 404 needs no retry, so the loop reports state 3.
                            return -3;
                        } else {
                            (new StringBuilder(strings[7])).append(statusCode).toString();
                            LogUtil.warn();
                            return -2;
                        }
                    } else {
                        LogUtil.warn();
                        return 0;
                    }
                } catch(NumberFormatException e) {
                    // reported as a protocol error below
                } catch(ClientProtocolException e) {
                    LogUtil.protocolError();
                    return -2;
                } catch(IllegalStateException e) {
                    LogUtil.protocolError();
                    return -2;
                } catch(FileNotFoundException e) {
                    LogUtil.protocolError();
                    return -2;
                } catch(IOException e) {
                    LogUtil.ioError();
                    return -1;
                } catch(DownloadException e) {
                    LogUtil.downloadError();
                    return -2;
                } finally {
                    // Runs before the return value leaves the method, so streams and entity are
                    // released on every outcome.
                    closeAll(stream, buffIStream, fstream, buffOStream, entity);
                    httpClient.getConnectionManager().shutdown();
                }
                // Reached only after a NumberFormatException, for instance a length header whose
                // value is not a number.
                LogUtil.protocolError();
                return -2;
            }
        } else {
            LogUtil.debug();
            final HttpGet httpget;
            FileOutputStream fstream = null;
            BufferedOutputStream buffOStream = null;
            BufferedInputStream buffIStream = null;
            InputStream stream = null;
            HttpEntity entity = null;
            // Resume offset; an absent file is created empty so the offset is 0 and the range
            // starts at the first byte.
            long downloadedlength = 0;
            File fileDes = new File(path, file);
            if(fileDes.exists()) {
                LogUtil.verbose();
                downloadedlength = fileDes.length();
            } else {
                LogUtil.verbose();
                try {
                    fileDes.createNewFile();
                    downloadedlength = 0;
                } catch(IOException e) {
                    LogUtil.protocolError();
                    return -2;
                }
            }
            (new StringBuilder(strings[10])).append(downloadedlength).toString();
            LogUtil.debug();
            // Covers the first attempt in a run that starts with a stored length; the budget comes
            // from that stored length.
            if(action.retries == -1) {
                LogUtil.info();
                action.retries = retryBudget(contentLength);
            }
            // Asks the server for bytes starting at the current file length.
            httpget = buildRequest(url, downloadedlength);
            final DefaultHttpClient httpClient = newHttpClient();
            try {
                final HttpResponse response = httpClient.execute(httpget);
                if(response != null) {
                    final int statusCode = response.getStatusLine().getStatusCode();
                    if(statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
                        entity = response.getEntity();
                        if(entity.isStreaming()) {
                            final long length = getContentLength(response);
                            // The remaining bytes plus what is on disk must equal the stored
                            // total. For example, with 1000 stored and 400 on disk, a 206 reply of
                            // 600 bytes is appended, while a 200 reply of the whole 1000 gives
                            // 1400 and goes to the else branch.
                            if(length + downloadedlength == contentLength) {
                                stream = entity.getContent();
                                if(stream != null) {
                                    buffIStream = new BufferedInputStream(stream);
                                    // Opened in append mode so the new bytes follow the partial
                                    // data.
                                    fstream = new FileOutputStream(fileDes, true);
                                    buffOStream = new BufferedOutputStream(fstream);
                                    final byte data[] = new byte[1024];
                                    int current = 0;
                                    // Starts from the bytes already on disk so downloaded reports
                                    // progress through the whole file.
                                    long total = downloadedlength;
                                    while((current = buffIStream.read(data)) != -1) {
                                        if(this.cancelled) {
                                            LogUtil.warn();
                                            throw new DownloadException(strings[4]);
                                        }
                                        buffOStream.write(data, 0, current);
                                        total += current;
                                        this.downloaded = total;
                                        this.total = contentLength;
                                    }
                                    buffOStream.flush();
                                    LogUtil.info();
                                    // Checked against the stored total, not the length of this
                                    // reply, because the file holds both parts.
                                    if(fileDes != null && fileDes.length() == contentLength && FileVerifier.verify(md5, fileDes) == true) {
                                        this.contentLengths.remove(url);
                                        if(listener != null) {
                                            listener.onFileReady(fileDes.getAbsolutePath(), false);
                                        }
                                        return 1;
                                    } else {
                                        LogUtil.warn();
                                        if(!fileDes.delete()) {
                                            LogUtil.error();
                                            return -2;
                                        }
                                        return 2;
                                    }
                                } else {
                                    LogUtil.warn();
                                    return 0;
                                }
                            } else {
                                LogUtil.error();
                                // Clearing the stored length and deleting the file makes the next
                                // attempt a fresh full download.
                                this.contentLengths.remove(url);
                                if(!fileDes.delete()) {
                                    LogUtil.error();
                                }
                                return 0;
                            }
                        } else {
                            LogUtil.error();
                            return -2;
                        }
                    } else if(statusCode == HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE) {
                        // The server rejected the range, for instance when the partial file is not
                        // shorter than the resource; treated like a mismatched resume.
                        LogUtil.error();
                        this.contentLengths.remove(url);
                        if(!fileDes.delete()) {
                            LogUtil.error();
                        }
                        return 0;
                    } else if(statusCode == HttpStatus.SC_NOT_FOUND) {
                        (new StringBuilder(strings[12])).append(url).toString();
                        LogUtil.info();
                        return -3;
                    } else {
                        (new StringBuilder(strings[7])).append(statusCode).toString();
                        LogUtil.warn();
                        return -2;
                    }
                } else {
                    LogUtil.warn();
                    return 0;
                }
            } catch(NumberFormatException e) {
                // reported as a protocol error below
            } catch(ClientProtocolException e) {
                LogUtil.protocolError();
                return -2;
            } catch(IllegalStateException e) {
                LogUtil.protocolError();
                return -2;
            } catch(FileNotFoundException e) {
                LogUtil.protocolError();
                return -2;
            } catch(IOException e) {
                LogUtil.ioError();
                return -1;
            } catch(DownloadException e) {
                LogUtil.downloadError();
                return -2;
            } finally {
                closeAll(stream, buffIStream, fstream, buffOStream, entity);
                httpClient.getConnectionManager().shutdown();
            }
            LogUtil.protocolError();
            return -2;
        }
    }

    /**
     * Reads the header named by strings[1] and parses it as a long; a missing header or a value of
     * zero or less raises DownloadException, and a non-numeric value raises NumberFormatException,
     * which download turns into -2.
     */
    private static long getContentLength(HttpResponse response) throws DownloadException {
        final Header header = response.getFirstHeader(strings[1]);
        if(header == null) {
            throw new DownloadException(strings[0]);
        }
        final Long length = Long.valueOf(header.getValue());
        if(length > 0) {
            return length;
        } else {
            throw new DownloadException(strings[0]);
        }
    }

    /**
     * Adds two fixed headers to every request; a location of 0 or more adds a third whose value is
     * strings[16] followed by the offset, so -1 leaves the request unranged.
     */
    private static HttpGet buildRequest(String url, long location) {
        final HttpGet httpget = new HttpGet(url);
        httpget.addHeader(strings[17], strings[20]);
        httpget.addHeader(strings[19], strings[15]);
        if(location >= 0) {
            httpget.addHeader(strings[18], (new StringBuilder(strings[16])).append(location).append("").toString());
        }
        return httpget;
    }

    /**
     * Fresh client per attempt: HTTP 1.1, charset from the table, Nagle disabled, and 30-second
     * connect and read timeouts so a stalled server surfaces as an IOException, which download
     * returns as -1.
     */
    private static DefaultHttpClient newHttpClient() {
        final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, strings[24]);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        return new DefaultHttpClient(params);
    }

    /**
     * Closes outer buffered wrappers before the streams under them so pending buffered output
     * reaches the file first, then consumes the entity; each close is separately guarded so one
     * failure does not skip the rest.
     */
    private static void closeAll(InputStream stream, BufferedInputStream buffIStream, FileOutputStream fstream, BufferedOutputStream buffOStream, HttpEntity entity) {
        if(buffOStream != null) {
            try {
                buffOStream.close();
            } catch(IOException e1) {
            }
        }
        if(fstream != null) {
            try {
                fstream.close();
            } catch(IOException e1) {
            }
        }
        if(buffIStream != null) {
            try {
                buffIStream.close();
            } catch(IOException e1) {
            }
        }
        if(stream != null) {
            try {
                stream.close();
            } catch(IOException e1) {
            }
        }
        if(entity != null) {
            try {
                entity.consumeContent();
            } catch(IOException e1) {
            }
        }
    }

    /**
     * True only for states 2 (give up) and 3 (not found); state 1 from a cancel or shutdown is not
     * terminal.
     */
    public static boolean isTerminal(int event) {
        return 2 == event || 3 == event;
    }
}
