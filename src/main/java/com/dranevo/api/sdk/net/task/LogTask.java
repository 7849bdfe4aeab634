/*
 * Uploads a log file to the server in chunks from a background thread and schedules the next
 * upload itself. run reads up to Config.UP_LOG_MAX_LINE plus one lines through getLogLines, which
 * records the count in count_line, and posts them as JSON. On a status of 0, deleteLine drops
 * exactly that many lines from the head of the file. Each path through run that returns normally
 * sends LOGSEND_MESSAGE to the handler with a delay. The handler then starts a fresh LogTask with
 * the same context, uid and path.
 */
package com.dranevo.api.sdk.net.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.SDK;
import com.dranevo.api.sdk.model.base.Log;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于上传日志文件
 */

public class LogTask extends Thread {

    /**
     * Message code that tells the handler to start the next upload.
     */
    private final int LOGSEND_MESSAGE = 1200;
    public Context context;
    public String uid;
    public String path;
    public String version;
    /**
     * Lines read by the latest getLogLines; run later passes it to deleteLine so only the uploaded
     * lines are removed.
     */
    public int count_line = 0;

    public LogTask(Context context) {
        this.context = context;
    }

    /**
     * run needs path and uid, which only this constructor sets; the handler uses it to chain each
     * next task.
     */
    public LogTask(Context context, String uid, String path) {
        this.context = context;
        this.uid = uid;
        this.path = path;
    }

    @Override
    public void run() {
        File file = new File(path);
        try {
            // Called for its side effect: it creates the log file when it does not exist yet.
            getFileSize(file);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // No network or no uid: try again in 3 seconds without reading the file.
            if (!SystemUtil.getNetworkStatus(context)) {
                handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 3000);
                return;
            }
            Log log = new Log();
            log.uid = uid;
            if (TextUtils.isEmpty(log.uid)) {
                handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 3000);
                return;
            }
            log.version = SystemUtil.getAppVersionName(context);
            log.data = getLogLines();
            if (log.data == null || TextUtils.isEmpty(log.data)) {
                // Nothing to send: check again in 300000 ms, that is 5 minutes.
                handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 300000);
                return;
            }
            log.encode();
            String json = new JsonBuild().setModel(log).getJsonString();
            String str = getContentWithPOST(json);
            if (str == null) {
                handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 10000);
                return;
            }
            // the response may come encrypted; decrypt it when it is not plain JSON
            try {
                new JSONObject(str);
            } catch (Exception ex) {
                str = SDK.decrypt(str);
                ex.printStackTrace();
            }
            JSONObject jsonObject = new JSONObject(str);
            // Only status 0 counts as accepted; any other status, or a failed deleteLine, falls
            // through to the 10 second retry below.
            if (jsonObject.has("status") && jsonObject.getInt("status") == 0) {
                try {
                    if (deleteLine(count_line)) {
                        // When 90 or more lines were sent, the next upload follows in 2 seconds;
                        // with fewer it waits 5 minutes.
                        if (count_line >= 90) {
                            handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 2000);
                        } else {
                            handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 300000);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a JSON error, a non-zero or missing status, or a failed deleteLine.
        handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 10000);
        super.run();
    }


    /**
     * Empties the file at path, or creates it when it does not exist.
     */
    private void del() {
        File mFile = new File(path);
        if (mFile == null || !mFile.exists()) {
            newLogFile();
        } else {
            try {
                FileWriter fw = new FileWriter(mFile);
                fw.write("");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs the
     * LogTask; handleMessage builds the next task on that same thread, so each successor shares
     * it.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGSEND_MESSAGE:
                    new LogTask(context, uid, path).start();
                    break;
            }
        }
    };

    /**
     * 第一次创建日志文件
     */
    public void newLogFile() {
        File mLogFile = null;
        try {
            mLogFile = new File(path);
            if (mLogFile != null && !mLogFile.exists()) {
                mLogFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getLogLines() {
        StringBuffer sb = new StringBuffer();
        try {
            File mFile = new File(path);
            BufferedReader reader = new BufferedReader(new FileReader(mFile));
            String tempString = null;
            count_line = 0;
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString);
                sb.append("\n");
                count_line++;
                // The check follows the append, so one line beyond UP_LOG_MAX_LINE is read: with a
                // limit of 3, four lines are returned and count_line is 4.
                if (count_line > Config.UP_LOG_MAX_LINE)
                    break;
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing file or a read error gives whatever was read so far, possibly an empty string.
        return sb.toString();
    }

    /**
     * Drops the first count lines, which is the number of lines getLogLines sent.
     */
    public synchronized boolean deleteLine(int count) {
        StringBuffer sb = new StringBuffer();
        try {
            File mFile = new File(path);
            FileReader freader = new FileReader(mFile);
            BufferedReader br = new BufferedReader(freader);
            // i starts at 1, so with count 3 the lines read while i is 1, 2 and 3 are dropped and
            // everything from the fourth on is kept; count 0 keeps every line.
            int i = 1;
            // skip the uploaded lines and keep the rest of the file
            while (br.ready()) {
                // Once i passes count, every remaining line is kept.
                if (i > count) {
                    sb.append(br.readLine() + "\n");
                    continue;
                }
                br.readLine();
                i++;
            }
            br.close();
            // Rewrites the whole file with only the lines that were kept.
            FileWriter fw = new FileWriter(mFile);
            fw.write(sb.toString());
            fw.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            // The size is taken from available() on a freshly opened stream.
            size = fis.available();
        } else {
            f.createNewFile();
        }
        return size;
    }


    protected String getContentWithPOST(String jsonString) {
        String resultCanString = null;
        try {
            StringEntity m = new StringEntity(jsonString, "UTF-8");
            HttpPost post = new HttpPost(HttpComm.API_LOG_UP);
            post.setEntity(m);
            HttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter("Accept-Encoding", "gzip, deflate");
            // 20000 ms limits for both connecting and waiting on the socket.
            httpClient.getParams().setParameter("http.connection.timeout", 20000);
            httpClient.getParams().setParameter("http.socket.timeout", 20000);
            HttpResponse httpResponse = httpClient.execute(post);
            // The status code is only logged; the body is returned for any code and parsed by run.
            int responseCode = httpResponse.getStatusLine().getStatusCode();
            LogUtils.debug("[responseCode:]->[" + responseCode + "]");
            android.util.Log.e("lbb", "[responseCode:]->[" + responseCode + "]");
            resultCanString = EntityUtils.toString(httpResponse.getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the request throws; run then retries after 10 seconds.
        return resultCanString;
    }

}
